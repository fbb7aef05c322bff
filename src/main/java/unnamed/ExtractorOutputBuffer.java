/*
 * A sample sink that discards what it receives. Metadata and format callbacks are ignored, queued
 * sample bytes are skipped, and read bytes land in a reused 4096-byte buffer that each read
 * overwrites.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorOutputBuffer
        implements SampleSink {
    public final byte[] buffer = new byte[0x1000];

    @Override
    public final void onSampleMetadata(final long j, final int offset, final int i2, final int length,
                                       final SampleCrypto crypto) {
    }

    @Override
    public final void onSampleData(final ByteQueue data, final int offset, final int assertionMode) {
        data.skip(offset);
    }

    @Override
    public final int readSampleData(final ByteReader input, final int offset, final boolean mode) throws IOException {
        final byte[] bArr = this.buffer;
        // At most 4096 bytes are read per call; a request for 10000 reads up to 4096 and returns
        // the count actually read.
        final int i = Math.min(bArr.length, offset);
        final int result = input.read(0, bArr, i);
        if (result == -1) {
            // At end of input, EOFException is thrown unless mode is true, in which case -1 is
            // returned.
            if (!mode) {
                throw new EOFException();
            }
            return -1;
        }
        return result;
    }

    @Override
    public final void onFormat(final TrackFormat format) {
    }
}
