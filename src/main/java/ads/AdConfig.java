/*
 * Holds the mutable static ad settings that AdController reads: placement ids for each network,
 * the targeting keywords for AdMob requests, and the waterfall order used to pick the next
 * network.
 */
package ads;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AdConfig {

    /**
     * Gates the StartApp banner: loadStartAppBanner does nothing while this is empty.
     */
    public static String tag = "";

    public static String unityRewardedId = "";

    public static String secondaryId = "";

    public static String tertiaryId = "";

    public static int frequency = 5;

    /**
     * These five keywords are added to the AdMob banner and interstitial requests; the AdMob
     * native request carries none.
     */
    public static String keywordCar = "car";

    public static String keywordFashion = "fashion";

    public static String keywordInsurance = "insurance";

    public static String keywordSport = "sport";

    public static String keywordHealth = "health";

    public static String placeholder = "";

    public static String interstitialAdMobId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public static String rewardedAdMobId = "YOUR_ADMOB_REWARDED_UNIT_ID";

    public static String nativeAdMobId = "YOUR_ADMOB_NATIVE_UNIT_ID";

    /**
     * An empty value makes loadAdMobBanner return without loading anything; loadUnityBanner treats
     * unityBannerId the same way.
     */
    public static String bannerAdMobId = "YOUR_ADMOB_BANNER_UNIT_ID";

    public static String extraId = "";

    public static String unityInterstitialId = "";

    public static String unityBannerId = "";

    // Waterfall order: each network falls back to the one after it
    public static List<String> networkOrder = CollectionsKt.listOf("APPLOVIN", "ADMOB", "UNITY", "STARTAPP");
}
