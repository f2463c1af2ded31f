// Stand-in for the Start.io SDK (com.startapp:inapp-sdk): StartAppAd (interstitial); no fill unless a test sets TestAds fill for
// "STARTAPP"; a loaded ad "shows" by calling the displayed and hidden callbacks, otherwise
// adNotDisplayed.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import adstubs.TestAds;

public class StartAppAd extends Ad {
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        boolean fill = TestAds.fills("STARTAPP");
        TestAds.post(() -> {
            loaded = fill;
            if (fill) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean showAd(AdDisplayListener listener) {
        TestAds.showAsks.add("STARTAPP");
        boolean shown = loaded;
        loaded = false;
        TestAds.post(() -> {
            if (shown) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return shown;
    }
}
