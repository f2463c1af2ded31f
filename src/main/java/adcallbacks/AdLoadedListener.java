/*
 * A one-method callback; AdListenerWrapper keeps one beside its AdMob listener.
 */
package adcallbacks;

public interface AdLoadedListener {
    void onAdLoaded();
}
