package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * The listener SupportMenuAction (case 2) hands to UserMessagingPlatform.showPrivacyOptionsForm.
 * The first commit gives it no behaviour: a dismissed form, with or without an error, changes
 * nothing.
 */
public final class FormDismissedCallback implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError formError) {
    }
}
