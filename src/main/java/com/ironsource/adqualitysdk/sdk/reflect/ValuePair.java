package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class ValuePair extends Expression {
    private static int stateA = 0, stateB = 1, seqA = 1, seqB = 0;
    private static char[] keyChars = {'\u915c'};
    private Expression left, right;

    public ValuePair(Expression left, Expression right, SourceSpan location) {
        super(location);
        this.left = left;
        this.right = right;
    }

    public final Expression getRight() {
        int next = seqA + 31;
        seqB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return right;
    }

    public final Expression getLeft() {
        int base = seqB;
        seqA = (base + 107) % 128;
        int next = base + 89;
        seqA = next % 128;
        if (next % 2 == 0) {
            int unused = 22 / 0;
        }
        return left;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(left);
        Object[] separator = new Object[1];
        decode(false, new int[]{0, 1, 0, 1}, "\u0000", separator);
        builder.append(((String) separator[0]).intern()).append(getTag());
        Object[] separator2 = new Object[1];
        decode(false, new int[]{0, 1, 0, 1}, "\u0000", separator2);
        String result = builder.append(((String) separator2[0]).intern()).append(right).toString();
        seqA = (seqB + 55) % 128;
        return result;
    }

    public abstract String getTag();

    @Override
    public boolean equals(Object other) {
        int next = seqA + 25;
        seqB = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (this == other)
            return true;
        if (other != null) {
            int step = seqB + 113;
            seqA = step % 128;
            if (step % 2 == 0) {
                int unused = ((Object[]) null).length;
            }
            if (getClass() != other.getClass())
                return false;
            ValuePair that = ((ValuePair) other);
            if (left != null ? !left.equals(that.left) : that.left != null) {
                seqB = (seqA + 33) % 128;
                return false;
            }
            if (right != null) {
                seqB = (seqA + 125) % 128;
                return right.equals(that.right);
            }
            if (that.right == null) {
                seqB = (seqA + 79) % 128;
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int leftHash;
        if (left == null) {
            leftHash = 0;
        } else {
            seqB = (seqA + 75) % 128;
            leftHash = left.hashCode();
        }
        int result = leftHash * 31;
        int rightHash = 0;
        if (right != null) {
            int next = seqA + 23;
            seqB = next % 128;
            rightHash = right.hashCode();
            if (next % 2 != 0) {
                int unused = 4 / 0;
            }
        }
        return result + rightHash;
    }

    // Decodes an obfuscated string literal and stores it in args[0].
    private static void decode(boolean decrypt, int[] params, String text, Object[] args) {
        try {
            Object raw = text;
            if (text != null) {
                int next = stateB + 59;
                stateA = next % 128;
                raw = text.getBytes("ISO-8859-1");
                if (next % 2 != 0) {
                    int unused = 95 / 0;
                }
                stateA = (stateB + 11) % 128;
            }
            byte[] data = (byte[]) raw;
            DecodeState state = new DecodeState();
            int offset = params[0], intLength = params[1], intShiftIndex = params[2], intSkipIndex = params[3];
            char[] xor = keyChars;
            if (xor != null) {
                char[] mapped = new char[xor.length];
                for (int i = 0; i < xor.length; i++) {
                    char value;
                    try {
                        Object[] callArgs = {(int) xor[i]};
                        Object method = ReflectionCache.cache.get(123012079);
                        if (method == null) {
                            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class<?>) ReflectionCache.loadClass(combineMeasuredStates,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    41 - TextUtils.getCapsMode("", 0, 0))).getMethod("t", int.class);
                            ReflectionCache.cache.put(123012079, method);
                        }
                        value = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null)
                            throw cause;
                        throw t;
                    }
                    mapped[i] = value;
                }
                xor = mapped;
            }
            char[] xorArray = new char[intLength];
            System.arraycopy(xor, offset, xorArray, 0, intLength);
            char[] shifted = xorArray;
            if (data != null) {
                char[] result = new char[intLength];
                state.position = 0;
                char last = '\u0000';
                while (state.position < intLength) {
                    int index = state.position;
                    char next = xorArray[state.position];
                    char value;
                    if (data[state.position] == 1) {
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) last;
                            callArgs[0] = (int) next;
                            Object method = ReflectionCache.cache.get(-1475644584);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                        (char) View.getDefaultSize(0, 0),
                                        View.MeasureSpec.getSize(0) + 41)).getMethod("v", int.class, int.class);
                                ReflectionCache.cache.put(-1475644584, method);
                            }
                            value = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null)
                                throw cause;
                            throw t;
                        }
                    } else {
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) last;
                            callArgs[0] = (int) next;
                            Object method = ReflectionCache.cache.get(1186866459);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class<?>) ReflectionCache.loadClass(
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (48 - AndroidCharacter.getMirror('0')),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 41))
                                        .getMethod("y", int.class, int.class);
                                ReflectionCache.cache.put(1186866459, method);
                            }
                            value = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null)
                                throw cause;
                            throw t;
                        }
                    }
                    result[index] = value;
                    last = result[state.position];
                    // advances state.position
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Object method = ReflectionCache.cache.get(-811294887);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    40 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getMethod("w", Object.class, Object.class);
                            ReflectionCache.cache.put(-811294887, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null)
                            throw cause;
                        throw t;
                    }
                }
                shifted = result;
            }
            if (intSkipIndex > 0) {
                int next = stateA + 103;
                stateB = next % 128;
                if (next % 2 == 0) {
                    char[] copy = new char[intLength];
                    System.arraycopy(shifted, 0, copy, 1, intLength);
                    System.arraycopy(copy, 1, shifted, intLength << intSkipIndex, intSkipIndex);
                    System.arraycopy(copy, intSkipIndex, shifted, 1, intLength >> intSkipIndex);
                } else {
                    char[] copy = new char[intLength];
                    System.arraycopy(shifted, 0, copy, 0, intLength);
                    int skip = intLength - intSkipIndex;
                    System.arraycopy(copy, 0, shifted, skip, intSkipIndex);
                    System.arraycopy(copy, intSkipIndex, shifted, 0, skip);
                }
            }
            if (decrypt) {
                stateB = (stateA + 91) % 128;
                char[] reversed = new char[intLength];
                state.position = 0;
                while (state.position < intLength) {
                    int step = stateA + 77;
                    stateB = step % 128;
                    if (step % 2 != 0) {
                        reversed[state.position] = shifted[intLength - state.position - 1];
                        state.position = state.position + 1;
                    } else {
                        reversed[state.position] = shifted[state.position + intLength];
                        state.position = state.position >> 1;
                    }
                }
                shifted = reversed;
            }
            if (intShiftIndex > 0) {
                state.position = 0;
                while (state.position < intLength) {
                    shifted[state.position] = (char) (shifted[state.position] - params[2]);
                    state.position = state.position + 1;
                }
            }
            args[0] = new String(shifted);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
