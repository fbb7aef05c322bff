/*
 * Shows a Google Mobile Ads banner inside a fragment, hides it for premium users or when ads are
 * disabled, and reports ad events to analytics. onCreate gets the tracker and sets the hidden
 * flag. onCreateView then either collapses the layout or finds the AdView and calls loadAd, which
 * attaches a listener and sends a request. The pause, resume and destroy callbacks are passed on
 * to the AdView only when one was found. The inner listener shows or hides the view as loads
 * succeed or fail and logs each event, most of them with the host activity's class name.
 */
package org.lannodex.commons.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;
import java.util.List;

import resources.Ids;
import resources.Layouts;

import unnamed.Analytics;
import unnamed.App;

import org.lannodex.commons.metrics.Metrics;

import appinfo.AppInfo;

public class AdMobFragment extends Fragment {
    public static final List testDeviceIds = Arrays.asList("79DA735DDDD4671A951C56AAF9CFF5C4", "B300CCDE978F4D3D70ED8B698D379AC3", "B3EEABB8EE11C2BE770B684D95219ECB");

    public AdView adView;
    public boolean hidden;
    public AppInfo adSettings;
    public Analytics tracker;

    /**
     * Does nothing while adView is null, which is the case for a hidden fragment because
     * onCreateView returns before the lookup. A new listener bound to the current view is set
     * before each request.
     */
    public final void loadAd() {
        if (adView != null) {
            AdRequest request = new AdRequest.Builder()
                    .build();

            AdMobListener listener = new AdMobListener(adView);
            adView.setAdListener(listener);
            adView.loadAd(request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker comes from the application context, so it does not hold on to the activity.
        tracker = App.instance.metrics(getActivity().getApplicationContext());
        adSettings = new AppInfo(getActivity().getApplicationContext());
        // hidden is ORed with its earlier value, so a true set on the field before onCreate stays
        // true. For example, premium=false and enabled=true keep a false flag false, while
        // enabled=false makes it true.
        boolean enabled = adSettings.isAdsEnabled();
        boolean premium = adSettings.isPremium();
        // No ads for premium users or when ads are disabled
        hidden = hidden || premium || !enabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = Layouts.admob_layout;
        View rootView = inflater.inflate(layoutId, container, false);

        // GONE takes the fragment out of layout entirely, and adView stays null, so loadAd and the
        // lifecycle calls below do nothing.
        if (hidden) {
            rootView.setVisibility(View.GONE);
            return rootView;
        }
        adView = rootView.findViewById(Ids.adView);

        loadAd();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy, mirroring the pause-before-super and
        // resume-after-super order below.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * An inner class rather than a static one, so its callbacks can reach getActivity() and the
     * fragment's tracker.
     */
    public class AdMobListener extends AdListener {
        public final AdView adView;

        public AdMobListener(AdView adView) {
            this.adView = adView;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            // Class.toString gives "class " followed by the fully qualified name, and that is the
            // value logged.
            String activity = getActivity().getClass().toString();
            tracker.logString(Metrics.Category.ADS, "Ads.Clicked", activity);
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            String activity = getActivity().getClass().toString();
            tracker.logString(Metrics.Category.ADS, "Ads.Closed", activity);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            // INVISIBLE keeps the banner's space in the layout, unlike the GONE used for a hidden
            // fragment, so the layout does not shift when a later load succeeds.
            adView.setVisibility(View.INVISIBLE);
            tracker.logString(Metrics.Category.ADS, "Ads.Load.Failed", loadAdError.toString());
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            String activity = getActivity().getClass().toString();
            tracker.logString(Metrics.Category.ADS, "Ads.Impression", activity);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            adView.setVisibility(View.VISIBLE);
            // A successful load is logged as a count only, without the activity name.
            tracker.logCount(Metrics.Category.ADS, "Ads.Load.Loaded");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            String activity = getActivity().getClass().toString();
            tracker.logString(Metrics.Category.ADS, "Ads.Opened", activity);
        }
    }
}
