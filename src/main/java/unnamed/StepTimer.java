package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.lannodex.commons.timer.Timer$TimerState;

/**
 * Times one step on the main looper: counts a duration down (a COUNTDOWN step, or the gap between
 * steps) or counts up until stopped (a STOPWATCH step), telling its listener every 100 ms.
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
    /** Run instead of a listener when the timer ends or is stopped (the gap between steps). */
    private final Runnable onEnd;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private Timer$TimerState state = Timer$TimerState.NOT_RUNNING;
    private Long startTime;
    private long activeTime;
    private long pausedTime;
    /** SystemClock.elapsedRealtime() when it last started running or paused. */
    private long since;

    public StepTimer(long duration, Listener listener) {
        this(duration, listener, null);
    }

    public StepTimer(Listener listener) {
        this(null, listener, null);
    }

    public StepTimer(long duration, Runnable onEnd) {
        this(duration, null, onEnd);
    }

    private StepTimer(Long duration, Listener listener, Runnable onEnd) {
        this.duration = duration;
        this.listener = listener;
        this.onEnd = onEnd;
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
            if (listener != null) {
                listener.onFinished(status);
            } else {
                onEnd.run();
            }
            return;
        }
        if (listener != null) {
            listener.onTick(status);
        }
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
        if (listener != null) {
            listener.onStarted(status());
        }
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
        if (listener != null) {
            listener.onPaused(status);
        }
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
        if (listener != null) {
            listener.onResumed(status);
        }
        handler.postDelayed(tick, TICK_MILLIS);
    }

    @Override
    public void stop() {
        if (state == Timer$TimerState.NOT_RUNNING) {
            return;
        }
        TimerStatus status = end();
        if (listener != null) {
            listener.onStopped(status);
        } else {
            onEnd.run();
        }
    }

    @Override
    public void destroy() {
        state = Timer$TimerState.NOT_RUNNING;
        handler.removeCallbacks(tick);
    }
}
