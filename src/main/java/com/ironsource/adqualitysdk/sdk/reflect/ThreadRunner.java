package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Sends Task objects either to the main thread or to one lazily created background HandlerThread.
 * The run-now variants run the task inline when the caller is already on the wanted side of the
 * main/non-main split, and post it otherwise. The main Handler is built when the class loads. The
 * background Handler is built on first use under the class lock and reused after that. Its thread
 * name comes from decodeString, which turns keyTable entries into chars through methods found by
 * reflection and kept in ReflectionCache.
 */
public class ThreadRunner {
    private static Handler sBackgroundHandler;
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static int sequence;
    private static int sequenceBase;
    private static long keySeed;
    private static char[] keyTable;
    private static int cursorBase;
    private static int cursor;

    /**
     * Sets the table and the seed that decodeString reads, so it has to run before
     * getBackgroundHandler first decodes the thread name.
     */
    static void initKeyTable(){
        keyTable = new char[] {
                0xcf1c, 0x6407, 0x9910, 0xce28, 0x6328, 0x9861, 0xcd74, 0x6276, 0x9741, 0xcc59

        };
        keySeed = 7275636488114710055L;
    }

    static {
        // Runs first, so keyTable and keySeed are already set before any static method can use
        // them.
        initKeyTable();
        sequenceBase = 1;
        cursor = 1;
        int i4 = sequenceBase + 73;
        sequence = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 64 / 0;
        }
    }

    /**
     * The three int arguments are not read; only the array is passed on.
     */
    public static Object postToBackgroundFromArgs(Object[] args, int a1, int a2, int a3){
        return postToBackgroundTask(args);
    }

    /**
     * Returns the Handler bound to the main looper, created once at class load and shared by all
     * main-thread posts.
     */
    public static Handler getMainHandler() {
        int i4 = sequenceBase + 37;
        sequence = i4 % 128;
        Handler handler = sMainHandler;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i6 = sequence + 9;
        sequenceBase = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 62 / 0;
        }
        return handler;
    }

    /**
     * On the main thread the task finishes before this method returns; from any other thread it is
     * queued and runs later.
     */
    public static void runOnMainThread(Task runnable) {
        int i4 = sequenceBase + 101;
        sequence = i4 % 128;
        boolean z = isOnMainThread();
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (z) {
            runnable.run();
            return;
        }
        postToMainThread(runnable);
        int i5 = sequenceBase + 105;
        sequence = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Posts even when the caller is already on the main thread, so the task runs after the current
     * message rather than inline.
     */
    public static void postToMainThread(Task runnable) {
        int i4 = sequenceBase + 29;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        getMainHandler().post(runnable);
        sequenceBase = (sequence + 115) % 128;
    }

    /**
     * Handler.postDelayed takes the delay in milliseconds of uptime, so time spent in deep sleep
     * does not count toward it.
     */
    public static void postToMainThreadDelayed(Task runnable, long delayMlis) {
        sequence = (sequenceBase + 75) % 128;
        getMainHandler().postDelayed(runnable, delayMlis);
        int i4 = sequenceBase + 119;
        sequence = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Any thread other than the main one runs the task inline, not only the background
     * HandlerThread; only main-thread callers get a post to the background handler.
     */
    public static void runInBackground(Task runnable){
        boolean z;
        int i4 = sequenceBase + 59;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        z = isOnMainThread();
        if (i5 != 0) {
            ((Object) null).hashCode();
        }
        if (!z) {
            runnable.run();
        } else {
            int i6 = sequence + 31;
            sequenceBase = i6 % 128;
            if (i6 % 2 == 0) {
                getBackgroundHandler().post(runnable);
                int i7 = 65 / 0;
                return;
            }
            getBackgroundHandler().post(runnable);
        }
    }

    /**
     * args[0] must be a Task, or the cast throws ClassCastException; the result is always null.
     */
    private static Object postToBackgroundTask(Object[] args){
        Task task = (Task) args[0];
        int i4 = sequence + 23;
        sequenceBase = i4 % 128;
        if ((i4 % 2 == 0 ? 28 : 76) != 76) {
            getBackgroundHandler().post(task);
            int i5 = 35 / 0;
        } else {
            getBackgroundHandler().post(task);
        }
        int i6 = sequenceBase + 25;
        sequence = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return null;
    }

    public static void postToBackground(Task runnable) {
        // Packs the task into a one-element array, the only input postToBackgroundTask reads.
        postToBackgroundFromArgs(new Object[]{runnable}, 1142194109, -1142194109, ((int) System.currentTimeMillis()));
    }

    public static void postToBackgroundDelayed(Task runnable, long delayMlis) {
        int i4 = sequence + 113;
        sequenceBase = i4 % 128;
        int i5 = i4 % 2;
        // Creates the background thread if this is its first use.
        getBackgroundHandler().postDelayed(runnable, delayMlis);
        int i6 = sequenceBase + 43;
        sequence = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * The class lock ensures concurrent first callers share a single HandlerThread and Handler
     * instead of each starting one.
     */
    public static Handler getBackgroundHandler() {
        Handler handler;
        synchronized (ThreadRunner.class) {
            if (sBackgroundHandler == null) {
                // the thread name is decoded from keyTable
                long uptimeMillis = SystemClock.uptimeMillis();
                // The sign of uptime is normally 1, so the length is normally 10, the full size of
                // keyTable.
                int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                // A positive CPU time gives sign 1, so the offset is 0. Decoding then starts at
                // keyTable[0], and with length 10 it reads indexes 0 through 9.
                int offset = 1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                // This char is passed on unchanged as the last argument of the mixing method c.
                char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 49763);
                Object[] result = new Object[1];
                decodeString(length, offset, seed, result);
                // The intern call returns the canonical String instance for the decoded name.
                HandlerThread thread = new HandlerThread(((String) result[0]).intern());
                // The thread has to be started before getLooper, which waits for a started thread
                // to have its looper ready.
                thread.start();
                sBackgroundHandler = new Handler(thread.getLooper());
            }
            handler = sBackgroundHandler;
        }
        return handler;
    }

    private static boolean isOnMainThread() {
        int i4 = sequenceBase + 121;
        sequence = i4 % 128;
        if (i4 % 2 == 0) {
            // Looper.myLooper() returns null on a thread with no looper, and null never equals the
            // main looper, so such threads count as not main.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                int i7 = sequence + 113;
                sequenceBase = i7 % 128;
                int i8 = i7 % 2;
                return false;
            }
        } else {
            ((Object) null).hashCode();
        }
        int i5 = sequence + 67;
        sequenceBase = i5 % 128;
        int i6 = i5 % 2;
        return true;
    }

    // Decodes `length` chars of keyTable starting at `offset` through reflectively resolved helpers.
    private static void decodeString(int length, int offset, char seed, Object[] out) {
        // Works in two phases. First it fills values with one mixed number per position, then it
        // narrows those numbers into the chars of the result string.
        try {
            // Neither loop increments holder.index itself. The only call that receives the holder
            // is method i, so each loop moves forward only through that call.
            DecodeState holder = new DecodeState();
            long[] values = new long[length];
            holder.index = 0;
            Throwable error;
            decode:
            while (true) {
                // This branch is reached once every slot of values has been filled.
                if (holder.index >= length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (holder.index < length) {
                        int i4 = cursorBase + 5;
                        cursor = i4 % 128;
                        int i5 = i4 % 2;
                        // Casting long to char keeps only the low 16 bits of each mixed value.
                        chars[holder.index] = (char) values[holder.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            // Methods are cached by an integer key, so each is resolved by
                            // reflection only once. Both call sites of i share this key, so
                            // whichever resolves it first fills the cache for the other.
                            Object method = ReflectionCache.methodCache.get(518145355);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        41 - ExpandableListView.getPackedPositionGroup(0L)))
                                        .getMethod("i", Object.class, Object.class);
                                ReflectionCache.methodCache.put(518145355, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            // The labeled break leaves both loops and falls through to the rethrow
                            // below.
                            break decode;
                        }
                        int i6 = cursorBase + 1;
                        cursor = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    // The result goes back through out[0], the caller's one-element array.
                    out[0] = new String(chars);
                    return;
                }
                // Records the slot for this pass before the reflective calls, and the mixed value
                // is written back into it.
                int position = holder.index;
                // Reads the table entry at offset plus index; with offset 0 the first pass reads
                // keyTable[0].
                char key = keyTable[offset + holder.index];
                long decoded;
                try {
                    // Boxes the char as an int so it matches the int.class parameter of d.
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methodCache.get(122535423);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0), (char) TextUtils.getCapsMode("", 0, 0),
                                41 - Color.red(0))).getMethod("d", int.class);
                        ReflectionCache.methodCache.put(122535423, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                long index = holder.index;
                long currentSeed = keySeed;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    // The arguments are filled in the order c declares them: decoded value, index,
                    // keySeed, seed.
                    args[3] = (int) seed;
                    args[2] = currentSeed;
                    args[1] = index;
                    args[0] = decoded;
                    Object method = ReflectionCache.methodCache.get(860552902);
                    if (method == null) {
                        int classKey = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.resolveClass(classKey, (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                41 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("c", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(860552902, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                values[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object method = ReflectionCache.methodCache.get(518145355);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L),
                                (char) TextUtils.indexOf("", "", 0), 41 - ExpandableListView.getPackedPositionType(0L)))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.methodCache.put(518145355, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break;
                }
                int i4 = cursorBase + 81;
                cursor = i4 % 128;
                int i5 = i4 % 2;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause, when present, is rethrown as the real error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th2) {
            // Lets checked throwables leave a method that declares none. sneakyThrow itself always
            // throws, and its return type exists only so it can be used after throw.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so this cast is never checked and any Throwable passes
        // through unchanged.
        throw (T) thrown;
    }

}
