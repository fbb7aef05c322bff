package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The confirm button of the settings screen's account dialogs (CoroutineBuilders.ConsentDialogs):
 * hides the dialog; kind 0 (sign out) then logs out through AuthManager.logout (AccountScreens' signOut), kind 1 (delete
 * account) deletes the account through AuthManager.deleteAccount and says how that went.
 */
public final class ConsentDismissLambda implements Function0<Unit> {
    public final PreferenceEditor editor;
    public final MutableState<Boolean> dialogState;
    public final int kind;

    public ConsentDismissLambda(PreferenceEditor editor, MutableState<Boolean> dialogState, int kind) {
        this.editor = editor;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        dialogState.setValue(false);
        if (kind == 0 && editor.authManager != null) {
            AuthManager authManager = editor.authManager;
            BuildersKt.launch(ViewModelKt.getViewModelScope(editor), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> AccountScreensKt.signOut(editor, authManager, (kotlin.coroutines.Continuation) continuation));
        } else if (kind == 1 && editor.authManager != null) {
            AuthManager authManager = editor.authManager;
            BuildersKt.launch(ViewModelKt.getViewModelScope(editor), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> AccountScreensKt.deleteAccount(editor, authManager, (kotlin.coroutines.Continuation) continuation));
        }
        return Unit.INSTANCE;
    }
}
