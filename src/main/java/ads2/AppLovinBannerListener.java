/*
 * Reacts to AppLovin banner events for one banner container. A successful load makes the container
 * visible, and a load failure becomes one message string passed to the AdLoadFailureCallback.
 * Every other event only logs.
 */
package ads2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import ads.AdLoadFailureCallback;
import ads.BannerErrorHandler;
import logging.Logger;

public final class AppLovinBannerListener implements MaxAdViewAdListener {

    public final LinearLayoutCompat container;
    public final AdLoadFailureCallback callback;

    public AppLovinBannerListener(LinearLayoutCompat bannerContainer, AdLoadFailureCallback callback) {
        this.container = bannerContainer;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(MaxAd p0) {
        // Logging is gated on getLevel being above zero, so at level zero or below these callbacks
        // do nothing at all.
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin banner clicked");
        }
    }

    @Override
    public final void onAdCollapsed(MaxAd p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin banner collapsed");
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd p0, MaxError p1) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin banner failed to display");
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin banner displayed");
        }
    }

    @Override
    public final void onAdExpanded(MaxAd p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin banner expanded");
        }
    }

    @Override
    public final void onAdHidden(MaxAd p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin banner hidded");
        }
    }

    @Override
    public final void onAdLoadFailed(String p0, MaxError p1) {
        // The ad unit id, error code and message are joined with spaces; for example unit "abc",
        // code -1 and message "No fill" give "abc -1 No fill".
        String message = p0 + " " + p1.getCode() + " " + p1.getMessage();
        ((AdLoadFailureCallback) callback).handleError(message);
    }

    /**
     * On load only the container's visibility changes; the banner view is not added to it here,
     * unlike BannerAdListener, which also inserts its AdView.
     */
    @Override
    public final void onAdLoaded(MaxAd p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("applovin banner loaded");
        }

        /* set the banner container visibility as visible */
        container.setVisibility(View.VISIBLE);
    }
}
