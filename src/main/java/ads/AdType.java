package ads;

/**
 * The ad formats. AdController switches on the ordinals: BANNER 0, INTERSTITIAL 1, NATIVE 2,
 * REWARDED 3.
 */
public enum AdType {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED
}
