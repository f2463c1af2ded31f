/*
 * Routes AdMob AdListener events to a delegate whose type depends on mode: mode 1 casts it to
 * AdListenerWrapper and mode 2 to NativeAdWrapper, each time without checking. Any event a mode
 * does not handle falls through to the AdListener base method. Mode 0 handles only load failures,
 * by logging and asking AdController for another native ad.
 */
package ads2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import adapters.AdListenerWrapper;
import adcallbacks.AdLoadedListener;
import ads.AdController;
import ads.AdType;
import logging.Logger;
import nativeadapters.NativeAdWrapper;
import util.MessageFormatter;

public final class AdEventForwarder extends AdListener{

    /**
     * Fixed at construction. For example, mode 2 with a NativeAdWrapper delegate sends onAdClicked
     * to that wrapper's listener.
     */
    public final int mode;
    public final Object delegate;

    public AdEventForwarder(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 1:
                ((AdListenerWrapper)delegate).listener.onAdClicked();
                return;
            case 2:
                ((NativeAdWrapper)delegate).listener.onAdClicked();
                return;
            default:
                super.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        switch (mode) {
            case 1:
                ((AdListenerWrapper)delegate).listener.onAdClosed();
                return;
            case 2:
                ((NativeAdWrapper)delegate).listener.onAdClosed();
                return;
            default:
                super.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError){
        switch (mode) {
            case 0:
                if (Logger.getLevel() > 0) {
                    Logger.debug(MessageFormatter.format("native ad failed to load: ", adError.getMessage()));
                }
                // Mode 0 reports the failure to no delegate; instead it starts a new native ad
                // request.
                AdController.requestAd(AdType.NATIVE, "ADMOB", null, 12);
                return;
            // The wrapper's listener gets the numeric code and the full error text from toString,
            // not only getMessage.
            case 2:
                ((NativeAdWrapper) delegate).listener.onAdFailedToLoad(adError.getCode(), adError.toString());
                return;
            default:
                // Mode 1 lands here, so an AdListenerWrapper delegate is never told about load
                // failures.
                super.onAdFailedToLoad(adError);
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 1:
                ((AdListenerWrapper)delegate).listener.onAdLoaded();
                // The extra load listener is optional: it runs only when set, and only after the
                // wrapper's main listener.
                AdLoadedListener adLoadedListener = ((AdListenerWrapper) delegate).adLoadedListener;
                if(adLoadedListener != null) {
                    adLoadedListener.onAdLoaded();
                }
                return;
            case 2:
                ((NativeAdWrapper)delegate).listener.onAdLoaded();
                AdLoadedListener adLoadedListener2 = ((NativeAdWrapper) delegate).adLoadedListener;
                if(adLoadedListener2 != null) {
                    adLoadedListener2.onAdLoaded();
                }
                return;
            default:
                super.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        switch (mode) {
            case 1:
                ((AdListenerWrapper)delegate).listener.onAdOpened();
                return;
            case 2:
                 ((NativeAdWrapper)delegate).listener.onAdOpened();
                 return;
            default:
                super.onAdOpened();
        }

    }

}
