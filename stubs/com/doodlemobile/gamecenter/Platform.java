package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.doodlemobile.gamecenter.fullscreen.Resources;

/**
 * Stand-in for the gamecenter Platform SDK (its ads, more-games page and time server), which
 * can't be had here. onCreate keeps the activity and answers the server-time listener with this
 * machine's clock in seconds, in place of the game's time server. The handler acts on the ids the
 * activity sends: 5 shows the feature view in the given Rect, 6 hides it, 2 opens more games, 9
 * shows the small full-screen ad, 17 shows it as the exit ad, 16 hides it and calls the
 * full-screen close listener. Each call prints one line to standard output.
 */
public class Platform {
    private static Activity activity;
    private static Handler handler;
    private static Resources.GetServerTimeListener serverTimeListener;
    private static Resources.FullScreenCloseListener fullScreenCloseListener;
    private static boolean fullScreenSmallShowing;

    public static void setFull_Admob_ID(String id) {
        System.out.println("[Platform] setFull_Admob_ID " + id);
    }

    public static void setFaceBookADID(String id) {
        System.out.println("[Platform] setFaceBookADID " + id);
    }

    public static void setFull_Admob_ID3(String id) {
        System.out.println("[Platform] setFull_Admob_ID3 " + id);
    }

    public static void setGetServerTimeListener(Resources.GetServerTimeListener listener) {
        System.out.println("[Platform] setGetServerTimeListener");
        serverTimeListener = listener;
    }

    public static void setFullScreenCloseListener(Resources.FullScreenCloseListener listener) {
        System.out.println("[Platform] setFullScreenCloseListener");
        fullScreenCloseListener = listener;
    }

    public static void onCreate(Activity owner, boolean first, boolean second) {
        System.out.println("[Platform] onCreate " + first + " " + second);
        activity = owner;
        handler = null;
        fullScreenSmallShowing = false;
        if (serverTimeListener != null) {
            serverTimeListener.onServerTimeRecived(System.currentTimeMillis() / 1000);
        }
    }

    public static void onStart() {
        System.out.println("[Platform] onStart");
    }

    public static void onResume() {
        System.out.println("[Platform] onResume");
    }

    public static void onPause() {
        System.out.println("[Platform] onPause");
    }

    public static void onStop() {
        System.out.println("[Platform] onStop");
    }

    public static void onDestroy() {
        System.out.println("[Platform] onDestroy");
        activity = null;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Handler getHandler(Activity owner) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    System.out.println("[Platform] handler " + msg.what + (msg.obj == null ? "" : " " + msg.obj));
                    switch (msg.what) {
                        case 9:
                        case 17:
                            fullScreenSmallShowing = true;
                            break;
                        case 16:
                            if (fullScreenSmallShowing) {
                                fullScreenSmallShowing = false;
                                if (fullScreenCloseListener != null) {
                                    fullScreenCloseListener.onFullSCreenClosed();
                                }
                            }
                            break;
                    }
                }
            };
        }
        return handler;
    }

    public static boolean isFullScreenSmallShowing() {
        return fullScreenSmallShowing;
    }

    public static boolean isFullScreenSmallIsReady() {
        return activity != null;
    }
}
