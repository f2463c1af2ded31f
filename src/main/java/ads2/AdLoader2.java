package ads2;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

import ads.AdConfig;
import ads.ListenerNetworkAction;

/**
 * The Unity interstitial. showListener is set once a load has started; a show that fails (nothing
 * loaded yet) runs the pending fallback, which asks the next network.
 */
public final class AdLoader2 {
    public final Activity activity;
    public UnityShowListener showListener;
    public ListenerNetworkAction fallback;

    public AdLoader2(Activity activity) {
        this.activity = activity;
    }

    public final void showInterstitial(ListenerNetworkAction fallback) {
        if (showListener == null) {
            fallback.invoke();
            return;
        }
        this.fallback = fallback;
        UnityAds.show(activity, AdConfig.unityInterstitialId, showListener);
    }
}
