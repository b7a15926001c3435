package archive.xz;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import y6.d_2;
import y6.r_2;

public final class XzIndex {
    public final z6.a_2 checksum;
    public final r_2 overflowError;
    public long recordCount;
    public long indexBytes;
    public long totalPaddedSize;
    public long totalUncompressed;

    public XzIndex() throws NoSuchAlgorithmException {
        r_2 e = new d_2();
        this.totalPaddedSize = 0;
        this.totalUncompressed = 0;
        this.indexBytes = 0;
        this.recordCount = 0;
        this.overflowError = e;
        z6.a_2 hash;
        try {
            hash = new z6.a_2(1);
        } catch (NoSuchAlgorithmException e1) {
            hash = new z6.a_2(0);
        }
        this.checksum = hash;
    }

    public final void addRecord(long unpaddedSize, long uncompressedSize) throws r_2 {
        // Each block size is rounded up to a multiple of four, e.g. 13 becomes 16.
        this.totalPaddedSize += (3 + unpaddedSize) & ~3L;
        this.totalUncompressed = uncompressedSize + this.totalUncompressed;
        this.indexBytes = this.indexBytes + (u0.a_2.D(unpaddedSize) + u0.a_2.D(uncompressedSize));
        ++this.recordCount;
        // index size: indicator byte, record count, records and CRC32, rounded up to a multiple of four
        if (this.totalPaddedSize < 0L || this.totalUncompressed < 0L || (u0.a_2.D(this.recordCount) + 1 + this.indexBytes + 7L & ~3L) > 17179869184L || ((u0.a_2.D(this.recordCount) + 1 + this.indexBytes + 7L & ~3L) + this.totalPaddedSize + 12L + 12L < 0L)) {
            throw this.overflowError;
        }
        // Both sizes go big-endian into 16 bytes, so records with the same sums but different
        // values hash differently.
        ByteBuffer buf = ByteBuffer.allocate(16);
        buf.putLong(unpaddedSize);
        buf.putLong(uncompressedSize);
        this.checksum.b(0, 16, buf.array());
    }

    public final void verifyIndex(InputStream in) throws IOException, NoSuchAlgorithmException {
        CRC32 crc32 = new CRC32();
        // the index indicator byte has already been read from the stream
        crc32.update(0);
        CheckedInputStream inChecked = new CheckedInputStream(in, crc32);
        // The stored count must equal the number of records added while decoding blocks.
        if (u0.a_2.s(inChecked) != this.recordCount) {
            throw new d_2("XZ Block Header or the start of XZ Index is corrupt");
        } else {
            // A second index rebuilds the sums from the stream so they can be compared field by
            // field.
            XzIndex check = new XzIndex();

            long i;
            for (i = 0L; i < this.recordCount; ++i) {
                long unpaddedSize = u0.a_2.s(inChecked);
                long uncompressedSize = u0.a_2.s(inChecked);
                try {
                    check.addRecord(unpaddedSize, uncompressedSize);
                } catch (r_2 e) {
                    throw new d_2("XZ Index is corrupt");
                }
                // Fails as soon as any running sum passes the expected total, before all records
                // are read.
                if (check.totalPaddedSize > this.totalPaddedSize || check.totalUncompressed > this.totalUncompressed || check.indexBytes > this.indexBytes) {
                    throw new d_2("XZ Index is corrupt");
                }
            }

            // The totals must match exactly, and equal hashes show the same record values were
            // seen.
            if (check.totalPaddedSize != this.totalPaddedSize || check.totalUncompressed != this.totalUncompressed || check.indexBytes != this.indexBytes || !Arrays.equals(check.checksum.a(), this.checksum.a())) {
                throw new d_2("XZ Index is corrupt");
            } else {
                DataInputStream inData = new DataInputStream(inChecked);

                // Pads to a multiple of four with zero bytes: 3 & -n, so n = 13 gives 3 bytes.
                for (i = 3L & 4L - (u0.a_2.D(this.recordCount) + 1 + this.indexBytes + 4L); i > 0L; --i) {
                    if (inData.readUnsignedByte() != 0) {
                        throw new d_2("XZ Index is corrupt");
                    }
                }

                // Read now: the CRC bytes below pass through the checked stream and would change
                // the value.
                i = crc32.getValue();

                // The CRC is stored little-endian, so the lowest byte is compared first.
                for (int bytes = 0; bytes < 4; ++bytes) {
                    if ((i >>> bytes * 8 & 255L) != (long) inData.readUnsignedByte()) {
                        throw new d_2("XZ Index is corrupt");
                    }
                }

            }
        }
    }
}
