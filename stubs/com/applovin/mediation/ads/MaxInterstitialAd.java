// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): MaxInterstitialAd; no fill unless a test sets TestAds fill for
// "APPLOVIN"; a filled ad "shows" by calling the displayed and hidden callbacks, and fails to display once the fill is withdrawn.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adstubs.TestAds;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return 204;
            }

            @Override
            public String getMessage() {
                return "No Fill";
            }
        };
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = TestAds.fills("APPLOVIN");
        TestAds.post(() -> {
            ready = fill;
            if (fill) {
                listener.onAdLoaded(ad());
            } else {
                listener.onAdLoadFailed(adUnitId, noFill());
            }
        });
    }

    public boolean isReady() {
        TestAds.showAsks.add("APPLOVIN");
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        boolean fill = TestAds.fills("APPLOVIN");
        TestAds.post(() -> {
            if (!fill) {
                listener.onAdDisplayFailed(ad(), noFill());
                return;
            }
            listener.onAdDisplayed(ad());
            listener.onAdHidden(ad());
        });
    }

    private MaxAd ad() {
        return () -> adUnitId;
    }
}
