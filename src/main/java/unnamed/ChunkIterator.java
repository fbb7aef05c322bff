/*
 * Steps through two tables in lockstep, one index per advance(). Each call reads the next unsigned
 * 32- or 64-bit value of sampleSizeTable into currentTimestamp. When the index reaches the next
 * run start in sampleToChunkTable, it also loads that run's count into samplesInChunk. It returns
 * false after sampleCount values.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzat;

public final class ChunkIterator {
    public final ByteReader sampleSizeTable;
    public final ByteReader sampleToChunkTable;
    public final boolean is64Bit;
    public final int sampleCount;
    public long currentTimestamp;
    public int samplesInChunk;
    public int nextChunkIndex;
    public int remainingChunks;
    public int sampleIndex;

    public ChunkIterator(ByteReader sampleToChunkTable, ByteReader sampleSizeTable, boolean is64Bit) throws zzat {
        this.sampleToChunkTable = sampleToChunkTable;
        this.sampleSizeTable = sampleSizeTable;
        this.is64Bit = is64Bit;
        sampleSizeTable.setPosition(12);
        this.sampleCount = sampleSizeTable.readUnsignedIntAsInt();
        sampleToChunkTable.setPosition(12);
        this.remainingChunks = sampleToChunkTable.readUnsignedIntAsInt();
        // nextChunkIndex starts at 0, so the first run must start at 1 for its count to load on
        // the first advance().
        ParseChecks.check("first_chunk must be 1", sampleToChunkTable.readInt() == 1);
        this.sampleIndex = -1;
    }

    public final boolean advance() {
        int i = this.sampleIndex + 1;
        this.sampleIndex = i;
        if (i == this.sampleCount) {
            return false;
        }
        this.currentTimestamp = this.is64Bit ? this.sampleSizeTable.readUnsignedLong() : this.sampleSizeTable.readUnsignedInt();
        if (this.sampleIndex == this.nextChunkIndex) {
            this.samplesInChunk = this.sampleToChunkTable.readUnsignedIntAsInt();
            this.sampleToChunkTable.skipBytes(4);
            int i2 = this.remainingChunks - 1;
            this.remainingChunks = i2;
            // Run starts are 1-based, so a next run at 3 becomes index 2. After the last run it is
            // -1, which never matches, so the last count holds to the end.
            this.nextChunkIndex = i2 > 0 ? this.sampleToChunkTable.readUnsignedIntAsInt() - 1 : -1;
        }
        return true;
    }
}
