/*
 * Answers seek requests from a seek table kept as parallel time and position arrays in two
 * SparseArrays sharing one key. getSeekPoints takes the arrays stored under key, falling back to
 * the first entries. It returns the table entry at or before the requested time as both seek
 * points.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseSeekMap implements SeekMap {
    public final long durationUs;
    public final int key;
    public final long lastPositionUs;
    public final SparseArray positionsByIndex;
    public final SparseArray timesByIndex;

    public SparseSeekMap(SparseArray timesByIndex, SparseArray positions, long durationUs, long lastPositionUs, int key) {
        this.timesByIndex = timesByIndex;
        this.positionsByIndex = positions;
        this.durationUs = durationUs;
        this.lastPositionUs = lastPositionUs;
        this.key = key;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        // Seeking is reported as possible even when the chosen table is empty.
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        SparseArray sparseArray = this.timesByIndex;
        long[] times = (long[]) sparseArray.get(this.key);
        long[] positions = (long[]) this.positionsByIndex.get(this.key);
        // When either array is missing for key, the first entry of each SparseArray is used
        // instead. Times and positions must share a length, since one index reads both.
        if (times == null || positions == null) {
            times = (long[]) sparseArray.get(this.key);
            positions = (long[]) this.positionsByIndex.get(this.key);
            if (times == null || positions == null) {
                times = (long[]) sparseArray.valueAt(0);
                positions = (long[]) this.positionsByIndex.valueAt(0);
            }
        }
        // An empty table, or a request before the first entry, gives time 0 at position
        // lastPositionUs.
        if (times.length == 0) {
            SeekPoint startPoint = new SeekPoint(0L, this.lastPositionUs);
            return new SeekPoints(startPoint, startPoint);
        }
        if (j < times[0]) {
            SeekPoint startPoint = new SeekPoint(0L, this.lastPositionUs);
            return new SeekPoints(startPoint, startPoint);
        }
        // With times {0, 1000, 2000} and j = 1500, a floor search gives index 1, so both points
        // are (1000, positions[1]) and no interpolation is done.
        int index = LongArrays.binarySearchFloor(times, j, true);
        SeekPoint seekPoint = new SeekPoint(times[index], positions[index]);
        return new SeekPoints(seekPoint, seekPoint);
    }
}
