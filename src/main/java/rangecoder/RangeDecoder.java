/*
 * A range decoder that draws input bytes from a fixed buffer of 65531 bytes, reading one byte
 * whenever range falls below 2^24.
 */
package rangecoder;

import java.util.Objects;

import org.tukaani.xz.ArrayCache;
import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoder extends RangeDecoderBase {
    public final byte[] buffer;
    public int bufferPos;

    public RangeDecoder(ArrayCache cache) {
        this.range = 0;
        this.code = 0;
        Objects.requireNonNull(cache);
        this.buffer = new byte[65531];
        this.bufferPos = 65531;
    }

    @Override
    public final void normalize() throws CorruptedInputException {
        int r = this.range;
        // A zero top byte means range is below 2^24; shifting range and code left by 8 restores
        // it, so range 0x00FF0000 becomes 0xFF000000.
        if ((r & 0xFF000000) == 0) {
            try {
                this.code = this.code << 8 | this.buffer[this.bufferPos++] & 0xFF;
                this.range = r << 8;
            }
            catch(ArrayIndexOutOfBoundsException e) {
                throw new CorruptedInputException();
            }
        }
    }
}
