package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class AdEventListener extends AdEventCallback {
    public final int eventType;

    public AdEventListener(int adEventType) {
        super();
        this.eventType = adEventType;
    }

    @Override
    public final void onAdEvent(zze adEvent) {
        int i = this.eventType;
    }

    private final void handleEventA(zze adEvent) {
    }

    private final void handleEventB(zze adEvent) {
    }
}
