// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served here).
package com.google.android.gms.ads;

public final class LoadAdError {
    private LoadAdError() {
    }
}
