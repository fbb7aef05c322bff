package unnamed;

import java.util.Date;
import java.util.UUID;

import org.lannodex.planktimer.model.sync.SyncStatus;

/** A stored record that sync pushes and pulls; the with* methods return changed copies. */
public interface SyncableEntity {
    Long getId();

    UUID getUuid();

    Date getUpdatedAt();

    SyncStatus getSyncStatus();

    SyncableEntity withId(Long id);

    SyncableEntity withSyncStatus(SyncStatus syncStatus);

    SyncableEntity withSyncDate(Date date);

    SyncableEntity withSyncError(String error);
}
