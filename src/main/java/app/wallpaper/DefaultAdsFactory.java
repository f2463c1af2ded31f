package app.wallpaper;

import androidx.lifecycle.c0_2;

import kotlin.jvm.functions.Function0;

/** Creates the live data that app.ads.load.AdsJsonLoader publishes its result on (kind 1). */
public final class DefaultAdsFactory implements Function0<c0_2> {
    public DefaultAdsFactory(int kind) {
    }

    @Override
    public c0_2 invoke() {
        return new c0_2();
    }
}
