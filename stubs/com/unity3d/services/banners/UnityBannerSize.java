// Stand-in for Unity Ads 4.x (com.unity3d.ads:unity-ads): banners.UnityBannerSize (with the Kotlin Companion of 4.x).
package com.unity3d.services.banners;

import android.content.Context;

public final class UnityBannerSize {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public UnityBannerSize getDynamicSize(Context context) {
            return new UnityBannerSize();
        }
    }
}
