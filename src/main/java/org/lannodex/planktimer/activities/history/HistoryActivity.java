/*
 * Hosts the history screen: a toolbar with an up button, and a tab strip over a pager that holds a
 * list tab and a charts tab. setupPager fills a HistoryPagerAdapter, whose parallel lists give
 * each tab its fragment, tracking tag and icon. It also attaches two page listeners: one refreshes
 * the charts fragment when its tab is chosen, and one reports the chosen tab's tag. The tab strip
 * is bound to the pager only after the adapter is set, and icons are applied after that. Menu
 * items go first to an ActionMenuHandler, which is refreshed on each resume.
 */
package org.lannodex.planktimer.activities.history;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import ob.Analytics;
import tc.ActionMenuHandler;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;
import org.lannodex.planktimer.utils.ui.NonSwipeableViewPager;

public class HistoryActivity extends AppCompatActivity {

    public ActionMenuHandler menuHandler;
    public Analytics tracker;
    public NonSwipeableViewPager pager;
    public TabLayout tabs;
    public HistoryPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = ((PlankTimerApplication) getApplication()).getTracker();
        setContentView(R.layout.activity_history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if ((getSupportActionBar() != null)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The pager must be set up before setupWithViewPager, since the tab strip builds one tab
        // per adapter page and setupTabIcons then walks those tabs.
        pager = (NonSwipeableViewPager) findViewById(R.id.viewpager);
        setupPager(pager);
        tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);
        setupTabIcons();

        menuHandler = new ActionMenuHandler(this, false);
    }

    public final void setupPager(NonSwipeableViewPager pager) {
        pager.setPagingEnabled(false);
        pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes each position: 0 is the list and 1 is the charts. The tag
        // is what the tracking listener reports, and the icon is read back by setupTabIcons.
        pagerAdapter.addTab(new HistoryFragment(), "History",
                "History",
                R.drawable.ic_list_white_24dp);
        pagerAdapter.addTab(new ChartsFragment(), "History.Charts",
                "Charts",
                R.drawable.ic_timeline_white_24dp);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(createChartsPageListener());
        pager.addOnPageChangeListener(createTrackingPageListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the shared menu handler claim the item first; only items it does not handle fall
        // through to the default handling.
        if (menuHandler.handleMenuItem(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        menuHandler.refresh();
    }

    // Refreshes the chart whenever its tab gets selected
    public final ViewPager.OnPageChangeListener createChartsPageListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.v("OnPageChangeListener", "onPageSelected position:" + position);
                // Returns the instance the pager attached, so refreshChart runs on that
                // object. refreshChart ignores the call if its view is not built yet.
                Fragment fragment = pagerAdapter.getItem(position);
                if (fragment instanceof ChartsFragment) {
                    ((ChartsFragment) fragment).refreshChart();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    // Reports each selected tab as a screen view
    public ViewPager.OnPageChangeListener createTrackingPageListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tracker.trackScreen(pagerAdapter.getTabTag(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    public final void setupTabIcons() {
        // Tab i takes the icon stored at adapter position i, so this relies on the tab strip
        // having exactly one tab per added page.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).setIcon(pagerAdapter.getTabIcon(i));
        }
    }

    /**
     * Keeps four parallel lists indexed by page position. addTab appends to all of them at once,
     * so a given position picks the same tab in each list.
     */
    public class HistoryPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> tags = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();
        public final List<Integer> icons = new ArrayList<>();

        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            fragments.set(position, (Fragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        public void addTab(Fragment fragment, String tag, String title, int icon) {
            this.fragments.add(fragment);
            this.tags.add(tag);
            this.titles.add(title);
            this.icons.add(icon);
        }

        public int getTabIcon(int position) {
            return icons.get(position);
        }

        public String getTabTag(int position) {
            return tags.get(position);
        }
    }
}
