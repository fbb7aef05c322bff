/*
 * Shows the static home layout and logs a "HomeScreen" screen view each time it resumes, using the
 * tracker taken from the application object in onCreate.
 */
package org.lannodex.planktimer.activities.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import unnamed.Analytics;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;

public class HomeActivityFragment extends Fragment {

    public Analytics tracker;

    /**
     * Kept public and empty so the system can re-create the fragment after a configuration change
     * or a process restore.
     */
    public HomeActivityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = ((PlankTimerApplication) getActivity().getApplication()).getTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.logScreenView("HomeScreen");
    }
}
