/*
 * Holds the state shared by the AdMob and consent listeners: the activity, the consent information
 * and form, the current interstitial and the list of loaded native ads.
 */
package ads2;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import java.util.ArrayList;

public final class AdManager {

    //-- Members --
    public final Activity activity;
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;

    //-- Properties --
    public InterstitialAd interstitialAd;
    public final ArrayList nativeAds;

    //-- CTor --
    public AdManager(Activity activity) {
        this.activity = activity;
        // init the field
        this.nativeAds = new ArrayList<>();
    }

}
