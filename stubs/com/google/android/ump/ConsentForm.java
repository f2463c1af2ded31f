// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform): ConsentForm; the stand-in form stays on screen until a test runs
// TestAds.dismissConsentForm.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
