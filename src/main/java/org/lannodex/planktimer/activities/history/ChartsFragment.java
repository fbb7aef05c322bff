/*
 * Shows a chart of stored exercises in the Charts tab of the history screen. onCreate takes the
 * tracker, application context and history repository from the application object. onCreateView
 * inflates the layout, wraps its chart card in a ChartsView and feeds it the repository's
 * exercises. refreshChart lets the hosting activity push fresh data later, and onResume logs a
 * screen view.
 */
package org.lannodex.planktimer.activities.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import hc.ChartsView;
import unnamed.Analytics;
import unnamed.HistoryRepository;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;

public class ChartsFragment extends Fragment {
    public Analytics tracker;
    public Context context;
    public HistoryRepository historyData;
    public ChartsView chartsView;

    /**
     * Re-reads every exercise from the repository and replaces the chart's data. Both checks are
     * needed because historyData is set in onCreate but chartsView only in onCreateView.
     */
    public void refreshChart() {
        if (historyData != null) {
            if (chartsView != null) {
                chartsView.setData(historyData.fetchExercises());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = ((PlankTimerApplication) getActivity().getApplication()).getTracker();
        context = getActivity().getApplicationContext();
        historyData = (HistoryRepository) ((PlankTimerApplication) getActivity().getApplication()).getDependencies().historyRepository.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charts, container, false);

        View chartsCard = view.findViewById(R.id.card_charts_exercise_by_days);
        chartsView = new ChartsView(chartsCard, tracker);
        chartsView.setData(historyData.fetchExercises());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.logScreenView("History.Charts");
    }
}
