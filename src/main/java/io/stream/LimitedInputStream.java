/*
 * Caps how many bytes callers can pull from another stream by counting remaining down on every
 * read and skip. Once the count reaches zero, reads report end of stream, whatever the wrapped
 * stream still holds.
 */
package io.stream;

import java.io.IOException;
import java.io.InputStream;

// Reads at most a fixed number of bytes from the wrapped stream; close() leaves it open.
public final class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    /**
     * Bytes still allowed; it drops by the amounts actually read or skipped, so it equals the
     * limit minus what has been consumed.
     */
    public long remaining;

    public LimitedInputStream(InputStream wrapped, long limit) {
        this.wrapped = wrapped;
        this.remaining = limit;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0L) return -1;
        // The count drops before the read, so a -1 from the wrapped stream still uses up one byte
        // of the allowance.
        this.remaining--;
        return this.wrapped.read();
    }

    @Override
    public final void close() {
    }

    @Override
    public final long skip(long toSkip) throws IOException {
        toSkip = Math.min(this.remaining, toSkip);
        toSkip = this.wrapped.skip(toSkip);
        this.remaining -= toSkip;
        return toSkip;
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        if (count == 0) return 0;
        long rem = this.remaining;
        if (rem == 0L) {
            return -1;
        }
        int maySkipVal = count;
        // The cast cannot overflow because remaining is below count, an int here; e.g. remaining
        // 10 with count 4096 asks for at most 10 bytes.
        if (count > rem)
            maySkipVal = (int) this.remaining;
        maySkipVal = this.wrapped.read(buffer, offset, maySkipVal);
        // End of stream from the wrapped stream is passed through and leaves remaining unchanged.
        if (maySkipVal < 0) return maySkipVal;
        this.remaining -= maySkipVal;
        return maySkipVal;
    }
}
