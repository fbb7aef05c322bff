// Stand-in for the Google Mobile Ads SDK's AdSize (not served here): only the size the app uses.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
