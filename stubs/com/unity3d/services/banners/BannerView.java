// Stand-in for Unity Ads 4.x (com.unity3d.ads:unity-ads): banners.BannerView, a real View; no fill unless a test sets TestAds fill
// for "UNITY".
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import adstubs.TestAds;

public class BannerView extends FrameLayout {
    private IListener listener;

    /**
     * Placement id and size go unused here, unlike Unity Ads.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        // No ad is requested; TestAds fill decides.
        boolean fill = TestAds.fills("UNITY");
        TestAds.post(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onBannerLoaded(this);
            } else {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
            }
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);
    }
}
