/*
 * Takes offer JSON and schedules its loading as a LoadTask through TaskExecutor until release()
 * stops further loads. loadOffer rejects empty JSON with a warning. Otherwise it wraps the JSON
 * and token in an OfferHolder that builds the ConfigResult only when asked, and passes it with the
 * TaskParams to startLoad; access$39900 reaches the same startLoad through dispatch and
 * handleRequest. The boolean token field is the shared stop flag: release() unregisters the
 * NetworkStateReceiver and sets it, and after that startLoad only logs. Log tags and messages come
 * from decodeString, which builds a string from the static character table through reflected
 * per-character methods.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class OfferController {
    /**
     * cipherCounter and cipherState are stepped against each other by decodeString, and the modulo
     * 128 arithmetic keeps each in 0..127.
     */
    private static int cipherCounter;
    private static int cipherState = 1;
    /**
     * matchedValue and version are stepped against each other modulo 128 by most methods, and
     * their parity picks the branch that several methods take.
     */
    static int matchedValue = 1;
    private static char[] TABLE;
    /**
     * Log tag, decoded once in the static initializer and used by loadOffer and startLoad.
     */
    static String region;
    static int version;

    /**
     * Ignores the three int arguments and forwards args to handleRequest, returning what it
     * returns, which is null.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return handleRequest(args);
    }

    static String access$32500() {
        matchedValue = (version + 11) % 128;
        String localRegion;
        if ((matchedValue & 1) != 0) {
            localRegion = region;
        } else {
            localRegion = region;
            int i = 0;
            try {
                Object[] o = null;
                i = o.length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return localRegion;
    }

    static NetworkStateReceiver access$39500(OfferController controller) {
        version = (matchedValue + 101) % 128;
        int flag = version % 2 != 0 ? 59 : 91;
        NetworkStateReceiver localHolder = controller.holder;
        if (flag != 91) {
            try {
                Object o = null;
                o.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return localHolder;
    }

    private static Object handleRequest(Object[] args) {
        // args must hold controller, params and offerHolder in that order, as packed by
        // access$39900; any other order fails these casts with ClassCastException.
        OfferController controller = (OfferController) args[0];
        TaskParams params = (TaskParams) args[1];
        OfferHolder offerHolder = (OfferHolder) args[2];
        matchedValue = (version + 65) % 128;
        int delta = (matchedValue & 1) == 0 ? 71 : 3;
        controller.startLoad(params, offerHolder);
        if (delta == 71) {
            int i = 0;
            try {
                Object[] o = null;
                i = o.length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Created in the constructor and unregistered by release(); also read directly by
     * access$39500.
     */
    NetworkStateReceiver holder;
    /**
     * Stop flag: false until release() sets it, and after that startLoad no longer schedules work.
     * Nothing in this class sets it back to false.
     */
    private boolean token = false;

    static {
        // Must run before decodeString, which reads TABLE.
        initTable();
        int[] key = {};
        Object[] out = new Object[1];
        decodeString(true, key, "", out);
        region = ((String) out[0]).intern();
        version = (matchedValue + 113) % 128;
    }

    public OfferController(Context context) {
        // The receiver is built from the application context rather than the context passed in.
        holder = new NetworkStateReceiver(context.getApplicationContext());
    }

    public final NetworkStateReceiver getHolder() {
        matchedValue = (version + 85) % 128;
        boolean state = ((matchedValue & 1) == 0);
        NetworkStateReceiver localHolder = holder;
        if (!state) {
            return localHolder;
        }
        int i = 0;
        try {
            Object[] o = null;
            i = o.length;
        } catch (Throwable e) {
            throw e;
        }
        return localHolder;
    }

    /**
     * Unregisters the receiver, then sets the stop flag so later startLoad calls only log.
     */
    public final void release() {
        version = (matchedValue + 39) % 128;
        if (version % 2 != 0) ;
        holder.unregister();
        token = true;
        matchedValue = (version + 65) % 128;
        if (matchedValue % 2 != 0) ;
    }

    public final void loadOffer(final String json, final JSONObject token, TaskParams params) {
        // TextUtils.isEmpty is true for both null and empty json, so either case logs a warning
        // and schedules nothing.
        if (TextUtils.isEmpty(json)) {
            String tag = region;
            int[] key = {};
            Object[] out = new Object[1];
            decodeString(true, key, "", out);
            Logger.logWarning(tag, ((String) out[0]).intern());
            version = (matchedValue + 27) % 128;
            if (version % 2 == 0) ;
            return;
        }
        // The ConfigResult is not built here: ConfigFactory.create runs only when get() is called,
        // using the captured json and the JSONObject parameter token, which shadows the boolean
        // field of the same name.
        startLoad(params, new OfferHolder() {
            @Override
            public final ConfigResult get() {
                return ConfigFactory.create(token, json);
            }
        });
        version = (matchedValue + 27) % 128;
        if (version % 2 != 0) ;
    }

    private void startLoad(TaskParams params, OfferHolder offerHolder) {
        version = (matchedValue + 93) % 128;
        // Both arms of the ternary reduce to the token field, so this is true exactly when
        // release() has not run: with token false the test is !false, and a LoadTask for this
        // controller is executed with params and offerHolder.
        if (!(version % 2 == 0 ? token : !token ? false : true)) {
            TaskExecutor.executeTask(new LoadTask(this), params, offerHolder);
            matchedValue = (version + 55) % 128;
            if (matchedValue % 2 != 0) ;
            return;
        }
        matchedValue = (version + 103) % 128;
        if (matchedValue % 2 == 0) ;
        // Reached only after release(): the load is dropped and a verbose message is logged
        // instead.
        String tag = region;
        int[] key = {};
        Object[] out = new Object[1];
        decodeString(true, key, "", out);
        Logger.logVerbose(tag, ((String) out[0]).intern(), null);
    }

    /**
     * Deferred supplier of the ConfigResult that a load will use.
     */
    interface OfferHolder {
        ConfigResult get();
    }

    // Decodes a slice of the character table described by params and stores the result in out[0].
    private static void decodeString(boolean reverse, int[] params, String input, Object[] out) {
        try {
            Object raw = input;
            // A null input leaves bytes null, which skips the per-character flag pass below.
            if (input != null) {
                cipherCounter = (cipherState + 93) % 128;
                raw = input.getBytes("");
                cipherCounter = (cipherState + 21) % 128;
            }
            byte[] bytes = (byte[]) raw;
            DecodeState cursor = new DecodeState();
            // params holds, in order, the slice start, its length, the amount subtracted from each
            // character and the rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = TABLE;
            Throwable failure;
            decode: {
                // Each TABLE character is passed through a reflected one-argument method into a
                // fresh array, so TABLE itself is left unchanged; a null TABLE is used as it is.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        cipherCounter = (cipherState + 69) % 128;
                        char c = table[k];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Each reflected method is looked up once per key. On a miss, the
                            // class is loaded through ReflectionCache.loadClass and the Method is
                            // resolved and stored in methodCache, so later calls reuse it.
                            Object method = ReflectionCache.methodCache.get(123012079);
                            if (method == null) {
                                int tidShift = android.os.Process.myTid() >> 22;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(tidShift,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                        41 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(123012079, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any reflection failure leaves the labeled block with the throwable
                            // kept in failure, skipping every remaining step.
                            failure = e;
                            break decode;
                        }
                        mapped[k] = charValue;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Copies length characters starting at start; a slice reaching past the end of the
                // table throws IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    // The first character is mapped with previous set to '\0'; from then on
                    // previous is the last decoded character.
                    char previous = '\0';
                    while (cursor.index < length) {
                        // The byte at each position picks which of two reflected two-argument
                        // methods maps the character. Both receive the current character and the
                        // previously decoded one, so each output depends on the one before it.
                        if (bytes[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1475644584);
                                if (method == null) {
                                    int alpha = Color.alpha(0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(alpha,
                                            (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            TextUtils.indexOf("", "", 0) + 41)).getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1475644584, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1186866459);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 42))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1186866459, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        previous = decoded[cursor.index];
                        // The loop body never increments cursor.index itself, so this reflected
                        // call on cursor is what moves the loop forward.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-811294887);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength()
                                        >> 16, (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                        Color.argb(0, 0, 0, 0) + 41)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-811294887, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    cipherState = (cipherCounter + 21) % 128;
                    chars = decoded;
                }
                // Which rotation arm runs depends on the parity of cipherState after this step.
                if (rotation > 0) {
                    cipherState = (cipherCounter + 17) % 128;
                    if (cipherState % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 1, length);
                        int offset = length << rotation;
                        System.arraycopy(copy, 1, chars, offset, rotation);
                        System.arraycopy(copy, rotation, chars, 1, offset);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Rotates left by rotation places: for length 5 and rotation 2, offset is
                        // 3, copy[0..1] lands in chars[3..4] and copy[2..4] in chars[0..2],
                        // turning abcde into cdeab.
                        int offset = length - rotation;
                        System.arraycopy(copy, 0, chars, offset, rotation);
                        System.arraycopy(copy, rotation, chars, 0, offset);
                    }
                }
                // Reverses the slice, so abc becomes cba.
                if (reverse) {
                    cipherState = (cipherCounter + 101) % 128;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from each character, so a shift of 3 turns d into a; a shift
                // of zero or less skips this step.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                        cipherCounter = (cipherState + 11) % 128;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // An exception thrown inside a reflected method arrives wrapped, so its cause is
            // thrown when there is one, and otherwise the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method even though it declares no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static initializer before region is decoded.
     */
    static void initTable() {
        TABLE = new char[]{};
    }

    /**
     * Packs its arguments in the order handleRequest casts them; dispatch does not read the int
     * arguments passed to it.
     */
    static void access$39900(OfferController controller, TaskParams params, OfferHolder offerHolder) {
        dispatch(new Object[]{controller, params, offerHolder}, 534364860, -534364860, (int) System.currentTimeMillis());
    }

    /**
     * The cast to the type variable is unchecked and erased, so the original throwable is thrown
     * unchanged. The declared RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
