package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The substitution tables of the block decoder (CipherState2.mixWord). The table values are part of
 * the hidden payload, which is not in this copy, so version stays unset.
 */
final class CipherTables {
    /**
     * Stays null unless something assigns it; readers must handle null.
     */
    static CipherTables version;
    int[][] region;
}
