package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.lannodex.planktimer.R

/**
 * The sign-in screen (the SignInScreen route): the Google sign-in button (ScreenContentLambda 10)
 * starts TaskContinuation 24; the view model's sign-in results (TaskContinuation 23) leave the
 * screen on success. A failed sign-in shows its message.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SignInContent(viewModel: ProfileViewModel, modifier: Modifier, onSignedIn: () -> Unit) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
    val scope = rememberCoroutineScope()
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) {
        launch(block = ContinuationTask("sign_in_screen", null, 6) as suspend CoroutineScope.() -> Unit)
        (TaskContinuation(viewModel, onSignedIn, null, null, 23) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    Column(modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.backup_prompt_message), Modifier.padding(bottom = 24.dp))
        Box(Modifier.size(240.dp, 120.dp).border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
            .clickable { scope.launch(block = TaskContinuation(viewModel, context, launcher, null, 24) as suspend CoroutineScope.() -> Unit) }) {
            ScreenContentLambda(10).invoke(this, currentComposer, 0)
        }
        (state as? LoginUiState)?.error?.let { Text(it, Modifier.padding(top = 16.dp), color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * The re-auth banner, shown above a screen while the account must sign in again: its Sign in
 * (ScreenContentLambda 14) opens the sign-in screen through TaskRunnable 6.
 */
@Composable
fun ReauthBanner(authManager: AuthManager, navigator: MutableStore, screen: String) {
    val state by authManager.authState.collectAsState()
    if (!state.needsReauth) return
    val destination: MutableState<Any?> = remember { mutableStateOf(null) }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.please_reauthenticate), Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
        TextButton(TaskRunnable(screen, navigator, destination, 6) as () -> Unit) {
            Box { ScreenContentLambda(14).invoke(this, currentComposer, 0) }
        }
    }
}

/** The app's AuthManager, from its dependencies. */
@Composable
fun rememberAuthManager(activity: android.app.Activity): AuthManager =
    remember(activity) { (activity.application as org.lannodex.planktimer.PlankTimerApplication).dependencies.authManager.value as AuthManager }

/**
 * The settings' sign-out confirmation (ConsentDismissLambda 0): AuthManager.logout, which fails
 * before it clears anything when the server can't revoke the session; a toast then shows its error
 * as ErrorMapper maps it.
 */
suspend fun signOut(editor: PreferenceEditor, authManager: AuthManager) {
    val context = editor.settings?.context
    try {
        authManager.logout()
    } catch (e: Exception) {
        context?.let { android.widget.Toast.makeText(it, org.lannodex.retrofit.http.ErrorMapper.toClientNetworkError(e).message, android.widget.Toast.LENGTH_LONG).show() }
    }
}

/** The settings' delete-account confirmation (ConsentDismissLambda 1): the account goes, and a toast says whether it did. */
suspend fun deleteAccount(editor: PreferenceEditor, authManager: AuthManager) {
    val deleted = authManager.deleteAccount()
    val context = editor.settings?.context ?: return
    android.widget.Toast.makeText(context, if (deleted) R.string.account_scheduled_for_deletion else R.string.could_not_delete_account, android.widget.Toast.LENGTH_LONG).show()
}
