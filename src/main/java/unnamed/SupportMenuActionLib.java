/*
 * Shows the consent library's privacy-options form for an activity and records a click event
 * before returning. It takes the form manager and the consent information from the activity's
 * consent component, then picks one of four outcomes: dismiss code 0 when there is no consent
 * information, 2 when the requirement status is 2, 3 when no loaded form is at hand, or the form
 * itself when one is loaded. When no form reference is stored and the status is not 2, the
 * listener gets code 1, and a new consent-info request may also be started on the component's
 * executor. Every path that returns calls the same tracking event first and returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.Executor;

import kotlin.Unit;

/**
 * The UMP consent library's privacy-options form call (UserMessagingPlatform.showPrivacyOptionsForm)
 * that R8 inlined into SupportMenuAction case 2, moved here unchanged: the library's internals
 * under invented names (ConsentComponent, ConsentFormManager, ConsentInfo, MainThread, ...). Its
 * early return carries the app's click tracking that R8 copied into it. SupportMenuAction calls
 * UserMessagingPlatform.showPrivacyOptionsForm instead. Kept out of the build: no job reaches it.
 */
public final class SupportMenuActionLib {
    private SupportMenuActionLib() {
    }

    public static Object showPrivacyOptionsForm(Activity activity2, FormDismissedCallback dismissListener) {
        ConsentFormManager formManager = (ConsentFormManager) ((CachedProvider) ConsentComponent.fromActivity(activity2).formManagerProvider).get();
        formManager.getClass();
        MainThread.checkMainThread();
        ConsentInfo consentInformation = (ConsentInfo) ((CachedProvider) ConsentComponent.fromActivity(activity2).consentInfoProvider).get();
        // Dismiss codes go through MainThread.handler.post, so the listener is called later on the
        // main looper, not inside this call.
        if (consentInformation == null) {
            MainThread.handler.post(new DismissNotifier(dismissListener, 0));
        } else if (consentInformation.formStore.formReference.get() != null || consentInformation.requirementStatus() == 2) {
            if (consentInformation.requirementStatus() == 2) {
                MainThread.handler.post(new DismissNotifier(dismissListener, 2));
            } else {
                LoadedConsentForm consentForm = (LoadedConsentForm) formManager.loadedForm.get();
                if (consentForm == null) {
                    MainThread.handler.post(new DismissNotifier(dismissListener, 3));
                } else {
                    // After the form is shown, FormReloadTask 18 goes to the manager's background
                    // executor, so that work runs off the calling thread.
                    consentForm.show(activity2, dismissListener);
                    formManager.backgroundExecutor.execute(new FormReloadTask(formManager, 18));
                }
            }
        } else {
            MainThread.handler.post(new DismissNotifier(dismissListener, 1));
            // A retry request starts only when consent info was requested before and no retry is
            // in progress. The flag is set to true under the lock before the task is queued.
            if (consentInformation.consentInfoUpdateHasBeenCalled()) {
                boolean inProgress;
                synchronized (consentInformation.lock) {
                    inProgress = consentInformation.retryRequestInProgress;
                }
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
                    // This path returns early, so it makes the same tracking call as the end of
                    // the method.
                    return Unit.INSTANCE;
                }
            }
            // Reached when no retry was started. Both conditions are read again here only to log
            // why the request was skipped.
            boolean consentInfoUpdateHasBeenCalled = consentInformation.consentInfoUpdateHasBeenCalled();
            boolean retryRequestIsInProgress;
            synchronized (consentInformation.lock) {
                retryRequestIsInProgress = consentInformation.retryRequestInProgress;
            }
            Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfoUpdateHasBeenCalled + ", retryRequestIsInProgress=" + retryRequestIsInProgress);

        }
        PreferenceEditor.trackEvent("privacy_options_key", "clicked");
        return Unit.INSTANCE;
    }
}
