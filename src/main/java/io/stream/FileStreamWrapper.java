/*
 * Wraps a FileInputStream and forwards every read straight to it. A zero-length read returns 0
 * without touching the file, and the single-array form reads into the whole buffer, so a null
 * buffer throws at buffer.length.
 */
package io.stream;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class FileStreamWrapper extends FilterInputStream {
    /**
     * Wraps the given {@link FileInputStream}.
     */
    public FileStreamWrapper(FileInputStream in) {
        super(in);
    }

    @Override
    public final int read() throws IOException {
        return in.read();
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return length == 0 ? 0 : in.read(buffer, offset, length);
    }
}
