/*
 * Callback contract for ad lifecycle events: implementers must supply onAdEvent, and every other
 * hook defaults to an empty body, so a listener overrides only the events it handles.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzau;

public interface AdEventCallback {
  void onAdEvent();

  default void onAdOpened() {}

  default void onAdClosed() {}

  default void onAdClicked() {}

  default void onAdImpression() {}

  default void onAdStarted() {}

  default void onAdCompleted() {}

  default void onAdSkipped() {}

  default void onAdError(int errorCode) {}

  default void onAdPaused() {}

  /**
   * Receives an int state plus two PlayerState values; the default body ignores all three.
   */
  default void onAdStateChanged(int state, PlayerState firstState, PlayerState secondState) {}

  default void onAdMetadata(AdMetadata metadata) {}

  default void onAdResumed() {}

  default void onAdLoaded(zzau ad) {}

  default void onAdMuted() {}

  default void onAdFailedToLoad(zzau error) {}

  default void onAdReady() {}

  default void onAdRewarded() {}

  default void onAdTimeout() {}

  default void onAdUnitChanged() {}

  default void onAdDismissed() {}
}
