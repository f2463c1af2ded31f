package ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import ads2.AdConsentListener;
import ads2.AdLoader2;
import ads2.AdManager;
import ads2.AppLovinAds;
import ads2.AppLovinInterstitialListener;
import ads2.ConsentLoadListener;
import ads2.StartAppDisplayListener;
import callbacks.InterstitialEventsImpl;
import prefs.PageCounter;

/**
 * Two classes of the app merged under one name. The fields are Object because each carries a
 * different type in the two roles.
 * <ul>
 * <li>The ads manager (AdController.adManager): a the AdMob/consent holder (h()), e the Unity
 * holder (i()), c the Start.io wrapper, f AppLovinAds, g the PageCounter.</li>
 * <li>The Start.io wrapper: b the Context, c the loaded StartAppAd, d its InterstitialEventsImpl,
 * f and g the native ad lists.</li>
 * </ul>
 */
public final class AdsManager {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    private AdsManager(Context context, int role) {
        b = context;
    }

    /**
     * Creates the manager: the per-network holders, SDK start-up, the consent request and the
     * preload of the first network's interstitial and native ad (a failed load moves down
     * AdConfig.networkOrder).
     */
    public AdsManager(Activity activity) {
        AdManager adMob = new AdManager(activity);
        AppLovinAds appLovin = new AppLovinAds(activity);
        a = adMob;
        e = new AdLoader2(activity);
        c = new AdsManager(activity, 1);
        f = appLovin;
        g = new PageCounter(activity);
        // The SDK callbacks reach this manager through AdController.
        AdController.adManager = this;

        adMob.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        adMob.consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                new ConsentLoadListener(adMob, activity), new AdConsentListener(adMob));

        MobileAds.initialize(activity, new AdapterStatusLogger());
        UnityAds.initialize(activity.getApplicationContext(), AdConfig.extraId, false, new UnityInitListener());
        AppLovinSdk.initializeSdk(activity);
        StartAppSDK.init(activity, AdConfig.placeholder, false);
        appLovin.interstitialAd = new MaxInterstitialAd(AdConfig.tertiaryId, activity);
        appLovin.interstitialAd.setListener(new AppLovinInterstitialListener(new InterstitialEventsImpl(1), appLovin));

        // Unity loads its interstitial once it has initialised (UnityInitListener).
        switch (AdConfig.networkOrder.isEmpty() ? "" : AdConfig.networkOrder.get(0)) {
            case "ADMOB":
                AdController.loadAdMobInterstitial();
                AdController.loadAdMobNative();
                break;
            case "APPLOVIN":
                appLovin.interstitialAd.loadAd();
                break;
            case "STARTAPP":
                AdController.loadStartAppInterstitial();
                AdController.loadStartAppNative();
                break;
            default:
                break;
        }
    }

    public final AdManager h() {
        return (AdManager) a;
    }

    public final AdLoader2 i() {
        return (AdLoader2) e;
    }

    /** Start.io wrapper: shows the loaded interstitial, or hands the action on when none was loaded. */
    public final void l(ListenerNetworkAction fallback) {
        StartAppAd startAppAd = (StartAppAd) c;
        if (startAppAd == null) {
            fallback.invoke();
            return;
        }
        startAppAd.showAd(new StartAppDisplayListener(this, fallback));
    }
}
