package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.lannodex.commons.timer.Timer$TimerState;

/**
 * Times one step on the main looper: counts a duration down (a COUNTDOWN step, or the gap between
 * steps, heard by the controller's DispatchCallback) or counts up until stopped (a STOPWATCH step),
 * telling its listener every 100 ms.
 */
public final class StepTimer implements TimerControl {
    /** Told as the timer moves; a stop before the end is onStopped, the end of the duration onFinished. */
    public interface Listener {
        void onStarted(TimerStatus status);

        void onTick(TimerStatus status);

        void onPaused(TimerStatus status);

        void onResumed(TimerStatus status);

        void onStopped(TimerStatus status);

        void onFinished(TimerStatus status);
    }

    private static final long TICK_MILLIS = 100L;

    /** Milliseconds; null counts up until stopped. */
    private final Long duration;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Timer$TimerState state = Timer$TimerState.NOT_RUNNING;
    private Long startTime;
    private long activeTime;
    private long pausedTime;
    /** SystemClock.elapsedRealtime() when it last started running or paused. */
    private long since;

    public StepTimer(long duration, Listener listener) {
        this((Long) duration, listener);
    }

    public StepTimer(Listener listener) {
        this(null, listener);
    }

    private StepTimer(Long duration, Listener listener) {
        this.duration = duration;
        this.listener = listener;
    }

    private TimerStatus status() {
        long now = SystemClock.elapsedRealtime();
        long active = activeTime + (state == Timer$TimerState.RUNNING ? now - since : 0L);
        long paused = pausedTime + (state == Timer$TimerState.PAUSED ? now - since : 0L);
        return new TimerStatus(startTime, duration != null ? Math.min(active, duration) : active, paused);
    }

    /** Ends the timer: the running and paused time so far are kept in the last status. */
    private TimerStatus end() {
        TimerStatus status = status();
        activeTime = status.activeTime;
        pausedTime = status.pausedTime;
        state = Timer$TimerState.NOT_RUNNING;
        handler.removeCallbacks(tick);
        return status;
    }

    private void tick() {
        TimerStatus status = status();
        if (duration != null && status.activeTime >= duration) {
            end();
            listener.onFinished(status);
            return;
        }
        listener.onTick(status);
        handler.postDelayed(tick, TICK_MILLIS);
    }

    @Override
    public void start() {
        if (state != Timer$TimerState.NOT_RUNNING) {
            return;
        }
        startTime = System.currentTimeMillis();
        activeTime = 0L;
        pausedTime = 0L;
        since = SystemClock.elapsedRealtime();
        state = Timer$TimerState.RUNNING;
        listener.onStarted(status());
        handler.postDelayed(tick, TICK_MILLIS);
    }

    @Override
    public void pause() {
        if (state != Timer$TimerState.RUNNING) {
            return;
        }
        TimerStatus status = status();
        activeTime = status.activeTime;
        since = SystemClock.elapsedRealtime();
        state = Timer$TimerState.PAUSED;
        handler.removeCallbacks(tick);
        listener.onPaused(status);
    }

    @Override
    public void resume() {
        if (state != Timer$TimerState.PAUSED) {
            return;
        }
        TimerStatus status = status();
        pausedTime = status.pausedTime;
        since = SystemClock.elapsedRealtime();
        state = Timer$TimerState.RUNNING;
        listener.onResumed(status);
        handler.postDelayed(tick, TICK_MILLIS);
    }

    @Override
    public void stop() {
        if (state == Timer$TimerState.NOT_RUNNING) {
            return;
        }
        listener.onStopped(end());
    }

    @Override
    public void destroy() {
        state = Timer$TimerState.NOT_RUNNING;
        handler.removeCallbacks(tick);
    }
}
