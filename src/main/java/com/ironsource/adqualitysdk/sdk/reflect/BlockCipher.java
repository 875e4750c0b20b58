/*
 * Runs a Feistel-style transform on two 32-bit halves: each round XORs a subkey into one half and
 * folds four table lookups into the other, then the last two subkeys are XORed into the halves.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class BlockCipher {

    /**
     * Each row of state is indexed by one byte, so it needs 256 entries; subkeys needs a key per
     * round plus the final two.
     */
    public static void cipherBlocks(int left, int right, boolean encrypt,
                                    int rounds, int[] subkeys, int[][] state, int[] output) {
        int v;
        int i;
        int l = left, r = right;
        if (!encrypt) {
            // Decryption reuses the same rounds with the subkeys reversed, and the second reversal
            // restores the caller's order.
            reverseInPlace(subkeys);
        }
        for (i = 0; i < rounds; i++) {
            v = (l ^ subkeys[i]);
            r ^= (state[0][v >>> 24] + state[1][(v >>> 16) & 0xFF] ^ state[2]
                    [(v >>> 8) & 0xFF]) + state[3][v & 0xFF];
            final int temp = r;
            r = v;
            l = temp;
        }
        v = l ^ subkeys[subkeys.length - 2];
        l = r ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverseInPlace(subkeys);
        }

        output[0] = l;
        output[1] = v;
    }

    private static void reverseInPlace(int[] data) {
        for (int i = 0; i < data.length / 2; i++) {
            final int temp = data[i];
            data[i] = data[data.length - i - 1];
            data[data.length - i - 1] = temp;
        }
    }
}
