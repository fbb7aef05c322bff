/*
 * Opens the home screen. It sets up the toolbar with an up button, routes menu items through an
 * ActionMenuHandler first, and on a fresh start places a HomeActivityFragment in the fragment
 * container.
 */
package org.lannodex.planktimer.activities.home;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import org.lannodex.planktimer.R;
import menu.ActionMenuHandler;

public class HomeActivity extends AppCompatActivity {

    public ActionMenuHandler menuHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if ((getSupportActionBar() != null)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        menuHandler = new ActionMenuHandler(this);

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment it already holds, and adding another would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            HomeActivityFragment homeFragment = new HomeActivityFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, homeFragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (menuHandler.handleMenuItem(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
