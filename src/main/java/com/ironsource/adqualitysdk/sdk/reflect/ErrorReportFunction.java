/*
 * Reports a script-side error to ErrorReporter.reportException. reportError takes an identifier
 * string at args[0] and a Throwable at args[1], plus an optional JSONObject and/or Boolean halt
 * flag. It builds the message from the calling bridge's tag, a string decoded by decodeChars and
 * the hex hash of the identifier. decodeChars reads chars from charTable2, turns each into a long,
 * mixes it with its position, stateKey and a multiplier through cached reflective helpers, then
 * narrows the results back to chars. initTables must run first, and the static initializer does
 * this.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class ErrorReportFunction extends BridgeBase {
    private static int cycleB;
    private static int cycleA = 1;
    /**
     * stateKey is passed to the mixing helper for every character, so it must be set before
     * decoding.
     */
    private static long stateKey;
    private static int branchCounter = 1;
    /**
     * charTable2 holds the source characters that decodeChars indexes from seed; initTables
     * assigns it once.
     */
    private static char[] charTable2;
    private static int branchCounterMirror;

    static {
        // Fills the table and key before any call to reportError can decode.
        initTables();
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", "");
        TextUtils.getTrimmedLength("");
        // branchCounter starts at 1, so the mirror becomes 102 at class load.
        int counter = branchCounter + 101;
        branchCounterMirror = counter % 128;
        int parity = counter % 2;
    }

    public static Object reportError(WebViewBridge context, List<Object> args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        String str2 = castArg(args, 0, String.class);
        // The message starts with the bridge tag obtained from WebViewBridge.dispatch, which is
        // given the context and its identity hash.
        StringBuilder sb2 = new StringBuilder()
                .append((String) WebViewBridge.dispatch(new Object[]{context}, -1389995755, 1389995764,
                ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                .invoke(null, context)).intValue()));
        // These framework calls supply the character count, start index and multiplier for
        // decodeChars; the multiplier is 61001 plus a caps-mode result.
        int count = -MotionEvent.axisFromString("");
        int seed = TextUtils.getTrimmedLength("");
        char multiplier = (char) (TextUtils.getCapsMode("", 0, 0) + 61001);
        Object[] out = new Object[1];
        decodeChars(count, seed, multiplier, out);
        // For a tag T, a decoded part D and the identifier "abc", whose hashCode is 96354, the
        // message is T + D + "17862".
        String message = sb2.append(((String) out[0]).intern()).append(Integer.toHexString(str2.hashCode())).toString();
        Throwable error = castArg(args, 1, Throwable.class);
        // With more than two arguments, args[2] may be a JSONObject optionally followed by a
        // Boolean halt flag, or just a Boolean halt flag.
        if (args.size() > 2) {
            int counter = branchCounter + 45;
            branchCounterMirror = counter % 128;
            boolean halt;
            JSONObject json;
            if (counter % 2 != 0 ? isArgOfType(args, 3, JSONObject.class) : isArgOfType(args, 2, JSONObject.class)) {
                json = castArg(args, 2, JSONObject.class);
                // halt comes from args[3] only when that argument is a Boolean; anything else
                // there leaves it false.
                halt = args.size() > 3 && isArgOfType(args, 3, Boolean.class)
                        ? castArg(args, 3, Boolean.class).booleanValue() : false;
            } else {
                if (isArgOfType(args, 2, Boolean.class)) {
                    int counter2 = branchCounterMirror + 111;
                    branchCounter = counter2 % 128;
                    int parity2 = counter2 % 2;
                    // With no JSON object, a Boolean at args[2] is taken as the halt flag;
                    // otherwise halt is false and json is null.
                    halt = castArg(args, 2, Boolean.class).booleanValue();
                } else {
                    halt = false;
                }
                json = null;
            }
            // The tag is fetched again for the reporter, and the identifier is passed separately
            // from the composed message.
            ErrorReporter.reportException((String) WebViewBridge.dispatch(new Object[]{context}, -1389995755, 1389995764,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, context)).intValue()), str2, message, error, json, halt);
        } else {
            // With only two arguments, the report carries no JSON and does not halt.
            ErrorReporter.reportException((String) WebViewBridge.dispatch(new Object[]{context}, -1389995755, 1389995764,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, context)).intValue()), str2, message, error, (JSONObject) null, false);
            int counter = branchCounterMirror + 1;
            branchCounter = counter % 128;
            int parity = counter % 2;
        }
        // Returns null on every path that reaches the end; failures in the reflective tag lookup
        // propagate as checked exceptions.
        return null;
    }

    // Decodes count chars of charTable2 starting at seed into out[0] through cached reflective helpers.
    private static void decodeChars(int count, int seed, char multiplier, Object[] out) {
        try {
            // state.region is the loop index and is advanced only by the step helper stored under
            // 518145355, so every pass must reach that call.
            DecodeState2 state = new DecodeState2();
            long[] longs = new long[count];
            state.region = 0;
            while (state.region < count) {
                // Both branches convert, mix and step in the same order. They differ in how the
                // table index is formed and in the arguments used to resolve the helpers when the
                // cache is empty.
                int counter = cycleA + 115;
                cycleB = counter % 128;
                if (counter % 2 == 0) {
                    int index = state.region;
                    char tableChar = charTable2[seed + state.region];
                    long charValue;
                    try {
                        Object[] charArgs = {(int) tableChar};
                        // The first helper turns one table char into a long and is resolved once,
                        // then reused from ReflectionCache.methods.
                        Object method = ReflectionCache.methods.get(122535423);
                        if (method == null) {
                            int opacity = Drawable.resolveOpacity(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(opacity,
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    TextUtils.getTrimmedLength("") + 41)).getMethod("", int.class);
                            ReflectionCache.methods.put(122535423, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = state.region;
                    long key = stateKey;
                    long mixed;
                    try {
                        // The mixing helper receives the char value, its position, stateKey and
                        // the multiplier, and returns the long stored at that position.
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) multiplier;
                        mixArgs[2] = key;
                        mixArgs[1] = position;
                        mixArgs[0] = charValue;
                        Object method = ReflectionCache.methods.get(860552902);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) Gravity.getAbsoluteGravity(0, 0),
                                    41 - Gravity.getAbsoluteGravity(0, 0)))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(860552902, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    longs[index] = mixed;
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        // The same cached step helper serves both branches and the narrowing loop
                        // below.
                        Object method = ReflectionCache.methods.get(518145355);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) KeyEvent.normalizeMetaState(0), View.MeasureSpec.getMode(0) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(518145355, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    int index = state.region;
                    char tableChar = charTable2[seed >> state.region];
                    long charValue;
                    try {
                        Object[] charArgs = {(int) tableChar};
                        Object method = ReflectionCache.methods.get(122535423);
                        if (method == null) {
                            int firstArg = TextUtils.indexOf("", '0') + 1;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(firstArg,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    ExpandableListView.getPackedPositionType(0L) + 41))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(122535423, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = state.region;
                    long key = stateKey;
                    long mixed;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) multiplier;
                        mixArgs[2] = key;
                        mixArgs[1] = position;
                        mixArgs[0] = charValue;
                        Object method = ReflectionCache.methods.get(860552902);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16), Color.blue(0) + 41))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(860552902, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    longs[index] = mixed;
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Object method = ReflectionCache.methods.get(518145355);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(MotionEvent.axisFromString("") + 1,
                                    (char) TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(518145355, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }

            char[] chars = new char[count];
            // The index is reset because the first pass left it at count, and the step helper
            // advances it again here.
            state.region = 0;
            while (state.region < count) {
                int counter = cycleA + 39;
                cycleB = counter % 128;
                int parity = counter % 2;
                // Keeps only the low 16 bits of each long: 0x10041 becomes 'A' (0x41).
                chars[state.region] = (char) longs[state.region];
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object method = ReflectionCache.methods.get(518145355);
                    if (method == null) {
                        int firstArg = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        char secondArg = (char) View.combineMeasuredStates(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.resolveClass(firstArg, secondArg,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(518145355, method);
                    }
                    ((Method) method).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // The decoded text is returned to the caller through out[0], and reportError interns
            // it.
            String result = new String(chars);
            int counter = cycleB + 49;
            cycleA = counter % 128;
            if (counter % 2 != 0) {
                out[0] = result;
                return;
            }
            ((Object) null).hashCode();
            out[0] = result;
        } catch (Throwable undeclared) {
            // Checked throwables from the reflective calls are rethrown without being declared.
            throw rethrowUnchecked(undeclared);
        }
    }

    static void initTables() {
        // Runs from the static initializer, so decodeChars finds the table and key already set.
        charTable2 = new char[]{};
        stateKey = -7033542056058947383L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged, which lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
