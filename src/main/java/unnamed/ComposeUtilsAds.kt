@file:JvmName("ComposeUtils")
@file:JvmMultifileClass

package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.ump.UserMessagingPlatform
import org.lannodex.commons.metrics.Metrics
import org.lannodex.planktimer.R

/**
 * Puts a banner ad into [container] and loads it, only when the user's ad consent lets the app
 * request ads. The load result is logged with [placement] as its value.
 */
fun showAdsIfConsented(placement: String, activity: Activity, container: FrameLayout, analytics: Analytics, streakSource: StreakSource) {
    if (!UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
        return
    }
    val adView = AdView(activity)
    adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id))
    adView.setAdSize(AdSize.BANNER)
    adView.setAdListener(object : AdListener() {
        override fun onAdLoaded() {
            analytics.logString(Metrics.Category.SYSTEM, "Ads.Load.Loaded", placement)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            analytics.logString(Metrics.Category.SYSTEM, "Ads.Load.Failed", placement)
        }
    })
    container.removeAllViews()
    container.addView(adView)
    adView.loadAd(AdRequest.Builder().build())
}
