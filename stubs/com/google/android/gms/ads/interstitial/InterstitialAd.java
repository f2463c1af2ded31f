// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): InterstitialAd; load answers no fill unless a test sets TestAds fill for
// "ADMOB"; a filled ad "shows" by calling the shown and dismissed callbacks, and fails to show once the fill is withdrawn.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import adstubs.TestAds;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        boolean fill = TestAds.fills("ADMOB");
        TestAds.post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        TestAds.showAsks.add("ADMOB");
        boolean fill = TestAds.fills("ADMOB");
        TestAds.post(() -> {
            if (callback != null && !fill) {
                callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad can not be shown.", "com.google.android.gms.ads"));
            } else if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
