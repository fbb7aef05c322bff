/*
 * An ad listener that ignores every event. Each load, impression, click, open, close, error-code
 * and error callback has an empty body, so registering it observes nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class EmptyAdListener

        extends AdListenerBase {

    @Override
    public final void onErrorCode(int i) {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onImpression() {
    }

    @Override
    public final void onClicked() {
    }

    @Override
    public final void onError(zze zze) {
    }

    @Override
    public final void onLoaded(LoadedAd ad) {
    }
}
