package callbacks;

import ads.AdCompletion;
import ads.AdController;
import ads.AdType;
import ads.InterstitialEvents;

/**
 * Interstitial events of one network: 0 ADMOB, 1 APPLOVIN, 2 STARTAPP, 3 UNITY. A failed load asks
 * the next network in AdConfig.networkOrder for an interstitial; a dismissal completes the action
 * waiting in AdController.callback.
 */
public final class InterstitialEventsImpl implements InterstitialEvents {
    private static final String[] NETWORKS = {"ADMOB", "APPLOVIN", "STARTAPP", "UNITY"};

    public final int network;

    public InterstitialEventsImpl(int network) {
        this.network = network;
    }

    public final void onFailed(String message) {
        AdController.requestAd(AdType.INTERSTITIAL, NETWORKS[network], null, 12);
    }

    public final void onDismissed() {
        AdCompletion completion = AdController.callback;
        if (completion != null) {
            completion.complete();
        }
    }
}
