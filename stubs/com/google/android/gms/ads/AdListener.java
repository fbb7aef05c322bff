// Stand-in for the Google Mobile Ads SDK's AdListener (not served here): the two load callbacks
// the app overrides; the stand-in AdView never calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
