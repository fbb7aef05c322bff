package unnamed;

import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

/** Prints a time in milliseconds as the timer shows it: minutes and seconds ("01:05"), hours before them when there are any ("1:01:05"). */
public final class DurationFormatter {
    public static final DurationFormatter INSTANCE = new DurationFormatter();

    public static final PeriodFormatter periodFormatter = new PeriodFormatterBuilder()
            .appendHours().appendSeparatorIfFieldsBefore(":")
            .printZeroAlways().minimumPrintedDigits(2)
            .appendMinutes().appendSeparator(":").appendSeconds()
            .toFormatter();

    private DurationFormatter() {
    }

    public static String format(long millis) {
        return periodFormatter.print(new Period(millis).withPeriodType(PeriodType.time()));
    }
}
