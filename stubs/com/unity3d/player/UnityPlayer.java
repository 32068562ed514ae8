package com.unity3d.player;

/**
 * Stand-in for the Unity engine's player, which can't be had here. A message meant for a game
 * object's script is printed as one line to standard output.
 */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String argument) {
        // This stub only prints; real Unity calls the named method on that game object.
        System.out.println("[UnityPlayer] UnitySendMessage " + gameObject + " " + method + " " + argument);
    }
}
