/*
 * Handles interstitial load results in one of two modes, set by whichever constructor was used.
 * Mode 0 serves AdManager: a loaded ad is stored in the manager and given an InterstitialCallback
 * built from the same events object and request. That callback's dismissal handler loads again
 * with a new InterstitialLoadCallback, so loads, shows and reloads repeat. Mode 1 hands results to
 * the xh0 adapter.
 */
package ads2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.xh0;

import ads.InterstitialEvents;
import callbacks.InterstitialEventsImpl;
import logging.Logger;
import util.MessageFormatter;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    //-- Fields --
    public final int mode;
    /**
     * The field roles depend on mode. In mode 0, first is the AdManager, second the events object
     * and third the AdRequest. In mode 1, first and second are the two strings and third is the
     * adapter.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    //-- CTorS --
    public InterstitialLoadCallback(xh0 adapter, String adNetwork, String uri) {
        mode = 1;
        third = adapter;
        first = adNetwork;
        second = uri;
    }

    public InterstitialLoadCallback(InterstitialEvents callback, AdManager adManager, AdRequest mInterstitialAdRequest) {
        mode = 0;
        first = adManager;
        second = callback;
        third = mInterstitialAdRequest;
    }

    //-- Callbacks --
    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        switch (mode){
            // A failed load leaves the manager with no interstitial, and the events object gets
            // the message through onFailed; no retry starts here.
            case 0:
                if(Logger.getLevel() > 0) {
                    Logger.error(MessageFormatter.format("interstitial ad failed to load : ", p0.getMessage()));
                }
                ((AdManager) first).interstitialAd = null;
                ((InterstitialEventsImpl)second).onFailed(p0.getMessage());
                return;
            default:
                ((xh0) third).D1(xh0.C1(p0), (String) second);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd p0) {
        switch (mode){
            case 0:
                if (Logger.getLevel() > 0) {
                    Logger.debug("interstitial ad loaded");
                }
                AdManager adManager = (AdManager) first;
                adManager.interstitialAd = p0;
                p0.setFullScreenContentCallback(
                        new InterstitialCallback((InterstitialEvents) second, adManager, (AdRequest) third));
                return;
            default:
                // pass the Ad to the callback
                ((xh0) third).z1(p0, (String) first, (String) second);
        }
    }
}
