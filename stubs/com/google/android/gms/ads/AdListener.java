// Stand-in for the Google Mobile Ads SDK's AdListener (not served here): the callbacks the app
// overrides (the older screens use the SDK's older int-error and left-application forms); the
// stand-in AdView never calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
