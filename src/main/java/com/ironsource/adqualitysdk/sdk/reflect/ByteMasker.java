/*
 * XORs bytes of target in place with mask, choosing byte i when bit i of flags is set; from index
 * 64 the shift count wraps, so the bits repeat.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

@SuppressWarnings("unused")
public class ByteMasker {

    public static void applyMask(byte[] target, byte mask, long flags) {
        for (int i = 0; i < target.length; i++) {
            long flag = 1L << i;
            if ((flags & flag) != 0) {
                target[i] ^= mask;
            }
        }
    }
}
