/*
 * Drives the consent flow in two steps. When a consent info update succeeds, it loads the consent
 * form if one is available. When the form loads, it stores the form in AdManager and shows it if
 * consent is required. Showing passes a ConsentDismissListener, which loads the form again after
 * dismissal, so load, show and dismiss repeat while the status stays REQUIRED.
 */
package ads2;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener{

    public final AdManager adManager;
    public final Activity activity;

    public ConsentLoadListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        AdManager manager = adManager;
        manager.consentForm = consentForm;
        ConsentInformation consentInformation = manager.consentInformation;
        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(activity, new ConsentDismissListener(manager, activity));
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        AdManager manager = adManager;
        Activity activity = this.activity;
        ConsentInformation consentInformation = manager.consentInformation;
        // A null consentInformation gives null here, and Boolean.TRUE.equals treats that like
        // false, so no form is loaded.
        Boolean avail = consentInformation != null ? consentInformation.isConsentFormAvailable() : null;
        if(Boolean.TRUE.equals(avail)) {
            UserMessagingPlatform.loadConsentForm(activity, new ConsentLoadListener(manager, activity), new AdConsentListener(manager));
        }
    }

}
