package com.ironsource.adqualitysdk.sdk;

/** How much the SDK logs, from everything (VERBOSE) to errors only (ERROR). */
public enum ISAdQualityLogLevel {
    VERBOSE, DEBUG, INFO, ERROR;

    /** Whether a message of the given level is logged at this level. */
    public boolean shouldPrintLog(ISAdQualityLogLevel messageLevel) {
        // Compares positions: at INFO, INFO and ERROR messages print and DEBUG ones do not. Keep
        // the constants ordered from least to most severe.
        return messageLevel.ordinal() >= ordinal();
    }
}
