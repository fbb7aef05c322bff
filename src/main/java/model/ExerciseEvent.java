package model;

/**
 * The older version's exercise event, with only what its callers use: the step status counts that
 * StepStatusBarView draws as a green, blue and red bar.
 */
public class ExerciseEvent {

    /** Counts of one event's steps: green and blue parts, and the total they are drawn against. */
    public static class StepStatus {
        private final long green;
        private final long blue;
        private final long total;

        public StepStatus(long green, long blue, long total) {
            this.green = green;
            this.blue = blue;
            this.total = total;
        }

        public long getGreen() {
            return green;
        }

        public long getBlue() {
            return blue;
        }

        public long getTotal() {
            return total;
        }
    }
}
