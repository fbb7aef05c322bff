/*
 * Hosts the login screen: it uses a base layout without ads, installs the toolbar as the action
 * bar, and places a LoginFragment in the fragment container on first creation. Menu selections go
 * to the menu handler first and then fall back to the default handling.
 */
package org.lannodex.planktimer.activities.login;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import org.lannodex.planktimer.R;

import menu.ActionMenuHandler;

public class LoginActivity extends AppCompatActivity {
    private ActionMenuHandler menuHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_activity_noads_layout);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.menuHelper = new ActionMenuHandler(this, true);
        // A new LoginFragment is built and given to the transaction with the
        // R.id.fragment container only when savedInstanceState is absent.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the fragment added earlier, so adding
            // another here would put a second one in the container.
            LoginFragment newFragment = new LoginFragment();
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.add(R.id.fragment, newFragment);
            tx.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu handler gets the first chance at each item.
        if (menuHelper.handleItem(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
