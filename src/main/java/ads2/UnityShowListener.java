/*
 * Drives the Unity interstitial after UnityAds.show: it reads and clears the fallback AdLoader2
 * stored for the current show, reports completion to InterstitialEventsImpl, and starts the next
 * load. AdLoader2 must set fallback before calling show for a failure to hand the action on.
 */
package ads2;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.AdConfig;
import ads.ListenerNetworkAction;
import callbacks.InterstitialEventsImpl;
import logging.Logger;

/**
 * Show listener of the Unity interstitial: a completed show is the dismissal (and loads the next
 * ad); a failed show hands the action to the next network.
 */
public final class UnityShowListener implements IUnityAdsShowListener {
    public final InterstitialEventsImpl events;
    public final AdLoader2 loader;

    public UnityShowListener(InterstitialEventsImpl events, AdLoader2 loader) {
        this.events = events;
        this.loader = loader;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        if (Logger.getLevel() > 0) {
            Logger.debug("unity inter show failed " + message);
        }
        // The fallback is taken and cleared before it runs, so a repeated failure report for the
        // same show cannot run the action twice.
        ListenerNetworkAction fallback = loader.fallback;
        loader.fallback = null;
        if (fallback != null) {
            fallback.invoke();
        }
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        if (Logger.getLevel() > 0) {
            Logger.debug("unity inter show start");
        }
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (Logger.getLevel() > 0) {
            Logger.debug("unity inter show complete");
        }
        // Clearing here stops a later failure report from running the action after the ad already
        // played.
        loader.fallback = null;
        events.onDismissed();
        UnityAds.load(AdConfig.unityInterstitialId, new UnityLoadListener(events, loader));
    }
}
