/*
 * Compares a string's ASCII encoding against a slice of a byte array, returning false at the first
 * differing byte among the overlapping positions.
 */
package io.stream;

import java.nio.charset.StandardCharsets;

public final class PrefixMatcher {
    // True when the ASCII bytes of string equal buffer[offset, offset + length).
    public static boolean matchesAt(String string, byte[] buffer, int offset, int length) {
        byte[] prefixBytes = string.getBytes(StandardCharsets.US_ASCII);
        int prefixLen = prefixBytes.length;
        int minLen = prefixLen < length ? prefixLen : length;

        boolean matchesFully = false;
        for (int i = 0; i < minLen; i++) {
            if (prefixBytes[i] != buffer[offset + i]) return matchesFully;
        }
        // A matching shorter string still yields false: "GET" against a four-byte slice "GET "
        // fails because the lengths differ.
        if (prefixLen == length) matchesFully = true;
        return matchesFully;
    }
}
