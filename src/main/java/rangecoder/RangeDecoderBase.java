package rangecoder;

import java.util.Arrays;

import org.tukaani.xz.CorruptedInputException;

/**
 * Decodes bits against adaptive 11-bit probabilities: decodeBit splits range by the probability,
 * and decodeBitTree chains bits into a symbol.
 */
public abstract class RangeDecoderBase {
    public int range;
    public int code;

    public static final void initProbs(short[] arr) {
        // 1024 is half of 2048, so every bit starts out equally likely.
        Arrays.fill(arr, (short) 1024);
    }

    public abstract void normalize() throws CorruptedInputException;

    public final int decodeBit(short[] arr, int i) throws CorruptedInputException {
        int u;
        this.normalize();
        short s = arr[i];
        int r_ = this.range;
        int r_u = (r_ >>> 11) * s;
        int c_ = this.code;
        // XOR with the sign bit turns this into an unsigned comparison.
        if ((c_ ^ 0x80000000) < (r_u ^ 0x80000000)) {
            u = 0;
            this.range = r_u;
            // Moves the probability 1/32 of the way toward 2048, so 1024 becomes 1056.
            arr[i] = (short) (s + (2048 - s >>> 5));
        }
        else {
            this.range = r_ - r_u;
            this.code = c_ - r_u;
            u = 1;
            // Moves it 1/32 toward zero, so 1024 becomes 992.
            arr[i] = (short) (s - (s >>> 5));
        }
        return u;
    }

    public final int decodeBitTree(short[] arr) throws CorruptedInputException {
        int i = 1;
        do {
            // With an array of length 8, three bits take i from 1 into 8..15, and the result
            // subtracts 8.
            i = this.decodeBit(arr, i) | i << 1;
        }
        while(i < arr.length);
        return i - arr.length;
    }
}
