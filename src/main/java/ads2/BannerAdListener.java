/*
 * AdMob banner listener that places its AdView into a container once the ad loads. It forwards
 * load failures to the AdLoadFailureCallback as a "code message" string. Clicks, closes and opens
 * only log.
 */
package ads2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.AdLoadFailureCallback;
import ads.BannerErrorHandler;
import logging.Logger;
import util.MessageFormatter;

/* Admob AdListener  */
public final class BannerAdListener extends AdListener {

    public final AdView adView;
    public final LinearLayoutCompat bannerContainer;
    public final AdLoadFailureCallback callback;

    public BannerAdListener(LinearLayoutCompat bannerContainer, AdView adView, AdLoadFailureCallback callback) {
        this.bannerContainer = bannerContainer;
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        if (Logger.getLevel() > 0) {
            Logger.debug("banner ad clicked");
        }
    }

    @Override
    public final void onAdClosed() {
        if (Logger.getLevel() > 0) {
            Logger.debug("banner ad closed");
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        if (Logger.getLevel() > 0) {
            Logger.error(MessageFormatter.format("banner ad failed to load: ", adError.getMessage()));
        }
        // For example, code 3 with message "No fill." becomes "3 No fill.". Unlike the AppLovin
        // banner listener, no ad unit id is put in front.
        String message = adError.getCode() + " " + adError.getMessage();
        ((AdLoadFailureCallback) callback).handleError(message);
    }

    @Override
    public final void onAdLoaded() {
        if (Logger.getLevel() > 0) {
            Logger.debug("banner ad loaded");
        }

        /* set the banner container visibility as visible */
        bannerContainer.setVisibility(View.VISIBLE);

        /* show the Ad */
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Clearing the container first means that a second load places the AdView once, not next
        // to an earlier copy. It also leaves the view without this container as its parent before
        // addView, which throws if the view still has a parent.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView, lp);
    }

    @Override
    public final void onAdOpened() {
        if (Logger.getLevel() > 0) {
            Logger.debug("banner ad opened");
        }
    }

}
