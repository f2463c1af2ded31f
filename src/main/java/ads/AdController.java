/*
 * Runs an ad waterfall across AppLovin, AdMob, Unity and StartApp. requestAd and showAd locate a
 * network in AdConfig.networkOrder and act on the entry after it, dispatching to per-network
 * loaders that build SDK requests and attach listeners. All shared state is reached through the
 * static adManager, which must be set before any method runs; its h(), i(), c and f members supply
 * the per-network helpers. Failures fall through by calling requestAd or showAd again with the
 * current network, so each retry moves one step further down the order.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.datepicker.c_2;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.core.properties.SdkProperties;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import ads2.AdEventForwarder;
import ads2.AdLoader2;
import ads2.AdManager;
import ads2.AppLovinAds;
import ads2.BannerAdListener;
import ads2.InterstitialLoadCallback;
import ads2.AdConsentListener;
import ads2.StartAppBannerListener;
import ads2.StartAppInterstitialListener;
import ads2.StartAppNativeListener;
import ads2.UnityBannerListener;
import ads2.UnityLoadCallback;
import ads2.UnityLoadListener;
import ads2.UnityShowListener;
import callbacks.InterstitialEventsImpl;

/**
 * Every method is static; the only state is the two static fields, though some loaders create
 * throwaway instances to hand to listeners.
 */
public final class AdController {
    public static AdCompletion callback;
    /**
     * Each loader reads this first and, when it is null, calls c_2.c0 with "mAdManager" and then
     * throws a NullPointerException through throw null.
     */
    public static AdsManager adManager;

    /**
     * Returns without doing anything when bannerAdMobId is empty.
     */
    public static void loadAdMobBanner(LinearLayoutCompat layout) {
        if (AdConfig.bannerAdMobId.length() > 0) {
            AdsManager manager = adManager;

            if (manager == null) {
                c_2.c0("mAdManager");
                throw null;
            }
            AdManager adMobAds = manager.h();
            // Each banner loader gives BannerErrorHandler its own code: 0 here, 2 for StartApp and
            // 3 for Unity.
            BannerErrorHandler bannerCallback = new BannerErrorHandler(layout, 0);
            AdView adView = new AdView(layout.getContext());
            Activity activity = adMobAds.activity;
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // Pixels divided by density give the width in dp for the adaptive size, e.g. 1080 px
            // at density 2.75 is 392.7, which the int cast truncates to 392.
            float density = metrics.density;
            float width = layout.getWidth();
            // Before layout the container has no width yet, so the screen width is used instead
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                    (int) ((width == 0.0F ? metrics.widthPixels : width) / density));
            // Falls back to the fixed standard banner size when no adaptive size is returned.
            if (adSize == null) {
                adSize = AdSize.BANNER;
            }
            adView.setAdSize(adSize);
            adView.setAdUnitId(AdConfig.bannerAdMobId);
            AdRequest request = new AdRequest.Builder().addKeyword(AdConfig.keywordCar)
                    .addKeyword(AdConfig.keywordFashion).addKeyword(AdConfig.keywordInsurance)
                    .addKeyword(AdConfig.keywordSport).addKeyword(AdConfig.keywordHealth).build();
            // The listener is attached before loadAd so that the load result reaches
            // BannerAdListener.
            adView.setAdListener(new BannerAdListener(layout, adView, bannerCallback));
            adView.loadAd(request);
        }
    }

    /**
     * Loads the given ad type from the network that follows {@code network} in
     * {@link AdConfig#networkOrder}. Bit 4 of {@code flags} means no layout was passed.
     */
    public static void requestAd(AdType adType, String network, LinearLayoutCompat layout, int flags) {
        // Recursive calls pass 12, which has this bit set (12 & 4 is 4), so their layout is
        // dropped.
        if ((flags & 4) != 0) {
            layout = null;
        }
        int index = 0;
        // Acts only on the first entry that matches network through c_2.a and has a non-empty
        // successor. If network is absent, is last, or is followed by an empty entry, nothing is
        // loaded.
        for (Object item : AdConfig.networkOrder) {
            int index2 = index + 1;
            // index2 is the successor's position; with the default order, requestAd(type, "ADMOB",
            // ...) gives index2 = 2, so UNITY is used.
            if (c_2.a((String) item, network) && index2 < AdConfig.networkOrder.size() && ((CharSequence) AdConfig.networkOrder.get(index2)).length() > 0) {
                String nextNetwork = (String) AdConfig.networkOrder.get(index2);
                // The case labels are String hash codes, and each one is confirmed with equals
                // before acting. No APPLOVIN case exists, so a successor of APPLOVIN loads nothing
                // here.
                switch (nextNetwork.hashCode()) {
                    case 62131165:
                        if (nextNetwork.equals("ADMOB")) {
                            switch (adType.ordinal()) {
                                case 0:
                                    c_2.c(layout);
                                    loadAdMobBanner(layout);
                                    break;
                                case 1:
                                    loadAdMobInterstitial();
                                    break;
                                // Ordinal 3 loads nothing from AdMob; any ordinal other than 0, 1
                                // and 3 loads a native ad.
                                case 3:
                                    break;
                                default:
                                    loadAdMobNative();
                                    break;
                            }
                        }
                        break;
                    case 80895829:
                        if (nextNetwork.equals("UNITY")) {
                            switch (adType.ordinal()) {
                                case 0:
                                    c_2.c(layout);
                                    loadUnityBanner(layout);
                                    break;
                                case 1: {
                                    AdsManager manager = adManager;

                                    if (manager == null) {
                                        c_2.c0("mAdManager");
                                        throw null;
                                    }
                                    AdLoader2 adLoader2 = manager.i();
                                    InterstitialEventsImpl events = new InterstitialEventsImpl(3);
                                    if (!SdkProperties.isInitialized()) {
                                        // When the Unity SDK is not initialized, the failure is
                                        // reported through the events object and no load is
                                        // attempted.
                                        events.onFailed("unity sdk not initialized");
                                    } else {
                                        UnityAds.load(AdConfig.unityInterstitialId, new UnityLoadListener(events, adLoader2));
                                        // The show listener is stored on the helper returned by
                                        // manager.i(), the same call that showAd's Unity branch
                                        // uses for showInterstitial.
                                        adLoader2.showListener = new UnityShowListener(events, adLoader2);
                                    }
                                    break;
                                }
                                case 2:
                                    // Unity serves no native ads, so the next network is asked
                                    requestAd(AdType.NATIVE, "UNITY", null, 12);
                                    break;
                                case 3: {
                                    AdsManager manager = adManager;

                                    if (manager == null) {
                                        c_2.c0("mAdManager");
                                        throw null;
                                    }
                                    AdLoader2 adLoader2 = manager.i();
                                    AdController controller = new AdController();
                                    if (!SdkProperties.isInitialized()) {
                                        // With the default order this goes to onLoadFailed, which
                                        // asks for a rewarded ad after UNITY (STARTAPP); STARTAPP
                                        // re-requests after itself, and being last, nothing loads.
                                        onLoadFailed("unity sdk not initialized");
                                    } else {
                                        UnityAds.load(AdConfig.unityRewardedId, new UnityLoadCallback(adLoader2, controller));
                                    }
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                        break;
                    case 2099425919:
                        if (nextNetwork.equals("STARTAPP")) {
                            switch (adType.ordinal()) {
                                case 0:
                                    c_2.c(layout);
                                    loadStartAppBanner(layout);
                                    break;
                                case 1:
                                    loadStartAppInterstitial();
                                    break;
                                case 3:
                                    // Moves on to the network after STARTAPP; with the default
                                    // order STARTAPP is last, so the call loads nothing.
                                    requestAd(AdType.REWARDED, "STARTAPP", null, 12);
                                    break;
                                default:
                                    loadStartAppNative();
                                    break;
                            }
                        }
                        break;
                }
                break;
            }
            index = index2;
        }
    }

    /**
     * Does nothing unless AdConfig.tag is non-empty.
     */
    public static void loadStartAppBanner(LinearLayoutCompat layout) {
        if (AdConfig.tag.length() > 0) {
            AdsManager manager = adManager;

            if (manager == null) {
                c_2.c0("mAdManager");
                throw null;
            }
            c_2.c((AdsManager) manager.c);
            BannerErrorHandler bannerCallback = new BannerErrorHandler(layout, 2);
            Banner banner = new Banner(layout.getContext(), new StartAppBannerListener(bannerCallback));
            // The layout is made visible and emptied before the banner is added, so a repeated
            // load replaces the old banner instead of stacking a second one.
            layout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            layout.removeAllViews();
            layout.addView(banner, params);
        }
    }

    /**
     * Does nothing unless AdConfig.unityBannerId is non-empty.
     */
    public static void loadUnityBanner(LinearLayoutCompat layout) {
        if (AdConfig.unityBannerId.length() > 0) {
            AdsManager manager = adManager;

            if (manager == null) {
                c_2.c0("mAdManager");
                throw null;
            }
            AdLoader2 adLoader2 = manager.i();
            BannerErrorHandler bannerCallback = new BannerErrorHandler(layout, 3);
            String placementId = AdConfig.unityBannerId;
            UnityBannerSize.Companion companion = UnityBannerSize.Companion;
            Activity activity = adLoader2.activity;
            UnityBannerSize dynamicSize = companion.getDynamicSize(activity);
            BannerView bannerView = new BannerView(activity, placementId, dynamicSize);
            bannerView.setListener(new UnityBannerListener(layout, bannerCallback));
            // Without an initialized SDK the error handler is called and no banner view is added
            // to the layout.
            if (!SdkProperties.isInitialized()) {
                bannerCallback.handleError("unity sdk not initialized");
            } else {
                bannerView.load();
                layout.addView(bannerView);
            }
        }
    }

    /**
     * Unlike the banner loader, this one does not check that the unit id is non-empty.
     */
    public static void loadAdMobInterstitial() {
        AdsManager manager = adManager;

        if (manager == null) {
            c_2.c0("mAdManager");
            throw null;
        }
        AdManager adMobAds = manager.h();
        InterstitialEventsImpl events = new InterstitialEventsImpl(0);
        AdRequest request = new AdRequest.Builder().addKeyword(AdConfig.keywordCar)
                .addKeyword(AdConfig.keywordFashion).addKeyword(AdConfig.keywordInsurance)
                .addKeyword(AdConfig.keywordSport).addKeyword(AdConfig.keywordHealth).build();
        String adUnitId = AdConfig.interstitialAdMobId;
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(events, adMobAds, request);
        // InterstitialAd.load is asynchronous; the loaded ad or the error arrives in loadCallback,
        // which holds the AdMob helper and the same request.
        InterstitialAd.load(adMobAds.activity, adUnitId, request, loadCallback);
    }

    public static void loadStartAppInterstitial() {
        AdsManager manager = adManager;

        if (manager == null) {
            c_2.c0("mAdManager");
            throw null;
        }
        AdsManager startApp = (AdsManager) manager.c;
        c_2.c(startApp);
        InterstitialEventsImpl events = new InterstitialEventsImpl(2);
        // Each call creates a new StartAppAd and overwrites the one stored in startApp.c. The
        // events object is stored in startApp.d after loading starts.
        StartAppAd startAppAd = new StartAppAd((Context) startApp.b);
        startApp.c = startAppAd;
        startAppAd.loadAd(new StartAppInterstitialListener(events));
        startApp.d = events;
    }

    public static void loadAdMobNative() {
        AdsManager manager = adManager;

        if (manager == null) {
            c_2.c0("mAdManager");
            throw null;
        }
        AdManager adMobAds = manager.h();
        AdController controller = new AdController();
        ArrayList nativeAds = adMobAds.nativeAds;
        // Previously held native ads are destroyed and the shared list is cleared before a new
        // load, so the list holds only ads from the latest request.
        for (NativeAd nativeAd : (ArrayList<NativeAd>) nativeAds) {
            nativeAd.destroy();
        }
        nativeAds.clear();
        String adUnitId = AdConfig.nativeAdMobId;
        Activity activity = adMobAds.activity;
        // Loaded native ads go to AdConsentListener with the AdMob helper, while load events go
        // through AdEventForwarder.
        AdLoader loader = new AdLoader.Builder(activity, adUnitId).forNativeAd(new AdConsentListener(adMobAds))
                .withAdListener(new AdEventForwarder(controller, 0))
                .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    public static void loadStartAppNative() {
        AdsManager manager = adManager;

        if (manager == null) {
            c_2.c0("mAdManager");
            throw null;
        }
        AdsManager startApp = (AdsManager) manager.c;
        c_2.c(startApp);
        // Both StartApp requests below share this callback and ask for one ad each. They differ in
        // their image-size settings and in the final index (0 or 1) given to their listener.
        ActionDispatcher nativeCallback = new ActionDispatcher(0);
        NativeAdPreferences preferences = new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(false)
                .setPrimaryImageSize(3);
        StartAppNativeAd nativeAd = new StartAppNativeAd((Context) startApp.b);
        nativeAd.loadAd(preferences, new StartAppNativeListener(startApp, nativeAd, nativeCallback, 0));
        NativeAdPreferences preferences2 = new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(false)
                .setPrimaryImageSize(4).setSecondaryImageSize(1);
        StartAppNativeAd nativeAd2 = new StartAppNativeAd((Context) startApp.b);
        nativeAd2.loadAd(preferences2, new StartAppNativeListener(startApp, nativeAd2, nativeCallback, 1));
    }

    /**
     * The message is ignored; the fallback is always a rewarded request for the network after
     * UNITY.
     */
    public static void onLoadFailed(String errorMessage) {
        requestAd(AdType.REWARDED, "UNITY", null, 12);
    }

    /**
     * Shows an interstitial from the network that follows {@code network} in
     * {@link AdConfig#networkOrder}, or completes the listener when there is none.
     */
    public static final void showAd(AdCompletion listener, String network) {
        // Acts on the first entry that matches network through c_2.a. If network is absent from
        // the list, the listener is never completed here.
        int index = 0;
        for (Object item : AdConfig.networkOrder) {
            int index2 = index + 1;
            if (c_2.a((String) item, network)) {
                if (index2 < AdConfig.networkOrder.size()) {
                    if (((CharSequence) AdConfig.networkOrder.get(index2)).length() > 0) {
                        // The string switch matches the successor's name with equals; a name it
                        // does not know falls through to default and returns without showing
                        // anything.
                        switch ((String) AdConfig.networkOrder.get(index2)) {
                            case "ADMOB": {
                                AdsManager manager = adManager;
                                if (manager == null) {
                                    c_2.c0("mAdManager");
                                    throw null;
                                }
                                AdManager adMobAds = manager.h();
                                InterstitialAd interstitialAd = adMobAds.interstitialAd;
                                if (interstitialAd != null) {
                                    interstitialAd.show(adMobAds.activity);
                                    break;
                                }
                                // When no AdMob interstitial is loaded, the next network after
                                // ADMOB is tried; with the default order that is UNITY.
                                showAd(listener, "ADMOB");
                                break;
                            }
                            case "UNITY": {
                                AdsManager manager = adManager;
                                if (manager == null) {
                                    c_2.c0("mAdManager");
                                    throw null;
                                }
                                // Each network wraps the listener with its own code: 6 for Unity,
                                // 7 for AppLovin and 5 for StartApp.
                                manager.i().showInterstitial(new ListenerNetworkAction(listener, 6));
                                break;
                            }
                            // With the default order APPLOVIN is first and is never a successor,
                            // so this branch runs only when networkOrder is changed.
                            case "APPLOVIN": {
                                AdsManager manager = adManager;
                                if (manager == null) {
                                    c_2.c0("mAdManager");
                                    throw null;
                                }
                                AppLovinAds appLovinAds = (AppLovinAds) manager.f;
                                c_2.c(appLovinAds);
                                appLovinAds.showInterstitial(new ListenerNetworkAction(listener, 7));
                                break;
                            }
                            case "STARTAPP": {
                                AdsManager manager = adManager;
                                if (manager == null) {
                                    c_2.c0("mAdManager");
                                    throw null;
                                }
                                AdsManager startApp = (AdsManager) manager.c;
                                c_2.c(startApp);
                                startApp.l(new ListenerNetworkAction(listener, 5));
                                break;
                            }
                            default:
                                break;
                        }
                        // Returning here stops the scan once a network has been asked to show.
                        return;
                    }
                    // An empty successor entry means there is nowhere left to fall back to, so the
                    // caller is told at once that the ad step is finished.
                    listener.onComplete();
                } else {
                    // network is the last entry, e.g. showAd(listener, "STARTAPP") with the
                    // default order. The loop keeps scanning after this, so a repeated entry could
                    // complete the listener again.
                    listener.onComplete();
                }
            }
            index = index2;
        }
    }
}
