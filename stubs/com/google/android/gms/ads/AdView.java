// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AdView, a real View; no fill unless a test sets TestAds fill for "ADMOB".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstubs.TestAds;

public final class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean fill = TestAds.fills("ADMOB");
        TestAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
