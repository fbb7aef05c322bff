/*
 * Shows a share screen where the user writes a message and posts a title, description and image,
 * taken from the fragment arguments, through a Facebook session. onCreate builds the session and
 * share preferences, onCreateView wires up the views, and onResume fills in the content and syncs
 * the login buttons, share button and user name, then starts a profile tracker that onPause stops.
 * canShare requires both a logged-in session and the Facebook provider enabled in preferences.
 * Login outcomes and toggle changes go back through refreshShareState, which rebuilds the options
 * menu and shows or hides the floating button. onActivityResult forwards results to the session.
 */
package org.lannodex.planktimer.activities.finished;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.lannodex.planktimer.R;
import org.lannodex.planktimer.activities.finished.share.LoginButtonsView;
import org.lannodex.planktimer.activities.finished.share.LoginProvider;
import org.lannodex.planktimer.activities.finished.share.ShareContentHelper;
import org.lannodex.planktimer.analytics.AnalyticsTracker;
import org.lannodex.planktimer.analytics.TrackerProvider;
import org.lannodex.planktimer.social.FacebookSession;
import org.lannodex.planktimer.social.ShareCallback;
import org.lannodex.planktimer.preferences.SharePreferences;

public class ShareFragment extends Fragment {

    private static final String TAG = ShareFragment.class.getSimpleName();

    private FacebookSession facebookSession;
    private SharePreferences sharePreferences;

    private FloatingActionButton shareFab;
    private LoginButtonsView loginButtonsView;
    private ShareContentHelper shareContentHelper;

    private EditText messageEditText;
    private ScrollView scrollView;

    private View rootView;

    private ProfileTracker profileTracker;

    /**
     * Application context taken in onCreate; the toasts in the login and share callbacks use it.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives the activity, so share callbacks that arrive after
        // share() has closed the screen can still show a toast.
        context = getActivity().getApplicationContext();
        facebookSession = new FacebookSession(context);
        sharePreferences = new SharePreferences(context);
        // Without this, onCreateOptionsMenu is not called and the share menu item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_share, container, false);
        messageEditText = (EditText) rootView.findViewById(R.id.share_message_edittext);

        shareFab = (FloatingActionButton) rootView.findViewById(R.id.share_fab);
        // Login requests and toggle changes from the login buttons come back into this fragment
        // through the LoginListener.
        loginButtonsView = new LoginButtonsView(rootView, new LoginListener());
        shareContentHelper = new ShareContentHelper(rootView);

        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        // Touching anywhere in the scroll area dismisses the soft keyboard.
        scrollView.setOnTouchListener(new HideKeyboardOnTouchListener(rootView));

        shareFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                share();
            }
        });

        return rootView;
    }

    /**
     * Holds the root view so the keyboard can be hidden through its window token, whichever child
     * was touched.
     */
    private class HideKeyboardOnTouchListener implements View.OnTouchListener {

        private final View rootView;

        public HideKeyboardOnTouchListener(View rootView) {
            this.rootView = rootView;
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            hideKeyboard(rootView);
            // Returning false leaves the event unconsumed, so the ScrollView still scrolls on the
            // same touch.
            return false;
        }
    }

    /**
     * Dismisses the input method for the window that owns the given view, then clears focus from
     * the message field so it stops holding the cursor.
     */
    private void hideKeyboard(View view) {
        Log.v(TAG, "Hiding keyboard");
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        messageEditText.clearFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        getTracker().trackScreen("ShareScreen");
        // share() reads the same title and description keys again, so the arguments must stay set
        // for the life of the fragment.
        String title = getArguments().getString("SHARE_OBJECT_TITLE_KEY");
        String description = getArguments().getString("SHARE_OBJECT_DESCRIPTION_KEY");
        Uri imageUri = Uri.parse(getArguments().getString("SHARE_OBJECT_IMAGE_URI_KEY"));

        // The image list always has exactly one entry. share() later reads the image back from the
        // helper, not from the arguments.
        shareContentHelper.setContent(title, description, Arrays.asList(imageUri));

        Profile profile = facebookSession.getProfile();
        boolean loggedInOnFb = sharePreferences.isEnabled(LoginProvider.FACEBOOK);
        // Here the button's visibility follows only the stored preference, while refreshShareState
        // also requires a live session through canShare.
        shareFab.setVisibility(loggedInOnFb ? View.VISIBLE : View.GONE);
        loginButtonsView.updateFacebookState(facebookSession.isLoggedIn(), loggedInOnFb);
        loginButtonsView.setUserName(profile != null ? profile.getName() : null);

        // The tracker starts tracking as soon as it is constructed
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(final Profile oldProfile, final Profile newProfile) {
                if (newProfile != null) {
                    loginButtonsView.setUserName(newProfile.getName());
                } else {
                    loginButtonsView.setUserName(null);
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        profileTracker.stopTracking();
        // Nulling the field drops the stopped tracker; the next onResume creates a fresh one.
        profileTracker = null;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share, menu);
        MenuItem item = menu.findItem(R.id.share_menu_action);
        // The item is disabled unless canShare holds. Alpha 130 of 255 draws the icon at about
        // half opacity, so a disabled item looks greyed out.
        item.setEnabled(canShare());
        item.getIcon().setAlpha(canShare() ? 255 : 130);
    }

    private class LoginListener implements LoginButtonsView.Listener {
        @Override
        public void startLogin(final LoginProvider provider) {
            Log.v(TAG, "Login in " + provider.toString());
            if (provider == LoginProvider.FACEBOOK) {
                facebookSession.login(ShareFragment.this, new FacebookCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The callback is declared without a type argument, so the result arrives
                        // as Object and is cast to LoginResult.
                        handleLoginSuccess((LoginResult) result);
                    }

                    public void handleLoginSuccess(LoginResult loginResult) {
                        Log.v(TAG, "Login in to FACEBOOK successful" + loginResult);
                        // Every outcome (success, cancel or error) re-syncs the buttons and share
                        // state, since the session may have changed either way.
                        loginButtonsView.updateFacebookState(facebookSession.isLoggedIn(), sharePreferences.isEnabled(LoginProvider.FACEBOOK));
                        refreshShareState();
                    }

                    @Override
                    public void onCancel() {
                        Log.v(TAG, "Login in to FACEBOOK cancelled");
                        loginButtonsView.updateFacebookState(facebookSession.isLoggedIn(), sharePreferences.isEnabled(LoginProvider.FACEBOOK));
                        refreshShareState();
                    }

                    @Override
                    public void onError(FacebookException e) {
                        Log.v(TAG, "Login in to FACEBOOK error: " + e);
                        loginButtonsView.updateFacebookState(facebookSession.isLoggedIn(), sharePreferences.isEnabled(LoginProvider.FACEBOOK));
                        refreshShareState();
                        // This exact disconnected-network message gets its own toast; any other
                        // error falls back to the generic cannot-share message.
                        if ("net::ERR_INTERNET_DISCONNECTED".equals(e.getMessage())) {
                            Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, R.string.cant_share_now, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }

        @Override
        public void onLoginStateChanged(final LoginProvider provider, final boolean enabled) {
            // The toggle is stored first, and the button and share state then read it back, so the
            // view shows the persisted value.
            sharePreferences.setEnabled(provider, enabled);
            loginButtonsView.updateFacebookState(facebookSession.isLoggedIn(), sharePreferences.isEnabled(LoginProvider.FACEBOOK));
            refreshShareState();
        }
    }

    private boolean canShare() {
        // Both conditions must hold. A stored preference without a live session, or a session with
        // the toggle off, both give false.
        return facebookSession.isLoggedIn() && sharePreferences.isEnabled(LoginProvider.FACEBOOK);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Starts as true; only ids other than share and home fall through to the superclass
        // result.
        boolean handled = true;
        if (item.getItemId() == R.id.share_menu_action) {
            Log.v(TAG, "Sharing... ");
            share();

        } else if (item.getItemId() == android.R.id.home) {
            Log.v(TAG, "Home pressed");
            // The action bar's up button is treated as back.
            getActivity().onBackPressed();

        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }


    /**
     * Hides the keyboard, gathers the message, title, description and image, hands them to the
     * session with a callback that toasts the outcome, then closes the screen.
     */
    private void share() {
        hideKeyboard(rootView);

        Toast.makeText(getActivity().getApplicationContext(), R.string.sharing, Toast.LENGTH_SHORT).show();

        String message = messageEditText.getText().toString();
        // An empty message falls back to the field's hint text.
        if (message.isEmpty()) {
            message = messageEditText.getHint().toString();
        }
        String title = getArguments().getString("SHARE_OBJECT_TITLE_KEY");
        String description = getArguments().getString("SHARE_OBJECT_DESCRIPTION_KEY");
        // The image comes from the helper, which was filled in onResume.
        Uri imageUrl = shareContentHelper.getImageUri();
        ShareCallback callback = new ShareCallback() {
            @Override
            public void onStart(final Object result) {
            }

            @Override
            public void onSuccess(final Object result) {
                Toast.makeText(context, R.string.shared_excl, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(final Object result) {
                Toast.makeText(context, R.string.cant_share_now, Toast.LENGTH_LONG).show();
            }
        };

        // The screen closes right after this call without waiting for the result, which shows up
        // later as a toast through the application context.
        facebookSession.share(title, description, message, imageUrl, callback);

        getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login results reach this fragment through the activity result, so the session needs them
        // to complete its callbacks.
        facebookSession.onActivityResult(requestCode, resultCode, data);
    }

    private AnalyticsTracker getTracker() {
        return TrackerProvider.getTracker(getActivity().getApplicationContext());
    }

    private void refreshShareState() {
        // Invalidating the menu makes onCreateOptionsMenu run again, which re-applies the enabled
        // state and alpha from canShare.
        getActivity().invalidateOptionsMenu();
        if (canShare()) {
            shareFab.show();
        } else {
            shareFab.hide();
        }
    }
}
