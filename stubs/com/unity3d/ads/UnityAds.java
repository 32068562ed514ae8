package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads service, which no registry here serves. initialize keeps the listener
 * and makes the one video ready; show plays a stand-in video that starts and finishes at once
 * through the listener. Each call prints one line to standard output.
 */
public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final String PLACEMENT = "rewardedVideo";
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        System.out.println("[UnityAds] initialize " + gameId);
        listener = adsListener;
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static void setListener(IUnityAdsListener adsListener) {
        System.out.println("[UnityAds] setListener");
        listener = adsListener;
    }

    public static boolean isReady() {
        System.out.println("[UnityAds] isReady " + (listener != null));
        return listener != null;
    }

    public static void show(Activity activity) {
        System.out.println("[UnityAds] show " + PLACEMENT);
        if (listener == null) {
            return;
        }
        // This finishes as COMPLETED at once, while real Unity Ads calls these as the video starts
        // and ends.
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
