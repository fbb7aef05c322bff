/*
 * Looks up the login form's views in the given root and wires the submit view to the listener,
 * passing the email trimmed and the password as typed. Callers then drive the form through the
 * error setters and through showProgress and hideProgress, which switch the progress bar and the
 * submit view's enabled state together.
 */
package org.lannodex.planktimer.activities.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import org.lannodex.planktimer.R;

/** The login form's views: email and password fields, the sign-in button and a progress bar. */
public final class LoginView {

    public interface Listener {
        void onSubmit(String username, String password);

        void onCancel();
    }

    private final EditText email;
    private final EditText password;
    private final ProgressBar progress;
    private final View submit;

    public LoginView(Context context, View root, Listener listener) {
        this.email = root.findViewById(R.id.login_email);
        this.password = root.findViewById(R.id.login_password);
        this.progress = root.findViewById(R.id.login_progress);
        this.submit = root.findViewById(R.id.login_submit);
        submit.setOnClickListener(v -> listener.onSubmit(email.getText().toString().trim(), password.getText().toString()));
    }

    /** A null error clears the field's message. */
    public void setEmailError(String error) {
        email.setError(error);
    }

    public void setPasswordError(String error) {
        password.setError(error);
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        submit.setEnabled(false);
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
        submit.setEnabled(true);
    }
}
