// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): MaxAdView, a real View; no fill unless a test sets TestAds fill for
// "APPLOVIN".
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

import adstubs.TestAds;

/**
 * Extra and local extra parameters are ignored here, unlike the SDK, which applies them to the ad
 * request.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    public MaxAdFormat getAdFormat() {
        return MaxAdFormat.BANNER;
    }

    public void loadAd() {
        boolean fill = TestAds.fills("APPLOVIN");
        TestAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(() -> adUnitId);
            } else {
                listener.onAdLoadFailed(adUnitId, MaxInterstitialAd.noFill());
            }
        });
    }
}
