// Not an SDK class: the test hooks shared by the ad SDK stand-ins (Google Mobile Ads, UMP,
// AppLovin MAX, Unity Ads, Start.io). By default no network fills and consent is not required.
package adstubs;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TestAds {
    /** Each time an SDK is asked to show an interstitial: "APPLOVIN", "UNITY", "STARTAPP", "ADMOB". */
    public static final List<String> showAsks = new ArrayList<>();
    /** Each time a consent form is shown. */
    public static int consentFormsShown;
    /** Each time a consent form is loaded. */
    public static int consentFormsLoaded;
    /** Dismisses the consent form on screen (the user closing it). */
    public static Runnable dismissConsentForm;

    private static final Set<String> filled = new HashSet<>();
    private static boolean consentRequired;

    /** network: "ADMOB", "APPLOVIN", "UNITY" or "STARTAPP". */
    public static void setTestFill(String network, boolean fill) {
        if (fill) {
            filled.add(network);
        } else {
            filled.remove(network);
        }
    }

    public static void setConsentRequired(boolean required) {
        consentRequired = required;
    }

    public static void reset() {
        filled.clear();
        consentRequired = false;
        showAsks.clear();
        consentFormsShown = 0;
        consentFormsLoaded = 0;
        dismissConsentForm = null;
    }

    public static boolean fills(String network) {
        return filled.contains(network);
    }

    public static boolean consentRequired() {
        return consentRequired;
    }

    /** SDK callbacks arrive later on the main thread, as the SDKs deliver them. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
