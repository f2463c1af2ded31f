// Stand-in for the Start.io SDK (com.startapp:inapp-sdk): ads.nativead.NativeAdDetails.
package com.startapp.sdk.ads.nativead;

public interface NativeAdDetails {
}
