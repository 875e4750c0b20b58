/*
 * Appends str and then c to the builder, then copies the builder's whole text, including anything
 * it already held, into the buffer.
 */
package com.eltenix.analytics.internal.backend.repository;

public final class ToStringAppender {
    public static void appendAndCopy(StringBuilder stringBuilder, String str, char c, StringBuffer stringBuffer) {
        stringBuffer.append(stringBuilder.append(str).append(c).toString());
    }
}
