// Stand-in for Unity Ads 4.x (com.unity3d.ads:unity-ads): banners.UnityBannerSize (with the Kotlin Companion of 4.x).
package com.unity3d.services.banners;

import android.content.Context;

public final class UnityBannerSize {
    public static final Companion Companion = new Companion();

    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static final class Companion {
        private Companion() {
        }

        public UnityBannerSize getDynamicSize(Context context) {
            return new UnityBannerSize(320, 50);
        }
    }
}
