/*
 * Turns AppLovin interstitial events into InterstitialEvents calls and keeps the next ad loading.
 * A hide and a display failure both report a dismissal and then call loadAd on the interstitial
 * held by AppLovinAds, so that showInterstitial can find a ready ad next time. A load failure
 * reports onFailed with the error message and starts no retry. Other events only log.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.InterstitialEvents;
import callbacks.InterstitialEventsImpl;
import logging.Logger;
import util.MessageFormatter;

public final class AppLovinInterstitialListener implements MaxAdListener {

    public final InterstitialEvents callback;
    public final AppLovinAds ads;

    /**
     * The constructor takes the concrete InterstitialEventsImpl, because the handlers cast the
     * stored field back to that type.
     */
    public AppLovinInterstitialListener(InterstitialEventsImpl callback, AppLovinAds ads) {
        this.callback = callback;
        this.ads = ads;
    }

    @Override
    public final void onAdClicked(MaxAd p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin interstitial ad clicked");
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd p0, MaxError p1) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin interstitial failed to display");
        }
        // nothing was shown, so the caller goes on as after a dismissal
        ((InterstitialEventsImpl) callback).onDismissed();

        // preload the next ad
        MaxInterstitialAd interstitialAd = ads.interstitialAd;
        // The interstitial is read from AppLovinAds when the event fires, so whichever
        // MaxInterstitialAd that object holds at that moment is the one reloaded.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdDisplayed(MaxAd p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin interstitial on displayed");
        }
    }

    @Override
    public final void onAdHidden(MaxAd p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin interstitial ad hidden");
        }

        // signal that the ad is dismissed
        ((InterstitialEventsImpl) callback).onDismissed();

        // preload the next ad
        MaxInterstitialAd interstitialAd = ads.interstitialAd;
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String p0, MaxError p1) {
        if(Logger.getLevel() > 0) {
            Logger.error(MessageFormatter.format("applovin interstitial failed to loaded ", p1.getMessage()));
        }

        ((InterstitialEventsImpl) callback).onFailed(p1.getMessage());
    }

    @Override
    public final void onAdLoaded(MaxAd p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin interstitial ad loaded");
        }
    }
}
