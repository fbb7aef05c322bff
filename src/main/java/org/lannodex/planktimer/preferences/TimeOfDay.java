package org.lannodex.planktimer.preferences;

import java.util.Locale;

/**
 * A time of day, hours 0-23 and minutes 0-59: the reminder time of the settings. It is stored in
 * the notification_time preference as its toString(), "HH:mm", and read back with parse.
 */
public final class TimeOfDay {
    public final int hour;
    public final int minute;

    public TimeOfDay(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour() {
        return this.hour;
    }

    public int getMinute() {
        return this.minute;
    }

    /**
     * Reads "HH:mm" (the stored form, e.g. "20:00"). A string of another form throws
     * NumberFormatException or ArrayIndexOutOfBoundsException.
     */
    public static TimeOfDay parse(String text) {
        String[] parts = text.split(":");
        return new TimeOfDay(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeOfDay)) {
            return false;
        }
        TimeOfDay other = (TimeOfDay) obj;
        return this.hour == other.hour && this.minute == other.minute;
    }

    @Override
    public int hashCode() {
        return this.hour * 60 + this.minute;
    }

    /** "HH:mm" with two digits each, e.g. "08:05": the form kept in the preference. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%02d:%02d", this.hour, this.minute);
    }
}
