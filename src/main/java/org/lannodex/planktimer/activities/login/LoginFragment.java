/*
 * Runs the login form. LoginView collects the email and password, validateInputs checks them and
 * shows field errors, and Authenticator checks the credentials while a progress dialog is shown.
 * onCreate must create the authenticator and listener before onCreateView passes that listener to
 * LoginView. On success the progress is cleared and the hosting activity finishes.
 */
package org.lannodex.planktimer.activities.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.lannodex.planktimer.R;

import input.KeyboardDismissListener;

public class LoginFragment extends Fragment {
    private LoginView loginView;

    private LoginView.Listener loginListener;
    private Authenticator authenticator;

    public LoginFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.authenticator = new Authenticator();
        this.loginListener = new LoginListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        // Touches on the root view go to a KeyboardDismissListener built around that root.
        root.setOnTouchListener(new KeyboardDismissListener(root));
        loginView = new LoginView(getActivity().getApplicationContext(), root, loginListener);
        return root;
    }

    private class LoginListener implements LoginView.Listener {
        @Override
        public void onSubmit(String username, String password) {
            // Invalid input stops here; validateInputs has already shown the matching field
            // errors.
            if (validateInputs(username, password)) {
                final ProgressDialog loadingDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
                loadingDialog.setIndeterminate(true);
                loadingDialog.setMessage(getString(R.string.authenticating));
                loadingDialog.show();

                loginView.showProgress();
                // Only a success callback is given, so the dialog and the view's progress are
                // cleared only when authentication succeeds.
                authenticator.authenticate(username, password, new Authenticator.Callback<String>() {
                    @Override
                    public void onSuccess(String email) {
                        loadingDialog.dismiss();
                        loginView.hideProgress();
                        // Finishing the host activity closes the login screen.
                        getActivity().finish();
                    }
                });
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Both fields are always checked, so both errors can show at once; passing null clears a
     * field's earlier error.
     */
    public boolean validateInputs(String username, String password) {
        boolean isValid = true;

        // The username must be non-empty and match Android's email address pattern.
        if (username.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            isValid = false;
            loginView.setEmailError(getString(R.string.email_address_error));
        } else {
            loginView.setEmailError(null);
        }

        // Accepted lengths are 4 to 10 inclusive. For example, 3 characters are rejected, 4 are
        // accepted and 11 are rejected.
        if (password.isEmpty() || password.length() < 4 || password.length() > 10) {
            loginView.setPasswordError(getString(R.string.password_length_error));
            isValid = false;
        } else {
            loginView.setPasswordError(null);
        }

        return isValid;
    }
}
