package ads;

/**
 * The action behind the interstitial gate; it runs once the ad is dismissed or none could show.
 * Implementations supply complete(); onComplete() is the same signal under its other name.
 */
public interface AdCompletion {
    void complete();

    default void onComplete() {
        complete();
    }
}
