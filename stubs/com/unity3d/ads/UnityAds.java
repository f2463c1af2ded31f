// Stand-in for Unity Ads 4.x (com.unity3d.ads:unity-ads): UnityAds; initialisation succeeds, loads answer no fill unless a test
// sets TestAds fill for "UNITY", and a show of a placement that is not loaded fails with NOT_READY.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.services.core.properties.SdkProperties;

import java.util.HashSet;
import java.util.Set;

import adstubs.TestAds;

/**
 * Initialization always succeeds whatever game id is passed, and a loaded placement always ends
 * COMPLETED, never SKIPPED; the SDK can fail to initialize and reports skips.
 */
public final class UnityAds {
    private static final Set<String> loaded = new HashSet<>();

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        TestAds.post(() -> {
            SdkProperties.setInitialized(true);
            listener.onInitializationComplete();
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean fill = TestAds.fills("UNITY");
        TestAds.post(() -> {
            if (fill) {
                loaded.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            } else {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            }
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        TestAds.showAsks.add("UNITY");
        boolean ready = loaded.remove(placementId);
        TestAds.post(() -> {
            if (!ready) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
