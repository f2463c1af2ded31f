// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform): ConsentInformation.
package com.google.android.ump;

import android.app.Activity;

/**
 * Defines only NOT_REQUIRED and REQUIRED; the library also has UNKNOWN and OBTAINED.
 */
public interface ConsentInformation {
    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure);

    @interface ConsentStatus {
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
