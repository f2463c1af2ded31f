/*
 * Reports a Start.io interstitial that failed to arrive as onFailed with a fixed message. A
 * received ad only logs; display and hide events go to StartAppDisplayListener.
 */
package ads2;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import ads.InterstitialEvents;
import callbacks.InterstitialEventsImpl;
import logging.Logger;

public final class StartAppInterstitialListener implements AdEventListener {

    public final InterstitialEvents callback;

    /**
     * Takes the concrete InterstitialEventsImpl, the type onFailedToReceiveAd casts the field back
     * to.
     */
    public StartAppInterstitialListener(InterstitialEventsImpl callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailedToReceiveAd(Ad p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("startapp inter not received");
        }

        ((InterstitialEventsImpl) callback).onFailed("startapp inter not received");
    }

    @Override
    public final void onReceiveAd(Ad p0) {
        if(Logger.getLevel() > 0){
            Logger.debug("startapp inter received");
        }
    }
}
