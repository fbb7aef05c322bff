/*
 * Groups up to 16 TrueHD samples into one sample-metadata call on a TrackOutput. Nothing is
 * batched until readSyncframeHeader has seen the signature. After that, each queueSample adds to
 * the batch, which is emitted at 16 samples. A smaller batch stays pending until flushBatch is
 * called directly.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdSampleBatcher {
    public int batchSize;
    public int flags;
    public int lastChunkSize;
    public boolean syncframeFound;
    public int sampleCount;
    public long timeUs;
    public final byte[] syncframeBuffer = new byte[10];

    // Marks the stream once the syncframe signature has been seen.
    public final void readSyncframeHeader(ExtractorInput extractorInput) throws IOException {
        // The 10 bytes are peeked and the peek position is reset, so the read position is
        // unchanged. Byte 7 is compared with its lowest bit cleared, so two values match it. Once
        // the signature is found, later calls skip the check.
        if (!this.syncframeFound) {
            byte[] buffer = this.syncframeBuffer;
            extractorInput.peekFully(buffer, 0, 10);
            extractorInput.resetPeekPosition();
            if (buffer[4] == -8 && buffer[5] == 114 && buffer[6] == 111) {
                byte last = buffer[7];
                if ((last & 254) == 186) {
                    this.syncframeFound = true;
                    return;
                }
            }
        }
    }

    public final void queueSample(TrackOutput trackOutput, long sampleTimeUs, int sampleFlags, int size, int offset, CryptoInfo cryptoInfo) {
        Preconditions.checkArgument("TrueHD chunk samples must be contiguous in the sample queue.", this.lastChunkSize <= size + offset);
        if (this.syncframeFound) {
            int previousCount = this.sampleCount;
            this.sampleCount = previousCount + 1;
            // The first sample of a batch sets its time and flags and clears the size. Later
            // samples only add size, so 16 samples of 100 bytes flush as one 1600-byte sample at
            // the first sample's time.
            if (previousCount == 0) {
                this.timeUs = sampleTimeUs;
                this.flags = sampleFlags;
                this.batchSize = 0;
            }
            this.batchSize += size;
            this.lastChunkSize = offset;
            if (this.sampleCount >= 16) {
                flushBatch(trackOutput, cryptoInfo);
            }
        }
    }

    public final void flushBatch(TrackOutput trackOutput, CryptoInfo cryptoInfo) {
        if (this.sampleCount > 0) {
            // The offset passed is the last queued sample's; with a count of zero this method does
            // nothing.
            trackOutput.sampleMetadata(this.timeUs, this.flags, this.batchSize, this.lastChunkSize, cryptoInfo);
            this.sampleCount = 0;
        }
    }
}
