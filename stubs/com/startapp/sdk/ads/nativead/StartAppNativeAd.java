// Stand-in for the Start.io SDK (com.startapp:inapp-sdk): ads.nativead.StartAppNativeAd; no fill unless a test sets TestAds fill
// for "STARTAPP".
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

import adstubs.TestAds;

/**
 * Filled loads give exactly getAdsNumber() empty details, lacking the titles and images the SDK
 * supplies.
 */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        boolean fill = TestAds.fills("STARTAPP");
        TestAds.post(() -> {
            nativeAds.clear();
            if (fill) {
                for (int i = 0; i < preferences.getAdsNumber(); i++) {
                    nativeAds.add(new NativeAdDetails() {
                    });
                }
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
