// Stand-in for the Start.io SDK (com.startapp:inapp-sdk): ads.banner.Banner, a real View that loads once created; no fill unless a
// test sets TestAds fill for "STARTAPP".
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import adstubs.TestAds;

public class Banner extends FrameLayout {
    public Banner(Context context, BannerListener listener) {
        super(context);
        boolean fill = TestAds.fills("STARTAPP");
        TestAds.post(() -> {
            if (fill) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }
}
