package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelKt;

import backend.StubBackend;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import unnamed.ActionHandlerLambda;
import unnamed.AppModule;
import unnamed.AuthManager;
import unnamed.AuthState;
import unnamed.AuthStore;
import unnamed.GoogleAuthClient;
import unnamed.PreferenceStore;
import unnamed.ProfileViewModel;
import unnamed.Ready;

/** The account against the stub backend on a free port, which the CUSTOM environment setting points at. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubBackend backend;

    private AppModule startBackend(long accessTtlMillis) throws Exception {
        backend = new StubBackend(0, accessTtlMillis);
        backend.start();
        Context app = RuntimeEnvironment.getApplication();
        new PreferenceStore(app).prefs.edit()
                .putString(app.getString(R.string.api_environment_key), "CUSTOM")
                .putString(app.getString(R.string.custom_api_endpoint_key), backend.baseUrl())
                .commit();
        return ((PlankTimerApplication) app).getDependencies();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static AuthState session(AuthManager authManager) throws Exception {
        return (AuthState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> authManager.resolveAuthState(true, c));
    }

    private static void login(AuthManager authManager) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> authManager.completeLogin("someone@example.com", c));
    }

    @Test
    public void googleSignInLogsInToTheBackendAndTheSessionNamesTheAccount() throws Exception {
        // A device without the framework's credential service: Credential Manager asks the Play
        // services provider (its stand-in), as before Android 14.
        ShadowServiceManager.setServiceAvailability("credential", false);
        AppModule deps = startBackend(15 * 60 * 1000);
        Context app = RuntimeEnvironment.getApplication();
        AuthManager authManager = (AuthManager) deps.authManager.getValue();
        ProfileViewModel viewModel = new ProfileViewModel(new GoogleAuthClient(app, "client"), authManager);
        ActivityResultLauncher<IntentSenderRequest> launcher = new ActivityResultLauncher<IntentSenderRequest>() {
            @Override
            public void launch(IntentSenderRequest input, ActivityOptionsCompat options) {
                throw new AssertionError("the test account needs no resolution");
            }

            @Override
            public void unregister() {
            }

            @Override
            public ActivityResultContract<IntentSenderRequest, ?> getContract() {
                return null;
            }
        };
        ActionHandlerLambda callback = new ActionHandlerLambda(1, viewModel, ProfileViewModel.class, "onGoogleAuthResult",
                "onGoogleAuthResult(Lcom/google/android/gms/auth/api/identity/AuthorizationResult;)V", 0, 0, 14);
        // Started on the main thread as the sign-in screen starts it (TaskContinuation 24).
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> viewModel.authorizer.signIn(app, launcher, callback, c));
        for (int i = 0; i < 100 && viewModel.uiState.getValue() != Ready.INSTANCE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(Ready.INSTANCE, viewModel.uiState.getValue());
        assertEquals(1, backend.userIds().size());
        assertEquals(backend.userIds().get(0), session(authManager).getUserId());
    }

    @Test
    public void anExpiringAccessTokenIsRefreshedBeforeTheNextRequest() throws Exception {
        // Tokens live 30 s: the interceptor refreshes those that expire within a minute.
        AppModule deps = startBackend(30 * 1000);
        AuthManager authManager = (AuthManager) deps.authManager.getValue();
        AuthStore store = (AuthStore) deps.authStore.getValue();
        login(authManager);
        String oldToken = store.prefs.getString("authToken", null);
        String oldRefresh = store.refreshToken();
        AuthState state = session(authManager);
        assertEquals(store.prefs.getString("authToken", null), state.getAccessToken());
        assertNotEquals(oldToken, state.getAccessToken());
        assertNotEquals(oldRefresh, store.refreshToken());
        assertFalse(store.needsReauth());
    }

    @Test
    public void aRefusedRefreshAsksToSignInAgain() throws Exception {
        AppModule deps = startBackend(30 * 1000);
        AuthManager authManager = (AuthManager) deps.authManager.getValue();
        AuthStore store = (AuthStore) deps.authStore.getValue();
        login(authManager);
        backend.revokeAll();
        try {
            session(authManager);
        } catch (Exception expected) {
            // the request is answered 401 without reaching the server
        }
        assertTrue(store.needsReauth());
        for (int i = 0; i < 50 && !authManager.getAuthState().getValue().profileDetails; i++) {
            Thread.sleep(50);
        }
        assertTrue(authManager.getAuthState().getValue().profileDetails);
    }
}
