/*
 * Runs the account flows under Robolectric against a local StubBackend, one per test: startBackend
 * writes the stub's URL into the settings before the app's dependency module is taken, and the
 * tests then drive AuthManager, ProfileViewModel, DrawerViewModel or PreferenceEditor through it.
 * Coroutine work runs either blocking on the test thread (session, login) or on a view model's
 * scope, in which case the test polls the main looper in 50 ms steps, at most 100 times, until the
 * state it awaits appears. After each test, stopBackend lets pending Compose work settle and then
 * stops the server. The checks cover Google sign-in, token refresh after a 401 and before expiry,
 * sign-in again after a refused refresh, account deletion, and a server that cannot be reached.
 */
package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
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
import org.lannodex.planktimer.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionHandlerLambda;
import unnamed.AppModule;
import unnamed.AuthManager;
import unnamed.AuthState;
import unnamed.AuthStore;
import unnamed.ConsentDismissLambda;
import unnamed.DrawerStateLoaded;
import unnamed.DrawerViewModel;
import unnamed.PreferenceEditor;
import unnamed.GoogleAuthClient;
import unnamed.LoginUiState;
import unnamed.PreferenceStore;
import unnamed.ProfileViewModel;
import unnamed.Ready;

/** The account against the stub backend on a free port, which the CUSTOM environment setting points at. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set by startBackend; stopBackend stops it after each test, and two tests stop it early so
     * that the app's next request cannot connect.
     */
    private StubBackend backend;

    /**
     * Starts a fresh stub whose access tokens live accessTtlMillis (15 minutes in most tests, 30 s
     * where a refresh must happen), points the app at it and returns the app's dependency module.
     */
    private AppModule startBackend(long accessTtlMillis) throws Exception {
        // A device without the framework's credential service: Credential Manager asks the Play
        // services provider (its stand-in), as before Android 14.
        ShadowServiceManager.setServiceAvailability("credential", false);
        // The device's date is this machine's, which the backend's token expiry times use.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        backend = new StubBackend(0, accessTtlMillis);
        backend.start();
        Context app = RuntimeEnvironment.getApplication();
        // CUSTOM selects the endpoint stored under custom_api_endpoint_key, here the stub's URL;
        // commit writes the settings synchronously, before the dependencies are fetched on the
        // next line.
        new PreferenceStore(app).prefs.edit()
                .putString(app.getString(R.string.api_environment_key), "CUSTOM")
                .putString(app.getString(R.string.custom_api_endpoint_key), backend.baseUrl())
                .commit();
        return ((PlankTimerApplication) app).getDependencies();
    }

    @After
    public void stopBackend() {
        // Settling first lets the work a test left running finish while the server is still up.
        ComposeTexts.settle();
        backend.stop();
    }

    private static AuthState session(AuthManager authManager) throws Exception {
        // Blocks the test thread until resolveAuthState(true, ...) returns; a failure is thrown to
        // the caller, which aRefusedRefreshAsksToSignInAgain catches.
        return (AuthState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> authManager.resolveAuthState(true, c));
    }

    private static void login(AuthManager authManager) throws Exception {
        // Completes the backend login for a fixed address without going through Google, so a test
        // starts with an active session.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> authManager.completeLogin("someone@example.com", c));
    }

    /** Google sign-in as the sign-in screen starts it (TaskContinuation 24), until it is Ready or has failed. */
    private static void signIn(ProfileViewModel viewModel) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fails the test if sign-in asks to launch a resolution screen.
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
        // Hands the authorizer a callback bound to ProfileViewModel.onGoogleAuthResult, which is
        // named by its JVM signature.
        ActionHandlerLambda callback = new ActionHandlerLambda(1, viewModel, ProfileViewModel.class, "onGoogleAuthResult",
                "onGoogleAuthResult(Lcom/google/android/gms/auth/api/identity/AuthorizationResult;)V", 0, 0, 14);
        // Launched on the view model's scope, so this call returns at once and the loop below
        // waits for the outcome.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> viewModel.authorizer.signIn(app, launcher, callback, c));
        // Waits up to about 5 s (100 × 50 ms), idling the main looper each time, until uiState is
        // Ready or a LoginUiState carrying an error; on timeout it simply returns and the caller's
        // assertions fail.
        for (int i = 0; i < 100 && viewModel.uiState.getValue() != Ready.INSTANCE
                && !(viewModel.uiState.getValue() instanceof LoginUiState && ((LoginUiState) viewModel.uiState.getValue()).error != null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    @Test
    public void googleSignInLogsInToTheBackendAndTheSessionNamesTheAccount() throws Exception {
        AppModule deps = startBackend(15 * 60 * 1000);
        AuthManager authManager = (AuthManager) deps.authManager.getValue();
        ProfileViewModel viewModel = new ProfileViewModel(new GoogleAuthClient(RuntimeEnvironment.getApplication(), "client"), authManager);
        signIn(viewModel);
        assertEquals(Ready.INSTANCE, viewModel.uiState.getValue());
        assertEquals(1, backend.userIds().size());
        // The session resolved after sign-in names the one user the backend created.
        assertEquals(backend.userIds().get(0), session(authManager).getUserId());
        // A token the server has expired before its time: the 401 refreshes it and the request is sent again.
        AuthStore store = (AuthStore) deps.authStore.getValue();
        // The access token held before the server expires it.
        String expired = store.prefs.getString("authToken", null);
        backend.expireAccessTokens();
        String used = session(authManager).getAccessToken();
        assertEquals(store.prefs.getString("authToken", null), used);
        // The resolved token is the one now stored and differs from the expired one, so the
        // refreshed token was saved.
        assertNotEquals(expired, used);
    }

    @Test
    public void theDrawerShowsTheAccountRightAfterASignIn() throws Exception {
        AuthManager authManager = (AuthManager) startBackend(15 * 60 * 1000).authManager.getValue();
        // Created before sign-in, so the drawer has to pick up the account from a later change and
        // not when it is built.
        DrawerViewModel drawer = new DrawerViewModel(authManager);
        signIn(new ProfileViewModel(new GoogleAuthClient(RuntimeEnvironment.getApplication(), "client"), authManager));
        // Polls up to about 5 s until the drawer state turns into DrawerStateLoaded.
        for (int i = 0; i < 100 && !(drawer.drawerState.getValue() instanceof DrawerStateLoaded); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(backend.userIds().get(0), ((DrawerStateLoaded) drawer.drawerState.getValue()).authState.getUserId());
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
        // Resolving the session refreshes the 30 s token first, because it is already inside the
        // refresh window.
        AuthState state = session(authManager);
        assertEquals(store.prefs.getString("authToken", null), state.getAccessToken());
        // The access token and the refresh token are both replaced, and the store does not ask to
        // sign in again.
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
        // With every token revoked on the server, the next refresh is refused, and that refusal
        // must set needsReauth.
        backend.revokeAll();
        try {
            session(authManager);
        } catch (Exception expected) {
            // the request is answered 401 without reaching the server
        }
        assertTrue(store.needsReauth());
        // The banner asks to sign in again; its Sign in opens the sign-in screen, which signs in.
        Context app = RuntimeEnvironment.getApplication();
        // A MainActivity started now finds needsReauth set and shows the banner.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String reauth = app.getString(R.string.please_reauthenticate);
        assertTrue(ComposeTexts.waitFor(main, reauth).contains(reauth));
        ComposeTexts.tap(main, app.getString(R.string.sign_in));
        String google = app.getString(R.string.sign_in_with_google);
        assertTrue(ComposeTexts.waitFor(main, google).contains(google));
        ComposeTexts.tap(main, google);
        // Sign-in finishes in the background; poll up to about 5 s until needsReauth clears.
        for (int i = 0; i < 100 && store.needsReauth(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse(store.needsReauth());
        // Once signed in again, the banner's message is gone from the screen.
        assertFalse(ComposeTexts.waitFor(main, "-").contains(reauth));
    }

    @Test
    public void deletingTheAccountFromTheSettingsRemovesItOnTheServerAndSignsOut() throws Exception {
        AppModule deps = startBackend(15 * 60 * 1000);
        AuthManager authManager = (AuthManager) deps.authManager.getValue();
        AuthStore store = (AuthStore) deps.authStore.getValue();
        login(authManager);
        assertEquals(1, backend.userIds().size());
        PreferenceEditor editor = new PreferenceEditor(deps);
        MutableState<Boolean> dialog = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
        // The same lambda type is called with 1 here for deletion and with 0 in the next test for
        // signing out; dialog starts out true.
        new ConsentDismissLambda(editor, dialog, 1).invoke();
        // The toast shows that the request has finished, so poll until one appears, up to about 5
        // s.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The server no longer holds the user, and the local session has ended.
        assertEquals(0, backend.userIds().size());
        assertFalse(store.isActive());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_scheduled_for_deletion), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingOutWithTheServerStoppedShowsThatItCannotConnectAndKeepsTheSession() throws Exception {
        AppModule deps = startBackend(15 * 60 * 1000);
        login((AuthManager) deps.authManager.getValue());
        // Stopped after login, so the sign-out request cannot connect.
        backend.stop();
        MutableState<Boolean> dialog = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
        new ConsentDismissLambda(new PreferenceEditor(deps), dialog, 0).invoke();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("Unable to connect to server", ShadowToast.getTextOfLatestToast());
        // The failed sign-out leaves the local session active.
        assertTrue(((AuthStore) deps.authStore.getValue()).isActive());
    }

    @Test
    public void signingInWithTheServerStoppedShowsThatItCannotConnect() throws Exception {
        AppModule deps = startBackend(15 * 60 * 1000);
        // Stopped before sign-in, so the backend login fails and LoginUiState carries the error in
        // place of Ready.
        backend.stop();
        ProfileViewModel viewModel = new ProfileViewModel(new GoogleAuthClient(RuntimeEnvironment.getApplication(), "client"), (AuthManager) deps.authManager.getValue());
        signIn(viewModel);
        assertEquals("Unable to connect to server", ((LoginUiState) viewModel.uiState.getValue()).error);
        // No session is stored after the failed sign-in.
        assertFalse(((AuthStore) deps.authStore.getValue()).isActive());
    }
}
