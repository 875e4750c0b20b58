/*
 * Checks the ad quality SDK's public enums: fromInt maps an int passed by the game to a constant,
 * with a fallback for unknown values, and a log level decides which messages print.
 */
package com.ironsource.adqualitysdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The public API's rules: the ints the game passes, and the log level's filter. */
public class PublicApiTest {

    @Test
    public void fromIntMapsPositionsAndFallsBackOutsideThem() {
        // 1 maps to INTERSTITIAL and 4 to LEVEL_PLAY; the out-of-range 99 and -1 fall back to
        // UNKNOWN and OTHER instead of throwing.
        assertEquals(ISAdQualityAdType.INTERSTITIAL, ISAdQualityAdType.fromInt(1));
        assertEquals(ISAdQualityAdType.UNKNOWN, ISAdQualityAdType.fromInt(99));
        assertEquals(ISAdQualityMediationNetwork.LEVEL_PLAY, ISAdQualityMediationNetwork.fromInt(4));
        assertEquals(ISAdQualityMediationNetwork.OTHER, ISAdQualityMediationNetwork.fromInt(-1));
    }

    @Test
    public void logLevelPrintsItsOwnLevelAndAbove() {
        // A level set to INFO prints ERROR and INFO messages and drops DEBUG.
        assertTrue(ISAdQualityLogLevel.INFO.shouldPrintLog(ISAdQualityLogLevel.ERROR));
        assertTrue(ISAdQualityLogLevel.INFO.shouldPrintLog(ISAdQualityLogLevel.INFO));
        assertFalse(ISAdQualityLogLevel.INFO.shouldPrintLog(ISAdQualityLogLevel.DEBUG));
    }
}
