package ads2;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import ads.InterstitialEvents;
import ads.ListenerNetworkAction;
import ads.AdsManager;
import callbacks.InterstitialEventsImpl;
import functions.Callback;
import logging.Logger;

/**
 * The two failure-like paths differ: a failed display runs onDismiss, while a hide notifies the
 * events object held by the Start.io wrapper.
 */
public final class StartAppDisplayListener implements AdDisplayListener {

    public final AdsManager startApp;
    public final Callback onDismiss;

    public StartAppDisplayListener(AdsManager startApp, ListenerNetworkAction onDismiss) {
        this.startApp = startApp;
        this.onDismiss = onDismiss::invoke;
    }

    @Override
    public void adNotDisplayed(Ad p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("startapp inter not displayed");
        }
        // Nothing was shown, so onDismiss lets the caller continue as if the ad had closed.
        this.onDismiss.invoke();
    }

    @Override
    public void adDisplayed(Ad p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("startapp inter displayed");
        }
    }

    @Override
    public void adHidden(Ad p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("startapp inter hidden");
        }
        // If the wrapper holds no events object, no dismissal is sent; when it does, it must be
        // an InterstitialEventsImpl for the cast below.
        InterstitialEvents callback = (InterstitialEvents) startApp.d;
        if(callback != null) {
            ((InterstitialEventsImpl)callback).onDismissed();
        }
    }

    @Override
    public void adClicked(Ad p0) {
        if(Logger.getLevel() > 0) {
            Logger.debug("startapp inter clicked");
        }
    }
}
