// Stand-in for Google's User Messaging Platform (UMP consent SDK, not served here): the consent
// information says consent is not required, so ads may be requested.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return () -> true;
    }
}
