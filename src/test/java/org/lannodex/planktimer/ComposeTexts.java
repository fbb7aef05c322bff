package org.lannodex.planktimer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The texts that an activity's Compose content and its showing dialog show. */
final class ComposeTexts {
    static List<String> of(Activity activity) {
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts of activity once they contain text, after at most 20 seconds (a loaded machine is slow). */
    static List<String> waitFor(Activity activity, String text) throws InterruptedException {
        List<String> texts = of(activity);
        for (int i = 0; i < 200 && !texts.contains(text); i++) {
            Thread.sleep(100);
            texts = of(activity);
        }
        return texts;
    }

    /**
     * Runs what the main looper still holds, a scheduled Compose frame included, at a test's end. Robolectric drops
     * the queue between tests, but Compose's main dispatcher is one per sandbox: a frame it scheduled and never got
     * would leave it waiting for that frame, and no later test's screen would compose again.
     */
    static void settle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void walk(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString t : text) {
                texts.add(t.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            walk(child, texts);
        }
    }

    /** Clicks the first clickable Compose node of the showing dialog, else of the activity, that shows text (text or description). */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog != null && dialog.isShowing() && tap(dialog.getWindow().getDecorView(), text)) && !tap(root, text)) {
            throw new AssertionError("nothing to tap: " + text);
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean tap(View view, String text) {
        if (view instanceof ViewRootForTest) {
            return tap(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean tap(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        AccessibilityAction<Function0<Boolean>> click = config.getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        List<String> shown = new ArrayList<>(config.getOrElse(SemanticsProperties.INSTANCE.getContentDescription(), List::of));
        config.getOrElse(SemanticsProperties.INSTANCE.getText(), List::of).forEach(t -> shown.add(t.getText()));
        if (click != null && shown.contains(text)) {
            click.getAction().invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (tap(child, text)) {
                return true;
            }
        }
        return false;
    }
}
