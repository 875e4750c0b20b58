/*
 * Evaluates to a new null Value that is marked before it is returned. Its name is decoded from a
 * 6-char encoded string in two passes over a shared DecodeState. The first pass sends each char,
 * with the state, to a reflectively found helper, masks the returned long with a key derived from
 * version, and stores it. The second pass narrows each stored long to a char and builds the
 * String. After each char, in both passes, another helper is invoked with the state. Static
 * counters shared by all instances pick the branches.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class MarkedArgument extends Expression {
    private static int decodeCursorA = 0;
    private static int decodeCursorB = 1;
    private static int cursorB = 1;
    private static int cursorA = 0;
    /**
     * version is XORed with a constant to form one mask, applied alike to every decoded char.
     */
    private static long version = 3881562885781531311L;

    @Override // com.ironsource.adqualitysdk.sdk.reflect.Argument
    public final Value process(Request context, WebViewBridge webViewBridge) {
        Value value = new Value(null);
        value.mark();
        // With cursorA at 0, i is 25 and odd, so the value returns directly.
        int i = cursorA + 25;
        cursorB = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return value;
        }
        try {
            int length = ((Object[]) null).length;
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.Argument
    public final String toString() {
        // From cursorA at 0, i is 91 and odd, so the second branch builds the seed.
        int i = cursorA + 91;
        cursorB = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        Object str;
        if ((i1 == 0 ? 1 : 0) != 0) {
            int seed = TextUtils.getCapsMode("", 1, 0) + 36523;
            Object[] objArr = new Object[1];
            // Each of the 6 encoded chars yields one output char, so no length cut is applied
            // here.
            decode("\u8923\u0798\u9472\u2521\ub386\u402d", seed, objArr);
            str = objArr[0];
        } else {
            int seed = 36523 - TextUtils.getCapsMode("", 0, 0);
            Object[] objArr2 = new Object[1];
            decode("\u8923\u0798\u9472\u2521\ub386\u402d", seed, objArr2);
            str = objArr2[0];
        }
        // Interning gives every call the same String instance for this name.
        String intern = ((String) str).intern();
        // From cursorA at 0, i3 is 103 and odd, so the interned name is returned directly.
        int i3 = cursorA + 103;
        cursorB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : i2) != 0) {
            return intern;
        }
        try {
            int i4 = 14 / 0;
            return intern;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an encoded string through reflectively resolved helper methods; the result goes to objArr[0].
    private static void decode(String encoded, int seed, Object[] objArr) {
        try {
            int i1 = decodeCursorB + 47;
            decodeCursorA = i1 % 128;
            Object obj;
            if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i2 = 95 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (encoded == null) {
                    obj = encoded;
                } else {
                    obj = encoded.toCharArray();
                }
            } else if (encoded == null) {
                obj = encoded;
            } else {
                obj = encoded.toCharArray();
            }
            char[] chars = (char[]) obj;
            DecodeState cursor = new DecodeState();
            // The seed is stored on the state object that every helper call receives.
            cursor.seed = seed;
            int length = chars.length;
            // One long per input char holds the masked result until the second pass.
            long[] values = new long[length];
            cursor.position = 0;
            Throwable th;
            while (true) {
                // position is advanced only by the helper invoked after each char, so the loop
                // ends when that helper has moved it to the input length.
                if (cursor.position >= chars.length) {
                    char[] decoded = new char[length];
                    // The state is reused for the second pass, so position must restart at zero.
                    cursor.position = 0;
                    int i2 = decodeCursorA + 95;
                    decodeCursorB = i2 % 128;
                    int i3 = i2 % 2;
                    while (true) {
                        if ((cursor.position < chars.length ? 1 : 0) == 0) {
                            objArr[0] = new String(decoded);
                            return;
                        }
                        // Narrowing to char keeps the low 16 bits of each masked long.
                        decoded[cursor.position] = (char) (int) values[cursor.position];
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = cursor;
                            objArr2[0] = cursor;
                            Object obj2 = ReflectionCache.cache.get(-453221336);
                            if (obj2 == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // In ordinary conditions these come to 0, 0 and 41: uptime above
                                // zero gives 1 - 1, resolveSizeAndState of zeros is 0, and a pid
                                // below 2^22 shifts to 0.
                                obj2 = ((Class) ReflectionCache.lookupClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) View.resolveSizeAndState(0, 0, 0),
                                        41 - (android.os.Process.myPid() >> 22)))
                                        .getMethod("F", Object.class, Object.class);
                                ReflectionCache.cache.put(-453221336, obj2);
                            }
                            ((Method) obj2).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            th = th2;
                            break;
                        }
                    }
                    break;
                }
                // The index is captured before the helper calls, which receive the state, so the
                // result lands in this char's slot.
                int position = cursor.position;
                char c = chars[cursor.position];
                long longValue;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = cursor;
                    objArr2[1] = cursor;
                    objArr2[0] = (int) c;
                    Object obj2 = ReflectionCache.cache.get(-897560928);
                    if (obj2 == null) {
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float maxVolume = AudioTrack.getMaxVolume();
                        // Offset before 0 in an empty string is 0, a positive timeout gives 1 - 1,
                        // and a max volume of 1.0 gives 1 + 40, so the lookup takes 0, 0 and 41.
                        obj2 = ((Class) ReflectionCache.lookupClass(offsetBefore,
                                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40))
                                .getMethod("C", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(-897560928, obj2);
                    }
                    // The helper returns a boxed Long, which is unboxed before masking.
                    longValue = (Long) ((Method) obj2).invoke(null, objArr2);
                } catch (Throwable th2) {
                    th = th2;
                    break;
                }
                // For example, if the helper returned 0, the stored value would be the mask
                // itself.
                values[position] = longValue ^ (version ^ 0x6491e27535bba3eeL);
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = cursor;
                    objArr2[0] = cursor;
                    Object obj2 = ReflectionCache.cache.get(-453221336);
                    if (obj2 == null) {
                        // Edge slop under 65536 shifts to 0 and indexOf("", "") is 0, so this call
                        // also resolves with 0, 0 and 41.
                        obj2 = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getEdgeSlop() >> 16,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16), 41 - TextUtils.indexOf("", "")))
                                .getMethod("F", Object.class, Object.class);
                        ReflectionCache.cache.put(-453221336, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr2);
                    // After a successful helper call the loop moves on to the next char.
                    continue;
                } catch (Throwable th2) {
                    th = th2;
                }
                // Reached only when the helper call failed and th has been set.
                break;
            }
            // The exception wrapped by reflection is unwrapped so the helper's own exception
            // propagates.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable undeclared) {
            // Rethrows any throwable unchanged without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to the inferred T lets a checked throwable pass as unchecked. The return
     * type only lets call sites use throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
