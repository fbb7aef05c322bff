// Stand-in for Google's User Messaging Platform (UMP consent SDK, not served here): the consent
// information says consent is not required, so ads may be requested; privacy options are not
// required, so the privacy-options form shows nothing and is dismissed with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return () -> true;
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
