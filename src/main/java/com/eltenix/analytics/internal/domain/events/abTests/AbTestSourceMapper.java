/*
 * Maps source type 1, 2 or 3 to its short name; any other value reaches throw null, which throws a
 * NullPointerException.
 */
package com.eltenix.analytics.internal.domain.events.abTests;

public final class AbTestSourceMapper {
    public static String getSourceName(int sourceType) {
        if (sourceType == 1) {
            return "di";
        } else if (sourceType == 2) {
            return "backend";
        } else if (sourceType == 3) {
            return "pl";
        } else {
            throw null;
        }
    }
}
