/*
 * Five grouping choices, from none to yearly, each holding a resource id given to its constructor
 * and read back through getResId; getEntries lists them in declaration order.
 */
package org.lannodex.planktimer.activities.history.compose.statistics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import unnamed.R;

public enum Grouping {
    NO_GROUPING(R.no_grouping),
    GROUP_BY_DAY(R.group_by_day),
    GROUP_BY_WEEK(R.group_by_week),
    GROUP_BY_MONTH(R.group_by_month),
    GROUP_BY_YEAR(R.group_by_year);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int resId;

    Grouping(int resId) {
        this.resId = resId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getResId() {
        return resId;
    }
}
