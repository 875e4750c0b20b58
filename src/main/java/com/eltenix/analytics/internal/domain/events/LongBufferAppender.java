/*
 * Appends l and then c to buffer, copies its whole text into stringBuffer, and returns a new empty
 * builder.
 */
package com.eltenix.analytics.internal.domain.events;

public final class LongBufferAppender {
    public static StringBuilder appendLong(StringBuilder buffer, long l, char c, StringBuffer stringBuffer) {
        stringBuffer.append(buffer.append(l).append(c).toString());
        return new StringBuilder();
    }
}
