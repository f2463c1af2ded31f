/*
 * Collects native ads from the AdMob loader into the shared AdManager's nativeAds list. It is also
 * the failure listener for consent info updates and consent-form loads, and both of those failure
 * callbacks do nothing. ConsentLoadListener and ConsentDismissListener each pass a new instance of
 * it to loadConsentForm.
 */
package ads2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import logging.Logger;

public final class AdConsentListener implements NativeAd.OnNativeAdLoadedListener, ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final AdManager adManager;

    public AdConsentListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        AdManager manager = adManager;
        if(Logger.getLevel() > 0) {
            Logger.debug("native ad loaded");
        }
        // Ads are appended in arrival order, and nothing in these listeners removes entries, so
        // each load adds one more.
        manager.nativeAds.add(ad);
    }

}
