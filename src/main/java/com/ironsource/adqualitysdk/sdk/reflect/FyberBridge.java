/*
 * Resolves class names to classes of the Fyber SDK and reports that SDK's version, for use through
 * BridgeBase. resolveClass first narrows a name by its hash code, then has decodeString rebuild
 * the expected name from a key, a raw string and a length, and only an exact match selects a
 * class. decodeString turns character pairs into output characters through a square table held in
 * region, whose width comes from keyChar, calling helpers found by reflection and cached in
 * ReflectionCache.methodCache, and finishes with an XOR over every character. The static counters
 * are stepped modulo 128 as methods run, and their parity picks between branches. initStatics must
 * run before any decode, which the static initializer ensures.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class FyberBridge extends BridgeBase {
    /**
     * Counter pair for decodeString; each step stores the other counter plus a constant, modulo
     * 128, so both stay within 0..127.
     */
    private static int decodeRemainder;
    private static int decodeCounter = 1;
    /**
     * Substitution table read by decodeString; each entry is mapped through the reflective char
     * function before use, and entries are addressed as row * paddingLength + column.
     */
    private static char[] region;
    /**
     * Passed through the same reflective char function to give paddingLength, the table width used
     * for every index and every wrap-around in decodeString.
     */
    private static char keyChar;
    /**
     * Counter pair for the static block, resolveClass, getHandlers and getSdkVersion, stepped the
     * same way modulo 128.
     */
    private static int chosenPage = 1;
    private static int threadCount;

    static {
        // Must run first, because decodeString reads region and keyChar, which are unset until
        // initStatics assigns them.
        initStatics();
        ViewConfiguration.getJumpTapTimeout();
        SystemClock.uptimeMillis();
        View.MeasureSpec.getMode(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        android.os.Process.myTid();
        TextUtils.indexOf("", "", 0, 0);
        MotionEvent.axisFromString("");
        android.os.Process.myPid();
        int counter = chosenPage + 123;
        threadCount = counter % 128;
        if ((counter % 2 != 0 ? 77 : 90) != 90) {
            try {
                int trap = 96 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Only forwards str to BridgeBase; this class adds no instance state.
     */
    public FyberBridge(String str) {
        super(str);
    }

    /**
     * The switch on hashCode is a cheap filter, and equal hashes don't prove equal strings, so
     * each case decodes the expected name and compares it with equals before choosing an index. A
     * hash that no case lists leaves classIndex at -1, which maps to null below.
     */
    @Override
    final Class resolveClass(String name) {
        int classIndex = -1;
        int hashCode = name.hashCode();
        int noMatch = 0;
        switch (hashCode) {
            case -2030618966:
                {
                    byte key = (byte) (50 - TextUtils.indexOf("", '0', 0, 0));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0, so the sign term is 0 and the length is 35.
                    int length = 35 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decodeString(key, "",
                            length, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int counter = chosenPage + 87;
                        threadCount = counter % 128;
                        if (counter % 2 != 0) {
                            classIndex = 5;
                            break;
                        }
                        classIndex = 2;
                    }
                    break;
                }
            case 68348604:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    byte key = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 100);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int length = 4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeString(key, "", length, decoded);
                    if ((name.equals(((String) decoded[0]).intern()) ? 1 : 0) != 0) {
                        classIndex = 0;
                    }
                    break;
                }
            case 76098108:
                {
                    // Color.alpha(0) is 0, so the key is 121.
                    byte key = (byte) (Color.alpha(0) + 121);
                    // The pressed-state duration shifted right by 16 bits is 0 for any duration
                    // below 65536 ms, which leaves a length of 5.
                    int length = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] decoded = new Object[1];
                    decodeString(key, "", length, decoded);
                    if ((name.equals(((String) decoded[0]).intern()) ? 1 : noMatch) != 1) {
                        break;
                    }
                    int counter = threadCount + 79;
                    chosenPage = counter % 128;
                    int parity = counter % 2;
                    classIndex = 3;
                    break;
                }
            case 701989717:
                {
                    byte key = (byte) (android.os.Process.getGidForName("") + 71);
                    // With a measure spec of 0 (mode UNSPECIFIED) getDefaultSize returns the given
                    // size 0, so the length is 17.
                    int length = View.getDefaultSize(0, 0) + 17;
                    Object[] decoded = new Object[1];
                    decodeString(key, "", length, decoded);
                    if ((name.equals(((String) decoded[0]).intern()) ? 92 : 52) != 92) {
                        break;
                    }
                    int counter = chosenPage + 59;
                    threadCount = counter % 128;
                    int parity = counter % 2;
                    classIndex = 1;
                    break;
                }
            default:
                break;
        }
        // Index 0 gives Fyber, 1 or 2 gives OfferWallActivity and 3 gives Offer; -1 from an
        // unknown name, or any other value, gives null. For example, a match in case 701989717
        // sets 1 and returns OfferWallActivity.class.
        if (classIndex != 0) {
            if (classIndex != 1 && classIndex != 2) {
                if (classIndex != 3) {
                    return null;
                }
                return Offer.class;
            }
            return OfferWallActivity.class;
        }
        return Fyber.class;
    }

    /**
     * Returns a new, empty HashMap on each call, so this bridge registers no handlers and a caller
     * filling the map doesn't affect later calls.
     */
    @Override
    final Map<String, BridgeBase.Handler> getHandlers() {
        HashMap<String, BridgeBase.Handler> map = new HashMap<>();
        int counter = threadCount + 87;
        chosenPage = counter % 128;
        int parity = counter % 2;
        return map;
    }

    /**
     * Both branches read Fyber.RELEASE_VERSION_STRING, so the result is the version string that
     * the Fyber class exposes.
     */
    @Override
    public final String getSdkVersion() {
        int counter = chosenPage + 53;
        threadCount = counter % 128;
        String version;
        if ((counter % 2 != 0 ? 1 : 0) != 1) {
            version = Fyber.RELEASE_VERSION_STRING;
        } else {
            version = Fyber.RELEASE_VERSION_STRING;
            try {
                int trap = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    // Decodes an obfuscated string into output[0] using a digraph substitution table.
    private static void decodeString(byte stepCount, String raw, int startIndex, Object[] output) {
        // stepCount is the amount subtracted from characters outside the table step, startIndex is
        // the output length, and output is a one-slot array that receives the String. A failure in
        // any reflective call jumps out of the decode block and is rethrown after it.
        try {
            Object rawChars;
            if (raw != null) {
                int counter = decodeCounter + 49;
                decodeRemainder = counter % 128;
                if (counter % 2 != 0) {
                    rawChars = raw.toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    rawChars = raw.toCharArray();
                }
            } else {
                rawChars = raw;
            }
            char[] dataArray = (char[]) rawChars;
            CipherState4 decodeState = new CipherState4();
            char[] salt = region;
            Throwable e;
            decode: {
                // Builds a mapped copy instead of overwriting region, so the static array keeps
                // its stored form across calls.
                if (salt != null) {
                    int counter = decodeCounter + 59;
                    decodeRemainder = counter % 128;
                    int parity = counter % 2;
                    int length = salt.length;
                    char[] decodedSalt = new char[length];
                    for (int pos = 0; pos < length; pos++) {
                        int loopCounter = decodeCounter + 107;
                        decodeRemainder = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        char ch = salt[pos];
                        char decodedChar;
                        try {
                            Object[] args = {(int) ch};
                            // This lookup and the one for keyChar share key 122714169, so
                            // whichever runs first stores the Method and the other reuses it.
                            Object method = ReflectionCache.methodCache.get(122714169);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(48 - AndroidCharacter.getMirror('0'),
                                        (char) Drawable.resolveOpacity(0, 0), 41 - View.MeasureSpec.getMode(0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methodCache.put(122714169, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            e = ex;
                            break decode;
                        }
                        decodedSalt[pos] = decodedChar;
                    }
                    salt = decodedSalt;
                }
                // paddingLength becomes the table width; every index below is row * paddingLength
                // + column.
                char keyValue = keyChar;
                char paddingLength;
                try {
                    Object[] args = {(int) keyValue};
                    Object method = ReflectionCache.methodCache.get(122714169);
                    if (method == null) {
                        int classKey = ViewConfiguration.getScrollDefaultDelay() >> 16;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.lookupClass(classKey,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1), 41 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(122714169, method);
                    }
                    paddingLength = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    e = ex;
                    break decode;
                }
                // The output is sized by startIndex, not by raw, so it always has exactly
                // startIndex characters and raw must hold at least that many.
                char[] firstPage = new char[startIndex];
                int remainingLength;
                // An odd trailing character is shifted on its own.
                if (startIndex % 2 != 0) {
                    int counter = decodeCounter + 95;
                    decodeRemainder = counter % 128;
                    int parity = counter % 2;
                    // remainingLength becomes the even prefix handled in pairs; for example,
                    // startIndex 5 decodes positions 0..3 as two pairs and position 4 as
                    // dataArray[4] - stepCount.
                    remainingLength = startIndex - 1;
                    firstPage[remainingLength] = (char) (dataArray[remainingLength] - stepCount);
                } else {
                    remainingLength = startIndex;
                }
                // With fewer than two characters left there is no pair to process, and only the
                // XOR pass below runs.
                if (remainingLength > 1) {
                    decodeState.stepCount = 0;
                    int counter = decodeRemainder + 83;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                    while (decodeState.stepCount < remainingLength) {
                        int loopCounter = decodeRemainder + 69;
                        decodeCounter = loopCounter % 128;
                        pair: {
                            if ((loopCounter % 2 == 0 ? 0 : 1) != 1) {
                                decodeState.startIndex = dataArray[decodeState.stepCount];
                                decodeState.endIndex = dataArray[decodeState.stepCount % 0];
                                if (decodeState.startIndex == decodeState.endIndex) {
                                    firstPage[decodeState.stepCount] = (char) (decodeState.startIndex - stepCount);
                                    firstPage[decodeState.stepCount + 1] = (char) (decodeState.endIndex - stepCount);
                                    break pair;
                                }
                            } else {
                                // A pair of equal characters bypasses the table, and each one is
                                // shifted back by stepCount instead.
                                decodeState.startIndex = dataArray[decodeState.stepCount];
                                decodeState.endIndex = dataArray[decodeState.stepCount + 1];
                                if ((decodeState.startIndex == decodeState.endIndex ? 1 : 0) == 1) {
                                    firstPage[decodeState.stepCount] = (char) (decodeState.startIndex - stepCount);
                                    firstPage[decodeState.stepCount + 1] = (char) (decodeState.endIndex - stepCount);
                                    break pair;
                                }
                            }
                            int intValue;
                            try {
                                Object[] args = new Object[13];
                                args[12] = decodeState;
                                args[11] = (int) paddingLength;
                                args[10] = decodeState;
                                args[9] = decodeState;
                                args[8] = (int) paddingLength;
                                args[7] = decodeState;
                                args[6] = decodeState;
                                args[5] = (int) paddingLength;
                                args[4] = decodeState;
                                args[3] = decodeState;
                                args[2] = (int) paddingLength;
                                args[1] = decodeState;
                                args[0] = decodeState;
                                // startRow and endRow are never assigned in this method, so they,
                                // and the first values of rowCount and colCount, come from these
                                // helpers through the shared decodeState. The result is compared
                                // with colCount to choose one of three ways to map the pair.
                                Object method = ReflectionCache.methodCache.get(-707600991);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.lookupClass((zoomControlsTimeout < 0L ? -1
                                            : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            Drawable.resolveOpacity(0, 0) + 41))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methodCache.put(-707600991, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                e = ex;
                                break decode;
                            }
                            // When the helper result equals colCount, a second helper supplies the
                            // first table index, and the second index is endRow * paddingLength +
                            // colCount.
                            if (intValue == decodeState.colCount) {
                                int tableIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = decodeState;
                                    args[9] = (int) paddingLength;
                                    args[8] = decodeState;
                                    args[7] = (int) paddingLength;
                                    args[6] = (int) paddingLength;
                                    args[5] = decodeState;
                                    args[4] = decodeState;
                                    args[3] = (int) paddingLength;
                                    args[2] = (int) paddingLength;
                                    args[1] = decodeState;
                                    args[0] = decodeState;
                                    Object method = ReflectionCache.methodCache.get(1018245111);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                MotionEvent.axisFromString("") + 42))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1018245111, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    e = ex;
                                    break decode;
                                }
                                int secondIndex = decodeState.endRow * paddingLength + decodeState.colCount;
                                firstPage[decodeState.stepCount] = salt[tableIndex];
                                firstPage[decodeState.stepCount + 1] = salt[secondIndex];
                            } else if ((decodeState.startRow == decodeState.endRow ? 64 : 34) != 34) {
                                decodeState.rowCount = (decodeState.rowCount + paddingLength - 1) % paddingLength;
                                decodeState.colCount = (decodeState.colCount + paddingLength - 1) % paddingLength;
                                int firstIndex = decodeState.startRow * paddingLength + decodeState.rowCount;
                                int secondIndex = decodeState.endRow * paddingLength + decodeState.colCount;
                                firstPage[decodeState.stepCount] = salt[firstIndex];
                                firstPage[decodeState.stepCount + 1] = salt[secondIndex];
                            } else {
                                int firstIndex = decodeState.startRow * paddingLength + decodeState.colCount;
                                int secondIndex = decodeState.endRow * paddingLength + decodeState.rowCount;
                                firstPage[decodeState.stepCount] = salt[firstIndex];
                                firstPage[decodeState.stepCount + 1] = salt[secondIndex];
                                int innerCounter = decodeCounter + 17;
                                decodeRemainder = innerCounter % 128;
                                int innerParity = innerCounter % 2;
                            }
                        }
                        // Advances by two because each pass writes both stepCount and stepCount +
                        // 1.
                        decodeState.stepCount += 2;
                    }
                }
                // Covers every output position, the odd trailing one included, so the results of
                // the table step and the plain shifts are both XORed with 0x359a before the String
                // is built.
                for (int pos = 0; (pos < startIndex ? 1 : 0) == 1; pos++) {
                    int counter = decodeRemainder + 83;
                    decodeCounter = counter % 128;
                    int parity = counter % 2;
                    firstPage[pos] ^= 0x359a;
                }
                output[0] = new String(firstPage);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause,
            // when present, is rethrown so that the caller sees the helper's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Assigns the table and the key char. The static initializer calls it before any decode can
     * run.
     */
    static void initStatics() {
        keyChar = '\uad03';
        region = new char[]{};
    }

    /**
     * The cast to T is unchecked and erased, so thrown leaves unchanged and the compiler doesn't
     * require it to be declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(x); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
