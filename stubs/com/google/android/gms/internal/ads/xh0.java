// Stand-in for an internal class of Google Mobile Ads renamed by the app's R8 (xh0); only
// InterstitialLoadCallback's mode 1 names it, and nothing in the app builds that mode.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class xh0 {
    public static Object C1(LoadAdError error) {
        return error;
    }

    public void D1(Object error, String uri) {
    }

    public void z1(InterstitialAd ad, String network, String uri) {
    }
}
