package nativeadapters;

import adcallbacks.AdLoadedListener;

/** Holds the listener AdEventForwarder (mode 2) hands the native ad events to. */
public final class NativeAdWrapper {
    public Listener listener;
    public AdLoadedListener adLoadedListener;

    public interface Listener {
        void onAdClicked();

        void onAdClosed();

        void onAdFailedToLoad(int code, String message);

        void onAdLoaded();

        void onAdOpened();
    }
}
