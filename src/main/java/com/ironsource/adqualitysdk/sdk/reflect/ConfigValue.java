package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONException;
import org.json.JSONTokener;

/** How the SDK takes the text values of its configuration. */
final class ConfigValue {
    private ConfigValue() {
    }

    /** The canonical instance of the text, so equal names compare by identity too. */
    static String of(String text) {
        // Interned, so equal names are the same object and == holds between them.
        return text != null ? text.intern() : null;
    }

    /** A name without surrounding blanks, canonical. */
    static String normalize(String text) {
        return text != null ? text.trim().intern() : null;
    }

    /** A value without surrounding blanks; blank gives the empty text. */
    static String clean(String text) {
        // Null gives the empty text, so callers need no null check.
        return text != null ? text.trim() : "";
    }

    /** The JSON value the text holds (object, array, number, boolean or text); text that is no JSON stays text. */
    static Object parse(String text) {
        try {
            // Only the first JSON value is read; anything after it is ignored.
            return new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            return text;
        }
    }
}
