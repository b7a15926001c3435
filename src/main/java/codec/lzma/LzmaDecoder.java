package codec.lzma;

import org.tukaani.xz.XZIOException;
import lz.OutWindow;
import rangecoder.RangeDecoder;
import rangecoder.RangeDecoderBase;

/** LZMA decoder core. */
public final class LzmaDecoder extends LzmaDecoderBase {

	/**
	 * Helper class for length decoding.
	 */
	public final class LenDecoder extends LenCoder {
		/**
		 * Returns a length from 2 to 273: low covers 2..9, mid 10..17 and high 18..273.
		 */
		public final int decode(final int posState) throws XZIOException {
			if (rangeDecoder.decodeBit(choice, 0) == 0) { return rangeDecoder.decodeBitTree(low[posState]) + 2; }

			if (rangeDecoder.decodeBit(choice, 1) == 0) { return rangeDecoder.decodeBitTree(mid[posState]) + 10; }

			return rangeDecoder.decodeBitTree(high) + 18;

		}
	}

	/**
	 * Helper class for literal decoding.
	 */
	public final class LiteralStates extends PosState {
		public final LiteralCoder[] coders;

		public LiteralStates(final int numPosBits, final int numLcBits) {
			// lc is passed as numPosBits and lp as numLcBits, and PosState turns the second one
			// into posMask.
			super(numPosBits, numLcBits);
			// One coder per context, 1 << (lc + lp), so lc 3 with lp 0 gives 8.
			coders = new LiteralCoder[1 << (numPosBits + numLcBits)];
			for (int i = 0; i < coders.length; i++) {
				coders[i] = new LiteralCoder();
			}
		}

		/**
		 * Single LZMA literal coder 
		 */
		public final class LiteralCoder extends LiteralProbs {
		}

	} // Literal states.

	public final LiteralStates literal;

	public final LenDecoder matchLen = new LenDecoder();
	public final LenDecoder repLen = new LenDecoder();
	public final OutWindow window;
	public final RangeDecoderBase rangeDecoder;

	/**
	 * Creates a LZMA decoder core.
	 * @param window sliding window buffer
	 * @param rangeDecoder range decoder
	 * @param lc the number of high bits of the previous byte to use as a context for literal encoding
	 * @param lp the number of low bits of the dictionary position to include in literal_pos_state
	 * @param pb the number of low bits of the dictionary position to include in pos_state
	 */
	public LzmaDecoder(final OutWindow window, final RangeDecoder rangeDecoder, final int lc, final int lp, final int pb) {
		super(pb);
		this.window = window;
		this.rangeDecoder = rangeDecoder;
		this.literal = new LiteralStates(lc, lp);
		initState();
	}

	/**
	 * Decodes LZMA packets until the window's limit is reached.
	 * @throws XZIOException 
	 */
	public final void decode() throws XZIOException {
		// A pending match is copied before any new packet is decoded, which keeps the output in
		// order.
		if (window.pendingLen > 0) {
			window.copyMatch(window.pendingDist, window.pendingLen);
		}
		while (window.pos < window.limit) {
			int posState = window.pos & posMask;
			if (rangeDecoder.decodeBit(isMatch[state.index], posState) == 0) {
				// Some literal; its coder is picked by the previous byte and the position:
				final int pos = window.pos;
				int prevIndex = pos - 1;
				// At position 0 the previous byte is read from the end of the buffer.
				if (pos <= 0) {
					prevIndex += window.bufSize;
				}
				final int prevByte = window.buf[prevIndex] & 0xff;
				final int lc = literal.numPosBits;
				// The top lc bits of the previous byte, plus the masked position shifted above
				// them. With lc 3, prevByte 0xC5 and position bits 0 this gives index 6.
				final short[] probs = literal.coders[(prevByte >> 8 - lc) + ((pos & literal.posMask) << lc)].probs;
				int symbol = 1;
				// States below 7 use the plain 8-bit literal tree.
				if (state.index < 7) {
					do {
						symbol = symbol << 1 | rangeDecoder.decodeBit(probs, symbol);
					} while (symbol < 256);
				} else {
					// Matched literal: the byte at distance reps[0] selects the probabilities.
					final int matchDist = reps[0];
					int matchIndex = pos - matchDist - 1;
					// Wraps the source index when the distance reaches back past the buffer start.
					if (matchDist >= pos) {
						matchIndex += window.bufSize;
					}
					int matchByte = window.buf[matchIndex] & 0xff;
					int offset = 256;
					do {
						matchByte <<= 1;
						final int matchBit = matchByte & offset;
						// While the bits agree with the match byte, the probabilities come from
						// the 256..767 block chosen by matchBit.
						final int bit = rangeDecoder.decodeBit(probs, offset + matchBit + symbol);
						symbol = symbol << 1 | bit;
						// offset stays 256 only while the decoded bit equals the match byte's bit.
						// After the first mismatch it is 0, and the rest decodes with plain
						// literal probabilities.
						offset &= ~matchBit ^ 0 - bit;
					} while (symbol < 256);
				}
				final int nextPos = pos + 1;
				window.pos = nextPos;
				window.buf[pos] = (byte) symbol;
				// full records the highest position written so far.
				if (window.full < nextPos) {
					window.full = nextPos;
				}
				// Literal transitions: states 0-3 go to 0, 4-9 drop by 3, and 10-11 drop by 6.
				if (state.index <= 3) {
					state.index = 0;
				} else if (state.index <= 9) {
					state.index -= 3;
				} else {
					state.index -= 6;
				}
			} else {
				// Match or rep match:
				final int len;
				if (rangeDecoder.decodeBit(isRep, state.index) == 0) {
					// Match with a newly decoded distance:
					state.index = state.index >= 7 ? 10 : 7;
					// The older distances shift down before the new one overwrites reps[0], and
					// reps[3] is dropped.
					reps[3] = reps[2];
					reps[2] = reps[1];
					reps[1] = reps[0];
					len = matchLen.decode(posState);
					// Lengths 2 to 5 pick groups 0 to 3, and longer matches share group 3.
					final int distSlot = rangeDecoder.decodeBitTree(posSlot[len < 6 ? len - 2 : 3]);
					// Slots 0 to 3 are the distance itself.
					if (distSlot < 4) {
						reps[0] = distSlot;
					} else {
						final int half = distSlot >> 1;
						// For slot 9: half is 4 and base is (1|2) << 3 = 24, and 3 more bits give
						// 24..31.
						final int base = (distSlot & 1 | 2) << half - 1;
						reps[0] = base;
						if (distSlot < 14) {
							// Low distance bits from a reverse bit tree:
							final short[] probs = posDecoders[distSlot - 4];
							int result = 0;
							int bitIndex = 0;
							int symbol = 1;
							do {
								final int bit = rangeDecoder.decodeBit(probs, symbol);
								symbol = symbol << 1 | bit;
								result |= bit << bitIndex++;
							} while (symbol < probs.length);
							// For slot 9, decoded low bits 5 give distance 29.
							reps[0] = base | result;
						} else {
							// Direct bits, then the four align bits from a reverse bit tree:
							int count = half - 5;
							// half - 5 direct bits plus 4 align bits make up the half - 1 low
							// bits. Slot 14 takes 2 direct bits over base 128.
							int direct = 0;
							do {
								rangeDecoder.normalize();
								// Halving range yields one bit without a probability model.
								rangeDecoder.range >>>= 1;
								// borrow is the sign bit of code - range. A borrow of 1 gives bit
								// 0 and leaves code alone, while 0 subtracts range and gives bit
								// 1.
								final int borrow = rangeDecoder.code - rangeDecoder.range >>> 31;
								rangeDecoder.code -= rangeDecoder.range & borrow - 1;
								direct = direct << 1 | 1 - borrow;
							} while (--count != 0);
							// The direct bits sit above the 4 align bits.
							final int upper = base | direct << 4;
							reps[0] = upper;
							int result = 0;
							int bitIndex = 0;
							int symbol = 1;
							do {
								final int bit = rangeDecoder.decodeBit(align, symbol);
								symbol = symbol << 1 | bit;
								result |= bit << bitIndex++;
							} while (symbol < align.length);
							reps[0] = upper | result;
						}
					}
				} else if (rangeDecoder.decodeBit(isRepG0, state.index) == 0) {
					// A 0 here means a single byte copied from distance reps[0].
					if (rangeDecoder.decodeBit(isRep0Long[state.index], posState) == 0) {
						// Rep0-Short:
						state.index = state.index >= 7 ? 11 : 9;
						len = 1;
					} else {
						// Rep0-Long:
						state.index = state.index < 7 ? 8 : 11;
						len = repLen.decode(posState);
					}
				} else {
					int distance;
					// The chosen distance moves to reps[0]. Entries in front of it shift down one
					// and entries behind it stay put.
					if (rangeDecoder.decodeBit(isRepG1, state.index) == 0) {
						distance = reps[1];
						reps[1] = reps[0];
					} else {
						if (rangeDecoder.decodeBit(isRepG2, state.index) == 0) {
							distance = reps[2];
						} else {
							distance = reps[3];
							reps[3] = reps[2];
						}
						reps[2] = reps[1];
						reps[1] = reps[0];
					}
					reps[0] = distance;
					state.index = state.index < 7 ? 8 : 11;
					len = repLen.decode(posState);
				}
				// Every match path leaves the distance to copy in reps[0].
				window.copyMatch(reps[0], len);
			}
		}
		// Leaves the range decoder normalized after the final packet.
		rangeDecoder.normalize();
	}

	/** Resets the decoder core state. */
	public final void initState() {
		// Clears all four distances and the automaton, then every probability.
		reps[0] = 0;
		reps[1] = 0;
		reps[2] = 0;
		reps[3] = 0;
		state.index = 0;
		for (int i = 0; i < isMatch.length; i++) {
			RangeDecoderBase.initProbs(isMatch[i]);
		}
		RangeDecoderBase.initProbs(isRep);
		RangeDecoderBase.initProbs(isRepG0);
		RangeDecoderBase.initProbs(isRepG1);
		RangeDecoderBase.initProbs(isRepG2);
		for (int i = 0; i < isRep0Long.length; i++) {
			RangeDecoderBase.initProbs(isRep0Long[i]);
		}
		for (int i = 0; i < posSlot.length; i++) {
			RangeDecoderBase.initProbs(posSlot[i]);
		}
		for (int i = 0; i < posDecoders.length; i++) {
			RangeDecoderBase.initProbs(posDecoders[i]);
		}
		RangeDecoderBase.initProbs(align);
		for (int i = 0; i < literal.coders.length; i++) {
			RangeDecoderBase.initProbs(literal.coders[i].probs);
		}
		matchLen.reset();
		repLen.reset();
	}

}
