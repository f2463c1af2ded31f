// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform): UserMessagingPlatform; consent is not required unless a test calls
// TestAds.setConsentRequired(true).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import adstubs.TestAds;

/**
 * Updates and form loads always succeed and the form always counts as available, so neither
 * failure listener is ever called, unlike the library.
 */
public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public int getConsentStatus() {
            return TestAds.consentRequired() ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return true;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
            TestAds.post(success::onConsentInfoUpdateSuccess);
        }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        TestAds.post(() -> {
            TestAds.consentFormsLoaded++;
            success.onConsentFormLoadSuccess((activity, dismissed) -> {
                TestAds.consentFormsShown++;
                TestAds.dismissConsentForm = () -> dismissed.onConsentFormDismissed(null);
            });
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
