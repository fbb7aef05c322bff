package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The settings screen's LaunchedEffect (CoroutineBuilders.ConsentScreen builds it with kind 6):
 * hands the permission launcher to the view model (SupportMenuAction launches it) and reads the
 * settings into its state (ExerciseCollector 18).
 */
final class ConsentEffect implements Function2<Object, Object, Object> {
    final PreferenceEditor editor;
    final Context context;
    final ManagedActivityResultLauncher launcher;
    final int kind;

    ConsentEffect(PreferenceEditor editor, Context context, ManagedActivityResultLauncher launcher, Continuation continuation, int kind) {
        this.editor = editor;
        this.context = context;
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        editor.permissionLauncher = launcher;
        BuildersKt.launch(ViewModelKt.getViewModelScope(editor), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExerciseCollector(editor, context, null, 18));
        return Unit.INSTANCE;
    }
}
