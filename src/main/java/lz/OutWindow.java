package lz;

import org.tukaani.xz.CorruptedInputException;

/**
 * The LZMA decoder's output window: a circular buffer of bufSize bytes written up to limit.
 */
public final class OutWindow {
    public byte[] buf;
    public int bufSize;
    public int pos;
    public int limit;
    public int full;
    public int pendingLen;
    public int pendingDist;

    /**
     * Copies len bytes from dist + 1 bytes back. What does not fit below limit is kept as
     * pendingLen and pendingDist, for the next decode() to finish.
     */
    public void copyMatch(int dist, int len) throws CorruptedInputException {
        if (dist < 0 || dist >= full) {
            throw new CorruptedInputException();
        }
        int left = Math.min(limit - pos, len);
        pendingLen = len - left;
        pendingDist = dist;
        int back = pos - dist - 1;
        if (back < 0) {
            back += bufSize;
        }
        for (; left > 0; left--) {
            buf[pos++] = buf[back++];
            if (back == bufSize) {
                back = 0;
            }
        }
        if (full < pos) {
            full = pos;
        }
    }
}
