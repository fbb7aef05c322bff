package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult

/**
 * GoogleAuthClient's handling of an authorization result: one that needs the user's consent is
 * launched through caller, any other goes to callback.
 */
class AuthorizationListener(
    private val caller: ActivityResultLauncher<IntentSenderRequest>,
    private val callback: Function1<AuthorizationResult, *>
) : (AuthorizationResult) -> Unit {
    override fun invoke(result: AuthorizationResult) {
        val pendingIntent = result.pendingIntent
        if (result.hasResolution() && pendingIntent != null) {
            caller.launch(IntentSenderRequest.Builder(pendingIntent).build())
        } else {
            callback(result)
        }
    }
}
