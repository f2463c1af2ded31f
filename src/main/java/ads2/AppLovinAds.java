/*
 * Holds the AppLovin banner view and interstitial for one activity, and shows the interstitial
 * only when the SDK reports it ready.
 */
package ads2;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.ListenerNetworkAction;
import logging.Logger;

public final class AppLovinAds {

    public MaxAdView bannerView;
    public final Activity activity;
    public MaxInterstitialAd interstitialAd;

    public AppLovinAds(Activity activity) {
        this.activity = activity;
    }

    public final void showInterstitial(ListenerNetworkAction errorListenerAction) {
        MaxInterstitialAd mInterstitialAd = this.interstitialAd;
        // If the ad is not ready, the caller's action runs instead, so its flow goes on without
        // waiting for a show.
        if (mInterstitialAd.isReady()) {
            mInterstitialAd = this.interstitialAd;
            mInterstitialAd.showAd();
        } else {
            if (Logger.getLevel() > 0) {
                Logger.debug("applovin inter not ready");
            }

            errorListenerAction.invoke();
        }
    }
}
