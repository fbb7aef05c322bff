package unnamed;

import org.lannodex.planktimer.model.sync.SyncStatus;

/** The companion of SyncStatus. */
public final class SyncStatusCompanion {
    /** The status whose name matches the stored text, ignoring case; NEW for null or unknown text. */
    public static SyncStatus fromString(String text) {
        for (SyncStatus status : SyncStatus.values()) {
            if (status.name().equalsIgnoreCase(text)) {
                return status;
            }
        }
        return SyncStatus.NEW;
    }
}
