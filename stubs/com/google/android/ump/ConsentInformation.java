// Stand-in for the UMP consent SDK's ConsentInformation (not served here): only what the app calls.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
