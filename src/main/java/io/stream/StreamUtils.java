/*
 * Reads or skips an exact number of bytes from streams that may return less per call. readFully
 * loops until the count is reached or the stream ends. skipFully tries skip first and falls back
 * to reading into a shared scratch buffer.
 */
package io.stream;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    private static final int MAX_SKIP_BUFFER_SIZE = 4096;

    /**
     * Scratch space for skipFully; whatever is read into it is thrown away.
     */
    public static final byte[] buffer = new byte[MAX_SKIP_BUFFER_SIZE];

    public static int readFully(InputStream in, byte[] dst, int byteCount) throws IOException {
        if ((byteCount < 0 || byteCount > dst.length) || byteCount < 0) throw new IndexOutOfBoundsException();
        int bytesRead = 0;
        while (bytesRead != byteCount) {
            int read = in.read(dst, bytesRead, byteCount - bytesRead);
            // End of stream stops the loop early, so the return value can be below byteCount.
            if (read == -1) break;
            bytesRead += read;
        }
        return bytesRead;
    }

    public static long skipFully(InputStream in, long n) throws IOException {
        long toSkip = n;
        while (toSkip > 0) {
            long read = in.skip(toSkip);
            // skip may return 0 before the stream ends, so the skip loop stops here and the read
            // loop below takes over.
            if (read == 0) break;
            toSkip -= read;
        }
        // Streams that stop skipping are drained by reading instead.
        while (toSkip > 0) {
            long count = Math.min(toSkip, (long) MAX_SKIP_BUFFER_SIZE);
            // Chunks are capped at 4096, the scratch buffer's size, so the int cast cannot
            // overflow.
            int read = StreamUtils.readFully(in, buffer, (int) count);
            if (read < 1) break;
            toSkip -= read;
        }
        // Returns the bytes actually passed over; e.g. n = 10000 on a stream that ends after 6000
        // bytes gives 6000.
        return n - toSkip;
    }
}
