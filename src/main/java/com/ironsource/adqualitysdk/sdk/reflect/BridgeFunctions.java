/*
 * Maps or filters a list with a script FunctionDefinition for bridge calls. collectObjects passes
 * each element through the function and gathers the converted results, filterObjects keeps the
 * elements whose result is true, and collectAndDiscard runs the mapping and returns null.
 * Arguments are the list at args[0], the function at args[1], then an optional WebViewBridge to
 * run the function in and an optional list of extra arguments. If a step throws, the method logs a
 * message built by unscrambleString under a tag from the calling bridge and returns the input
 * list.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class BridgeFunctions extends BridgeBase {
    private static int cycleB;
    private static int cycleA = 1;
    /**
     * branchCounter and branchCounterMirror are written from each other plus a constant, taken %
     * 128 so they stay in 0..127; the list results do not read them.
     */
    private static int branchCounter;
    /**
     * magicSeed is the second argument of the per-character mixing helper in unscrambleString, so
     * it must be set before any decode.
     */
    private static int magicSeed;
    private static int branchCounterMirror;

    static {
        branchCounterMirror = 1;
        // initSeed runs in the static initializer, so magicSeed is set before any method of this
        // class can decode a message.
        initSeed();
        View.combineMeasuredStates(0, 0);
        TypedValue.complexToFloat(0);
        ViewConfiguration.getTouchSlop();
        Gravity.getAbsoluteGravity(0, 0);
        TypedValue.complexToFloat(0);
        ViewConfiguration.getScrollDefaultDelay();
        android.os.Process.myPid();
        android.os.Process.myTid();
        ViewConfiguration.getPressedStateDuration();
        // branchCounter is still 0 at class load, so the mirror starts at 9.
        int counter = branchCounter + 9;
        branchCounterMirror = counter % 128;
        int parity = counter % 2;
    }

    public BridgeFunctions() {
    }

    public Object collectObjects(final WebViewBridge context, final List<Object> args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        // args[0] is cast outside the try, so a failure here propagates instead of being logged;
        // the catch block returns this same list.
        List<Object> list = castArg(args, 0, List.class);
        try {
            final FunctionDefinition function = castArg(args, 1, FunctionDefinition.class);
            List<Object> functionArgs = new ArrayList<>();
            WebViewBridge colContext = context;
            // With exactly three arguments, args[2] is either a bridge that replaces the calling
            // context (no extra arguments) or the extra-argument list. With four or more, args[2]
            // is tested for a bridge, and args[3] supplies the extras when it is.
            if (args.size() > 2) {
                int counter = branchCounter + 101;
                branchCounterMirror = counter % 128;
                int parity = counter % 2;
                if (isArgOfType(args, 2, WebViewBridge.class)) {
                    colContext = castArg(args, 2, WebViewBridge.class);
                    if (args.size() > 3) {
                        functionArgs = getListArg(args, 3);
                    }
                } else {
                    functionArgs = getListArg(args, 2);
                }
            }
            List<Object> collectedList = new ArrayList<>();
            int index = 0;
            while (index < list.size()) {
                int counter = branchCounter + 89;
                branchCounterMirror = counter % 128;
                int parity = counter % 2;
                // The element goes in front of the extras, so the function sees (element,
                // extra...); removing it after the call leaves functionArgs holding only the
                // extras for the next element.
                functionArgs.add(0, list.get(index));
                // The function runs against the chosen bridge's scope, which may be the override
                // from args[2] rather than the caller.
                Value value = function.execute(colContext.getScope(), colContext, functionArgs);
                // Each returned Value is converted by Value.dispatch, which is given the value and
                // its System.identityHashCode looked up by reflection. For list [a, b] and extras
                // [x], the function runs as f(a, x) then f(b, x), and the result is [conv(f(a,
                // x)), conv(f(b, x))]. An empty list gives a new empty list.
                collectedList.add(Value.dispatch(new Object[]{value}, -1102896907, 1102896907,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, value)).intValue()));
                functionArgs.remove(0);
                index++;
                int counter2 = branchCounterMirror + 91;
                branchCounter = counter2 % 128;
                int parity2 = counter2 % 2;
            }
            int counter = branchCounter + 85;
            branchCounterMirror = counter % 128;
            int parity = counter % 2;
            return collectedList;
        } catch (Exception e) {
            // The log tag comes from the calling context, not from any override bridge in args[2].
            String tag = (String) WebViewBridge.dispatch(new Object[]{context}, -1389995755, 1389995764,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, context)).intValue());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The decode length is 32 plus the sign of the scroll friction, so it is 33 when the
            // friction is positive.
            int keyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32;
            int shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 13;
            int charOffset = 145 - TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            // reverse is false here, so the decoded message is only offset, mixed and rotated.
            unscrambleString(keyLength, shift, false, charOffset, "", out);
            Logger.logErrorChecked(tag, ((String) out[0]).intern(), e);
            // The caller gets its input list back unchanged, not a partial result.
            return list;
        }
    }

    /**
     * Exceptions thrown while mapping are logged and swallowed inside collectObjects, so this
     * method returns null in those cases too. Reflective failures from that logging path still
     * propagate.
     */
    public Object collectAndDiscard(WebViewBridge context, List<Object> args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        int counter = branchCounter + 49;
        branchCounterMirror = counter % 128;
        int parity = counter % 2;
        collectObjects(context, args);
        int counter2 = branchCounterMirror + 113;
        branchCounter = counter2 % 128;
        int parity2 = counter2 % 2;
        return null;
    }

    /**
     * Argument handling matches collectObjects, but the function's result is only used as a
     * boolean and the original elements are kept.
     */
    public Object filterObjects(final WebViewBridge context, final List<Object> args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException{
        List<Object> list = castArg(args, 0, List.class);
        try {
            final FunctionDefinition function = castArg(args, 1, FunctionDefinition.class);
            WebViewBridge filterContext = context;
            List<Object> functionArgs = new ArrayList<>();
            if (args.size() > 2) {
                if (isArgOfType(args, 2, WebViewBridge.class)) {
                    int counter = branchCounter + 33;
                    branchCounterMirror = counter % 128;
                    int parity = counter % 2;
                    filterContext = castArg(args, 2, WebViewBridge.class);
                    if (args.size() > 3) {
                        functionArgs = getListArg(args, 3);
                    }
                } else {
                    functionArgs = getListArg(args, 2);
                }
            }
            List<Object> filteredList = new ArrayList<>();
            int counter = branchCounterMirror + 33;
            branchCounter = counter % 128;
            int parity = counter % 2;
            int index = 0;
            while (index < list.size()) {
                functionArgs.add(0, list.get(index));
                // Keeps the element itself, not the Value. For [1, 2, 3] and a function that is
                // true for odd numbers, the result is [1, 3].
                if (function.execute(filterContext.getScope(), filterContext, functionArgs).asBoolean()) {
                    int counter2 = branchCounter + 51;
                    branchCounterMirror = counter2 % 128;
                    int parity2 = counter2 % 2;
                    filteredList.add(list.get(index));
                }
                functionArgs.remove(0);
                index++;
            }
            return filteredList;
        } catch (Exception e) {
            String tag = (String) WebViewBridge.dispatch(new Object[]{context}, -1389995755, 1389995764,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, context)).intValue());
            // The length is 28 plus the resolved size of an unspecified spec of 0, the shift is 22
            // plus the high bits of the double-tap timeout, and the offset is 147 plus the high
            // bits of the touch slop.
            int keyLength = View.resolveSizeAndState(0, 0, 0) + 28;
            int shift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
            int charOffset = (ViewConfiguration.getTouchSlop() >> 8) + 147;
            Object[] out = new Object[1];
            // Unlike collectObjects, this message is reversed after rotation.
            unscrambleString(keyLength, shift, true, charOffset, "", out);
            Logger.logErrorChecked(tag, ((String) out[0]).intern(), e);
            return list;
        }
    }

    // Decodes input into out[0]: offsets each char, mixes it through a cached reflective helper,
    // then optionally rotates the result by shift and reverses it.
    private static void unscrambleString(int keyLength, int shift, boolean reverse, int charOffset, String input, Object[] out) {
        try {
            char[] chars;
            if (input != null) {
                int counter = cycleB + 35;
                cycleA = counter % 128;
                if (counter % 2 == 0) {
                    chars = input.toCharArray();
                    ((Object) null).hashCode();
                } else {
                    chars = input.toCharArray();
                }
            } else {
                chars = null;
            }
            DecodeState charState = new DecodeState();
            // The output always has keyLength chars. The input must supply at least that many,
            // because a null or shorter input fails at the read below and leaves through
            // rethrowUnchecked.
            char[] decrypted = new char[keyLength];
            charState.third = 0;
            // The loop never increments charState.third itself; it depends on the step helper
            // called at the end of each pass to move the index forward.
            while (charState.third < keyLength) {
                charState.second = chars[charState.third];
                // With charOffset 145 and a source char of 65, the value 210 is handed to the
                // mixing helper.
                decrypted[charState.third] = (char) (charOffset + charState.second);
                int index = charState.third;
                char current = decrypted[index];
                int seed = magicSeed;
                char mixed;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = seed;
                    mixArgs[0] = (int) current;
                    // The helper Method is resolved through ReflectionCache.resolveClass once,
                    // then stored under a fixed key so later characters and calls reuse it.
                    Object method = ReflectionCache.methods.get(-730692012);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) ExpandableListView.getPackedPositionType(0L),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 41)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(-730692012, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable e) {
                    // Unwraps the InvocationTargetException so the helper's own exception is
                    // thrown; a failure in the lookup itself is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decrypted[index] = mixed;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = charState;
                    stepArgs[0] = charState;
                    // This key is shared with the lookup in the reverse loop, so whichever runs
                    // first fills the cache for both.
                    Object method = ReflectionCache.methods.get(-1658588331);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
                                (char) Color.argb(0, 0, 0, 0),
                                41 - Color.alpha(0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-1658588331, method);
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

            // Rotates left by shift: "abcde" with shift 2 becomes "cdeab". A shift larger than
            // keyLength makes arraycopy throw; zero or negative leaves the order alone.
            if (shift > 0) {
                charState.first = shift;
                char[] temp = new char[keyLength];
                System.arraycopy(decrypted, 0, temp, 0, keyLength);
                System.arraycopy(temp, 0, decrypted, keyLength - charState.first, charState.first);
                System.arraycopy(temp, charState.first, decrypted, 0, keyLength - charState.first);
            }

            if (reverse) {
                int counter = cycleB + 33;
                cycleA = counter % 128;
                int parity = counter % 2;
                char[] reversed = new char[keyLength];
                charState.third = 0;
                // charState.third was reset to 0, and again only the step helper advances it;
                // "cdeab" becomes "baedc".
                while (charState.third < keyLength) {
                    reversed[charState.third] = decrypted[keyLength - charState.third - 1];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = charState;
                        stepArgs[0] = charState;
                        Object method = ReflectionCache.methods.get(-1658588331);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-1658588331, method);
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
                decrypted = reversed;
            }

            out[0] = new String(decrypted);
        } catch (Throwable undeclared) {
            // Checked throwables from the reflective calls leave as they are, without a throws
            // clause on this method.
            throw rethrowUnchecked(undeclared);
        }
    }

    static void initSeed() {
        // Runs from the static initializer before any decoding reads the seed.
        magicSeed = 287397407;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
