/*
 * Carries an ad event type code, fixed when the object is built, as the object handed wherever an
 * AdEventCallback is expected.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class AdEventListener implements AdEventCallback {
    public final int eventType;

    public AdEventListener(int adEventType) {
        super();
        this.eventType = adEventType;
    }

    @Override
    public final void onAdEvent() {
        int i = this.eventType;
    }

    private final void handleEventA(zze adEvent) {
    }

    private final void handleEventB(zze adEvent) {
    }
}
