/*
 * Runnable that asks the collector for a reading from the shared timer each time it runs. It
 * appends that reading to the collector's readings list whenever one is produced.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

public final class TimerTask implements Runnable {
    public final int mode;
    public final ReadingCollector collector;
    public final Timer timer;

    public TimerTask(ReadingCollector collector, Timer timer, int mode) {
        this.mode = mode;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Timer timer = this.timer;
        ReadingCollector collector = this.collector;
        switch (i) {
            case 0: {
                Reading reading = collector.takeReading(timer);
                // A null reading adds nothing, so each run grows readings by at most one.
                if (reading != null) {
                    collector.readings.add(reading);
                }
                break;
            }
            default: {
                Reading reading = collector.takeReading(timer);
                if (reading != null) {
                    collector.readings.add(reading);
                }
                break;
            }
        }
    }
}
