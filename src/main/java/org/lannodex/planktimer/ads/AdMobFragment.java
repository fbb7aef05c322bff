/*
 * Shows a banner ad in the host screen unless the ad preferences rule ads out, and reports load
 * results and user actions on that banner to the application's analytics tracker. onCreate decides
 * once whether ads are disabled. onCreateView then either hides the inflated layout or finds the
 * AdView and starts a load, with a listener that switches the banner's visibility and logs events.
 * The pause, resume and destroy callbacks pass through to the AdView, and they do nothing when ads
 * are disabled because the view is then never looked up.
 */
package org.lannodex.planktimer.ads;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;
import unnamed.Analytics;
import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.utils.preferences.AdPreferences;

/** Fragment that displays AdMob ads */
public class AdMobFragment
        extends Fragment {
    private static final String TAG = AdMobFragment.class.getSimpleName();
    
    private AdView adView;
    private boolean adsDisabled;
    private Analytics tracker;
    private AdPreferences adPreferences;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The cast requires the host activity's application to be a PlankTimerApplication, or it
        // throws ClassCastException. The listener callbacks below share this tracker.
        tracker = ((PlankTimerApplication) getActivity().getApplication()).getTracker();
        adPreferences = new AdPreferences(getActivity().getApplicationContext());

        boolean isDebugMode = adPreferences.canShowAds();
        boolean userRemovedAds = adPreferences.hasRemovedAds();
        // Ads stay on only when the field is still false, canShowAds returns true and
        // hasRemovedAds returns false. Any other combination disables them for this instance.
        adsDisabled = adsDisabled || userRemovedAds || !isDebugMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.admob_layout, container, false);

        // When ads are disabled, adView stays null, which turns loadAd and the lifecycle callbacks
        // into no-ops.
        if (adsDisabled) {
            rootView.setVisibility(View.GONE); // Don't show the layout when ads are disabled

        } else {
            adView = (AdView) rootView.findViewById(R.id.adView); // Load banner ads to the layout
            loadAd();
        }
        return rootView;
    }

    private void loadAd() {
        if (adView != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // The listener holds the same AdView so its callbacks can show or hide it, and it is
            // attached before the load starts.
            AdMobListener listener = new AdMobListener(adView);
            adView.setAdListener(listener);
            adView.loadAd(adRequest); // Load ad
        }
    }
    
    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        if (adView != null) {
            // The AdView is paused before super.onPause and destroyed before super.onDestroy, but
            // resumed after super.onResume.
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    
    @SuppressWarnings("ConstantConditions")
    private class AdMobListener
            extends AdListener {

        private final AdView adView;

        private AdMobListener(AdView adView) {
            this.adView = adView;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // INVISIBLE keeps the banner's space in the layout, unlike the GONE used when ads are
            // disabled. The integer error code is logged as text.
            adView.setVisibility(View.INVISIBLE);

            // Track failed ad loads
            tracker.logString(Metrics.Category.ADS, "Ads.Load.Failed", "Error code: " + String.valueOf(errorCode));
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            adView.setVisibility(View.VISIBLE);

            // Track successful ad loads
            tracker.logValue(Metrics.Category.ADS, "Ads.Load.Loaded", 1);
         }

        @Override
         public void onAdClosed() {
            super.onAdClosed();

            // Track when the ad is closed
            String activityName = getActivity().getClass().toString();
            // Class.toString yields "class " followed by the fully qualified activity name, so
            // each event records which screen it came from.
            tracker.logString(Metrics.Category.ADS, "Ads.Closed", activityName);
         }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();

            // Track when the user leaves the app through an ad
            String activityName = getActivity().getClass().toString();
            tracker.logString(Metrics.Category.ADS, "Ads.LeftApplication", activityName);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();

            // Track when the ad is opened
            String activityName = getActivity().getClass().toString();
            tracker.logString(Metrics.Category.ADS, "Ads.Opened", activityName);
        }
    }
}
