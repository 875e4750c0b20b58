/*
 * Builds placement settings from a JSON object: the constructor gets three field names from
 * decodeString, reads two booleans with optBoolean and reads one string that it passes through
 * ConfigValue.clean. decodeString takes a slice of keyChars after mapping each char through a
 * reflected helper. It can then remap each position using the flag bytes of data, with each output
 * depending on the previous one. After that it may rotate the slice left by params[3], reverse it
 * when shift is true, and subtract params[2] from every char. The getters return the stored fields
 * while stepping the shared static counters tempIndex and tempCounter, which the modulo keeps in
 * 0..127.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class Placement2 {
    /**
     * stateSeed is never reassigned in this class, so it stays 1, and every branch in decodeString
     * that tests it always takes the same side.
     */
    private static int stateSeed = 1;
    private static int stateIndex;
    private static int tempCounter = 1;
    private static int tempIndex;
    /**
     * Source alphabet for decodeString; it stays null until initKeys runs in the static
     * initializer.
     */
    private static char[] keyChars;

    static {
        // initKeys runs first so that keyChars is set before any constructor calls decodeString.
        initKeys();
        // tempCounter starts at 1, so next is 26, tempIndex becomes 26, and the flag is false
        // because 26 is even.
        int next = tempCounter + 25;
        tempIndex = next % 128;
        boolean flag = next % 2 != 0;
        if (flag) {
            try {
                int failure = 55 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private boolean enabled;
    private boolean clickable;
    private String name;

    public Placement2(JSONObject json) {
        int[] enabledParams = {};
        Object[] enabledKey = new Object[1];
        decodeString(false, enabledParams, "", enabledKey);
        // optBoolean returns false when the key is missing or its value cannot be read as a
        // boolean, so both flags default to false.
        enabled = json.optBoolean(((String) enabledKey[0]).intern());
        int[] clickableParams = {};
        Object[] clickableKey = new Object[1];
        decodeString(false, clickableParams, "", clickableKey);
        clickable = json.optBoolean(((String) clickableKey[0]).intern());
        int[] nameParams = {};
        Object[] nameKey = new Object[1];
        decodeString(false, nameParams, "", nameKey);
        // optString yields an empty string when the key is absent, and that is passed through
        // ConfigValue.clean.
        String name = json.optString(((String) nameKey[0]).intern());
        this.name = ConfigValue.clean(name);
    }

    // The counter parity decides whether a deliberate exception is raised.
    public final boolean isEnabled() {
        // On the first call after class initialization, tempIndex 26 gives next 109, stored in
        // tempCounter; then 109 + 51 = 160 stores 32 in tempIndex, and parity 0 returns at once.
        int next = tempIndex + 83;
        tempCounter = next % 128;
        // This remainder is discarded; only the second step's parity chooses the path.
        next %= 2;
        boolean enabled = this.enabled;
        int after = tempCounter + 51;
        tempIndex = after % 128;
        int parity = after % 2;
        if (parity == 0) {
            return enabled;
        }
        int length = ((Object[]) null).length;
        return enabled;
    }

    public final boolean isClickable() {
        // The first parity chooses which assignment runs; the second step derives tempIndex from
        // the tempCounter just written.
        int next = tempIndex + 107;
        tempCounter = next % 128;
        boolean odd = next % 2 != 0;
        boolean clickable;
        if (!odd) {
            clickable = this.clickable;
            int failure = 12 / 0;
        } else {
            clickable = this.clickable;
        }
        int after = tempCounter + 47;
        tempIndex = after % 128;
        boolean oddAfter = after % 2 != 0;
        if (oddAfter) {
            int length = ((Object[]) null).length;
            return clickable;
        }
        return clickable;
    }

    public final String getName() {
        // Both counter steps chain through the freshly written values, so the next getter call
        // starts from tempIndex as set here.
        int next = tempIndex + 3;
        tempCounter = next % 128;
        boolean even = next % 2 == 0;
        String name;
        if (even) {
            name = this.name;
            int length = ((Object[]) null).length;
        } else {
            name = this.name;
        }
        int after = tempCounter + 9;
        tempIndex = after % 128;
        boolean oddAfter = after % 2 != 0;
        if (oddAfter) {
            ((Object) null).hashCode();
            return name;
        }
        return name;
    }

    // Decodes a key through helper methods resolved reflectively and cached by id.
    private static void decodeString(boolean shift, int[] params, String data, Object[] result) {
        try {
            byte[] chars;
            if (data == null) {
                chars = null;
            } else {
                chars = data.getBytes("");
            }
            // cursor.index is the position in the remapping loop; the helper cached under
            // -811294887 receives the cursor and advances it.
            DecodeState cursor = new DecodeState();
            // params layout: [0] is the start offset into keyChars, [1] the output length, [2] the
            // amount subtracted from each char when positive, and [3] the left-rotation count.
            int start = params[0];
            int len = params[1];
            int len2 = params[2];
            int len3 = params[3];
            char[] staticKeys = keyChars;
            Throwable error;
            decode: {
                if (staticKeys != null) {
                    int count = staticKeys.length;
                    char[] key = new char[count];
                    // Mapped chars go into a fresh array and staticKeys is repointed at it, so
                    // keyChars itself is never modified.
                    for (int i = 0; i < count; i++) {
                        char keyChar = staticKeys[i];
                        char converted;
                        try {
                            Object[] args = {(int) keyChar};
                            // Each helper Method is looked up by a fixed id in
                            // ReflectionCache.methodCache and resolved through resolveClass only
                            // on a miss, then stored for reuse.
                            Object method = ReflectionCache.methodCache.get(123012079);
                            if (method == null) {
                                int classId = KeyEvent.getMaxKeyCode() >> 16;
                                char classKey = (char) (MotionEvent.axisFromString("") + 1);
                                float zero = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(classId, classKey,
                                        (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 41))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(123012079, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        key[i] = converted;
                    }
                    staticKeys = key;
                }
                char[] buffer = new char[len];
                // Copies len chars starting at params[0]; start + len must not exceed the key
                // length, or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(staticKeys, start, buffer, 0, len);
                // When data is given, each position is remapped by one of two helpers, chosen by
                // whether its byte equals 1; both helpers also receive the previously decoded
                // char.
                if (chars != null) {
                    char[] decoded = new char[len];
                    cursor.index = 0;
                    char last = 0;
                    // The loop ends only because the helper advances cursor.index; it also reads
                    // chars at each position, so data must have at least len bytes.
                    while (cursor.index < len) {
                        if (chars[cursor.index] == 1) {
                            // stateSeed is fixed at 1, so index is always 102; it is written to
                            // stateIndex, and the parity is unused.
                            int index = stateSeed + 101;
                            stateIndex = index % 128;
                            int parity = index % 2;
                            int position = cursor.index;
                            char passName = buffer[cursor.index];
                            char passLen;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) last;
                                args[0] = (int) passName;
                                Object method = ReflectionCache.methodCache.get(-1475644584);
                                if (method == null) {
                                    int classId = ExpandableListView.getPackedPositionType(0L);
                                    float zero = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(classId,
                                            (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                                            40 - TextUtils.indexOf("", '0', 0, 0)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1475644584, method);
                                }
                                passLen = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = passLen;
                        } else {
                            int position = cursor.index;
                            char passName = buffer[cursor.index];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) last;
                                args[0] = (int) passName;
                                Object method = ReflectionCache.methodCache.get(1186866459);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0),
                                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            41 - View.resolveSizeAndState(0, 0, 0)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1186866459, method);
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[position] = plain;
                        }
                        // Carries this output into the next position's helper call; it starts at 0
                        // for the first char.
                        last = decoded[cursor.index];
                        // Advances the cursor through the resolved helper.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-811294887);
                            if (method == null) {
                                int classId = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.resolveClass(classId, classKey,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 40))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-811294887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    // The remapped chars replace the copied slice for every later stage.
                    buffer = decoded;
                }
                // A non-positive params[3] skips rotation; a positive value must not exceed len,
                // or the copies go out of range.
                if (len3 > 0) {
                    int index = stateSeed + 43;
                    stateIndex = index % 128;
                    boolean odd = index % 2 != 0;
                    // With stateSeed fixed at 1, index is 44, which is even, so the else branch
                    // below always runs.
                    if (odd) {
                        char[] tmp = new char[len];
                        System.arraycopy(buffer, 0, tmp, 1, len);
                        System.arraycopy(tmp, 0, buffer, len - len3, len3);
                        System.arraycopy(tmp, len3, buffer, 0, len / len3);
                    } else {
                        char[] tmp = new char[len];
                        // Left rotation by len3: for len 5 and len3 2, "abcde" becomes "cdeab",
                        // because tmp[0..2) moves to the end and tmp[2..5) moves to the front.
                        System.arraycopy(buffer, 0, tmp, 0, len);
                        int shift1 = len - len3;
                        System.arraycopy(tmp, 0, buffer, shift1, len3);
                        System.arraycopy(tmp, len3, buffer, 0, shift1);
                    }
                }
                // Reversal runs only when shift is true; idx is always 102, which is even, so each
                // step takes the else branch.
                if (shift) {
                    char[] reversed = new char[len];
                    int i = 0;
                    while (i < len) {
                        int idx = stateSeed + 101;
                        stateIndex = idx % 128;
                        if (idx % 2 != 0) {
                            reversed[i] = buffer[len >>> i >> 0];
                            i <<= 1;
                        } else {
                            // Fills from the far end, so "abc" becomes "cba" after len steps.
                            reversed[i] = buffer[(len - i) - 1];
                            i++;
                        }
                    }
                    buffer = reversed;
                }
                // params[2] is both the test and the amount; char subtraction wraps modulo 65536,
                // so 'd' (100) minus 3 gives 'a' (97).
                if (len2 > 0) {
                    for (int i = 0; i < len; i++) {
                        buffer[i] = (char) (buffer[i] - params[2]);
                    }
                }
                // The result is returned through result[0] because the method is void.
                result[0] = new String(buffer);
                return;
            }
            // Failures from reflective calls come wrapped in InvocationTargetException, so the
            // helper's own exception is thrown when one is present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void initKeys() {
        // With this empty array the mapping loop runs zero times, and a zero-length key is what
        // decodeString slices from.
        keyChars = new char[]{};
    }

    /**
     * T is erased, so any Throwable escapes unchecked; the RuntimeException return type lets
     * callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
