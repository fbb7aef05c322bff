/*
 * No-argument Kotlin callback for three settings menu items, chosen by kind: 0 opens an email
 * chooser to report a translation problem, 1 requests notification permission, and any other value
 * shows the privacy options form. Each branch treats context as an Activity, logs a clicked event
 * through PreferenceEditor.trackEvent and returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportMenuAction implements Function0 {
    public final int kind;
    public final PreferenceEditor owner;
    public final Context context;

    public SupportMenuAction(PreferenceEditor preferenceEditor, Context context, int i) {
        this.kind = i;
        this.owner = preferenceEditor;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PreferenceEditor editor = this.owner;
                Context context = this.context;
                // getClass throws on a null context before the cast; the cast fails if the context
                // is not an Activity.
                context.getClass();
                Activity activity = (Activity) context;
                Object stateValue = editor.uiState.getValue();
                // When the UI state is not PreferenceValues, the subject carries an empty language
                // code and reads just "Translation problem: ".
                PreferenceValues values = stateValue instanceof PreferenceValues ? (PreferenceValues) stateValue : null;
                String translationCode = values != null ? values.languageCode : "";
                Intent senderIntent = new Intent(Intent.ACTION_SENDTO);
                senderIntent.setData(Uri.parse("mailto:" + activity.getString(R.support_email)));
                Intent intentTranslationProblem = new Intent(Intent.ACTION_SEND);
                intentTranslationProblem.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.support_email)});
                intentTranslationProblem.putExtra(Intent.EXTRA_SUBJECT, "Translation problem: " + translationCode);
                intentTranslationProblem.putExtra(Intent.EXTRA_TEXT, "Thank you for leaving us feedback! \n\nWe will highly appreciate it if you leave your report in English, if possible, to avoid potential confusions, as most of our team is English speaking.\nThank you!\n\n");
                // The mailto SENDTO intent acts as the selector, so only email handlers are
                // offered, while the SEND intent supplies the recipient, subject and body.
                intentTranslationProblem.setSelector(senderIntent);

                activity.startActivity(Intent.createChooser(intentTranslationProblem, activity.getString(R.report_translation_problem_title)));
                PreferenceEditor.trackEvent("translation_problem", "clicked");
                return Unit.INSTANCE;
            case 1:
                PreferenceEditor permissionEditor = this.owner;
                Context context2 = this.context;
                context2.getClass();
                Activity permissionActivity = (Activity) context2;
                ActivityResultLauncher launcher = permissionEditor.permissionLauncher;
                // Permission is requested only when both the launcher and the helper exist; the
                // click is logged either way.
                if (launcher != null) {
                    NotificationPermissionHelper notificationMenuHelper = permissionEditor.notificationPermissionHelper;
                    if (notificationMenuHelper != null) {
                        notificationMenuHelper.requestPermission(permissionActivity, launcher);
                    }
                }
                PreferenceEditor.trackEvent("grant_notification_permission_key", "clicked");
                return Unit.INSTANCE;
            default:
                PreferenceEditor privacyEditor = this.owner;
                Context context3 = this.context;
                context3.getClass();
                Activity activity2 = (Activity) context3;
                // The form is shown only when privacyOptions is set, with a new
                // FormDismissedCallback as its dismissal listener; the click is logged either way.
                if (privacyEditor.privacyOptions != null) {
                    FormDismissedCallback dismissListener = new FormDismissedCallback();
                    UserMessagingPlatform.showPrivacyOptionsForm(activity2, dismissListener);
                }
                PreferenceEditor.trackEvent("privacy_options_key", "clicked");
                return Unit.INSTANCE;
        }
    }
}
