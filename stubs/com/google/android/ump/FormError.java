// Stand-in for the UMP consent SDK's FormError (not served here): the type a form's dismiss
// listener receives; this stand-in never makes one (no error is reported).
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
