/*
 * Record of one exercise session, holding timing totals, the exercise it belongs to, its step
 * history and sync bookkeeping as a SyncableEntity. The short constructor fills defaults from a
 * bit mask and always starts with SyncStatus.NEW and no sync date or error. copy rebuilds an
 * instance from an existing one, taking each masked field from the original when its bit is set
 * and from the argument otherwise. The with* methods are one-field updates built on copy with
 * fixed masks. equals, hashCode and toString cover all fourteen fields.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.lannodex.planktimer.model.sync.SyncStatus;

public final class ExerciseEvent3 implements SyncableEntity {

    /**
     * Nullable, and the only field that withId changes.
     */
    public final Long id;

    public final UUID uuid;

    public final Date date;

    public final long timeSpent;

    public final long timeInPause;

    public final long timeRunning;

    public final String exerciseTitle;

    public final UUID exerciseUuid;

    public final int version;

    public final Date updatedAt;

    public final SyncStatus syncStatus;

    public final Date syncDate;

    public final String syncError;

    /**
     * Not final, so it can be reassigned after construction; since equals and hashCode read it,
     * changing it while the instance sits in a hash-based collection breaks lookups.
     */
    public List<StepRecord> stepsHistory;

    /**
     * With bit 1 set the id is null, with bit 2 a random UUID is used, with bit 512 the version is
     * 0 and with bit 1024 updatedAt is the current time; other arguments pass through unchanged.
     */
    public ExerciseEvent3(UUID uuid, Date date, long j, long j2, long j3, String str, UUID uuid2, List list, int i, Date date2, int i2) {
        this((i2 & 1) != 0 ? null : 1L, (i2 & 2) != 0 ? UUID.randomUUID() : uuid, date, j, j2, j3, str, uuid2, list, (i2 & 512) != 0 ? 0 : i, (i2 & 1024) != 0 ? new Date() : date2, SyncStatus.NEW, null, null);
    }

    /**
     * Bits 1, 512, 1024, 2048, 4096 and 8192 choose between the original's id, version, updatedAt,
     * syncStatus, syncDate and syncError and the matching argument. All other fields always come
     * from the original, and the step list reference is shared rather than copied.
     */
    public static ExerciseEvent3 copy(ExerciseEvent3 exerciseEventVar, Long l, int i, Date date, SyncStatus syncStatus, Date date2, String str, int i2) {
        Long l2 = (i2 & 1) != 0 ? exerciseEventVar.id : l;
        UUID uuid = exerciseEventVar.uuid;
        Date date3 = exerciseEventVar.date;
        long j = exerciseEventVar.timeSpent;
        long j2 = exerciseEventVar.timeInPause;
        long j3 = exerciseEventVar.timeRunning;
        String str2 = exerciseEventVar.exerciseTitle;
        UUID uuid2 = exerciseEventVar.exerciseUuid;
        List list = exerciseEventVar.stepsHistory;
        int i3 = (i2 & 512) != 0 ? exerciseEventVar.version : i;
        Date date4 = (i2 & 1024) != 0 ? exerciseEventVar.updatedAt : date;
        SyncStatus syncStatus2 = (i2 & 2048) != 0 ? exerciseEventVar.syncStatus : syncStatus;
        Date date5 = (i2 & 4096) != 0 ? exerciseEventVar.syncDate : date2;
        String str3 = (i2 & 8192) != 0 ? exerciseEventVar.syncError : str;
        // Throws NullPointerException if any required field is null.
        uuid.getClass();
        date3.getClass();
        str2.getClass();
        uuid2.getClass();
        list.getClass();
        syncStatus2.getClass();
        return new ExerciseEvent3(l2, uuid, date3, j, j2, j3, str2, uuid2, list, i3, date4, syncStatus2, date5, str3);
    }

    @Override
    public final SyncableEntity withSyncStatus(SyncStatus syncStatus) {
        syncStatus.getClass();
        // 14335 sets every bit from 1 to 8192 except 2048, so only syncStatus comes from the
        // argument.
        return copy(this, null, 0, null, syncStatus, null, null, 14335);
    }

    @Override
    public final SyncableEntity withSyncDate(Date date) {
        // 12287 clears only bit 4096, so only syncDate is replaced, and a null date is accepted.
        return copy(this, null, 0, null, null, date, null, 12287);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExerciseEvent3)) {
            return false;
        }
        ExerciseEvent3 exerciseEventVar = (ExerciseEvent3) obj;
        if (!Intrinsics.areEqual(id, exerciseEventVar.id)) {
            return false;
        }
        // Compares every field, including the mutable step list; syncStatus is compared by
        // reference.
        return Intrinsics.areEqual(this.uuid, exerciseEventVar.uuid) && Intrinsics.areEqual(this.date, exerciseEventVar.date) && this.timeSpent == exerciseEventVar.timeSpent && this.timeInPause == exerciseEventVar.timeInPause && this.timeRunning == exerciseEventVar.timeRunning && Intrinsics.areEqual(this.exerciseTitle, exerciseEventVar.exerciseTitle) && Intrinsics.areEqual(this.exerciseUuid, exerciseEventVar.exerciseUuid) && Intrinsics.areEqual(this.stepsHistory, exerciseEventVar.stepsHistory) && this.version == exerciseEventVar.version && Intrinsics.areEqual(this.updatedAt, exerciseEventVar.updatedAt) && this.syncStatus == exerciseEventVar.syncStatus && Intrinsics.areEqual(this.syncDate, exerciseEventVar.syncDate) && Intrinsics.areEqual(this.syncError, exerciseEventVar.syncError);
    }

    @Override
    public final SyncableEntity withSyncError(String str) {
        // 8191 leaves bit 8192 clear, so only syncError is replaced, and passing null clears it.
        return copy(this, null, 0, null, null, null, str, 8191);
    }

    @Override
    public final SyncableEntity withId(Long l) {
        // 16382 clears only bit 1, so only the id is replaced.
        return copy(this, l, 0, null, null, null, null, 16382);
    }

    @Override
    public final UUID getUuid() {
        return this.uuid;
    }

    @Override
    public final SyncStatus getSyncStatus() {
        return this.syncStatus;
    }

    @Override
    public final Long getId() {
        return this.id;
    }

    @Override
    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public final int hashCode() {
        Long l = this.id;
        // Folds the fields with multiplier 31 in the same order that equals compares them; a null
        // id, updatedAt, syncDate or syncError each adds 0.
        int iHashCode = (l == null ? 0 : l.hashCode()) * 31;
        int iHashCode2 = (this.uuid.hashCode() + iHashCode) * 31;
        int iMixed = ve3.mixString(ve3.mixLong(ve3.mixLong(ve3.mixLong((this.date.hashCode() + iHashCode2) * 31, this.timeSpent, 31), this.timeInPause, 31), this.timeRunning, 31), 31, this.exerciseTitle);
        int iHashCode3 = (this.exerciseUuid.hashCode() + iMixed) * 31;
        int iHashCode4 = (this.stepsHistory.hashCode() + iHashCode3) * 31;
        int iVersion = ve3.mixInt(this.version, iHashCode4, 31);
        Date date = this.updatedAt;
        int iHashCode5 = (iVersion + (date == null ? 0 : date.hashCode())) * 31;
        int iHashCode6 = (this.syncStatus.hashCode() + iHashCode5) * 31;
        Date date2 = this.syncDate;
        int iHashCode7 = (iHashCode6 + (date2 == null ? 0 : date2.hashCode())) * 31;
        String str = this.syncError;
        return iHashCode7 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        Long l = this.id;
        UUID uuid = this.uuid;
        Date date = this.date;
        long j = this.timeSpent;
        long j2 = this.timeInPause;
        long j3 = this.timeRunning;
        String str = this.exerciseTitle;
        UUID uuid2 = this.exerciseUuid;
        List list = this.stepsHistory;
        int i = this.version;
        Date date2 = this.updatedAt;
        SyncStatus syncStatus = this.syncStatus;
        Date date3 = this.syncDate;
        String str2 = this.syncError;
        // The label reads ExerciseEvent rather than the class name.
        StringBuilder sb = new StringBuilder("ExerciseEvent(id=");
        sb.append(l);
        sb.append(", uuid=");
        sb.append(uuid);
        sb.append(", date=");
        sb.append(date);
        sb.append(", timeSpent=");
        sb.append(j);
        sb.append(", timeInPause=").append(j2).append(", timeRunning=");
        sb.append(j3);
        sb.append(", exerciseTitle=");
        sb.append(str);
        sb.append(", exerciseUuid=");
        sb.append(uuid2);
        sb.append(", stepsHistory=");
        sb.append(list);
        sb.append(", version=");
        sb.append(i);
        sb.append(", updatedAt=");
        sb.append(date2);
        sb.append(", syncStatus=");
        sb.append(syncStatus);
        sb.append(", syncDate=");
        sb.append(date3);
        return sb.append(", syncError=").append(str2).append(")").toString();
    }

    public ExerciseEvent3(Long l, UUID uuid, Date date, long j, long j2, long j3, String str, UUID uuid2, List list, int i, Date date2, SyncStatus syncStatus, Date date3, String str2) {
        uuid.getClass();
        date.getClass();
        str.getClass();
        uuid2.getClass();
        syncStatus.getClass();
        this.id = l;
        this.uuid = uuid;
        this.date = date;
        this.timeSpent = j;
        this.timeInPause = j2;
        this.timeRunning = j3;
        this.exerciseTitle = str;
        this.exerciseUuid = uuid2;
        this.stepsHistory = list;
        this.version = i;
        this.updatedAt = date2;
        this.syncStatus = syncStatus;
        this.syncDate = date3;
        this.syncError = str2;
    }
}
