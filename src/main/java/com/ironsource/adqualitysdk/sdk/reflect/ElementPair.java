/*
 * Models an expression built from two sub-expressions, compared and hashed by both, and rendered
 * as the first operand's text, a separator string, the second operand's text and a closing string.
 * The two fixed strings are rebuilt on each toString call by decode. decode reads the packed byte
 * or short tables and combines them with results from static helper methods found by reflection
 * and cached in ReflectionCache.methodCache. The shown code never reassigns first or second after
 * construction. The static counters and seeds are shared by all instances, and most methods move
 * the counters as a side effect.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Subclasses supply the concrete operation while this class keeps the operands; equals demands the
 * exact same runtime class, so two different subclasses holding equal operands are never equal.
 */
public abstract class ElementPair extends Expression {
    /**
     * Left operand: toString renders it first and equals compares it first.
     */
    private Expression first;
    /**
     * Right operand, compared only after the left one matched.
     */
    private Expression second;
    
    /**
     * equals and hashCode accept null operands, but toString calls toString on both, so rendering
     * needs both non-null.
     */
    ElementPair(Expression first, Expression second, SourceSpan obfuscatedString) {
        super(obfuscatedString);
        this.first = first;
        this.second = second;
    }
    
    /**
     * Returns the left operand unchanged; the arithmetic only keeps branchCounter and branchShadow
     * moving inside 0 to 127.
     */
    final Expression getFirst() {
        int step = branchCounter + 15;
        int shadow = branchShadow = step % 128;
        int parity = step % 2;
        Expression result = first;
        int nextStep = shadow + 33;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Returns the right operand; the counter update keeps branchShadow in 0 to 127.
     */
    final Expression getSecond() {
        int step = branchCounter + 37;
        branchShadow = step % 128;
        Expression result;
        if (step % 2 != 0) {
            result = second;
        } else {
            result = second;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }
    
    @Override
    public String toString() {
        // The platform calls below only produce numeric arguments for decode, and each decode call
        // gets its own argument set, so each yields its own string.
        StringBuilder builder = new StringBuilder().append(getFirst().toString());
        short shift = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int charArg = TextUtils.getOffsetAfter("", 0) - 89247904;
        int lengthArg = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 110;
        int offsetArg = 1657249728 - ExpandableListView.getPackedPositionType(0L);
        Object[] separator = new Object[1];
        // decode returns void and writes its string into separator[0], so the one-element array is
        // the only way the result comes back.
        decode(shift, mask, charArg, lengthArg, offsetArg, separator);
        // Interning before appending means repeated calls share one canonical String instance for
        // the same text.
        StringBuilder withSecond = builder.append(((String) separator[0]).intern()).append(getSecond().toString());
        short suffixShift = (short) TextUtils.getTrimmedLength("");
        byte suffixMask = (byte) TextUtils.indexOf("", "");
        int suffixCharArg = -89247902 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int suffixLengthArg = Drawable.resolveOpacity(0, 0) - 110;
        int suffixOffsetArg = KeyEvent.normalizeMetaState(0) + 1657249729;
        Object[] suffix = new Object[1];
        // The closing string follows the same protocol and goes after the second operand.
        decode(suffixShift, suffixMask, suffixCharArg, suffixLengthArg, suffixOffsetArg, suffix);
        // The result is first, separator, second, suffix concatenated, with no spacing added
        // beyond what the decoded strings contain.
        String text = withSecond.append(((String) suffix[0]).intern()).toString();
        int step = branchCounter + 63;
        branchShadow = step % 128;
        int parity = step % 2;
        return text;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Identity falls through to the final return true; otherwise the operands are compared
        // left then right, null matching only null, and the right is never looked at once the left
        // differs.
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ElementPair that = (ElementPair) obj;
            Expression ownFirst = this.first;
            if (ownFirst != null) {
                int step = branchCounter + 113;
                branchShadow = step % 128;
                int parity = step % 2;
                // Delegates to the left operand's own equals against the other pair's left
                // operand.
                if (!ownFirst.equals(that.first)) {
                    return false;
                }
            } else if (that.first != null) {
                return false;
            }
            Expression ownSecond = this.second;
            Expression otherSecond = that.second;
            if (ownSecond != null) {
                // A non-null right operand decides the result by its own equals, even when the
                // other pair's right operand is null.
                return ownSecond.equals(otherSecond);
            }
            // Both right operands null counts as a match.
            if (otherSecond == null) {
                int step = branchCounter + 119;
                branchShadow = step % 128;
                int parity = step % 2;
                return true;
            }
            return false;
        }
        int step = branchShadow + 73;
        branchCounter = step % 128;
        int parity = step % 2;
        return true;
    }
    
    @Override
    public int hashCode() {
        // The result is 31 times the left hash plus the right hash, with a null operand
        // contributing 0; hashes 2 and 5 give 67, and a null left with right hash 5 gives 5. Equal
        // pairs hash alike when the operands' equals and hashCode agree.
        Expression ownFirst = this.first;
        int secondHash = 0;
        int firstHash;
        if (ownFirst == null) {
            firstHash = 0;
        } else {
            int step = branchShadow + 21;
            branchCounter = step % 128;
            int parity = step % 2;
            firstHash = ownFirst.hashCode();
        }
        int result = firstHash * 31;
        Expression ownSecond = this.second;
        if (ownSecond != null) {
            secondHash = ownSecond.hashCode();
            int step = branchShadow + 103;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        return result + secondHash;
    }

    // Counters advanced on each call; their parity selects between equivalent branches.
    private static int decodeCounter;
    /**
     * decodeCounter and decodeShadow move only inside decode, branchCounter and branchShadow
     * inside the instance methods; each update is a non-negative sum taken modulo 128, so all stay
     * within 0 to 127.
     */
    private static int decodeShadow = 1;
    /**
     * Short table read in place of encodedBytes when the byte table is null.
     */
    private static short[] encodedShorts;
    private static int branchShadow = 1;
    private static int branchCounter;
    /**
     * lengthSeed, charSeed and offsetSeed are fixed keys passed to the helpers with the per-call
     * arguments; lengthSeed and offsetSeed are also mixed directly into table-derived lengths and
     * offsets.
     */
    private static int lengthSeed = 1798721595;
    private static int charSeed = 1852276909;
    private static int offsetSeed = -166842346;
    /**
     * decode reads this table backwards from state.offset, one character delta per entry, and
     * never writes to it, transforming only copies.
     */
    private static byte[] encodedBytes = {-62, -62};

    // Decodes a string from the encoded tables into out[0], using helper methods loaded at runtime.
    private static void decode(short charShift, byte charMask, int charArg, int lengthArg, int offsetArg, Object[] out) {
        // Every failure, checked exceptions from reflection included, ends in sneakyThrow, so
        // callers such as toString need no throws clause.
        try {
            // state carries offset, length and the previous and current characters between this
            // method and the four-argument helper.
            DecodeState2 state = new DecodeState2();
            StringBuilder builder = new StringBuilder();
            int lengthKey = lengthSeed;
            Throwable error;
            // Each failing reflective step stores its Throwable in error and leaves this block,
            // jumping straight to the unwrapping code after it.
            decoding: {
                int length;
                int marker;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthArg;
                    // Helpers are looked up once per key and cached, so later calls skip loadClass
                    // and getMethod; the two-int helper under this key also computes the table
                    // position further down.
                    Object method = ReflectionCache.methodCache.get(-1903297911);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                (char) TextUtils.getTrimmedLength(""), View.MeasureSpec.makeMeasureSpec(0, 0) + 41))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-1903297911, method);
                    }
                    // Static call with a null receiver that maps lengthArg and lengthSeed to a
                    // length, or to -1, which the following lines treat as a request to read the
                    // length from the tables.
                    length = (Integer) ((Method) method).invoke(null, args);
                    // marker is 48 exactly when the helper returned -1, and lengthMissing becomes
                    // 1 exactly in that case.
                    marker = length == -1 ? 48 : 17;
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                int lengthMissing;
                if (marker != 48) {
                    lengthMissing = 0;
                } else {
                    lengthMissing = 1;
                }
                int missingMarker;
                // A known length needs no table reads, and missingMarker is simply fixed at 48.
                if (lengthMissing == 0) {
                    missingMarker = 48;
                } else {
                    // The length is not known up front, so it is read from the encoded tables.
                    byte[] source = encodedBytes;
                    // Each byte of a copy of encodedBytes passes through the one-int helper; only
                    // the copy's null check is used later, while the length byte itself comes from
                    // the original table.
                    if (source != null) {
                        int count = source.length;
                        byte[] copy = new byte[count];
                        int index = 0;
                        while (index < count) {
                            int step = decodeCounter + 1;
                            decodeShadow = step % 128;
                            if (step % 2 == 0) {
                                byte raw = source[index];
                                byte decoded;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.methodCache.get(122654587);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                                (char) View.MeasureSpec.getSize(0),
                                                41 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                                .getMethod("", int.class);
                                        ReflectionCache.methodCache.put(122654587, method);
                                    }
                                    decoded = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                copy[index] = decoded;
                                index >>= 1;
                                continue;
                            }
                            byte raw = source[index];
                            byte decoded;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methodCache.get(122654587);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            41 - TextUtils.indexOf("", "", 0))).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(122654587, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            copy[index] = decoded;
                            index++;
                        }
                        source = copy;
                    }
                    // With a byte table, the two-int helper turns offsetArg and offsetSeed into a
                    // table position, and the byte found there, combined with lengthSeed, becomes
                    // the length; the two parity branches use different arithmetic on that byte.
                    if (source != null) {
                        int step = decodeShadow + 85;
                        decodeCounter = step % 128;
                        int decodedLength;
                        if (step % 2 != 0) {
                            byte[] table = encodedBytes;
                            int offsetKey = offsetSeed;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = offsetArg;
                                Object method = ReflectionCache.methodCache.get(-1903297911);
                                if (method != null) {
                                    missingMarker = 48;
                                } else {
                                    int keyCode = KeyEvent.keyCodeFromString("");
                                    char type = (char) ExpandableListView.getPackedPositionType(0L);
                                    missingMarker = 48;
                                    method = ((Class) ReflectionCache.loadClass(keyCode, type, AndroidCharacter.getMirror('0') - 7))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1903297911, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decodedLength = (byte) (int) (table[position] + 8044072489887092822L)
                                    >>> (int) (lengthSeed / 8044072489887092822L);
                        } else {
                            missingMarker = 48;
                            byte[] table = encodedBytes;
                            int offsetKey = offsetSeed;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKey;
                                args[0] = offsetArg;
                                Object method = ReflectionCache.methodCache.get(-1903297911);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                                            (char) (android.os.Process.getGidForName("") + 1), 41 - Color.alpha(0)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1903297911, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decodedLength = (byte) (int) (table[position] ^ 0x6fa2494f6b365056L) + (int) (lengthSeed ^ 0x6fa2494f6b365056L);
                        }
                        // Truncation to a byte caps a table-derived length at 127.
                        length = (byte) decodedLength;
                    } else {
                        missingMarker = 48;
                        // Without a byte table, the length comes from encodedShorts at an index
                        // built from offsetArg and offsetSeed, truncated to a short.
                        length = (short) ((short) (int) (encodedShorts[offsetArg + (int) (offsetSeed ^ 0x6fa2494f6b365056L)]
                                ^ 0x6fa2494f6b365056L) + (int) (lengthSeed ^ 0x6fa2494f6b365056L));
                    }
                }
                // A length of zero or less skips all character work and returns the still empty
                // builder as an empty string.
                if (length > 0) {
                    // Start offset is offsetArg plus length minus 2 plus an offsetSeed term, plus
                    // 1 only for table-derived lengths: lengthMissing 0 selects 45 and adds 0,
                    // lengthMissing 1 selects missingMarker, 48 on every such path, and adds 1.
                    state.offset = offsetArg + length - 2 + (int) (offsetSeed ^ 0x6fa2494f6b365056L) + ((lengthMissing == 0 ? 45 : missingMarker) != 45 ? 1 : 0);
                    int charKey = charSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKey;
                        args[1] = charArg;
                        args[0] = state;
                        // The four-argument helper gets state, charArg, charSeed and builder; its
                        // returned object, cast to StringBuilder, receives state.endChar, which
                        // also becomes the base for the deltas below.
                        Object method = ReflectionCache.methodCache.get(-2107390936);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) View.combineMeasuredStates(0, 0), 41 - View.getDefaultSize(0, 0)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-2107390936, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    ((StringBuilder) result).append(state.endChar);
                    state.startChar = state.endChar;
                    byte[] source = encodedBytes;
                    if (source != null) {
                        int count = source.length;
                        byte[] copy = new byte[count];
                        // This copy XORs every byte with the low byte of the constant; only its
                        // null check is used, to set useBytes, and the loop below applies the same
                        // XOR to encodedBytes directly.
                        for (int index = 0; index < count; index++) {
                            copy[index] = (byte) (int) (source[index] ^ 0x6fa2494f6b365056L);
                        }
                        source = copy;
                    }
                    int useBytes;
                    if (source != null) {
                        int step = decodeCounter + 21;
                        decodeShadow = step % 128;
                        int parity = step % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // One character is already appended, so counting starts at 1 and the loop adds
                    // length minus 1 more.
                    state.length = 1;
                    int step = decodeCounter + 41;
                    decodeShadow = step % 128;
                    int parity = step % 2;
                    while (state.length < length) {
                        if (useBytes != 0) {
                            int next = decodeShadow + 105;
                            decodeCounter = next % 128;
                            int nextParity = next % 2;
                            // Entries are consumed backwards; each post-decrement moves
                            // state.offset one slot toward index 0.
                            byte encoded = (byte) (int) (encodedBytes[state.offset--] ^ 0x6fa2494f6b365056L);
                            // Each character is the previous one plus the masked delta: startChar
                            // 97, a decoded entry of 3, charShift 0 and charMask 0 give 100, the
                            // base for the next step. Negative bytes give negative deltas.
                            state.endChar = (char) (state.startChar + ((byte) (encoded + charShift) ^ charMask));
                        } else {
                            short encoded = (short) (int) (encodedShorts[state.offset--] ^ 0x6fa2494f6b365056L);
                            state.endChar = (char) (state.startChar + ((short) (encoded + charShift) ^ charMask));
                        }
                        builder.append(state.endChar);
                        state.startChar = state.endChar;
                        state.length++;
                    }
                }
                String text = builder.toString();
                int step = decodeCounter + 93;
                decodeShadow = step % 128;
                int parity = step % 2;
                // The string reaches the caller only through out[0]; after an earlier failure out
                // stays untouched.
                out[0] = text;
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present and the caller sees the helper's own exception; otherwise
            // the error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to the erased type T lets any Throwable, checked or not, escape without a
     * throws clause; the RuntimeException return type only allows callers to write throw
     * sneakyThrow(...), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
