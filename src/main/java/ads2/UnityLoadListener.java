/*
 * Relays a Unity interstitial load's outcome: success is only logged, and a failure's SDK message
 * is handed to the InterstitialEventsImpl given at construction.
 */
package ads2;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import callbacks.InterstitialEventsImpl;
import logging.Logger;

/** Load listener of the Unity interstitial: a failed load moves the waterfall on. */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final InterstitialEventsImpl events;

    public UnityLoadListener(InterstitialEventsImpl events, AdLoader2 loader) {
        this.events = events;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        if (Logger.getLevel() > 0) {
            Logger.debug("unity inter loaded");
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        if (Logger.getLevel() > 0) {
            Logger.debug("unity inter failed to load " + message);
        }
        // The message is logged first, then onFailed decides what happens next; the placement id
        // and error code are not passed on.
        events.onFailed(message);
    }
}
