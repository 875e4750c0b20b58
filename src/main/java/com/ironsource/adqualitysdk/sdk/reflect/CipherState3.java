package com.ironsource.adqualitysdk.sdk.reflect;

public final class CipherState3 {
    public int leftCount, rightCount;

    /**
     * Rearranges the given chars: up to four chars whose mask bit equals {@code sign}
     * are placed first, the others fill the array from index four onwards.
     */
    public static char[] permuteChars(final long mask, final char[] chars, final int sign) {
        // Example: chars "abcdef" with mask bits 1,0,1,0,0,0 for i = 0..5 and sign 1 gives
        // "acbdef". If there are fewer than four chars, tail starts past the end, so every char
        // goes to the head in its original order.
        int head = 0;
        int length = chars.length;
        char[] result = new char[length];
        int tail = 4;

        for (int i = 0; i < chars.length; i++) {
            // Once four matching chars are placed, any further matches go to the tail like the
            // others.
            if ((mask >>> (long) i & 1L) == (long) sign && head < 4) {
                result[head++] = chars[i];
            } else if (tail < length) {
                result[tail++] = chars[i];
            } else {
                result[head++] = chars[i];
            }
        }

        return result;
    }

    /** The other names the decoders give their cursors. */
    public int pos, index, position, keyIndex, start;
    public long offset;
    public char current;
}
