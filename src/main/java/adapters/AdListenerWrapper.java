package adapters;

import adcallbacks.AdLoadedListener;

import com.google.android.gms.ads.AdListener;

/** Holds the listener AdEventForwarder (mode 1) hands the AdMob events to. */
public final class AdListenerWrapper {
    public AdListener listener;
    public AdLoadedListener adLoadedListener;
}
