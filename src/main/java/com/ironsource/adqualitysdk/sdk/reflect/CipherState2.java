package com.ironsource.adqualitysdk.sdk.reflect;

public final class CipherState2 {
    public int firstValue, secondValue, thirdValue;

    /** Reverses the supplied array in-place. */
    public static void reverseArray(final int[] values) {
        // Stopping at length / 2 keeps i and its mirror index distinct, which the XOR swap needs:
        // XOR-swapping a slot with itself would zero it. For odd lengths the middle element stays
        // where it is.
        for (int i = 0; i < values.length / 2; i++) {
            values[i] ^= values[values.length - i - 1];
            values[values.length - i - 1] ^= values[i];
            values[i] ^= values[values.length - i - 1];
        }
    }

    /** Mixes the four bytes of a word through four table lookups, two additions and one XOR. */
    public static int mixWord(final int word) {
        // The shifts and 0xff masks pick bytes from high to low, so each table gets an index
        // 0..255. The additions wrap modulo 2^32 as int overflow.
        return (CipherTables.version.region[0][word >>> 24 & 0xff] + CipherTables.version.region[1][word >>> 16 & 0xff]
                ^ CipherTables.version.region[2][word >>> 8 & 0xff])
                + CipherTables.version.region[3][word & 0xff];
    }

    /** The other names the decoders give the block halves and counters. */
    public int index, left, right, position, v0, v1, c, phantom, prime;
}
