package common;

/**
 * The LZMA decoder's state automaton: index is the current state, 0 to 11.
 */
public final class LzmaState {
    public int index;
}
