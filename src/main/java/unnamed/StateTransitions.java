/*
 * Turns lifecycle, playback, click, impression and error callbacks into fixed event objects passed
 * to TransitionHost.dispatch. Some callbacks are synchronized on this instance and others are not,
 * so only the synchronized ones are serialized against each other.
 */
package unnamed;

import java.util.Set;

public final class StateTransitions extends TransitionHost implements TransitionListener {
    @Override
    public final void onStart() {
        dispatch(LifecycleEvents.START);
    }

    @Override
    public final synchronized void onStop() {
        dispatch(StopEvents.STOP);
    }

    @Override
    public final void onResume() {
        dispatch(LoadEvents.RESUME);
    }

    @Override
    public final synchronized void onClose() {
        dispatch(CloseEvents.CLOSE);
    }

    @Override
    public final synchronized void onOpen() {
        dispatch(LifecycleEvents.OPEN);
    }

    @Override
    public final void onPause() {
        dispatch(PlaybackEvents.PAUSE);
    }

    @Override
    public final synchronized void onComplete() {
        dispatch(PlaybackEvents.COMPLETE);
    }

    @Override
    public final synchronized void onError(int i) {
        // Builds a new CodeEvent for each error code, while the other callbacks pass static event
        // objects.
        dispatch(new CodeEvent(i, 6));
    }

    @Override
    public final synchronized void onClick() {
        dispatch(ClickEvent.INSTANCE);
    }

    @Override
    public final void onLoad() {
        dispatch(LoadEvents.LOAD);
    }

    @Override
    public final void onImpression() {
        dispatch(ImpressionEvent.INSTANCE);
    }

    public StateTransitions(Set set) {
        // The set goes straight to TransitionHost.
        super(set);
    }
}
