package org.lannodex.planktimer.activities.history.compose.statistics;

import unnamed.StringResources;
import unnamed.fc1;
import unnamed.fz5;

/**
 * Statistics grouping options. Each one carries a string resource id for its label.
 */
public enum Grouping {
    NO_GROUPING(StringResources.no_grouping),
    GROUP_BY_DAY(StringResources.group_by_day),
    GROUP_BY_WEEK(StringResources.group_by_week),
    GROUP_BY_MONTH(StringResources.group_by_month),
    GROUP_BY_YEAR(StringResources.group_by_year);

    /**
     * Built once at class load from values(), so the entries keep declaration order.
     */
    private static final fc1 $ENTRIES = fz5.t(values());
    private final int resId;

    Grouping(int resId) {
        this.resId = resId;
    }

    public static fc1 getEntries() {
        return $ENTRIES;
    }

    public final int getResId() {
        return resId;
    }
}
