/*
 * Evaluates to a new null Value that is frozen before it is returned, so each call yields its own
 * frozen null. Its name comes from decode, which takes a fixed encoded string two chars at a time.
 * Each pair goes through 16 rounds that mix it with the key chars held in static fields and pass
 * it to a reflectively found helper method. The result is cut to a computed length and interned.
 * Static counters are read and rewritten on every call and choose which branch runs; they are
 * shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class FrozenArgument extends Expression {
    /**
     * decodeCursorA and decodeCursorB are touched only inside decode, while cursorA and cursorB
     * are stepped by process and toString.
     */
    private static int decodeCursorA = 0;
    private static int decodeCursorB = 1;
    private static int cursorB = 1;
    /**
     * Key chars: json and version feed the half-round that updates the second char of a pair, and
     * altJson and altVersion feed the half-round that updates the first.
     */
    private static char json = '\ude36';
    private static char version = '\ufdaa';
    private static char altJson = '\ua016';
    private static int cursorA = 0;
    private static char altVersion = '\u95e8';

    @Override // com.ironsource.adqualitysdk.sdk.reflect.Argument
    public final Value process(Request context, WebViewBridge webViewBridge) {
        // A fresh Value is built on every call, so freezing it never affects a value another
        // caller holds.
        Value value = new Value(null);
        value.freeze();
        // The counter advances modulo 128 and its parity picks the path; from the initial cursorB
        // of 1, i is 64, cursorA becomes 64, and the even result returns at once.
        int i = cursorB + 63;
        cursorA = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int i1 = 75 / 0;
                return value;
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.Argument
    public final String toString() {
        // Starting with cursorA at 0, i is 5 and odd, so the first branch runs.
        int i = cursorA + 5;
        cursorB = i % 128;
        Object str;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // While uptime is above zero the signum is 1, so length is 9 and decode keeps the
            // first 9 of the 10 decoded chars.
            int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8;
            Object[] objArr = new Object[1];
            decode("\u9637\u8f7c\uf9d2\u89a0\u9f71\uce6f\u5ea1\u2ff5\ua4c7\ue493", length, objArr);
            str = objArr[0];
        } else {
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 46 >> (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
            Object[] objArr2 = new Object[1];
            decode("\u9637\u8f7c\uf9d2\u89a0\u9f71\uce6f\u5ea1\u2ff5\ua4c7\ue493", length, objArr2);
            str = objArr2[0];
        }
        // Interning makes every call return the same String instance for the same name.
        return ((String) str).intern();
    }

    // Decodes pairs of chars in 16 rounds through reflectively resolved helper methods;
    // the first length chars of the result go to objArr[0].
    private static void decode(String encoded, int length, Object[] objArr) {
        try {
            Object obj;
            if ((encoded != null ? 1 : 0) != 0) {
                int i1 = decodeCursorA + 25;
                decodeCursorB = i1 % 128;
                if ((i1 % 2 != 0 ? 79 : 25) != 79) {
                    obj = encoded.toCharArray();
                    try {
                        int arrayLength = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    obj = encoded.toCharArray();
                }
            } else {
                obj = encoded;
            }
            char[] cArr = (char[]) obj;
            // listener is the index of the current pair. Nothing in this method advances it, so
            // the loop relies on the helper call made after each pair, which receives this state
            // object.
            DecodeState byteCursor = new DecodeState();
            char[] cArr3 = new char[cArr.length];
            byteCursor.listener = 0;
            // Working buffer for one pair; index 0 and index 1 are updated in turn by each round.
            char[] cArr5 = new char[2];
            int i1 = decodeCursorA + 3;
            decodeCursorB = i1 % 128;
            int i2 = i1 % 2;
            // The input is consumed two chars per pass, and the decoded pair is written back at
            // the same index.
            while (byteCursor.listener < cArr.length) {
                int i3 = decodeCursorB + 37;
                decodeCursorA = i3 % 128;
                int i4 = i3 % 2;
                cArr5[0] = cArr[byteCursor.listener];
                cArr5[1] = cArr[byteCursor.listener + 1];
                // i5 starts at 58224 and falls by 40503 after each round, wrapping as a plain int:
                // 58224, then 17721, then -22782.
                int i5 = 58224;
                int i6 = decodeCursorB + 1;
                decodeCursorA = i6 % 128;
                int i7 = i6 % 2;
                int round = 0;
                while (true) {
                    Throwable th;
                    roundFailed: {
                        // Each of the 16 rounds first replaces the second char using the first,
                        // then replaces the first char using the new second.
                        if ((round < 16 ? 81 : 23) == 81) {
                            char c = cArr5[1];
                            // Addition binds tighter than XOR, so this is (c0 + i5) ^ ((c0 << 4) +
                            // low 16 bits of version XOR the constant).
                            int i9 = cArr5[0] + i5 ^ (cArr5[0] << 4) + (char) (int) (version ^ 0x77233348d27aa80cL);
                            int i10 = cArr5[0] >>> 5;
                            char c3 = json;
                            char charValue;
                            try {
                                Object[] objArr4 = new Object[4];
                                objArr4[3] = (int) c3;
                                objArr4[2] = i10;
                                objArr4[1] = i9;
                                objArr4[0] = (int) c;
                                // The Method is cached under a fixed key, so the class lookup and
                                // getMethod run only on first use. The second half-round uses the
                                // same key and so reuses this Method.
                                Object obj4 = ReflectionCache.cache.get(-952725446);
                                if (obj4 == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    // In ordinary conditions these arguments come to 0, 0 and 41:
                                    // uptime above zero gives 1 - 1, getDefaultSize(0, 0) is 0,
                                    // and any pressed-state duration under 65536 ms shifts to 0.
                                    obj4 = ((Class) ReflectionCache.lookupClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                            (char) View.getDefaultSize(0, 0),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 41))
                                            .getMethod("x", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-952725446, obj4);
                                }
                                // The helper's boxed Character result is unboxed into the new
                                // value for the second char.
                                charValue = (Character) ((Method) obj4).invoke(null, objArr4);
                            } catch (Throwable th2) {
                                // A failed call leaves the labelled block and falls through to the
                                // shared unwrapping below.
                                th = th2;
                                break roundFailed;
                            }
                            cArr5[1] = charValue;
                            char c2 = cArr5[0];
                            int i11 = cArr5[1] + i5 ^ (cArr5[1] << 4) + (char) (int) (altVersion ^ 0x77233348d27aa80cL);
                            int i12 = cArr5[1] >>> 5;
                            char jsonValue = FrozenArgument.altJson;
                            char charValue2;
                            try {
                                Object[] objArr4 = new Object[4];
                                objArr4[3] = (int) jsonValue;
                                objArr4[2] = i12;
                                objArr4[1] = i11;
                                objArr4[0] = (int) c2;
                                Object obj5 = ReflectionCache.cache.get(-952725446);
                                if (obj5 == null) {
                                    obj5 = ((Class) ReflectionCache.lookupClass(TextUtils.getTrimmedLength(""),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 42))
                                            .getMethod("x", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-952725446, obj5);
                                }
                                charValue2 = (Character) ((Method) obj5).invoke(null, objArr4);
                            } catch (Throwable th2) {
                                th = th2;
                                break roundFailed;
                            }
                            cArr5[0] = charValue2;
                            i5 -= 40503;
                            round++;
                            continue;
                        }
                        // After all 16 rounds the finished pair is stored in the output at the
                        // pair's own index.
                        cArr3[byteCursor.listener] = cArr5[0];
                        cArr3[byteCursor.listener + 1] = cArr5[1];
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = byteCursor;
                            objArr2[0] = byteCursor;
                            Object obj2 = ReflectionCache.cache.get(-1234941609);
                            if (obj2 == null) {
                                // Thread priority ranges from -20 to 19, so adding 20 and shifting
                                // by 6 gives 0. getBitsPerPixel of format 0 is -1, so the char is
                                // 0. Any key-repeat timeout under 65536 ms leaves 41.
                                obj2 = ((Class) ReflectionCache.lookupClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                        41 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                        .getMethod("u", Object.class, Object.class);
                                ReflectionCache.cache.put(-1234941609, obj2);
                            }
                            ((Method) obj2).invoke(null, objArr2);
                            // On success this leaves the round loop so the outer loop can take the
                            // next pair.
                            break;
                        } catch (Throwable th2) {
                            th = th2;
                        }
                    }
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown to surface the helper's own failure.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // length must not exceed the decoded char count, or the String constructor throws an
            // index exception.
            objArr[0] = new String(cArr3, 0, length);
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is rethrown unchanged even though decode declares
            // none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the unchecked cast lets any
     * throwable escape as is. The RuntimeException return type only lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
