package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Menu action chosen by kind: 0 opens a translation-problem email, 1 requests the notification
 * permission, and any other value opens the privacy options form. Every path tracks one click
 * event and returns Unit.INSTANCE.
 */
public final class SupportMenuAction implements Disposable {
    public final int kind;
    public final PreferenceEditor owner;
    public final Context context;

    public SupportMenuAction(PreferenceEditor preferenceEditor, Context context, int i) {
        this.kind = i;
        this.owner = preferenceEditor;
        this.context = context;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                PreferenceEditor editor = this.owner;
                Context context = this.context;
                // Throws NullPointerException on a null context. The cast below throws
                // ClassCastException if the context is not an Activity.
                context.getClass();
                Activity activity = (Activity) context;
                Object stateValue = editor.uiState.getValue();
                PreferenceValues values = stateValue instanceof PreferenceValues ? (PreferenceValues) stateValue : null;
                // The subject ends with an empty code when the UI state is not PreferenceValues.
                String translationCode = values != null ? values.languageCode : "";
                Intent senderIntent = new Intent("android.intent.action.SENDTO");
                senderIntent.setData(Uri.parse("mailto:" + activity.getString(StringResources.support_email)));
                Intent intentTranslationProblem = new Intent("android.intent.action.SEND");
                intentTranslationProblem.putExtra("android.intent.extra.EMAIL", new String[]{activity.getString(StringResources.support_email)});
                intentTranslationProblem.putExtra("android.intent.extra.SUBJECT", "Translation problem: " + translationCode);
                intentTranslationProblem.putExtra("android.intent.extra.TEXT", "Thank you for leaving us feedback! \n\nWe will highly appreciate it if you leave your report in English, if possible, to avoid potential confusions, as most of our team is English speaking.\nThank you!\n\n");
                // The SENDTO selector with mailto data limits the chooser to email apps, while the
                // SEND intent carries the recipient, subject and body.
                intentTranslationProblem.setSelector(senderIntent);

                activity.startActivity(Intent.createChooser(intentTranslationProblem, activity.getString(StringResources.report_translation_problem_title)));
                PreferenceEditor.trackEvent("translation_problem", "clicked");
                return Unit.INSTANCE;
            case 1:
                PreferenceEditor permissionEditor = this.owner;
                Context context2 = this.context;
                context2.getClass();
                Activity permissionActivity = (Activity) context2;
                PermissionLauncher launcher = permissionEditor.permissionLauncher;
                // The permission is requested only when both the launcher and the helper are set.
                // The click is tracked either way.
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
                // Without privacy options, only the click is tracked.
                if (privacyEditor.privacyOptions != null) {
                    FormDismissedCallback dismissListener = new FormDismissedCallback();
                    ConsentFormManager formManager = (ConsentFormManager) ((CachedProvider) ConsentComponent.fromActivity(activity2).formManagerProvider).get();
                    formManager.getClass();
                    MainThread.checkMainThread();
                    ConsentInfo consentInformation = (ConsentInfo) ((CachedProvider) ConsentComponent.fromActivity(activity2).consentInfoProvider).get();
                    if (consentInformation == null) {
                        // The consent info is null here. Every path that does not show the form
                        // posts a distinct code (0 to 3) to the dismiss listener on the main
                        // handler instead of calling it inline.
                        MainThread.handler.post(new DismissNotifier(dismissListener, 0));
                    } else if (consentInformation.formStore.formReference.get() != null || consentInformation.requirementStatus() == 2) {
                        if (consentInformation.requirementStatus() == 2) {
                            MainThread.handler.post(new DismissNotifier(dismissListener, 2));
                        } else {
                            LoadedConsentForm consentForm = (LoadedConsentForm) formManager.loadedForm.get();
                            if (consentForm == null) {
                                MainThread.handler.post(new DismissNotifier(dismissListener, 3));
                            } else {
                                consentForm.show(activity2, dismissListener);
                                // A reload task is queued on the background executor after the
                                // form is shown.
                                formManager.backgroundExecutor.execute(new FormReloadTask(formManager, 18));
                            }
                        }
                    } else {
                        // Code 1 is posted first. A retry of the consent request may then follow.
                        MainThread.handler.post(new DismissNotifier(dismissListener, 1));
                        if (consentInformation.consentInfoUpdateHasBeenCalled()) {
                            boolean inProgress;
                            // retryRequestInProgress is only read or written while holding
                            // consentInformation.lock.
                            synchronized (consentInformation.lock) {
                                inProgress = consentInformation.retryRequestInProgress;
                            }
                            // A retry starts only if an update was already called and none is in
                            // progress. The flag is set before the task is submitted, so a
                            // repeated click sees it set.
                            if (!inProgress) {
                                synchronized (consentInformation.lock) {
                                    consentInformation.retryRequestInProgress = true;
                                }
                                ConsentComponent component = consentInformation.component;
                                RequestParams requestParams = consentInformation.requestParams;
                                ConsentUpdateSuccessListener successListener = new ConsentUpdateSuccessListener(consentInformation, 16);
                                ConsentUpdateFailureListener failureListener = new ConsentUpdateFailureListener(consentInformation, 20);
                                component.getClass();
                                ConsentRequestTask requestTask = new ConsentRequestTask(component, activity2, requestParams, successListener, failureListener, 8);
                                ((Executor) component.executor).execute(requestTask);
                                PreferenceEditor.trackEvent("privacy_options_key", "clicked");
                                // This early return tracks the event itself, so each click is
                                // tracked once on every path.
                                return Unit.INSTANCE;
                            }
                        }
                        // This is reached when no retry was started. The warning re-reads both
                        // values, so they may differ from those tested above.
                        boolean consentInfoUpdateHasBeenCalled = consentInformation.consentInfoUpdateHasBeenCalled();
                        boolean retryRequestIsInProgress;
                        synchronized (consentInformation.lock) {
                            retryRequestIsInProgress = consentInformation.retryRequestInProgress;
                        }
                        Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfoUpdateHasBeenCalled + ", retryRequestIsInProgress=" + retryRequestIsInProgress);

                    }
                }
                PreferenceEditor.trackEvent("privacy_options_key", "clicked");
                return Unit.INSTANCE;
        }
    }
}
