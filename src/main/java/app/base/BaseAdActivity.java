/*
 * Base activity that inflates its screen from a supplied binding function, shows it, and, when the
 * layout has an adLayout container, loads a banner from the first network in AdConfig.networkOrder
 * through the shared static AdController.adManager. showAd gates interstitials with a stored page
 * counter: it counts each call and picks the network the same way the banner does. onCreate must
 * run before showProgress or dismissProgress, because it creates the progress dialog they use.
 */
package app.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import ads.AdsManager;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melberel.redroseflowerwallpaper.R;

import compat.CompatActivity;

import ads.AdCompletion;
import ads.AdConfig;
import ads.AdController;
import ads.BannerErrorHandler;
import ads.ListenerNetworkAction;

import ads2.AdManager;
import ads2.AppLovinAds;
import ads2.AppLovinBannerListener;

import bindings.ScreenBinding;

import java.util.Objects;

import prefs.PageCounter;

import kotlin.jvm.functions.Function1;

public abstract class BaseAdActivity<B extends ScreenBinding> extends CompatActivity {
    /**
     * Called once in onCreate with the activity's LayoutInflater; the binding it returns becomes
     * the content view.
     */
    public final Function1<? super LayoutInflater, ? extends B> bindingInflater;
    public B binding;
    public ProgressDialog progressLoadingDialog;
    public static final int STATE_NONE = 0;

    public BaseAdActivity(Function1<? super LayoutInflater, ? extends B> bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    /**
     * Assumes onCreate has already created progressLoadingDialog.
     */
    public final void dismissProgress(){
        if(progressLoadingDialog.isShowing()){
            progressLoadingDialog.dismiss();
        }
    }

    /**
     * adCompletion is stored as the static AdController.callback before any branch, replacing any
     * earlier one; force skips the frequency check but still advances the counter.
     */
    public final void showAd(AdCompletion adCompletion, boolean force){
        AdController.callback = adCompletion;
        if(AdController.adManager != null){
            if(!force){
                PageCounter counter = (PageCounter) AdController.adManager.g;
                assert counter != null;
                // Example with AdConfig.frequency 3: a stored count of 4 gives 4 % 3 = 1, so
                // adCompletion runs at once and the count becomes 5; a count of 6 gives 0, so an
                // ad is requested and the count becomes 7. A zero frequency would make the modulo
                // throw ArithmeticException.
                int pageCount = counter.preferences.getInt("page_clicked_counted", 0);
                // Only every AdConfig.frequency-th page shows an interstitial
                if(pageCount % AdConfig.frequency != 0){
                    adCompletion.complete();
                    Objects.requireNonNull((PageCounter) AdController.adManager.g)
                            .setCount(Objects.requireNonNull((PageCounter) AdController.adManager.g)
                                    .preferences.getInt("page_clicked_counted", 0)+1);
                    return;
                }
            }
            // Reached on the ad path, so every call, forced or not, adds exactly one to the stored
            // count.
            Objects.requireNonNull((PageCounter) AdController.adManager.g)
                    .setCount(Objects.requireNonNull((PageCounter) AdController.adManager.g)
                            .preferences.getInt("page_clicked_counted", 0)+1);
            // Only the first network in the order is tried; for any other name nothing is shown
            // and adCompletion is not called on this path.
            switch ((String) AdConfig.networkOrder.get(0)){
                case "ADMOB": {
                    AdManager adMobAds = AdController.adManager.h();
                    InterstitialAd interstitialAd = adMobAds.interstitialAd;
                    // An interstitial that is already loaded is shown on the manager's own
                    // activity; otherwise the request goes to AdController.showAd for this
                    // network.
                    if(interstitialAd != null){
                        interstitialAd.show(adMobAds.activity);
                        break;
                    }
                    AdController.showAd(adCompletion, "ADMOB");
                    break;
                }
                case "UNITY":
                    // Each network wraps adCompletion in a ListenerNetworkAction with its own
                    // integer tag.
                    AdController.adManager.i().showInterstitial(new ListenerNetworkAction(adCompletion, 2));
                    break;
                case "APPLOVIN": {
                    AppLovinAds appLovinAds = (AppLovinAds) AdController.adManager.f;
                    Objects.requireNonNull(appLovinAds);
                    appLovinAds.showInterstitial(new ListenerNetworkAction(adCompletion, 3));
                    break;
                }
                case "STARTAPP": {
                    AdsManager startAppAds = (AdsManager) AdController.adManager.c;
                    Objects.requireNonNull(startAppAds);
                    startAppAds.l(new ListenerNetworkAction(adCompletion, 1));
                    break;
                }
                default:
                    break;
            }
        } else{
            // With no manager yet, one is created; no ad is shown and adCompletion runs at once.
            AdController.adManager = new AdsManager(this);
            adCompletion.complete();
        }
    }

    /**
     * A call while the dialog is already showing changes nothing, so the earlier message stays on
     * screen.
     */
    public final void showProgress(String msg){
        if(!progressLoadingDialog.isShowing()){
            progressLoadingDialog.setMessage(msg);
            progressLoadingDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // A null binding leads to setContentView(null) rather than an exception here.
        binding = bindingInflater.invoke(inflater);
        setContentView(binding != null ? binding.getRoot() : null);
        progressLoadingDialog = new ProgressDialog(this);

        // Screens without an adLayout view get no banner and do not create the ad manager here.
        LinearLayoutCompat adLayout = findViewById(R.id.adLayout);
        if (adLayout != null){
            if(AdController.adManager == null){
                AdController.adManager = new AdsManager(this);
            }

            if(AdController.adManager != null){
                switch ((String) AdConfig.networkOrder.get(0)){
                    case "UNITY":
                        AdController.loadUnityBanner(adLayout);
                        break;
                    case "STARTAPP":
                        AdController.loadStartAppBanner(adLayout);
                        break;
                    case "ADMOB":
                        AdController.loadAdMobBanner(adLayout);
                        break;
                    case "APPLOVIN":
                        // An empty secondaryId leaves this network with no banner.
                        String unitId = AdConfig.secondaryId;
                        if(unitId.length() > 0){
                            AppLovinAds ads = (AppLovinAds) AdController.adManager.f;
                            Objects.requireNonNull(ads);
                            BannerErrorHandler errorHandler = new BannerErrorHandler(adLayout, 1);
                            Activity activity = ads.activity;
                            ads.bannerView = new MaxAdView(unitId, activity);
                            ads.bannerView.setListener(new AppLovinBannerListener(adLayout, errorHandler));
                            // The adaptive banner height comes in dp and is converted to pixels,
                            // and the width -1 (MATCH_PARENT) fills the container.
                            int heightPx = AppLovinSdkUtils.dpToPx(activity,
                                    MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
                            if(ads.bannerView != null){
                                ads.bannerView.setLayoutParams(new FrameLayout.LayoutParams(-1, heightPx));
                            }
                            if(ads.bannerView != null){
                                ads.bannerView.setExtraParameter("adaptive_banner", "true");
                            }
                            if(ads.bannerView != null){
                                ads.bannerView.setLocalExtraParameter("adaptive_banner_width", 400);
                            }
                            MaxAdView bannerView = ads.bannerView;
                            if(bannerView != null){
                                MaxAdFormat adFormat = bannerView.getAdFormat();
                                if(adFormat != null){
                                    AppLovinSdkUtils.Size adaptiveSize = adFormat.getAdaptiveSize(400, activity);
                                    if(adaptiveSize != null){
                                        adaptiveSize.getHeight();
                                    }
                                }
                            }
                            // The view goes into the layout before loadAd, so the listener's
                            // callbacks have a container to act on.
                            adLayout.addView(ads.bannerView);
                            if(ads.bannerView != null){
                                ads.bannerView.loadAd();
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else{
                AdController.adManager = new AdsManager(this);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed activity's view tree is no longer referenced through the
        // binding.
        binding = null;
    }
}
