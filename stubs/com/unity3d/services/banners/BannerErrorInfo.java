// Stand-in for Unity Ads 4.x (com.unity3d.ads:unity-ads): banners.BannerErrorInfo.
package com.unity3d.services.banners;

public final class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
