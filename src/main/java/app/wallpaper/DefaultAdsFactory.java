package app.wallpaper;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/** Creates the live data that app.ads.load.AdsJsonLoader publishes its result on (kind 1). */
public final class DefaultAdsFactory implements Function0<MutableLiveData> {
    public DefaultAdsFactory(int kind) {
    }

    @Override
    public MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
