/*
 * Reports activity start and stop events. Each callback decodes a fixed message part into a
 * one-element array and passes it to dispatch. dispatch checks the activity against the target
 * list through WebViewBridge.access$32500. If the activity is accepted, it builds the full message
 * and reports it twice: once at once, and once from a background SendLogTask. decode rebuilds a
 * string one character at a time through three helper methods, which are loaded by reflection and
 * kept in ReflectionCache.methodCache. The static counters are shared by every instance and call,
 * and each update stores a remainder mod 128, which keeps them in 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

final class ReflectiveLogger extends ActivityCallbacks {
    /**
     * Read by SendLogTask when it reports from the background, so it is package-visible and final.
     */
    final WebViewBridge bridge;
    /**
     * List handed to access$32500 in dispatch to decide whether an activity is reported.
     */
    private List targets;
    /**
     * settings and counter feed each other: each method adds a fixed amount to one and stores the
     * sum mod 128 in the other.
     */
    private static int settings = 1;
    private static int counter = 0;
    /**
     * Cursor pair used only by decode; the parity of cursorA + 75 picks the read direction for
     * each character.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Source characters that decode reads at chars[offset - index] or chars[offset + index].
     */
    private static char chars[] = {};
    /**
     * Fixed value passed unchanged as the third argument to the mixing helper for every character.
     */
    private static long seed = 723009540598389563L;

    ReflectiveLogger(WebViewBridge bridge, List targets) {
        this.bridge = bridge;
        this.targets = targets;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.ActivityCallback
    public final void onActivityStarted(Activity activity) {
        int step = settings + 45;
        // counter becomes (settings + 45) mod 128; with the initial settings of 1, that is 46.
        counter = step % 128;
        int parity = step % 2;
        // With a double-tap timeout below 65536 ms, the shift gives 0, so 11 characters are
        // decoded.
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
        int offset = ExpandableListView.getPackedPositionGroup(0L);
        char key = (char) ExpandableListView.getPackedPositionType(0L);
        Object[] decoded = new Object[1];
        // On a normal return, decode has stored a String in decoded[0]; on failure it throws
        // instead.
        decode(length, offset, key, decoded);
        // The interned decoded text becomes the message suffix; whether anything is reported
        // depends on dispatch's check of the activity.
        dispatch(((String) decoded[0]).intern(), activity, this.targets);
        int nextStep = settings + 13;
        counter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 18 : 42) != 18) {
            return;
        }
        int unused = ((Object[]) null).length;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.ActivityCallback
    public final void onActivityStopped(Activity activity) {
        int step = counter + 59;
        settings = step % 128;
        int parity = step % 2;
        int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
        // Thread ids below 4194304 shift to 0, giving offset 11.
        int offset = (android.os.Process.myTid() >> 22) + 11;
        char key = (char) (AndroidCharacter.getMirror('0') - 48);
        Object[] decoded = new Object[1];
        // The length is 15 when the key-repeat timeout is below 65536 ms.
        decode((keyRepeatTimeout >> 16) + 15, offset, key, decoded);
        dispatch(((String) decoded[0]).intern(), activity, this.targets);
        int nextStep = counter + 23;
        settings = nextStep % 128;
        if ((nextStep % 2 != 0 ? 38 : 16) != 38) {
            int unused = 27 / 0;
        }
    }

    /**
     * Builds prefix + suffix and reports it for one activity. The synchronous access$42200 call,
     * with true as its third argument, runs before the background SendLogTask, which repeats the
     * call with false.
     */
    private void dispatch(String suffix, Activity activity, List<String> list) {
        int step = counter + 93;
        settings = step % 128;
        int branch = step % 2 == 0 ? 77 : 15;
        // Only activities that access$32500 accepts for the given list are reported; otherwise the
        // method returns before the prefix is decoded.
        boolean allowed = WebViewBridge.access$32500(activity, list);
        if (branch != 77) {
            if (!allowed) {
                return;
            }
        } else {
            int unused = 59 / 0;
            if (!allowed) {
                return;
            }
        }
        StringBuilder sb = new StringBuilder();
        // The prefix length is 17 minus the jump-tap timeout shifted right by 16, so it is 17 when
        // that timeout is below 65536 ms.
        int length = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int offset = 25 - ExpandableListView.getPackedPositionChild(0L);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // key is 1 minus the sign of the global-action timeout: 1 for a timeout of 0, 0 for a
        // positive one, 2 for a negative one.
        char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] prefix = new Object[1];
        decode(length, offset, key, prefix);
        String message = sb.append(((String) prefix[0]).intern()).append(suffix).toString();
        // The activity is wrapped in a one-element list, the form access$42200 takes here.
        WebViewBridge.access$42200(this.bridge, message, true, false, Collections.singletonList(activity));
        // The same message is sent again from a background task, which passes false as the third
        // argument.
        ThreadRunner.runInBackground(new SendLogTask(this, message, activity));
        int nextStep = counter + 9;
        settings = nextStep % 128;
        int parity = nextStep % 2;
    }

    // Decodes an obfuscated string into result[0] through reflectively loaded helpers.
    private static void decode(int length, int offset, char key, Object[] result) {
        try {
            // holder.index is the loop position, and it is not incremented here. The advance
            // helper, which receives the holder twice, is the only code that can move it, so both
            // loops end only if that helper advances index.
            DecodeState holder = new DecodeState();
            // values collects one mixed long per character before any text is built.
            long[] values = new long[length];
            holder.index = 0;
            while (holder.index < length) {
                int step = cursorA + 75;
                cursorB = step % 128;
                // Even steps read chars[offset - index] and odd steps read chars[offset + index].
                // Starting from cursorA = 0, the first step is 75, which is odd, so the first read
                // is chars[offset + index].
                if (step % 2 == 0) {
                    int position = holder.index;
                    char c = chars[offset - holder.index];
                    Object[] charArgs = {(int) c};
                    // Each helper is looked up by a fixed integer key and resolved only on a cache
                    // miss. Both branches use the same keys, so whichever branch runs first fills
                    // the cache for the other.
                    Object method = ReflectionCache.methodCache.get(122535423);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(122535423, method);
                    }
                    // The first helper turns the character code into a long.
                    long charValue = (Long) ((Method) method).invoke(null, charArgs);
                    long currentIndex = holder.index;
                    long seedValue = seed;
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seedValue;
                    mixArgs[1] = currentIndex;
                    mixArgs[0] = charValue;
                    method = ReflectionCache.methodCache.get(860552902);
                    if (method == null) {
                        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                        char resolvedSize = (char) View.resolveSize(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(absoluteGravity, resolvedSize,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(860552902, method);
                    }
                    // The mixing helper combines the character value, its index, the shared seed
                    // and the key, in that order, into the value stored at this position.
                    values[position] = (Long) ((Method) method).invoke(null, mixArgs);
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = holder;
                    advanceArgs[0] = holder;
                    method = ReflectionCache.methodCache.get(518145355);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                (char) View.resolveSizeAndState(0, 0, 0),
                                41 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(518145355, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } else {
                    int position = holder.index;
                    char c = chars[offset + holder.index];
                    Object[] charArgs = {(int) c};
                    Object method = ReflectionCache.methodCache.get(122535423);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                (char) (android.os.Process.getGidForName("") + 1),
                                41 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(122535423, method);
                    }
                    long charValue = (Long) ((Method) method).invoke(null, charArgs);
                    long currentIndex = holder.index;
                    long seedValue = seed;
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seedValue;
                    mixArgs[1] = currentIndex;
                    mixArgs[0] = charValue;
                    method = ReflectionCache.methodCache.get(860552902);
                    if (method == null) {
                        int longPressShift = ViewConfiguration.getLongPressTimeout() >> 16;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(longPressShift,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                41 - TextUtils.indexOf("", "", 0)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(860552902, method);
                    }
                    values[position] = (Long) ((Method) method).invoke(null, mixArgs);
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = holder;
                    advanceArgs[0] = holder;
                    method = ReflectionCache.methodCache.get(518145355);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) KeyEvent.normalizeMetaState(0),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 42))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(518145355, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                }
                // cursorA ends each character at (cursorA + 200) mod 128, which is cursorA + 72
                // mod 128, so the next character's branch depends on this one.
                int nextStep = cursorB + 125;
                cursorA = nextStep % 128;
                int parity = nextStep % 2;
            }
            // The second pass narrows each long to a char, keeping only its low 16 bits.
            char[] decodedChars = new char[length];
            holder.index = 0;
            int step = cursorA + 81;
            cursorB = step % 128;
            int parity = step % 2;
            while (holder.index < length) {
                decodedChars[holder.index] = (char) (int) values[holder.index];
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = holder;
                advanceArgs[0] = holder;
                Object method = ReflectionCache.methodCache.get(518145355);
                if (method == null) {
                    int indexOf = TextUtils.indexOf("", "", 0);
                    char charIndex = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass(indexOf, charIndex,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methodCache.put(518145355, method);
                }
                ((Method) method).invoke(null, advanceArgs);
            }
            // result[0] is set only after both passes finish, so an exception leaves it unchanged.
            result[0] = new String(decodedChars);
        } catch (Throwable e) {
            // Exceptions from Method.invoke arrive wrapped in InvocationTargetException, so
            // rethrowing the cause surfaces the helper's own exception. A throwable with no cause
            // is rethrown as it is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is unchecked and erased, so
     * checked exceptions pass through unwrapped. The RuntimeException return type only lets
     * callers write throw rethrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
