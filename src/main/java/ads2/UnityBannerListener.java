/*
 * Relays a Unity banner's outcome: a load shows the container given at construction, and a failure
 * passes the SDK's error text to the AdLoadFailureCallback.
 */
package ads2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import ads.AdLoadFailureCallback;
import logging.Logger;

/** Unity banner listener: a loaded banner shows its container, a failed one asks the next network. */
public final class UnityBannerListener implements BannerView.IListener {
    public final LinearLayoutCompat container;
    public final AdLoadFailureCallback callback;

    public UnityBannerListener(LinearLayoutCompat container, AdLoadFailureCallback callback) {
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        if (Logger.getLevel() > 0) {
            Logger.debug("unity banner loaded");
        }
        // Only a successful load makes the container visible; a failure leaves its visibility
        // unchanged.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        // The callback gets only the message, not the error code.
        callback.handleError(errorInfo.errorMessage);
    }
}
