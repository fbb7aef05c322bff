/*
 * Stores the parser and input offset, then skips a frame of content by moving the parser's buffer
 * position forward by frame bytes. It reads l() before and after that jump into G and H.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferedDataReader extends q69 implements ve6 {
    @Override // unnamed.ve6
    public final void a(an parser, ByteBuffer buffer, long frame, te6 inputOffset) {
        parser.l();
        buffer.remaining();
        buffer.remaining();
        this.y = parser;
        this.G = parser.l();
        // skip the content and remember where it ends
        long end = parser.l() + frame;
        ((Buffer) ((ByteBuffer) parser.y)).position((int) end);
        this.H = parser.l();
        this.x = inputOffset;
    }
}
