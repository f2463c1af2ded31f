// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The error the SDK reports when no ad is available (code 3, ERROR_CODE_NO_FILL). */
    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
