/*
 * After the consent form is dismissed, loads a fresh form and ignores the dismissal error. The new
 * ConsentLoadListener shows the form again only while the consent status is still REQUIRED, so the
 * form keeps coming back until that status changes.
 */
package ads2;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final AdManager adManager;
    public final Activity activity;

    public ConsentDismissListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AdManager manager = adManager;
        Activity activity = this.activity;
        UserMessagingPlatform.loadConsentForm(activity, new ConsentLoadListener(manager, activity), new AdConsentListener(manager));
    }

}
