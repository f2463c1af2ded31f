// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): MobileAds, called members only.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

import adstubs.TestAds;

/**
 * Reports an empty adapter map; the SDK lists each adapter's status.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        TestAds.post(() -> listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                return Collections.emptyMap();
            }
        }));
    }
}
