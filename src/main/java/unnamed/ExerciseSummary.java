package unnamed;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Objects;

/**
 * Statistics of the finished exercises: how many, the longest and the current daily streak, the
 * date of the last one (null when none), how many this week and this month, and the total and
 * longest exercise time (in the unit of ExerciseEvent3.timeSpent).
 */
public final class ExerciseSummary {
    public final int total;
    public final int longest;
    public final int current;
    @Nullable
    public final Date last;
    public final int week;
    public final int month;
    public final long totalTime;
    public final long longestTime;

    public ExerciseSummary(int total, int longest, int current, Date last, int week, int month, long totalTime, long longestTime) {
        this.total = total;
        this.longest = longest;
        this.current = current;
        this.last = last;
        this.week = week;
        this.month = month;
        this.totalTime = totalTime;
        this.longestTime = longestTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExerciseSummary)) {
            return false;
        }
        ExerciseSummary other = (ExerciseSummary) obj;
        return this.total == other.total && this.longest == other.longest && this.current == other.current
                && Objects.equals(this.last, other.last) && this.week == other.week && this.month == other.month
                && this.totalTime == other.totalTime && this.longestTime == other.longestTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.total, this.longest, this.current, this.last, this.week, this.month, this.totalTime, this.longestTime);
    }

    @Override
    public String toString() {
        return "ExerciseSummary(total=" + this.total + ", longest=" + this.longest + ", current=" + this.current
                + ", last=" + this.last + ", week=" + this.week + ", month=" + this.month + ", totalTime="
                + this.totalTime + ", longestTime=" + this.longestTime + ")";
    }
}
