/*
 * Handles Start.io native ad results for one StartAppNativeAd. On success it stores that ad's list
 * of native ads into a field of the AdsManager wrapper; on failure it passes a fixed message to a
 * callback. The failure dispatcher is adapted to a MessageCallback in the constructor, so both
 * modes invoke it the same way.
 */
package ads2;

import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ads.ActionDispatcher;
import ads.AdsManager;
import functions.MessageCallback;
import logging.Logger;

/**
 * mode decides which wrapper field receives the ads: 0 writes f, any other value writes g.
 * Failure handling is the same in every mode.
 */
public final class StartAppNativeListener implements AdEventListener {

    public final int mode;
    public final AdsManager startApp;
    public final StartAppNativeAd nativeAd;
    public final MessageCallback onFailure;

    public StartAppNativeListener(AdsManager startApp, StartAppNativeAd nativeAd, ActionDispatcher onFailure, int mode) {
        this.mode = mode;
        this.startApp = startApp;
        this.nativeAd = nativeAd;
        // The method reference binds the dispatcher at once, so a null onFailure throws a
        // NullPointerException here rather than at the first failure.
        this.onFailure = onFailure::invoke;
    }

    @Override
    public final void onReceiveAd(Ad ad) {
        // set the ad to the wrapper field

        switch(mode) {
            case 0:
                if(Logger.getLevel() > 0) {
                    Logger.debug("startapp native received");
                }
                // The list comes from getNativeAds on the StartAppNativeAd given at construction,
                // not from the Ad argument of this callback.
                startApp.f = nativeAd.getNativeAds();
                return;
            default:
                if(Logger.getLevel() > 0) {
                    Logger.debug("startapp native received");
                }
                startApp.g = nativeAd.getNativeAds();
        }

    }

    @Override
    public final void onFailedToReceiveAd(Ad ad) {
        if(Logger.getLevel() > 0) {
            Logger.debug("startapp native failed to received");
        }
        switch(mode) {
            case 0: {
                MessageCallback failureAction = onFailure;
                String message = "startapp native failed to received";
                failureAction.invoke(message);
                return;
            }
            default:
                MessageCallback failureAction2 = onFailure;
                String message2 = "startapp native failed to received";
                failureAction2.invoke(message2);
        }
    }

}
