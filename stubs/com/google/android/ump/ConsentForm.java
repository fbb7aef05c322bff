// Stand-in for the UMP consent SDK's ConsentForm (not served here): only the dismiss listener the
// app passes to UserMessagingPlatform.showPrivacyOptionsForm.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
