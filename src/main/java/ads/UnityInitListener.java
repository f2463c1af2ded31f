/*
 * Reacts to Unity Ads initialization. On success it loads the interstitial and rewarded units
 * named in AdConfig, each only when its id string is non-empty; on failure it only writes a debug
 * log. Both loads take their loader from AdController.adManager through i(). When that manager is
 * null, c_2.c0 is called and then throw null ends the method with a NullPointerException. The
 * interstitial path also installs a show listener on the loader.
 */
package ads;

import ads2.AdLoader2;
import ads2.UnityLoadCallback;
import ads2.UnityLoadListener;
import ads2.UnityShowListener;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;

import callbacks.InterstitialEventsImpl;
import timber.log.Timber;

public final class UnityInitListener implements IUnityAdsInitializationListener {
   @Override
   public final void onInitializationComplete() {
      if (Timber.treeCount() > 0) {
         Timber.d("unity onInitializationComplete");
      }

      if (AdConfig.unityInterstitialId.length() > 0) {
         ads.AdsManager manager = AdController.adManager;
         if (manager == null) {
            com.google.android.material.datepicker.c_2.c0("mAdManager");
            throw null;
         }

         AdLoader2 loader = manager.i();
         InterstitialEventsImpl events = new InterstitialEventsImpl(3);
         // SdkProperties.isInitialized is checked again before each load. When it is false, the
         // interstitial path reports through events.onFailed and the rewarded path through the
         // static AdController.onLoadFailed, both with the same text.
         if (!SdkProperties.isInitialized()) {
            events.onFailed("unity sdk not initialized");
         } else {
            UnityAds.load(AdConfig.unityInterstitialId, new UnityLoadListener(events, loader));
            // Set after load is requested and built from the same events object as the load
            // listener, so load and show outcomes reach one InterstitialEventsImpl.
            loader.showListener = new UnityShowListener(events, loader);
         }
      }

      if (AdConfig.unityRewardedId.length() > 0) {
         ads.AdsManager manager = AdController.adManager;
         if (manager == null) {
            com.google.android.material.datepicker.c_2.c0("mAdManager");
            throw null;
         }

         AdLoader2 loader = manager.i();
         AdController controller = new AdController();
         if (!SdkProperties.isInitialized()) {
            AdController.onLoadFailed("unity sdk not initialized");
         } else {
            // A new AdController instance goes into the load callback, while the failure branch
            // above uses the static onLoadFailed instead.
            UnityAds.load(AdConfig.unityRewardedId, new UnityLoadCallback(loader, controller));
         }
      }

   }

   @Override
   public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
      if (Timber.treeCount() > 0) {
         // The error enum is rendered by string concatenation. For example, message bad id and
         // error INVALID_ARGUMENT give unity onInitializationFailed bad id - INVALID_ARGUMENT.
         Timber.d("unity onInitializationFailed " + message + " - " + error);
      }

   }
}
