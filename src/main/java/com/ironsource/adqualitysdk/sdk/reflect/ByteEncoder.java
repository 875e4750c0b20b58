package com.ironsource.adqualitysdk.sdk.reflect;

/** Writes bytes as a token of lower-case hex digits. */
final class ByteEncoder {
    private ByteEncoder() {
    }

    static String token(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // High nibble first, two digits per byte: 0x0A gives "0a", -1 gives "ff".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
