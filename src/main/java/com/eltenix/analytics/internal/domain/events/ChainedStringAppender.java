/*
 * Appends string and then c to builder, copies builder's whole text into stringBuffer, and returns
 * a new builder that starts with string2.
 */
package com.eltenix.analytics.internal.domain.events;

public final class ChainedStringAppender {
    public static StringBuilder appendString(StringBuilder builder, String string, char c, StringBuffer stringBuffer, String string2) {
        stringBuffer.append(builder.append(string).append(c).toString());
        return new StringBuilder().append(string2);
    }
}
