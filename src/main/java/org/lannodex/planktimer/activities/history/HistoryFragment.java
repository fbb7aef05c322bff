/*
 * Shows the list tab of the history screen: a summary of exercise statistics above a list of past
 * exercise events. onCreateView opens the exercise store and builds a StatsView and a
 * HistoryListView from the inflated layout. It gives the list an adapter backed by that store,
 * with this fragment as listener, and starts the first stats load. Selecting an event opens the
 * finished-exercise screen for it, while deleting one removes it from the store, redraws the list
 * and recomputes the stats. Each selection and deletion is reported to the tracker along with the
 * event's text.
 */
package org.lannodex.planktimer.activities.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import ob.Analytics;
import oc.ExerciseCounter;
import qc.ExerciseDatabaseHelper;
import rb.DateFormatter;
import rc.ExerciseEvent;
import tc.f_2;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;
import org.lannodex.planktimer.activities.finished.ExerciseFinishedActivity;

public class HistoryFragment extends Fragment implements HistoryItemView.HistoryListener {
    public static final String TAG = HistoryFragment.class.getSimpleName();
    /**
     * Created in onCreateView, not onCreate, so it is null until the view exists. The list adapter
     * and every stats task share this same instance.
     */
    public ExerciseCounter exerciseEventDao;
    public HistoryListView listView;
    public StatsView statsView;
    public Analytics tracker;

    @Override
    public void onEventSelected(ExerciseEvent event) {
        tracker.trackEvent(Analytics.EventSource.USER, "History.Select", event.toString(), 1);
        openEventDetails(getActivity().getApplicationContext(), event);
    }

    @Override
    public void onEventDeleted(ExerciseEvent event) {
        tracker.trackEvent(Analytics.EventSource.USER, "History.Delete", event.toString(), 1);
        // Order matters: the row must be gone from the store before the list is redrawn and the
        // stats recomputed, or both would still count it.
        exerciseEventDao.deleteEvent(event.getId());
        listView.refresh();
        loadStats();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = ((PlankTimerApplication) getActivity().getApplication()).getTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        Context context = getActivity().getApplicationContext();
        exerciseEventDao = new ExerciseDatabaseHelper(context);
        statsView = new StatsView(context, view);
        listView = new HistoryListView(context, view);
        listView.setAdapter(new HistoryAdapter(context, exerciseEventDao, this));
        // The first load runs while StatsView still shows the progress bar that its constructor
        // turned on.
        loadStats();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.trackScreen("History");
    }

    public final void openEventDetails(Context context, ExerciseEvent event) {
        // Only the event id and a HISTORY finished type, sent as the enum's string form, go to the
        // next screen; the exercise id is just logged.
        Long exerciseId = event.getExerciseId();
        Log.v(TAG, "Exercise id = " + exerciseId);
        Intent finishedIntent = new Intent(context, ExerciseFinishedActivity.class);
        finishedIntent.putExtra("EXERCISE_EVENT_ID_EXTRA", event.getId());
        finishedIntent.putExtra("FINISHED_TYPE_EXTRA", ExerciseFinishedActivity.FinishedType.HISTORY.toString());
        startActivity(finishedIntent);
    }

    public final void loadStats() {
        // Runs a StatsTask over the shared store. The overrides report the start, then hand the
        // result to statsView. Each call starts a new task, so every deletion triggers a fresh
        // full recount.
        new StatsTask(exerciseEventDao, tracker) {
            @Override
            public void onPreExecute() {
                tracker.trackProgress(Analytics.EventSource.STATS, "Stats.Calculating", 1);
            }

            @Override
            public void onPostExecute(StatsTask.StatsResult statsResult) {
                tracker.trackEvent(Analytics.EventSource.STATS, "Stats.Loaded", statsResult.toString(), 1);
                statsView.showStats(statsResult);
            }
        }.execute();
    }

    /**
     * Wraps the layout's RecyclerView. Once the adapter is empty, it takes the list out of the
     * view tree and inflates the empty-state layout in its place.
     */
    public static class HistoryListView {
        public final Context context;
        public final View view;
        public final RecyclerView recyclerView;
        public HistoryAdapter adapter;

        public HistoryListView(Context context, View view) {
            this.context = context;
            this.view = view;
            recyclerView = (RecyclerView) view.findViewById(R.id.history_list);
            setupRecyclerView();
        }

        public final void setupRecyclerView() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(1);
            layoutManager.I2(true);
            recyclerView.setLayoutManager(layoutManager);
            f_2 itemDecoration = new f_2(context);
            recyclerView.addItemDecoration(itemDecoration);
            // Logs each generic motion event and returns false, so the event still reaches the
            // default handling.
            recyclerView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
                @Override
                public boolean onGenericMotion(View v, MotionEvent event) {
                    Log.v(TAG, event.toString());
                    return false;
                }
            });
        }

        public final void updateEmptyState() {
            // A null adapter counts as empty, the same as one with zero items.
            if (adapter == null || adapter.getItemCount() == 0) {
                showEmptyState();
            }
        }

        public void refresh() {
            // Needs setAdapter to have run first, since it calls the adapter directly.
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }

        public void setAdapter(HistoryAdapter adapter) {
            this.adapter = adapter;
            recyclerView.setAdapter(adapter);
            updateEmptyState();
        }

        // Swaps the list for the empty-state layout
        public void showEmptyState() {
            // Looks the list up in the root view again rather than using recyclerView, then
            // inflates the empty layout into that same parent with attachToRoot set to true.
            View listView = view.findViewById(R.id.history_list);
            ViewGroup parent = (ViewGroup) listView.getParent();
            parent.removeView(listView);
            LayoutInflater.from(context).inflate(R.layout.no_elements, parent, true);
        }
    }

    /**
     * Holds the stats card: a progress bar and a results panel that are toggled against each
     * other, plus four text lines filled from a StatsResult.
     */
    public static class StatsView {
        public final View progressBar;
        public final TextView totalText;
        public final TextView lastText;
        public final View results;
        public final TextView currentText;
        public final TextView longestText;
        public final Context context;

        public StatsView(Context context, View rootView) {
            this.context = context;
            progressBar = rootView.findViewById(R.id.history_stats_progressBar);
            results = rootView.findViewById(R.id.history_stats_results);
            totalText = (TextView) rootView.findViewById(R.id.total_exercises_text);
            longestText = (TextView) rootView.findViewById(R.id.longest_streak_text);
            currentText = (TextView) rootView.findViewById(R.id.current_streak_text);
            lastText = (TextView) rootView.findViewById(R.id.last_exercise_text);
            showLoading();
        }

        public void showLoading() {
            progressBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the space of the results panel reserved while loading, whereas
            // showStats removes the progress bar entirely with GONE.
            results.setVisibility(View.INVISIBLE);
        }

        public void showStats(StatsTask.StatsResult statsResult) {
            progressBar.setVisibility(View.GONE);
            results.setVisibility(View.VISIBLE);

            totalText.setText(context.getString(R.string.total_exercises_format, statsResult.getTotalExercises()));
            longestText.setText(context.getString(R.string.longest_streak_format, statsResult.getLongestStreak()));
            currentText.setText(context.getString(R.string.current_streak_format, statsResult.getCurrentStreak()));
            // A null last exercise is shown with a fixed text. Otherwise its time is formatted
            // with the pattern "dd MMM" in the device's default locale.
            if (statsResult.getLastExercise() != null) {
                String formattedDate = DateFormatter.format("dd MMM", statsResult.getLastExercise().getTime(), Locale.getDefault());
                lastText.setText(context.getString(R.string.last_exercise_format, formattedDate));
            } else {
                lastText.setText(context.getText(R.string.no_last_exercise));
            }
        }
    }
}
