/*
 * Handles the outcome of one ads-config fetch started by AdsJsonLoader. Mode 0 receives the parsed
 * AdsJsonResponse, copies its fields into the static AdsConfig and AdConfig holders, and posts an
 * AdsSuccess to the loader's live data. Any other mode receives the error and either moves the
 * loader to the next source or posts an AdsFailure. So the sources in AdsConfig.adsList are tried
 * in order until one succeeds or the last one fails. The loader's index is the state both modes
 * share with AdsJsonLoader.loadAds.
 */
package app.ads.load;

import ads.AdConfig;

import com.melberel.redroseflowerwallpaper.data.remote.response.AdsJsonResponse;

import config.AdsConfig;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import state.AdsFailure;
import state.AdsSuccess;

public final class AdsJsonCallback implements Function1 {
    /**
     * 0 means success handling; any other value means error handling.
     */
    public final int mode;
    public final AdsJsonLoader loader;

    public AdsJsonCallback(AdsJsonLoader loader, int mode) {
        this.mode = mode;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AdsJsonLoader adsJsonLoader = this.loader;
        switch (this.mode) {
            case 0: {
                AdsJsonResponse adsJsonResponse = (AdsJsonResponse) obj;
                Objects.requireNonNull(adsJsonResponse);
                // The chained assignment gives sectionMode and sectionEnabled the same value from
                // one read.
                AdsConfig.sectionMode = AdsConfig.sectionEnabled = adsJsonResponse.getSectionMode();
                // Section mode picks the new username, otherwise the plain username is used.
                AdsConfig.username = adsJsonResponse.getSectionMode() ? adsJsonResponse.getNewUsername() : adsJsonResponse.getUsername();
                AdsConfig.album = adsJsonResponse.getAlbum();
                AdConfig.bannerAdMobId = adsJsonResponse.getAdmobBannerId();
                AdConfig.interstitialAdMobId = adsJsonResponse.getAdmobInterstitialId();
                AdConfig.nativeAdMobId = adsJsonResponse.getAdmobNativeId();
                AdConfig.rewardedAdMobId = adsJsonResponse.getAdmobOpenAppId();
                AdConfig.keywordCar = adsJsonResponse.getAdmobHpk1();
                AdConfig.keywordFashion = adsJsonResponse.getAdmobHpk2();
                AdConfig.keywordInsurance = adsJsonResponse.getAdmobHpk3();
                AdConfig.keywordSport = adsJsonResponse.getAdmobHpk4();
                AdConfig.keywordHealth = adsJsonResponse.getAdmobHpk5();
                // The startapp app id is written to both placeholder here and tag below.
                AdConfig.placeholder = adsJsonResponse.getStartappAppId();
                AdConfig.frequency = adsJsonResponse.getInterstitialInverval();
                AdConfig.networkOrder = adsJsonResponse.getListAds();
                AdConfig.extraId = adsJsonResponse.getUnityId();
                AdConfig.unityBannerId = adsJsonResponse.getUnityBanner();
                AdConfig.unityInterstitialId = adsJsonResponse.getUnityInterstitial();
                AdConfig.tag = adsJsonResponse.getStartappAppId();
                AdConfig.secondaryId = adsJsonResponse.getApplovinBannerId();
                AdConfig.tertiaryId = adsJsonResponse.getApplovinInterId();
                // A zero count from the server leaves the existing initialPhotoCount unchanged.
                if (adsJsonResponse.getInitJumlahPhoto() != 0) {
                    AdsConfig.initialPhotoCount = adsJsonResponse.getInitJumlahPhoto();
                }
                // getValue on the Lazy creates the MutableLiveData on first access, so observers
                // and this post share one instance.
                adsJsonLoader.resultLiveData.getValue().setValue(new AdsSuccess(adsJsonResponse));
                return unit;
            }
            default: {
                Throwable th = (Throwable) obj;
                // Only the last ads source reports the failure; earlier ones fall through to the next
                if (adsJsonLoader.index == AdsConfig.adsList.size() - 1) {
                    Objects.requireNonNull(th);
                    adsJsonLoader.resultLiveData.getValue().setValue(new AdsFailure(th));
                } else {
                    // The index must be advanced before loadAds runs, because loadAds reads the
                    // URL at the current index. With three sources, failures at index 0 and 1
                    // retry, and a failure at index 2 posts AdsFailure.
                    adsJsonLoader.index++;
                    adsJsonLoader.loadAds();
                }
                return unit;
            }
        }
    }
}
