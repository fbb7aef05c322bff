/*
 * Fills a LazyListScope with one item per settings row, and each item is a lambda that draws its
 * row only when the list composes it. The shared values decide which rows are added at the moment
 * the list is built, while titles and subtitles are looked up during composition. The dialog
 * flags, the counter and the editor are only handed to the row actions, so shared state changes
 * only when a row is clicked.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

import appinfo.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import org.lannodex.planktimer.R;

/**
 * The settings list (the LazyColumn content of CoroutineBuilders.ConsentDialogs), in the order of
 * its section headers (ScreenContentLambda 16-22): exercise, appearance, notifications, language,
 * profile (signed in only), other. Each row is an existing composable: the preference rows of
 * PreferencesComposable, LabeledIcon rows for SupportMenuAction, the account dialogs and the
 * version (ten taps enable the profile: TaskRunnable case 14).
 */
public final class ConsentDialogsLambda implements Function1<LazyListScope, Unit> {
    /**
     * Read once per invoke for hasNotificationPermission, profileDisabled and hasAuthToken, and
     * also passed into every PreferencesComposable row.
     */
    public final PreferenceValues values;
    /**
     * When true, AppInfo is not queried, and the version row gets null as its subtitle.
     */
    public final boolean inspection;
    public final PreferenceEditor editor;
    public final Context context;
    /**
     * Handed to Lambda6 (kind 17) for the sign-out row; the delete row uses secondDialog the same
     * way.
     */
    public final MutableState<Boolean> firstDialog;
    public final MutableState<Boolean> secondDialog;
    /**
     * The same Ref.ObjectRef goes to every TaskRunnable built for the version row, so a value it
     * keeps lives outside this list.
     */
    public final Ref.ObjectRef counter;

    public ConsentDialogsLambda(PreferenceValues values, boolean inspection, PreferenceEditor editor, Context context, MutableState<Boolean> firstDialog, MutableState<Boolean> secondDialog, Ref.ObjectRef counter) {
        this.values = values;
        this.inspection = inspection;
        this.editor = editor;
        this.context = context;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
        this.counter = counter;
    }

    @Override
    public Unit invoke(LazyListScope list) {
        // Each item call appends, so the order of these calls is the order on screen; swapping two
        // calls swaps the rows.
        header(list, 16);
        preference(list, 0);
        preference(list, 1);
        preference(list, 2);
        preference(list, 3);
        header(list, 17);
        // Variant 5 comes before 4 here, so row order does not follow variant numbers.
        preference(list, 5);
        preference(list, 4);
        header(list, 18);
        // Checked only when the list is built: a grant changes nothing on screen until this lambda
        // runs again with new values.
        if (!values.hasNotificationPermission) {
            row(list, R.string.notifications_permissions, R.string.notifications_permissions_request_message, new SupportMenuAction(editor, context, 1));
        }
        preference(list, 6);
        preference(list, 7);
        header(list, 19);
        row(list, R.string.report_translation_problem_title, R.string.report_translation_problem_summary, new SupportMenuAction(editor, context, 0));
        // Both flags must agree: with hasAuthToken true but profileDisabled true, neither header
        // 20 nor the two account rows are added.
        if (!values.profileDisabled && values.hasAuthToken) {
            header(list, 20);
            // Summary 0 means the row has no subtitle.
            row(list, R.string.sign_out, 0, new Lambda6(firstDialog, 17));
            row(list, R.string.delete_account, 0, new Lambda6(secondDialog, 17));
        }
        header(list, 21);
        row(list, R.string.privacy_options, R.string.privacy_options_summary, new SupportMenuAction(editor, context, 2));
        // The app version is not known in a preview (inspection mode).
        String version = inspection ? null : new AppInfo(context).getInfo();
        list.item(null, null, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
            CoroutineBuilders.LabeledIcon(StringResources_androidKt.stringResource(R.string.version, composer, 0), version, null, 0L, 0L, new TaskRunnable(counter, context, editor, 14), null, composer, 0, 28);
            return Unit.INSTANCE;
        });
        // Header 22 is the last item and has no rows after it in this list.
        header(list, 22);
        return Unit.INSTANCE;
    }

    /** A section header: its ScreenContentLambda body only checks that it gets a ColumnScope. */
    private static void header(LazyListScope list, int id) {
        // Built once per header outside the item lambda, so each recomposition reuses the same
        // instance.
        ScreenContentLambda content = new ScreenContentLambda(id);
        list.item(null, null, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
            content.invoke(ColumnScopeInstance.INSTANCE, composer, changed);
            return Unit.INSTANCE;
        });
    }

    private void preference(LazyListScope list, int variant) {
        // The PreferencesComposable itself is the raw Function3 item content; the variant picks
        // which preference it draws.
        list.item(null, null, (Function3) new PreferencesComposable(values, editor, variant));
    }

    /** A LabeledIcon row; summary 0 leaves it without a subtitle. */
    private static void row(LazyListScope list, int title, int summary, Function0 onClick) {
        list.item(null, null, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
            // Resource id 0 is never looked up; it stands for "no subtitle" and yields null.
            String subtitle = summary == 0 ? null : StringResources_androidKt.stringResource(summary, composer, 0);
            CoroutineBuilders.LabeledIcon(StringResources_androidKt.stringResource(title, composer, 0), subtitle, null, 0L, 0L, onClick, null, composer, 0, 28);
            return Unit.INSTANCE;
        });
    }
}
