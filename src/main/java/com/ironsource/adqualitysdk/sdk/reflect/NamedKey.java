/*
 * Models an expression that names a variable or function and resolves it at evaluation time.
 * process first asks the Request for a variable with the name; if that lookup throws, it falls
 * back to a function on the WebViewBridge. If neither exists, it logs an error with a prefix
 * produced by decodeString and yields an empty Value instead of failing. Equality and hashing both
 * use the normalized name, hashCode going through the static computeHashCode, and toString returns
 * the name itself.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class NamedKey extends Expression {
    /**
     * Normalized name, set only in the constructor and the basis of equals, hashCode and toString.
     */
    private String value;
    
    public NamedKey(String value, SourceSpan obfuscatedString) {
        super(obfuscatedString);
        // Normalizing once means every later lookup and comparison uses the normalized form, not
        // the raw argument.
        this.value = ConfigValue.normalize(value);
    }
    
    public final String getValue() {
        int step = branchCounter + 67;
        branchShadow = step % 128;
        String result;
        if (step % 2 != 0) {
            result = value;
        } else {
            result = value;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final Value process(Request r, WebViewBridge c) {
        try {
            try {
                // A variable lookup that succeeds wins even when a function shares the name; only
                // an exception from find, not its return value, triggers the fallback.
                return new Value(r.find(getValue()));
            } catch (Exception e) {
                // A function with the same name is the second choice and is wrapped directly as
                // the result.
                FunctionDefinition value = c.findFunction(getValue());
                if (value != null) {
                    return new Value(value);
                }
                // The log tag comes from WebViewBridge.dispatch, called with the bridge and its
                // identity hash fetched reflectively from System.identityHashCode.
                String tag = (String) WebViewBridge.dispatch(new Object[]{c}, -1389995755, 1389995764,
                        ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                        .invoke(null, c)).intValue());
                StringBuilder sb = new StringBuilder();
                int mode = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] decoded = new Object[1];
                // decodeString puts the message prefix into decoded[0]; the message then adds this
                // key's name via toString and the text from describe().
                decodeString("", mode, decoded);
                // The exception from find is attached to the log entry, and the failure is logged,
                // not thrown, so evaluation carries on.
                Logger.logErrorAlways(tag, sb.append(((String) decoded[0]).intern()).append(this).append(describe()).toString(), e);
                // An unresolved name evaluates to a Value wrapping null.
                Value empty = new Value(null);
                int step = branchShadow + 89;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return empty;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                return empty;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the reflective calls leave process unchecked through
            // sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }
    
    @Override
    public final String toString() {
        int step = branchCounter + 53;
        branchShadow = step % 128;
        int parity = step % 2;
        // The text form is just the name, the same text the log message in process embeds.
        String result = getValue();
        int next = branchShadow + 111;
        branchCounter = next % 128;
        int nextParity = next % 2;
        return result;
    }

    // Counters advanced on each call; their parity selects between equivalent branches.
    private static int decodeCounter;
    private static int decodeShadow = 1;
    private static int branchShadow = 1;
    private static int branchCounter;
    private static long cipherSeed = 4122333148043966940L;

    // Decodes str into out[0]; the first four characters of the permuted buffer are a header.
    private static void decodeString(String str, int n, Object[] out) {
        try {
            // The input becomes a char array, is permuted by CipherState3 under a key from
            // cipherSeed and n, and is rewritten in place from index 4 onward.
            int counter = decodeCounter;
            int step = counter + 103;
            decodeShadow = step % 128;
            int parity = step % 2;
            Object array;
            if (str != null) {
                counter += 75;
                decodeShadow = counter % 128;
                if (counter % 2 == 0) {
                    array = str.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    array = str.toCharArray();
                }
            } else {
                array = str;
            }
            char[] chars = (char[]) array;
            CipherState3 cipher = new CipherState3();
            char[] permuteChars = CipherState3.permuteChars(cipherSeed ^ 0x98c59936b5d190bfL, chars, n);
            // Indexes 0 to 3 form the header; they are never rewritten and feed every later
            // character through rightCount % 4.
            cipher.rightCount = 0x4;
            int next = decodeShadow + 53;
            decodeCounter = next % 128;
            int nextParity = next % 2;
            while (cipher.rightCount < permuteChars.length) {
                cipher.position = cipher.rightCount - 4;
                int index = cipher.rightCount;
                // Each character from index 4 on is XORed with one header character in rotation:
                // index 4 pairs with 0, index 5 with 1, index 8 with 0 again; position is the
                // index counted from the header's end.
                long mixed = permuteChars[cipher.rightCount] ^ permuteChars[cipher.rightCount % 4];
                long position = cipher.position;
                long seed = cipherSeed;
                Throwable error;
                decoding: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = ReflectionCache.methodCache.get(983860882);
                        if (method == null) {
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            int classArg = -1 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                            char charArg = (char) (-1 - TextUtils.indexOf("", '0', 0));
                            long packedAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(classArg, charArg,
                                    40 - (packedAgain < 0L ? -1 : packedAgain == 0L ? 0 : 1)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(983860882, method);
                        }
                        // The three-long helper returns the decoded character, stored back into
                        // the same slot.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    permuteChars[index] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        // Nothing else in the loop changes cipher.rightCount, so the loop advances
                        // only through this call, which gets the cipher state as both arguments.
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = ReflectionCache.methodCache.get(-2082235053);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                    41 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-2082235053, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful pass goes straight to the next iteration; only a failure
                        // reaches the unwrapping below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // InvocationTargetException is unwrapped so the helper's own exception propagates.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The header is dropped, leaving every character after the first four.
            out[0] = new String(permuteChars, 4, permuteChars.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the name's String hash boxed as Integer, or 0 for a null name; the result depends
     * only on args[0], which must be a NamedKey.
     */
    public static Object computeHashCode(Object[] args, int seed, int key, int identityHash) {
        NamedKey target = (NamedKey) args[0];
        int shadow = branchShadow;
        int step = shadow + 95;
        branchCounter = step % 128;
        int parity = step % 2;
        String text = target.value;
        Integer hash;
        if (text != null) {
            int next = shadow + 1;
            branchCounter = next % 128;
            int nextParity = next % 2;
            hash = text.hashCode();
        } else {
            hash = 0;
        }
        return hash;
    }

    @Override
    public final int hashCode() {
        try {
            // Passes this key and its identity hash to computeHashCode, so keys with equal names
            // hash alike, consistent with equals.
            return ((Integer) computeHashCode(new Object[]{this}, -886559867, 886559867,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, this)).intValue())).intValue();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int step = branchCounter + 1;
            branchShadow = step % 128;
            int parity = step % 2;
            return true;
        }
        if (o != null) {
            int step = branchShadow + 23;
            branchCounter = step % 128;
            int parity = step % 2;
            // Requires the exact same class, then compares names with String.equals, so matching
            // is case-sensitive on the normalized form.
            if (getClass() == o.getClass()) {
                NamedKey other = (NamedKey) o;
                boolean equals = this.value.equals(other.value);
                int next = branchCounter + 55;
                branchShadow = next % 128;
                int nextParity = next % 2;
                return equals;
            }
        }
        return false;
    }

    /**
     * Unchecked cast to the erased T lets checked throwables escape; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
