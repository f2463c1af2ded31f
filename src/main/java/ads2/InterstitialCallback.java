package ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdConfig;
import ads.InterstitialEvents;
import callbacks.InterstitialEventsImpl;
import logging.Logger;

// Define callback for FullScreenContentCallback
public final class InterstitialCallback extends FullScreenContentCallback {

    public final AdManager adManager;
    public final InterstitialEvents callback;
    /**
     * The request is kept so each reload after dismissal uses the same AdRequest.
     */
    public final AdRequest request;

    public InterstitialCallback(InterstitialEvents callback, AdManager adManager, AdRequest request) {
        this.adManager = adManager;
        this.callback = callback;
        this.request = request;
    }

    /**
     * Dismissal is signalled before the reload starts. The new InterstitialLoadCallback in mode 0
     * stores the next ad on the manager and attaches a new InterstitialCallback, so every
     * dismissal triggers one preload.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        if(Logger.getLevel() > 0) {
            Logger.debug("interstitial ad onAdDismissedFullScreenContent");
        }

        // to signal that the ad is dismissed
        ((InterstitialEventsImpl) callback).onDismissed();

        // re-load the ad
        InterstitialAd.load(
                adManager.activity,
                AdConfig.interstitialAdMobId,
                request,
                new InterstitialLoadCallback(callback, adManager, request));
    }

    /**
     * An ad that failed to show can't be used again, so the manager's reference is dropped, and the
     * waiting action completes as after a dismissal. No reload starts here.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("interstitial ad onAdFailedToShowFullScreenContent");
        }
        adManager.interstitialAd = null;
        ((InterstitialEventsImpl) callback).onDismissed();
    }

    /**
     * An interstitial can be shown only once, so the manager's reference is dropped when it
     * appears; the reload after dismissal fills it again.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        if(Logger.getLevel() > 0) {
            Logger.debug("interstitial ad onAdShowedFullScreenContent");
        }
        // when the ad is shown
        adManager.interstitialAd = null;
    }
}
