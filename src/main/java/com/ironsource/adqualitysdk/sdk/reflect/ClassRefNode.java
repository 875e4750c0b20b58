/*
 * Turns a stored class name into a runtime Class wrapped in a Value, as one node of an expression
 * tree. The constructor normalizes the name once. process builds a string from a static byte table
 * through decodeString, passes the name and that string to VersionUtils.removeSuffix, and has the
 * scope's bridge resolve the resulting name. decodeString fetches its helper methods reflectively
 * and caches them in ReflectionCache.methods, so only the first call per cache key does the
 * lookup. Exceptions, checked or not, leave through rethrow$ without wrapping, and equality and
 * hashing use only the normalized name.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Resolves a class by its stored name through the scope's bridge and wraps it in a Value.
 * Equality and hashing depend only on that stored name.
 */
public final class ClassRefNode extends Expression {
    private static int decoderCounter;
    private static int decoderParity = 1;
    private static int opaqueParity = 1;
    private static short[] shortPool;
    private static int opaqueCounter;
    /**
     * These seeds are passed to the reflective helpers in decodeString, and each is also
     * XOR-combined there with one fixed long constant before it is used as an index offset or a
     * length addend.
     */
    private static int indexSeed = 1408433802;
    private static int lengthSeed = 1798721573;
    private static int charSeed = -794697990;
    /**
     * decodeString reads this byte table backwards from a computed start index, unmasking each
     * entry with the same long constant as the seeds.
     */
    private static byte[] bytePool = {-59, 86, 68, -93, 95, 99};
    /**
     * This is the only instance state; process, equals, hashCode and toString all read it.
     */
    private String className;

    public ClassRefNode(String className, SourceSpan masked) {
        super(masked);
        // Normalizing here means two nodes built from names that normalize to the same string
        // compare equal.
        this.className = ConfigValue.normalize(className);
    }

    @Override
    public final Value process(Request context, WebViewBridge scope) {
        // The bridge is taken from the scope on each call, so the node keeps no bridge of its own
        // and its output depends on the scope passed in.
        BridgeBase bridge = scope.getBridge();
        String className = this.className;
        // The five keys are recomputed from platform calls on every invocation and handed to
        // decodeString; addKey is one minus the sign of elapsedRealtime, and subKey adds the sign
        // of the packed group position to a fixed offset.
        short xorKey = (short) TextUtils.indexOf("", "", 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte addKey = (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int offsetKey = 1147695489 - TextUtils.indexOf("", '0', 0);
        int seedKey = TextUtils.lastIndexOf("", '0', 0, 0) - 115;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int subKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 952413916;
        Object[] decoded = new Object[1];
        // decodeString returns void, so the decoded string comes back through the one-element
        // array.
        decodeString(xorKey, addKey, offsetKey, seedKey, subKey, decoded);
        Class<?> type;
        try {
            // Resolution failures from the bridge are rethrown as they are, not wrapped, so
            // callers see the bridge's own exception type.
            type = bridge.resolveClass(VersionUtils.removeSuffix(className, ((String) decoded[0]).intern()));
        } catch (Exception e) {
            throw rethrow$(e);
        }
        Value result = new Value(type);
        int next = opaqueCounter + 29;
        opaqueParity = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final String toString() {
        int counter = opaqueParity;
        int next = counter + 49;
        opaqueCounter = next % 128;
        int parity = next % 2;
        String className = this.className;
        int nextCheck = counter + 25;
        opaqueCounter = nextCheck % 128;
        if (nextCheck % 2 != 0) {
            try {
                int trap = 97 / 0;
                return className;
            } catch (Throwable e) {
                throw e;
            }
        }
        return className;
    }

    @Override
    public final boolean equals(Object o) {
        int next = opaqueParity + 3;
        opaqueCounter = next % 128;
        int parity = next % 2;
        if (this == o) {
            return true;
        }
        // getClass is compared rather than using instanceof; because the class is final, both
        // tests agree.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClassRefNode that = (ClassRefNode) o;
        String className = this.className;
        String otherClassName = that.className;
        // Two null names count as equal, while a null name never equals a non-null one.
        if (className == null) {
            if (otherClassName == null) {
                int nextNull = opaqueParity + 27;
                opaqueCounter = nextNull % 128;
                int parityNull = nextNull % 2;
                return true;
            }
            return false;
        }
        boolean equals = className.equals(otherClassName);
        int nextEquals = opaqueParity + 11;
        opaqueCounter = nextEquals % 128;
        int parityEquals = nextEquals % 2;
        return equals;
    }

    @Override
    public final int hashCode() {
        int next = opaqueCounter + 21;
        opaqueParity = next % 128;
        if (next % 2 == 0) {
            String className = this.className;
            boolean hasName;
            try {
                ((Object) null).hashCode();
                hasName = className != null;
            } catch (Throwable e) {
                throw e;
            }
            if (hasName) {
                return this.className.hashCode();
            }
        } else if (this.className != null) {
            return this.className.hashCode();
        }
        int nextZero = opaqueParity + 47;
        opaqueCounter = nextZero % 128;
        int parityZero = nextZero % 2;
        return 0;
    }

    // Decodes an obfuscated string literal into retArr[0].
    private static void decodeString(short xorKey, byte addKey, int offsetKey, int seedKey, int subKey, Object[] retArr) {
        // Works in three stages: get a length from helper g, possibly replace it with one read
        // from the byte pool, then emit the first character through helper f and each later one by
        // stepping backwards through the pool.
        try {
            DecodeState2 state = new DecodeState2();
            StringBuilder output = new StringBuilder();
            int lengthMask = lengthSeed;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthMask;
                    args[0] = seedKey;
                    // Helpers are cached under fixed int keys; g is stored under the same key here
                    // and further down, so whichever site runs first fills the cache for both.
                    Object method = ReflectionCache.methods.get(-1903297911);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
                                (char) ExpandableListView.getPackedPositionGroup(0L),
                                41 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("g", int.class, int.class);
                        ReflectionCache.methods.put(-1903297911, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Any reflective failure is stored and breaks out of the decode block to the
                    // unwrapping code at the end.
                    failure = e;
                    break decode;
                }
                int derivedLength;
                // A result of -1 from g means the length is read from the pool instead;
                // derivedLength records that choice and later adds one to the start index.
                if (length == -1) {
                    derivedLength = 1;
                } else {
                    int next = decoderParity + 31;
                    decoderCounter = next % 128;
                    int parity = next % 2;
                    derivedLength = 0;
                }
                if (derivedLength != 0) {
                    // Each pool byte is passed through helper h into a fresh copy, leaving
                    // bytePool itself unchanged.
                    byte[] pool = bytePool;
                    if (pool != null) {
                        int poolLength = pool.length;
                        byte[] decodedPool = new byte[poolLength];
                        for (int j = 0; j < poolLength; j++) {
                            byte value = pool[j];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(122654587);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.resolveClass(-1 - TextUtils.indexOf("", '0'),
                                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            40 - TextUtils.indexOf("", '0', 0, 0))).getMethod("h", int.class);
                                    ReflectionCache.methods.put(122654587, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedPool[j] = decodedByte;
                        }
                        pool = decodedPool;
                    }
                    if (pool != null) {
                        int next = decoderParity + 65;
                        decoderCounter = next % 128;
                        int parity = next % 2;
                        byte[] rawPool = bytePool;
                        int indexMask = indexSeed;
                        int poolStart;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexMask;
                            args[0] = subKey;
                            Object method = ReflectionCache.methods.get(-1903297911);
                            if (method == null) {
                                int shifted = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class<?>) ReflectionCache.resolveClass(shifted,
                                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        TextUtils.getOffsetBefore("", 0) + 41)).getMethod("g", int.class, int.class);
                                ReflectionCache.methods.put(-1903297911, method);
                            }
                            // poolStart, from g applied to subKey and indexSeed, chooses which raw
                            // pool byte holds the length.
                            poolStart = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Length is the raw byte at poolStart XORed with the long constant and
                        // narrowed to a byte, plus lengthSeed XORed with the same constant and
                        // narrowed to int.
                        length = (byte) ((byte) (int) (rawPool[poolStart] ^ 0x6fa2494f6b365056L)
                                + (int) (lengthSeed ^ 0x6fa2494f6b365056L));
                    } else {
                        // When no byte pool exists, the length is read from shortPool at subKey
                        // plus the masked indexSeed.
                        length = (short) ((short) (int) (shortPool[subKey + (int) (indexSeed ^ 0x6fa2494f6b365056L)]
                                ^ 0x6fa2494f6b365056L) + (int) (lengthSeed ^ 0x6fa2494f6b365056L));
                    }
                }
                // A zero or negative length skips all reading, so retArr[0] receives an empty
                // string.
                if (length > 0) {
                    int counter = decoderCounter;
                    int next = counter + 69;
                    decoderParity = next % 128;
                    int start;
                    int extra;
                    offset: {
                        // The start index mixes subKey, length and the masked indexSeed; the
                        // formula used follows the parity of a shared static counter, so it can
                        // differ with earlier calls on any instance.
                        if (next % 2 == 0) {
                            start = subKey - length + 5 << (int) (indexSeed ^ 0x6fa2494f6b365056L);
                            if (derivedLength == 0) {
                                extra = 0;
                                break offset;
                            }
                        } else {
                            start = subKey + length - 2 + (int) (indexSeed ^ 0x6fa2494f6b365056L);
                            if (derivedLength == 0) {
                                extra = 0;
                                break offset;
                            }
                        }
                        int nextExtra = counter + 59;
                        decoderParity = nextExtra % 128;
                        int parityExtra = nextExtra % 2;
                        extra = 1;
                    }
                    // extra is 1 only when the length came from the pool.
                    state.index = start + extra;
                    int charMask = charSeed;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = output;
                        args[2] = charMask;
                        args[1] = offsetKey;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-2107390936);
                        if (method == null) {
                            int shifted = ViewConfiguration.getDoubleTapTimeout() >> 16;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class<?>) ReflectionCache.resolveClass(shifted,
                                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    View.resolveSize(0, 0) + 41))
                                    .getMethod("f", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-2107390936, method);
                        }
                        // state.current is appended right after f returns, so the first character
                        // is whatever f left in the state; f's return value is cast back to
                        // StringBuilder for that append.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is a delta from the previous one, so previous has to be
                    // set before the loop starts.
                    state.previous = state.current;
                    byte[] pool = bytePool;
                    if (pool != null) {
                        int poolLength = pool.length;
                        byte[] decodedPool = new byte[poolLength];
                        for (int j = 0; j < poolLength; j++) {
                            decodedPool[j] = (byte) (int) (pool[j] ^ 0x6fa2494f6b365056L);
                        }
                        pool = decodedPool;
                    }
                    int hasBytePool;
                    if (pool != null) {
                        int nextPool = decoderParity + 125;
                        decoderCounter = nextPool % 128;
                        int parityPool = nextPool % 2;
                        hasBytePool = 1;
                    } else {
                        hasBytePool = 0;
                    }
                    // Counting starts at 1 because the first of the length characters has already
                    // been emitted.
                    state.counter = 1;
                    while (state.counter < length) {
                        int nextChar = decoderParity + 43;
                        decoderCounter = nextChar % 128;
                        if (nextChar % 2 != 0) {
                            int flag;
                            try {
                                int trap = 98 / 0;
                                flag = hasBytePool != 0 ? 1 : 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (flag == 0) {
                                short value = (short) (int) (shortPool[state.index--] ^ 0x6fa2494f6b365056L);
                                state.current = (char) (state.previous + ((short) (value + xorKey) ^ addKey));
                            } else {
                                byte value = (byte) (int) (bytePool[state.index--] ^ 0x6fa2494f6b365056L);
                                state.current = (char) (state.previous + ((byte) (value + xorKey) ^ addKey));
                            }
                        } else if (hasBytePool == 0) {
                            short value = (short) (int) (shortPool[state.index--] ^ 0x6fa2494f6b365056L);
                            state.current = (char) (state.previous + ((short) (value + xorKey) ^ addKey));
                        } else {
                            // Each character is previous plus ((entry + xorKey) ^ addKey),
                            // narrowed to the pool's width, and state.index-- moves one entry back
                            // per character; for example, previous 100 with a narrowed sum of 5
                            // and addKey 1 gives 5 ^ 1 = 4, so the new char is 104.
                            byte value = (byte) (int) (bytePool[state.index--] ^ 0x6fa2494f6b365056L);
                            state.current = (char) (state.previous + ((byte) (value + xorKey) ^ addKey));
                        }
                        // When no step fails, output ends up exactly length characters long.
                        output.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                retArr[0] = output.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            // Every throwable, including the cause thrown above, leaves unchecked through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
