package ads2;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import ads.AdController;
import logging.Logger;

/** Load listener of the Unity rewarded ad: a failed load asks the next network. */
public final class UnityLoadCallback implements IUnityAdsLoadListener {
    public UnityLoadCallback(AdLoader2 loader, AdController controller) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        if (Logger.getLevel() > 0) {
            Logger.debug("unity rewarded loaded");
        }
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdController.onLoadFailed(message);
    }
}
