/*
 * Calls methods by reflection, with each class and method name built at runtime by decode and
 * looked up through ReflectionCache and MethodResolver. loadClass finds a class by a decoded name,
 * getInstance calls a static method on that class with a Context, and registerReceiver and
 * unregisterReceiver call instance methods on a manager object with a receiver and filter. The
 * public methods share the branchSeed and branchState counters, which pick between two code paths
 * and are updated after each call. decode depends on decodeKey, which the static initializer sets
 * through initXorKey before any method here can run.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Reflective calls whose class and method names are decoded at runtime.
 */
public final class ReflectionBridge {
    /**
     * Counters used only inside decode, where the parity of decodeSeed plus a constant picks which
     * of two equivalent lookup paths runs.
     */
    private static int decodeSeed;
    private static int decodeState = 1;
    /**
     * Branch counters shared by the public methods; each call writes one from the other, so the
     * path taken depends on the order of earlier calls.
     */
    private static int branchSeed = 1;
    /**
     * Mixing key for decode; it stays zero until initXorKey runs, which is why the static
     * initializer calls initXorKey first.
     */
    private static long decodeKey;
    private static int branchState;

    static {
        initXorKey();
        TextUtils.indexOf("", '0', 0);
        // Taking the remainder mod 128 keeps branchState in 0..127; for example, the starting
        // branchSeed of 1 gives step 70 and branchState 70.
        int step = branchSeed + 69;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Loads the class from loadClass, decodes a method name, asks MethodResolver.dispatch for the
     * matching Method, and invokes it statically with the context; it returns null if reflection
     * fails, so callers must handle null.
     */
    public static Object getInstance(Context context) {
        int step = branchSeed + 113;
        branchState = step % 128;
        // An odd step selects 75 and an even step selects 86; for example, branchSeed 1 gives step
        // 114, which is even, so the first path runs.
        int branch = step % 2 != 0 ? 75 : 86;
        try {
            Object result;
            if (branch != 75) {
                Class cls = loadClass();
                int key = ExpandableListView.getPackedPositionChild(0L) + 11468;
                Object[] decoded = new Object[1];
                decode("", key, decoded);
                // dispatch receives the target class, the decoded name and the argument list, so
                // it can match a method by its parameters. The current time is passed as the last
                // value, and the result is cast to Method.
                result = ((Method) MethodResolver.dispatch(new Object[]{cls, ((String) decoded[0]).intern(), Arrays.asList(new Object[]{context})},
                        1693927874, -1693927874, (int) System.currentTimeMillis())).invoke(null, context);
            } else {
                // This path performs the same lookup as the one above; only the way the key and
                // the argument arrays are built differs.
                Class cls = loadClass();
                int key = 3797 >>> ExpandableListView.getPackedPositionChild(1L);
                Object[] decoded = new Object[1];
                decode("", key, decoded);
                String name = ((String) decoded[0]).intern();
                Object[] parameters = new Object[0];
                parameters[1] = context;
                Method method = (Method) MethodResolver.dispatch(new Object[]{cls, name, Arrays.asList(parameters)}, 1693927874, -1693927874,
                        (int) System.currentTimeMillis());
                Object[] arguments = new Object[1];
                arguments[1] = context;
                result = method.invoke(null, arguments);
            }
            // The result is whatever the invoked static method returns, which may itself be null.
            return result;
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    /**
     * Decodes a method name, resolves it against the manager object with the receiver and filter
     * as the argument list, and invokes it on manager. If reflection fails, the method returns
     * early and skips the counter update at the end.
     */
    public static void registerReceiver(Object manager, BroadcastReceiver receiver, IntentFilter filter) {
        int step = branchSeed + 89;
        branchState = step % 128;
        int parity = step % 2;
        try {
            int key = MotionEvent.axisFromString("") + 10160;
            Object[] decoded = new Object[1];
            decode("", key,
                    decoded);
            ((Method) MethodResolver.dispatch(new Object[]{manager, ((String) decoded[0]).intern(), Arrays.asList(new Object[]{receiver, filter})},
                    1693927874, -1693927874, (int) System.currentTimeMillis())).invoke(manager, receiver, filter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        // This runs only after a successful invoke and moves branchSeed forward, which changes the
        // path the next public call takes.
        int next = branchState + 47;
        branchSeed = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Resolves a decoded method on manager and invokes it with the receiver; the parity of
     * branchState plus 99 selects the branch, and each branch derives its decode key differently.
     */
    public static void unregisterReceiver(Object manager, BroadcastReceiver receiver) {
        int step = branchState + 99;
        branchSeed = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        try {
            if (branch != 0) {
                int key = KeyEvent.normalizeMetaState(0) * 64969;
                Object[] decoded = new Object[1];
                decode("",
                        key, decoded);
                String name = ((String) decoded[0]).intern();
                Object[] parameters = new Object[0];
                parameters[1] = receiver;
                Method method = (Method) MethodResolver.dispatch(new Object[]{manager, name, Arrays.asList(parameters)}, 1693927874, -1693927874,
                        (int) System.currentTimeMillis());
                Object[] arguments = new Object[1];
                arguments[1] = receiver;
                method.invoke(manager, arguments);
            } else {
                int key = 64969 - KeyEvent.normalizeMetaState(0);
                Object[] decoded = new Object[1];
                decode("",
                        key, decoded);
                ((Method) MethodResolver.dispatch(new Object[]{manager, ((String) decoded[0]).intern(), Arrays.asList(new Object[]{receiver})},
                        1693927874, -1693927874, (int) System.currentTimeMillis())).invoke(manager, receiver);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        // This runs only when the invoke succeeded, and it updates branchSeed for the next call.
        int next = branchState + 95;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 37 : 46) != 46) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes a class name and looks it up through ReflectionCache.findClass, passing false as the
     * second argument. getInstance depends on this result to find its static method.
     */
    public static Class loadClass() {
        int step = branchSeed + 5;
        branchState = step % 128;
        int parity = step % 2;
        int key = (ViewConfiguration.getTouchSlop() >> 8) + 15559;
        Object[] decoded = new Object[1];
        decode("",
                key, decoded);
        Class cls = ReflectionCache.findClass(((String) decoded[0]).intern(), false);
        // The branch counter is updated before the class is returned.
        int next = branchState + 11;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return cls;
        }
        try {
            int unused = 57 / 0;
            return cls;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string into out[0] using helper methods resolved at runtime.
    private static void decode(String encoded, int key, Object[] out) {
        try {
            Object chars;
            // A null input leaves chars null, so reading input.length throws a
            // NullPointerException that the outer catch rethrows unchecked.
            if (encoded != null) {
                chars = encoded.toCharArray();
                int step = decodeSeed + 95;
                decodeState = step % 128;
                int parity = step % 2;
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            // The state object carries the key and the current index, and it is handed to the
            // helper methods. The loops here never increment index themselves, so each step
            // depends on a helper advancing state.index.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = input.length;
            // One long per input character, filled in the first phase and narrowed to chars in the
            // second.
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                Throwable error;
                collect: {
                    // Once every character has been collected, the second phase starts at index 0
                    // and copies the values into output.
                    if (state.index >= input.length) {
                        char[] output = new char[length];
                        state.index = 0;
                        while (true) {
                            if ((state.index < input.length ? 1 : 0) != 1) {
                                out[0] = new String(output);
                                return;
                            }
                            int step = decodeSeed + 3;
                            decodeState = step % 128;
                            if ((step % 2 == 0 ? 0 : 1) != 1) {
                                // Casting long to int and then to char keeps only the low 16 bits
                                // of each value.
                                output[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] arguments = new Object[2];
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    // The helper Method is cached under an int id. Only the first
                                    // lookup resolves its class through resolveClass with values
                                    // read from the platform; later iterations reuse the cached
                                    // entry.
                                    Object cached = ReflectionCache.methodCache.get(-453221336);
                                    if (cached == null) {
                                        int trimmedLength = TextUtils.getTrimmedLength("");
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        cached = ((Class) ReflectionCache.resolveClass(trimmedLength,
                                                (char) (1
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                42 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-453221336, cached);
                                    }
                                    ((Method) cached).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    // Any failure from the helper is recorded, and the break leads
                                    // to the unwrapping after the loop.
                                    error = thrown;
                                    break;
                                }
                                try {
                                    int unused = 67 / 0;
                                    continue;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            output[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = state;
                                arguments[0] = state;
                                Object cached = ReflectionCache.methodCache.get(-453221336);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.resolveClass(android.os.Process.myPid() >> 22,
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            41 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-453221336, cached);
                                }
                                ((Method) cached).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                    } else {
                        // The index is saved first because the helpers can advance state.index
                        // before values is written.
                        int index = state.index;
                        char current = input[state.index];
                        long longValue;
                        try {
                            Object[] arguments = new Object[3];
                            arguments[2] = state;
                            arguments[1] = state;
                            // The helper receives the character as an int, with state in the other
                            // two slots, and returns a Long.
                            arguments[0] = (int) current;
                            Object cached = ReflectionCache.methodCache.get(-897560928);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0),
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        41 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-897560928, cached);
                            }
                            // The result must be a Long; any other type throws inside the try and
                            // is treated like a helper failure.
                            longValue = (Long) ((Method) cached).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break collect;
                        }
                        // Each value is XORed with decodeKey combined with a fixed constant;
                        // because initXorKey sets decodeKey once, the mask is the same for every
                        // character in a run.
                        values[index] = longValue ^ (decodeKey ^ 0x6491e27535bba3eeL);
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = state;
                            arguments[0] = state;
                            // The second helper is called with state in both slots after each
                            // value is stored, and the loop relies on it to move to the next
                            // character.
                            Object cached = ReflectionCache.methodCache.get(-453221336);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                        (char) TextUtils.getTrimmedLength(""), 41 - (KeyEvent.getMaxKeyCode() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-453221336, cached);
                            }
                            ((Method) cached).invoke(null, arguments);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                }
                // Reflective invoke wraps a helper's exception in InvocationTargetException, so
                // the cause is rethrown when present and the wrapper only when it has none.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable leave decode without a throws clause; the throw
            // statement is only there to satisfy the compiler, because sneakyThrow never returns
            // normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This is called from the static initializer, so decodeKey is set before decode first runs.
     */
    static void initXorKey() {
        decodeKey = 7898865622281954683L;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable propagates unchanged and is
     * never wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
