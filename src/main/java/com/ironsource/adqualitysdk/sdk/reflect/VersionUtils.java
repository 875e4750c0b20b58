/*
 * Static string helpers: numeric version comparison, a non-empty length check, regex extraction
 * against one pattern or a JSON array of patterns, suffix trimming and a whole-string format
 * check. The regexes used for stripping, splitting, format checking and delimiter wrapping are
 * assembled at run time by decode, which builds each character through reflected methods looked up
 * once and kept in ReflectionCache. compareVersions and isLongerThan both route through dispatch,
 * where the pair of selector constants decides which branch runs. The extraction helpers all
 * funnel into findMatches. Many methods rewrite the shared static counters without
 * synchronization.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * All members are static; the counters below are shared by every caller and thread.
 */
public final class VersionUtils {
    /**
     * decodeIndexA and decodeIndexB are stepped modulo 128 only inside decode; their values never
     * reach a result.
     */
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    /**
     * Passed unchanged as the second argument to the per-character mixing call in decode, so every
     * decoded character depends on it.
     */
    private static int mixKey = 287397480;
    /**
     * callCounterA and callCounterB are rewritten modulo 128 across the public methods, so they
     * always hold values from 0 to 127.
     */
    private static int callCounterA = 0;
    private static int callCounterB = 1;

    // Shared entry point: the selector arithmetic picks either the version comparison or the length check.
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        // The expression below reduces to selectorA + selectorB for any selectorC, because the two
        // masked terms are sums of disjoint bit sets whose total is A + B + (~A & ~B). The third
        // term cancels that extra part. compareVersions gives 1722204562 + (-1722204561) = 1,
        // which selects the version branch. isLongerThan gives -1465107849 + 1465107849 = 0, which
        // falls through to the length check.
        int notB = ~selectorB;
        int notC = ~selectorC;
        int notA = ~selectorA;
        int neitherAB = ~(selectorA | selectorB);
        int zero = 0;
        if (selectorA * 371 + selectorB * 371 + (~(notB | notC) | ~(notA | selectorC)) * -370
                + (~(selectorC | notB) | ~(notC | notA) | neitherAB) * -370 + neitherAB * 370
                == 1) {
            // Version branch: args holds two version strings and the result is a boxed Integer of
            // -1, 0 or 1.
            String version1 = (String) args[0];
            String version2 = (String) args[1];
            int entryStep = callCounterA + 57;
            callCounterB = entryStep % 128;
            int entryParity = entryStep % 2;
            // The length, rotation and offset for each decode call come from platform queries, so
            // the pattern text exists only at run time.
            int stripLength1 = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int stripRotation1 = 7 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int stripOffset1 = 135 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] stripPattern1 = new Object[1];
            decode(stripLength1, stripRotation1, true, stripOffset1, "", stripPattern1);
            // replaceAll removes every match of the first decoded regex before splitting, so only
            // the remaining characters are compared.
            String cleaned1 = version1.replaceAll(((String) stripPattern1[0]).intern(), "");
            int splitLength1 = View.getDefaultSize(0, 0) + 2;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int splitRotation1 = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int splitOffset1 = 137 - MotionEvent.axisFromString("");
            Object[] splitPattern1 = new Object[1];
            decode(splitLength1, splitRotation1, false, splitOffset1, "", splitPattern1);
            // Splitting with the second decoded regex gives the numeric pieces. Each piece must
            // later parse as an int or Integer.valueOf throws NumberFormatException.
            String[] parts1 = cleaned1.split(((String) splitPattern1[0]).intern());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int stripLength2 = 8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int stripRotation2 = 7 - View.resolveSize(0, 0);
            int stripOffset2 = (KeyEvent.getMaxKeyCode() >> 16) + 136;
            Object[] stripPattern2 = new Object[1];
            decode(stripLength2, stripRotation2, true, stripOffset2, "", stripPattern2);
            String cleaned2 = version2.replaceAll(((String) stripPattern2[0]).intern(), "");
            float maxVolume = AudioTrack.getMaxVolume();
            int splitLength2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1;
            int splitRotation2 = (android.os.Process.myPid() >> 22) + 1;
            int splitOffset2 = 137 - ExpandableListView.getPackedPositionChild(0L);
            Object[] splitPattern2 = new Object[1];
            decode(splitLength2, splitRotation2, false, splitOffset2, "", splitPattern2);
            String[] parts2 = cleaned2.split(((String) splitPattern2[0]).intern());
            int index;
            // Advances while both arrays still have an element at index and those elements are
            // equal as strings. It stops at the first differing piece or when either side runs
            // out.
            for (index = 0; index < parts1.length && (index < parts2.length ? 61 : 43) != 43; index++) {
                int loopStep = callCounterB + 41;
                callCounterA = loopStep % 128;
                int loopParity = loopStep % 2;
                if (!parts1[index].equals(parts2[index])) {
                    break;
                }
                int nextStep = callCounterA + 43;
                callCounterB = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // A differing piece inside both arrays is compared numerically. For example, "2"
            // against "10" yields -1, where string order would say the opposite. Otherwise the
            // longer list wins: ["1","2"] against ["1","2","0"] stops at index 2 and returns
            // signum(2 - 3) = -1. Equal lists return 0.
            return index < parts1.length && (index >= parts2.length ? 1 : zero) == 0
                    ? Integer.signum(Integer.valueOf(parts1[index]).compareTo(Integer.valueOf(parts2[index])))
                    : Integer.signum(parts1.length - parts2.length);
        }
        // Length branch: args holds the string and a Number limit, and the result is a boxed
        // Boolean.
        String value = (String) args[0];
        int maxLength = ((Number) args[1]).intValue();
        int checkStep = callCounterA + 23;
        callCounterB = checkStep % 128;
        int checkParity = checkStep % 2;
        // TextUtils.isEmpty treats null and "" alike, so both skip straight to false without
        // calling length().
        if ((!TextUtils.isEmpty(value) ? 1 : 0) != 0 && (value.length() > 0 ? 66 : 88) == 66) {
            int lengthStep = callCounterA + 19;
            callCounterB = lengthStep % 128;
            int lengthParity = lengthStep % 2;
            // True only for a non-empty string whose length is at most maxLength. For example,
            // "abc" with limit 3 gives true and with limit 2 gives false.
            if ((value.length() <= maxLength ? 0 : 1) != 1) {
                int trueStep = callCounterA + 91;
                callCounterB = trueStep % 128;
                int trueParity = trueStep % 2;
                return true;
            }
        }
        int falseStep = callCounterB + 33;
        callCounterA = falseStep % 128;
        int falseParity = falseStep % 2;
        return false;
    }

    /**
     * Returns every capture from the pattern, or only the first, depending on which findMatches
     * mode the parity of the shared counter selects. An invalid regex throws
     * PatternSyntaxException.
     */
    public static List<String> findAll(final String string, final String regex) {
        int entryStep = callCounterA + 9;
        callCounterB = entryStep % 128;
        int entryParity = entryStep % 2;
        int zero = 0;
        List<String> list;
        if ((entryParity == 0 ? 0 : 1) != 0) {
            list = findMatches(string, regex, false);
        } else {
            list = findMatches(string, regex, true);
        }
        int exitStep = callCounterA + 41;
        callCounterB = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : zero) != 0) {
            return list;
        }
        try {
            ((Object) null).hashCode();
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Treats each array entry as a regex and concatenates all of its matches, in array order and
     * then match order. An empty array yields an empty list.
     */
    public static List<String> findAllInArray(final String string, final JSONArray jsonArray) {
        List<String> list = new ArrayList<>();
        int zero = 0;
        // optString converts a non-string entry to its string form and gives an empty string for a
        // missing one, so no entry throws here.
        for (int i = 0; (i < jsonArray.length() ? 56 : 31) != 31; i++) {
            int loopStep = callCounterA + 63;
            callCounterB = loopStep % 128;
            int loopParity = loopStep % 2;
            list.addAll(findMatches(string, jsonArray.optString(i), false));
        }
        int exitStep = callCounterB + 81;
        callCounterA = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : zero) != 0) {
            try {
                ((Object) null).hashCode();
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Tries the entries in array order and returns the first non-null result of findFirst. It
     * returns null when the array is empty or no entry matches.
     */
    public static String findFirstInArray(final String string, final JSONArray jsonArray, final boolean forURL) {
        int entryStep = callCounterA + 67;
        callCounterB = entryStep % 128;
        int entryParity = entryStep % 2;
        for (int i = 0; (i < jsonArray.length() ? 82 : 69) != 69; i++) {
            int loopStep = callCounterB + 101;
            callCounterA = loopStep % 128;
            int loopParity = loopStep % 2;
            String findFirst = findFirst(string, jsonArray.optString(i), forURL);
            if ((findFirst != null ? 1 : 0) == 1) {
                return findFirst;
            }
        }
        return null;
    }

    /**
     * domain is the text searched and string is the regex. With isLink set, the regex is first
     * wrapped by ensureDelimiters.
     */
    public static String findFirst(final String domain, String string, final boolean isLink) {
        if ((isLink ? 40 : 60) != 60) {
            int wrapStep = callCounterB + 59;
            callCounterA = wrapStep % 128;
            int wrapParity = wrapStep % 2 != 0 ? 54 : 10;
            string = ensureDelimiters(string);
            if (wrapParity != 10) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Stop-at-first mode: for a pattern without groups this is the first whole match,
        // otherwise the first group of the first match.
        List<String> allMatches = findMatches(domain, string, true);
        if (allMatches.size() > 0) {
            int foundStep = callCounterB + 95;
            callCounterA = foundStep % 128;
            int foundParity = foundStep % 2;
            // A group that did not take part in the match is stored as null, so this can return
            // null even when the list is non-empty.
            return allMatches.get(0);
        }
        return null;
    }

    // Collects whole matches when the pattern has no groups, otherwise every group; stops at the first when isUrl is set.
    private static List<String> findMatches(final String url, final String link, final boolean isUrl) {
        // url is the searched text and link is the regex; compiling on every call keeps no pattern
        // state between calls.
        List<String> list = new ArrayList<>();
        Matcher matcher = Pattern.compile(link).matcher(url);
        while (matcher.find()) {
            // Without capture groups the whole match is the only value; continue then moves on to
            // the next find().
            if (matcher.groupCount() == 0) {
                list.add(matcher.group());
                if (isUrl) {
                    return list;
                }
                continue;
            }
            // Groups start at 1 because group 0 is the whole match, which this path leaves out.
            int group = 1;
            while (true) {
                int groupCount = matcher.groupCount();
                int evenStep = 0;
                if ((group <= groupCount ? 1 : 0) != 1) {
                    break;
                }
                // Each group step rewrites the shared counters, and the parity of callCounterB +
                // 19 decides which of the two add paths runs.
                int step = callCounterB + 19;
                callCounterA = step % 128;
                if (step % 2 == 0) {
                    evenStep = 1;
                }
                int returnStep;
                if (evenStep != 0) {
                    list.add(matcher.group(group));
                    if ((isUrl ? 66 : 78) != 78) {
                        returnStep = callCounterA + 61;
                        callCounterB = returnStep % 128;
                        int returnParity = returnStep % 2;
                        return list;
                    }
                } else {
                    list.add(matcher.group(group));
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (isUrl) {
                        returnStep = callCounterA + 61;
                        callCounterB = returnStep % 128;
                        int returnParity = returnStep % 2;
                        return list;
                    }
                }
                group++;
                int nextStep = callCounterA + 33;
                callCounterB = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }
        // Reached once find() fails, so in collect-all mode this holds every group of every match
        // in order. It is empty if nothing matched.
        return list;
    }

    /**
     * Cuts suffix.length() characters from the end without checking that string really ends with
     * suffix. For example, ("file.js", "js") gives "file.", and a suffix longer than string throws
     * StringIndexOutOfBoundsException.
     */
    public static String removeSuffix(final String string, final String suffix) {
        int entryStep = callCounterB + 71;
        callCounterA = entryStep % 128;
        int entryParity = entryStep % 2;
        String substring = string.substring(0, string.length() - suffix.length());
        int exitStep = callCounterB + 25;
        callCounterA = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return substring;
            } catch (Throwable e) {
                throw e;
            }
        }
        return substring;
    }

    /**
     * Null or empty input returns false before any pattern is built.
     */
    public static boolean isMatchingFormat(final String format) {
        int entryStep = callCounterA + 33;
        callCounterB = entryStep % 128;
        int emptyStep;
        if ((entryStep % 2 == 0 ? 2 : 49) != 2) {
            if (TextUtils.isEmpty(format)) {
                emptyStep = callCounterA + 17;
                callCounterB = emptyStep % 128;
                int emptyParity = emptyStep % 2;
                return false;
            }
        } else {
            boolean empty = TextUtils.isEmpty(format);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (empty) {
                emptyStep = callCounterA + 17;
                callCounterB = emptyStep % 128;
                int emptyParity = emptyStep % 2;
                return false;
            }
        }
        int patternLength = 14 - (ViewConfiguration.getTapTimeout() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        int patternRotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int patternOffset = 139 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] pattern = new Object[1];
        decode(patternLength, patternRotation, true, patternOffset, "", pattern);
        // String.matches needs the whole input to match the decoded regex, not just a part of it.
        return format.matches(((String) pattern[0]).intern());
    }

    // Shifts and mixes each source char, then optionally rotates and reverses the result into out[0].
    private static void decode(int length, int rotation, boolean reverse, int offset, String source, Object[] out) {
        try {
            // A null source is kept as null instead of failing at toCharArray.
            char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            // The loop never increments state.index itself; the reflected advance call invoked
            // with state is expected to move it forward.
            state.index = 0;
            Throwable failure;
            decodeLoop:
            while (true) {
                if ((state.index < length ? 1 : 0) != 1) {
                    // Rotates left by rotation places. For example, "abcde" with rotation 2
                    // becomes "cdeab": the tail from rotation onward moves to the front and the
                    // first rotation characters go to the end. The copy keeps the source intact
                    // while both arraycopy calls write into decoded.
                    if ((rotation > 0 ? 1 : 0) == 1) {
                        int rotateStep = decodeIndexA + 29;
                        decodeIndexB = rotateStep % 128;
                        int rotateParity = rotateStep % 2;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                    }
                    // Reversal runs after rotation, so the two steps do not commute: "abcde"
                    // rotated by 2 and then reversed gives "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while ((state.index < length ? 74 : 13) == 74) {
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                // Reflected methods are looked up by fixed integer keys and stored
                                // in ReflectionCache on first use, so later calls skip the lookup.
                                Object advance = ReflectionCache.cache.get(-1658588331);
                                if (advance == null) {
                                    advance = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            TextUtils.indexOf("", "", 0, 0) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1658588331, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                // Any failure from the reflected calls leaves the decode loop and
                                // is rethrown below.
                                failure = e;
                                break decodeLoop;
                            }
                        }
                        decoded = reversed;
                    }
                    // The decoded text is handed back through out[0], since the method returns
                    // nothing.
                    out[0] = new String(decoded);
                    return;
                }
                int charStep = decodeIndexB + 25;
                decodeIndexA = charStep % 128;
                int charParity = charStep % 2;
                // Each character is first shifted by offset, then replaced by the result of the
                // mixing call with mixKey.
                state.current = sourceChars[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = mixKey;
                char mixed;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = key;
                    mixArgs[0] = (int) shifted;
                    Object mix = ReflectionCache.cache.get(-730692012);
                    if (mix == null) {
                        mix = ((Class) ReflectionCache.resolveClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) ExpandableListView.getPackedPositionType(0L), 41 - Color.red(0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(-730692012, mix);
                    }
                    // The reflected method receives the shifted char as an int plus the key, and
                    // must return a Character or the cast fails.
                    mixed = (Character) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[position] = mixed;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object advance = ReflectionCache.cache.get(-1658588331);
                    if (advance == null) {
                        int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
                        char classKey = (char) TextUtils.getOffsetAfter("", 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        advance = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 41))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-1658588331, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflection wraps the thrown exception in InvocationTargetException, so the
            // underlying cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Null or empty input comes back unchanged. Otherwise the string gains the decoded head unless
     * it already starts with the decoded prefix, and gains the decoded tail unless it already ends
     * with the decoded suffix.
     */
    private static String ensureDelimiters(String string) {
        if ((!TextUtils.isEmpty(string) ? 0 : 1) != 1) {
            int entryStep = callCounterB + 85;
            callCounterA = entryStep % 128;
            int entryParity = entryStep % 2;
            int prefixLength = -TextUtils.lastIndexOf("", '0');
            int prefixRotation = -TextUtils.indexOf("", '0');
            float minVolume = AudioTrack.getMinVolume();
            int prefixOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 163;
            Object[] prefix = new Object[1];
            decode(prefixLength, prefixRotation, true, prefixOffset, "", prefix);
            if (!string.startsWith(((String) prefix[0]).intern())) {
                StringBuilder builder = new StringBuilder();
                int headLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int headRotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6;
                int headOffset = 156 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] head = new Object[1];
                decode(headLength, headRotation, true, headOffset, "", head);
                // The head is prepended and the tail appended, so an already wrapped pattern
                // passes through with no change.
                string = builder.append(((String) head[0]).intern()).append(string).toString();
            }
            int suffixLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
            int suffixRotation = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
            int suffixOffset = 105 - View.resolveSizeAndState(0, 0, 0);
            Object[] suffix = new Object[1];
            decode(suffixLength, suffixRotation, false, suffixOffset, "", suffix);
            // The suffix test runs on the string after any head was added.
            if (!string.endsWith(((String) suffix[0]).intern())) {
                StringBuilder builder = new StringBuilder().append(string);
                int tailLength = 7 - TextUtils.indexOf("", "", 0);
                int tailRotation = 3 - TextUtils.getOffsetAfter("", 0);
                int tailOffset = 155 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] tail = new Object[1];
                decode(tailLength, tailRotation, false, tailOffset, "", tail);
                string = builder.append(((String) tail[0]).intern()).toString();
                int exitStep = callCounterB + 79;
                callCounterA = exitStep % 128;
                int exitParity = exitStep % 2;
            }
        }
        return string;
    }

    /**
     * Despite the name, returns true only when the string is non-empty and no longer than length.
     * The value of length does not affect which branch dispatch takes.
     */
    public static boolean isLongerThan(final String string, final int length) {
        return (Boolean) dispatch(new Object[]{string, Integer.valueOf(length)}, -1465107849, 1465107849, length);
    }

    /**
     * Returns -1, 0 or 1. The current time passed as selectorC has no effect on the branch,
     * because the selector sum does not depend on it.
     */
    public static int compareVersions(String version1, String version2) {
        return ((Integer) dispatch(new Object[]{version1, version2}, 1722204562, -1722204561,
                (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Generic erasure turns the cast into a no-op, so any throwable, checked or not, is thrown
     * undeclared. The method never returns normally; its return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
