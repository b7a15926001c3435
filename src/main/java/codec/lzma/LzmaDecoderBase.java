package codec.lzma;

import common.LzmaState;
import rangecoder.RangeDecoderBase;

/** Base class for the LZMA decoder core. */
public abstract class LzmaDecoderBase {

	/**
	 * Helper class for length decoding.
	 */
	public abstract class LenCoder {

		/**
		 * Two switch probabilities: choice[0] picks the low range, and choice[1] splits mid from
		 * high.
		 */
		public final short[] choice;
		/**
		 * One 3-bit tree per position state. Sixteen of them allow up to four position bits, and
		 * mid has the same shape.
		 */
		public final short[][] low;
		public final short[][] mid;
		public final short[] high;

		public LenCoder() {
			super();
			choice = new short[2];
			low = new short[16][8];
			mid = new short[16][8];
			// One 8-bit tree shared by all position states.
			high = new short[256];
		}

		/**
		 * Resets all probabilities.
		 */
		public final void reset() {
			RangeDecoderBase.initProbs(choice);
			for (int i = 0; i < low.length; i++) RangeDecoderBase.initProbs(low[i]);
			for (int i = 0; i < low.length; i++) RangeDecoderBase.initProbs(mid[i]);
			RangeDecoderBase.initProbs(high);
		}
	}

	/**
	 * Helper base for literal decoding: holds the number of context bits of the previous byte and the literal position mask.
	 */
	public abstract class PosState {

		public final int posMask;
		public final int numPosBits;

		public PosState(final int numPosBits, final int lenStateNum) {
			super();
			this.numPosBits = numPosBits;
			// Built from the second constructor argument, so lenStateNum 2 gives mask 3.
			this.posMask = (1 << lenStateNum) - 1;
		}

		/**
		 * Helper class for single literal/matched byte coder.
		 */
		public abstract class LiteralProbs {

			public final short[] probs;

			public LiteralProbs() {
				super();
				// 0x300 is three blocks of 256. Plain literals use indices 1 to 255 and matched
				// literals use 256 to 767.
				probs = new short[0x300];
			}

		} // Literal/matched byte.

	}

	/**
	 * LZMA decoder state Implements a finite-state automaton that models the structure of the encoded data.
	 */
	public final LzmaState state = new LzmaState();
	/**
	 * The four recent repetition offsets specify the positions in the dictionary relative to the current dictionary position where data can be copied from to fill the next bytes in the data stream.
	 */
	public final int[] reps = new int[4];
	public final short[] isRep;
	public final short[] isRepG0;
	public final short[] isRepG1;
	public final short[] isRepG2;
	public final short[][] isRep0Long;
	public final short[][] posSlot;
	public final short[][] posDecoders;
	public final short[] align;
	public final short[][] isMatch;

	// Mask for the position state.
	public final int posMask;

	public LzmaDecoderBase(final int pb) {
		// Twelve automaton states, and 16 position states cover pb up to 4.
		this.isMatch = new short[12][16];
		this.isRep = new short[12];
		this.isRepG0 = new short[12];
		this.isRepG1 = new short[12];
		this.isRepG2 = new short[12];
		this.isRep0Long = new short[12][16];
		// Four length groups, each a 6-bit tree of 64 distance slots.
		this.posSlot = new short[4][64];
		// Reverse trees for slots 4 to 13. Slot s needs (s >> 1) - 1 bits and so 1 << bits
		// entries, e.g. slot 9 uses 8 entries for 3 bits.
		this.posDecoders = new short[][] { new short[2], new short[2], new short[4], new short[4], new short[8], new short[8], new short[16], new short[16], new short[32], new short[32] };
		// Four align bits for distance slots 14 and above.
		this.align = new short[16];
		// pb 2 gives mask 3, so pos_state is pos & 3.
		this.posMask = (1 << pb) - 1;
	}
}
