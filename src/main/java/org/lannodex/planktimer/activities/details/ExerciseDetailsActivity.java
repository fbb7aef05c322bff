/*
 * Hosts the exercise details screen. It places an ExerciseDetailsFragment built from the intent
 * extras, owns the toolbar and options menu, and guards leaving the screen. Menu items go first to
 * an ActionMenuHandler; done, edit and up are then forwarded to the fragment, whose mode decides
 * which of done and edit is visible. Up and back both ask for confirmation when the fragment
 * reports unsaved changes. On confirmation a new exercise leaves the screen, while an existing one
 * only has its edits discarded.
 */
package org.lannodex.planktimer.activities.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import navigation.ActivityNavigator;

import org.lannodex.planktimer.R;

import actions.ActionMenuHandler;

import dialogs.DialogFactory;

import modes.ExerciseDetailsMode;

public class ExerciseDetailsActivity extends AppCompatActivity {

    private static final String TAG = "ExerciseDetailsActivity";
    private ActionMenuHandler menuHandler;
    private DialogFactory dialogFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise_details);
        dialogFactory = new DialogFactory(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        menuHandler = new ActionMenuHandler(this, false);

        // On recreation the fragment manager restores the fragment itself, so adding one again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            ExerciseDetailsFragment details = new ExerciseDetailsFragment();
            details.setArguments(getArgs());

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment, details);
            transaction.commit();
        }
    }

    /**
     * Never returns null, because the fragment reads its arguments without a null check. With no
     * extras the fragment gets an empty bundle and falls back to its defaults.
     */
    private Bundle getArgs() {
        final Bundle args = getIntent().getExtras();
        return args == null ? new Bundle() : args;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.details_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (menuHandler.handleMenuItem(item)) {
            return true;
        }

        // Looked up only after the handler declines the item. The fragment sits in R.id.fragment,
        // where onCreate added it.
        final ExerciseDetailsFragment detailsFragment = getDetailsFragment();
        switch (item.getItemId()) {
            case R.id.menu_done_item_id:
                detailsFragment.saveExercise();
                return true;
            case R.id.menu_edit_item_id:
                detailsFragment.startEditing();
                return true;
            case android.R.id.home:
                // Example: the user edits an existing exercise, presses up and confirms. The
                // fragment's discardChanges runs and the screen stays open. For a new exercise,
                // confirming navigates to the parent instead.
                if (detailsFragment.hasUnsavedChanges()) {
                    confirmCancel(new Runnable() {
                        @Override
                        public void run() {
                            if (detailsFragment.isNewExercise()) {
                                navigateToParent();
                            } else {
                                detailsFragment.discardChanges();
                            }
                        }
                    });
                } else {
                    navigateToParent();
                }
                return true;
        }

        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ExerciseDetailsMode mode = getMode();
        // Runs again whenever the fragment calls invalidateOptionsMenu after a mode change, so
        // done shows only while editing and edit only while viewing.
        switch (mode) {
            case VIEW:
                menu.findItem(R.id.menu_done_item_id).setVisible(false);
                menu.findItem(R.id.menu_edit_item_id).setVisible(true);
                break;

            case EDIT:
                menu.findItem(R.id.menu_done_item_id).setVisible(true);
                menu.findItem(R.id.menu_edit_item_id).setVisible(false);
                break;
        }

        return super.onPrepareOptionsMenu(menu);
    }

    private ExerciseDetailsMode getMode() {
        return getDetailsFragment().getMode();
    }

    private ExerciseDetailsFragment getDetailsFragment() {
        return (ExerciseDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private void navigateToParent() {
        Intent parent = ActivityNavigator.getParentIntent(this);
        // CLEAR_TOP brings an existing parent instance to the top and closes the activities above
        // it, and finish() then closes this screen as well.
        parent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(parent);
        finish();
    }

    private void confirmCancel(final Runnable onConfirm) {
        dialogFactory.createConfirmation(R.string.cancel, R.string.are_you_sure_cancel_editing)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only logs; the editor stays open with its changes.
                        Log.v(TAG, "Edit cancellation cancelled");
                    }
                })
                .create().show();
    }

    @Override
    public void onBackPressed() {
        final ExerciseDetailsFragment detailsFragment = getDetailsFragment();
        // Follows the same rule as the up button, except that a confirmed new exercise leaves
        // through the normal back handling instead of the parent intent.
        if (detailsFragment.hasUnsavedChanges()) {
            confirmCancel(new Runnable() {
                @Override
                public void run() {
                    if (detailsFragment.isNewExercise()) {
                        ExerciseDetailsActivity.super.onBackPressed();
                    } else {
                        detailsFragment.discardChanges();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
