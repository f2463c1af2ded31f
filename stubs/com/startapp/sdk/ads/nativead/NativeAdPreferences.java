// Stand-in for the Start.io SDK (com.startapp:inapp-sdk): ads.nativead.NativeAdPreferences.
package com.startapp.sdk.ads.nativead;

/**
 * Image sizes and auto bitmap download are ignored here.
 */
public class NativeAdPreferences {
    private int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public int getAdsNumber() {
        return adsNumber;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int size) {
        return this;
    }
}
