/*
 * Implements logical OR over two operand expressions and supplies a tag string decoded on demand.
 * process resolves the left operand and returns its Value when asBoolean is true; only otherwise
 * is the right operand resolved and returned. getTag passes a two-char literal and a length to
 * decode, which runs each pair of chars through 16 rounds. Each round calls a reflectively loaded
 * helper twice, using the static round keys and adders. Static step counters are shared by all
 * instances and kept in 0..127 by % 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Logical OR handler: yields the left value when it is truthy, otherwise the right value.
 */
public final class BinaryOperation extends ValuePair {
    private static int decodeCounter;
    private static int decodePhase = 1;
    private static int flowIndex = 1;
    /**
     * Round constants: the two adders are XORed with a fixed 64-bit constant and added into each
     * half's mix, while the two keys go to helper x unchanged.
     */
    private static char secondRoundAdd = '\ued76';
    private static char firstRoundKey = '\udb9e';
    private static char firstRoundAdd = '\u1561';
    private static int flowCounter;
    private static char secondRoundKey = '\uf877';

    /**
     * Two-operand execution.
     */
    public BinaryOperation(Expression left, Expression right, SourceSpan value) {
        super(left, right, value);
    }

    @Override
    public final Value process(Request request, WebViewBridge context) {
        int step = flowCounter + 17;
        flowIndex = step % 128;
        Value resolve = getLeft().resolveChain(request, context);
        // Short-circuit: when the left Value is truthy the right operand is never resolved, so its
        // side effects do not happen.
        if (resolve.asBoolean()) {
            return resolve;
        }
        Value resolve2 = getRight().resolveChain(request, context);
        int next = flowIndex + 43;
        flowCounter = next % 128;
        return resolve2;
    }

    @Override
    public final String getTag() {
        int step = flowIndex + 43;
        flowCounter = step % 128;
        // For fling velocities below 65536 the shift gives 0 and length is 2, the whole decoded
        // pair; a larger value would shorten the result.
        int length = 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out = new Object[1];
        decode("\u5886\ubab2", length, out);
        // intern gives the pooled instance, so equal tags share one String object.
        String str = ((String) out[0]).intern();
        int next = flowIndex + 91;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            try {
                // always throws; part of the obfuscated control flow
                ((Object) null).hashCode();
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    /**
     * Decodes an obfuscated string literal into out[0], keeping the first length chars.
     */
    private static void decode(String data, int length, Object[] out) {
        try {
            // Advances decodeCounter from decodePhase by 41; the sum's parity picks how the null
            // check of data is reached.
            int step = decodePhase + 41;
            int counter = decodeCounter = step % 128;
            Object dataValue;
            dataRead: {
                if (step % 2 != 0) {
                    int marker;
                    try {
                        // always throws; part of the obfuscated control flow
                        int trap = ((Object[]) null).length;
                        marker = data != null ? 10 : 73;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 73) {
                        dataValue = data;
                        break dataRead;
                    }
                } else if (data == null) {
                    dataValue = data;
                    break dataRead;
                }
                int next = counter + 1;
                decodePhase = next % 128;
                dataValue = data.toCharArray();
                int after = decodePhase + 17;
                decodeCounter = after % 128;
            }
            char[] dataChars = (char[]) dataValue;
            DecodeState state = new DecodeState();
            char[] result = new char[dataChars.length];
            state.index = 0;
            // Works on two-char blocks: the loop reads state.index and state.index + 1, so data
            // must hold an even number of chars or the second read goes out of bounds.
            char[] block = new char[2];
            while (state.index < dataChars.length) {
                int next = decodeCounter + 103;
                decodePhase = next % 128;
                block[0] = dataChars[state.index];
                block[1] = dataChars[state.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, giving 17721
                // after the first and -22782 after the second; it is a plain int and is never
                // masked.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        if (round < 16) {
                            char right = block[1];
                            // Since + binds tighter than ^, this is (block[0] + sum) ^ ((block[0]
                            // << 4) + adder); helper x combines it with the right half, block[0]
                            // >>> 5 and the round key into the new right half.
                            int mixed = block[0] + sum ^ (block[0] << 4) + (char) (int) (firstRoundAdd ^ 0x77233348d27aa80cL);
                            int shifted = block[0] >>> 5;
                            char roundKey = firstRoundKey;
                            char updatedRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = ReflectionCache.cache.get(-952725446);
                                if (method == null) {
                                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                    char priorityBits = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.findClass(absoluteGravity, priorityBits,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40))
                                            .getMethod("x", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-952725446, method);
                                }
                                updatedRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            // The right half is replaced before the left half is mixed, so the
                            // left update in the same round already sees the new right half.
                            block[1] = updatedRight;
                            char left = block[0];
                            int mixed2 = block[1] + sum ^ (block[1] << 4) + (char) (int) (secondRoundAdd ^ 0x77233348d27aa80cL);
                            int shifted2 = block[1] >>> 5;
                            char roundKey2 = secondRoundKey;
                            char updatedLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) left;
                                // The first lookup in each round stores the method under this same
                                // key, so this miss branch runs only if the entry is absent at
                                // this point.
                                Object method = ReflectionCache.cache.get(-952725446);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.findClass(ViewConfiguration.getTouchSlop() >> 8,
                                            (char) View.getDefaultSize(0, 0),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41))
                                            .getMethod("x", int.class, int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-952725446, method);
                                }
                                updatedLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            block[0] = updatedLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is written to the output at the current
                        // position.
                        result[state.index] = block[0];
                        result[state.index + 1] = block[1];
                        // Helper u gets state in both slots and must move state.index forward, or
                        // the outer loop would never end.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(-1234941609);
                            if (method == null) {
                                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.findClass(keyCodeFromString,
                                        (char) (-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        TextUtils.getTrimmedLength("") + 41)).getMethod("u", Object.class, Object.class);
                                ReflectionCache.cache.put(-1234941609, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop so the outer loop takes the next pair.
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Helper exceptions arrive wrapped in InvocationTargetException; the cause is
                    // rethrown when present, otherwise the wrapper itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Keeps the first length chars; a length above the decoded length throws
            // StringIndexOutOfBoundsException, and 0 gives an empty string.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so checked throwables escape without a throws clause;
     * the return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
