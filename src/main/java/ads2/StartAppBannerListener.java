/*
 * Relays a Start.io banner's outcome: a received banner only writes a debug line, while a failure
 * sends a fixed message to the AdLoadFailureCallback supplied at construction.
 */
package ads2;

import android.view.View;

import com.startapp.sdk.ads.banner.BannerListener;

import ads.AdLoadFailureCallback;
import logging.Logger;

/** Start.io banner listener: a failed banner asks the next network. */
public final class StartAppBannerListener implements BannerListener {
    public final AdLoadFailureCallback callback;

    public StartAppBannerListener(AdLoadFailureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveAd(View banner) {
        // Debug lines appear only when Logger's level is above 0.
        if (Logger.getLevel() > 0) {
            Logger.debug("startapp banner received");
        }
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        callback.handleError("startapp banner failed to received");
    }
}
