package ads;

/** Events of one network's interstitial; see callbacks.InterstitialEventsImpl. */
public interface InterstitialEvents {
}
