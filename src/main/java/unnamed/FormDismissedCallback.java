package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * The listener SupportMenuAction (case 2) hands to UserMessagingPlatform.showPrivacyOptionsForm.
 * It has no behaviour: a dismissed form, with or without an error, changes
 * nothing.
 */
public final class FormDismissedCallback implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError formError) {
    }
}
