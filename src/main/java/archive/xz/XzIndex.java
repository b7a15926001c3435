/*
 * Sums the records of an XZ index and checks a stored index against those sums. addRecord is
 * called once per block, in block order. Each call adds the block's sizes to running totals,
 * counts the bytes its record takes, and hashes the size pair. Any overflow raises a single shared
 * exception. verifyIndex reads a stored index into a second XzIndex and requires its totals and
 * hash to equal this one's. It then checks the zero padding and the trailing CRC32.
 */
package archive.xz;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import org.tukaani.xz.CorruptedInputException;
import org.tukaani.xz.XZIOException;
import org.tukaani.xz.check.Check;
import org.tukaani.xz.check.SHA256;
import org.tukaani.xz.common.DecoderUtil;
import org.tukaani.xz.common.Util;

public final class XzIndex {
    /**
     * Hash over the size pairs in the order they were added, so verifyIndex can reject records
     * that are altered or reordered even when their totals still match.
     */
    public final Check checksum;
    /**
     * Built once in the constructor and thrown by every overflow that addRecord detects.
     */
    public final XZIOException overflowError;
    public long recordCount;
    public long indexBytes;
    public long totalPaddedSize;
    public long totalUncompressed;

    public XzIndex() throws NoSuchAlgorithmException {
        XZIOException e = new CorruptedInputException();
        this.totalPaddedSize = 0;
        this.totalUncompressed = 0;
        this.indexBytes = 0;
        this.recordCount = 0;
        this.overflowError = e;
        Check hash;
        // Falls back to a CRC32 check only when creating the SHA-256 check throws
        // NoSuchAlgorithmException.
        try {
            hash = new SHA256();
        } catch (NoSuchAlgorithmException e1) {
            hash = new org.tukaani.xz.check.CRC32();
        }
        this.checksum = hash;
    }

    public final void addRecord(long unpaddedSize, long uncompressedSize) throws XZIOException {
        // Rounds the unpadded size up to a multiple of four: 13 becomes (13 + 3) & ~3 = 16, and 16
        // stays 16.
        this.totalPaddedSize += (3 + unpaddedSize) & ~3L;
        this.totalUncompressed = uncompressedSize + this.totalUncompressed;
        // Each record stores both sizes as variable-length integers, so sizes 13 and 100 add 1 + 1
        // = 2 bytes.
        this.indexBytes = this.indexBytes + (Util.getVLISize(unpaddedSize) + Util.getVLISize(uncompressedSize));
        ++this.recordCount;
        // index size: indicator byte, record count, records and CRC32, rounded up to a multiple of four
        if (this.totalPaddedSize < 0L || this.totalUncompressed < 0L || (Util.getVLISize(this.recordCount) + 1 + this.indexBytes + 7L & ~3L) > 17179869184L || ((Util.getVLISize(this.recordCount) + 1 + this.indexBytes + 7L & ~3L) + this.totalPaddedSize + 12L + 12L < 0L)) {
            // A negative sum means a long addition wrapped around. The last test adds 12 + 12 for
            // the stream header and footer and rejects a total that wraps. With one record of
            // sizes 13 and 100, the index is (1 + 1 + 2 + 7) & ~3 = 8 bytes.
            throw this.overflowError;
        }
        // ByteBuffer writes big-endian by default, so the hash sees the two sizes as 16 big-endian
        // bytes.
        ByteBuffer buf = ByteBuffer.allocate(16);
        buf.putLong(unpaddedSize);
        buf.putLong(uncompressedSize);
        this.checksum.update(buf.array(), 0, 16);
    }

    public final void verifyIndex(InputStream in) throws IOException, NoSuchAlgorithmException {
        CRC32 crc32 = new CRC32();
        // the index indicator byte has already been read from the stream
        crc32.update(0);
        // Every byte read through inChecked also updates crc32, including the count, the records
        // and the padding.
        CheckedInputStream inChecked = new CheckedInputStream(in, crc32);
        if (DecoderUtil.decodeVLI(inChecked) != this.recordCount) {
            throw new CorruptedInputException("XZ Block Header or the start of XZ Index is corrupt");
        } else {
            // Rebuilding the records through addRecord applies the same rounding, byte counting,
            // overflow rules and hashing, so the two objects can be compared field by field.
            XzIndex check = new XzIndex();

            long i;
            for (i = 0L; i < this.recordCount; ++i) {
                long unpaddedSize = DecoderUtil.decodeVLI(inChecked);
                long uncompressedSize = DecoderUtil.decodeVLI(inChecked);
                try {
                    check.addRecord(unpaddedSize, uncompressedSize);
                } catch (XZIOException e) {
                    throw new CorruptedInputException("XZ Index is corrupt");
                }
                // Stops as soon as any running sum passes this index's total, without reading the
                // remaining records.
                if (check.totalPaddedSize > this.totalPaddedSize || check.totalUncompressed > this.totalUncompressed || check.indexBytes > this.indexBytes) {
                    throw new CorruptedInputException("XZ Index is corrupt");
                }
            }

            // Equal totals are not enough on their own; the hashes of the size pairs must match as
            // well.
            if (check.totalPaddedSize != this.totalPaddedSize || check.totalUncompressed != this.totalUncompressed || check.indexBytes != this.indexBytes || !Arrays.equals(check.checksum.finish(), this.checksum.finish())) {
                throw new CorruptedInputException("XZ Index is corrupt");
            } else {
                DataInputStream inData = new DataInputStream(inChecked);

                // Padding brings the indicator, count and records to a multiple of four, and the
                // added 4 for the CRC does not change the remainder. With a 1-byte count and 3
                // record bytes, 3 & (4 - 9) = 3 zero bytes follow.
                for (i = 3L & 4L - (Util.getVLISize(this.recordCount) + 1 + this.indexBytes + 4L); i > 0L; --i) {
                    if (inData.readUnsignedByte() != 0) {
                        throw new CorruptedInputException("XZ Index is corrupt");
                    }
                }

                // Read before the stored CRC, because those four bytes also pass through inChecked
                // and would change crc32.
                i = crc32.getValue();

                // The stored CRC is little-endian: byte k must equal (crc >>> 8k) & 0xFF.
                for (int bytes = 0; bytes < 4; ++bytes) {
                    if ((i >>> bytes * 8 & 255L) != (long) inData.readUnsignedByte()) {
                        throw new CorruptedInputException("XZ Index is corrupt");
                    }
                }

            }
        }
    }
}
