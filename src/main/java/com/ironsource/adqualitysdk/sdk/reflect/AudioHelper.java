/*
 * Turns script-supplied functions into Task objects and hands them to ThreadRunner to run on the
 * main thread or in the background, either immediately or after a delay read from the arguments.
 * The public entry points each build their task with createFunction and return null once it is
 * handed over. createFunction either reuses a Task given as the first argument or wraps a
 * FunctionDefinition with an argument list. If building the task throws, it logs an error whose
 * message decodeString3 rebuilds from the tables that initConstants sets. Two pairs of static
 * counters are shared by the methods, stepped modulo 128 and tested for parity to choose between
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * isArgOfType, castArg and getListArg are called unqualified and are not declared here, so they
 * come from BridgeBase or one of its ancestors.
 */
public final class AudioHelper extends BridgeBase {
    /**
     * Read by decodeString3. When it is non-null the decoder takes its byte path; when it is null
     * the decoder reads shortData instead.
     */
    private static byte[] byteData;
    /**
     * currentIndex and nextIndex step each other: a method adds a constant to one of them and
     * stores the sum modulo 128 in the other, so both stay within 0 to 127.
     */
    private static int currentIndex = 1;
    /**
     * keyA, keyB and keyC3 are assigned once by initConstants and are read only inside
     * decodeString3.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC3;
    private static int nextIndex;
    /**
     * rotationIndexA and rotationIndexB are a second counter pair, stepped the same way but used
     * only while decoding.
     */
    private static int rotationIndexA;
    private static int rotationIndexB = 1;
    private static short[] shortData;

    /**
     * The three int arguments are ignored. dispatchState must hold an AudioHelper, a
     * WebViewBridge, a List and a Request in that order, as invoke7 builds it.
     */
    public static Object dispatch(Object[] dispatchState, int sentMagic, int sourceHash, int callerHash) {
        return scheduleInBackground(dispatchState);
    }

    // Unpacks the dispatch arguments and schedules the created task in the background.
    private static Object scheduleInBackground(Object[] dispatchState) {
        // A different element order in the array fails here with a ClassCastException before
        // anything is scheduled.
        AudioHelper caller = (AudioHelper) dispatchState[0];
        WebViewBridge ctx = (WebViewBridge) dispatchState[1];
        List args = (List) dispatchState[2];
        Request req = (Request) dispatchState[3];
        // After static initialization currentIndex is 115, so rotationB is 152 and nextIndex
        // becomes 24. Because 152 is even, '.' is chosen and the plain scheduling at the end runs.
        int rotationB = currentIndex + 37;
        nextIndex = rotationB % 128;
        if ((rotationB % 2 != 0 ? '(' : '.') != '.') {
            // Both branches pass the same freshly built task to ThreadRunner.runInBackground.
            ThreadRunner.runInBackground(caller.createFunction(ctx, args, req));
            try {
                Object obj = null;
                obj.hashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        ThreadRunner.runInBackground(caller.createFunction(ctx, args, req));
        return null;
    }

    static {
        // initConstants must run first so the byte table and keys exist before any message is
        // decoded. None of the platform calls that follow store their return values.
        initConstants();
        ViewConfiguration.getPressedStateDuration();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.getCapsMode("", 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getTapTimeout();
        Process.getElapsedCpuTime();
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.indexOf("", '0', 0, 0);
        Color.alpha(0);
        View.resolveSize(0, 0);
        Process.getThreadPriority(0);
        View.combineMeasuredStates(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        View.resolveSize(0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getMaximumFlingVelocity();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        View.resolveSize(0, 0);
        TextUtils.indexOf("", "");
        Color.red(0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.getOffsetBefore("", 0);
        // nextIndex still holds its default 0 here, so i is 115 and currentIndex becomes 115.
        // Because 115 is odd, 'S' is chosen and the branch is skipped.
        int i = nextIndex + 115;
        currentIndex = i % 128;
        if ((i % 2 == 0 ? '9' : 'S') != 'S') {
            int i2 = 70 / 0;
        }
    }

    /**
     * Returns the Task already present at index 0 unchanged. Otherwise it wraps the
     * FunctionDefinition at index 0 with a list argument. Returns null after logging if any step
     * throws an Exception.
     */
    public final Task createFunction(WebViewBridge ctx, List<Object> args, final Request req) {
        try {
            int i = currentIndex + 51;
            nextIndex = i % 128;
            Exception failure;
            try {
                // A Task passed in directly short-circuits everything else, so no list argument is
                // needed in that case.
                if (isArgOfType(args, 0, Task.class)) {
                    int i2 = currentIndex + 119;
                    nextIndex = i2 % 128;
                    return (Task) castArg(args, 0, Task.class);
                }
                FunctionDefinition f = (FunctionDefinition) castArg(args, 0, FunctionDefinition.class);
                List<Object> listCpy;
                // With three or more arguments, index 1 is reserved for a delay, as in [function,
                // 250, list], so the list is taken from index 2. With fewer arguments it comes
                // from index 1.
                if (args.size() > 2) {
                    int i2 = nextIndex + 17;
                    currentIndex = i2 % 128;
                    listCpy = getListArg(args, 2);
                } else {
                    listCpy = getListArg(args, 1);
                }
                return new Task() {
                    // Runs the function with this task prepended to its arguments.
                    @Override
                    public final void execute() {
                        listCpy.add(0, this);
                        f.execute(req, ctx, listCpy);
                        // Removing index 0 restores the list to its contents before the run, so a
                        // later run prepends the task at the same place again.
                        listCpy.remove(0);
                    }
                };
            } catch (Exception ex) {
                // The exception is kept for logging, and createFunction returns null below.
                // Callers pass that null on to ThreadRunner unchanged.
                failure = ex;
            }
            // The log tag comes from WebViewBridge.dispatch applied to ctx, with ctx's identity
            // hash, obtained reflectively, as the last argument.
            String tag = (String) WebViewBridge.dispatch(new Object[]{ctx}, -1389995755, 1389995764,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                            .invoke(null, ctx)).intValue());
            // These five decoder parameters combine platform calls with fixed offsets.
            // decodeString3 places the resulting message text in decoded[0].
            short key2 = (short) KeyEvent.normalizeMetaState(0);
            byte key = (byte) (-2 - (KeyEvent.getMaxKeyCode() >> 16));
            int info2 = View.resolveSize(0, 0) + 1684629695;
            int key0 = ExpandableListView.getPackedPositionType(0L) - 32;
            int pos = View.MeasureSpec.getSize(0) - 1070891567;
            Object[] decoded = new Object[1];
            decodeString3(key2, key, info2, key0, pos, decoded);
            // intern() returns the canonical String instance, and the caught exception is passed
            // along with the tag and message.
            Logger.logErrorChecked(tag, ((String) decoded[0]).intern(), failure);
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Hands the task to ThreadRunner.runOnMainThread. A null task from a failed createFunction is
     * passed along as is.
     */
    public final Object evaluate(WebViewBridge ctx, List<Object> list, Request req) {
        int i = nextIndex + 3;
        currentIndex = i % 128;
        ThreadRunner.runOnMainThread(createFunction(ctx, list, req));
        int i2 = nextIndex + 1;
        currentIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 'H' : 'M') != 'M') {
            Object[] obj = null;
            int length = obj.length;
        }
        return null;
    }

    /**
     * Both parity branches pass the same task to ThreadRunner.postToMainThread.
     */
    public final Object submitOne(WebViewBridge ctx, List<Object> list, Request req) {
        int i = currentIndex + 95;
        nextIndex = i % 128;
        if ((i % 2 == 0 ? '.' : 22) != 22) {
            ThreadRunner.postToMainThread(createFunction(ctx, list, req));
        } else {
            ThreadRunner.postToMainThread(createFunction(ctx, list, req));
            try {
                int i2 = 41 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = currentIndex + 83;
        nextIndex = i3 % 128;
        if ((i3 % 2 != 0 ? '\f' : 'K') != 'K') {
            Object[] obj = null;
            int length = obj.length;
            return null;
        }
        return null;
    }

    /**
     * The delay comes from readLong(list), so an Integer at index 1 of the arguments sets it.
     */
    public final Object submitWithValue(WebViewBridge ctx, List<Object> list, Request req) {
        int i = currentIndex + 53;
        nextIndex = i % 128;
        if ((i % 2 != 0 ? '6' : '\"') != '\"') {
            ThreadRunner.postToMainThreadDelayed(createFunction(ctx, list, req), (long) readLong(list));
            Object obj = null;
            obj.hashCode();
        } else {
            ThreadRunner.postToMainThreadDelayed(createFunction(ctx, list, req), (long) readLong(list));
        }
        return null;
    }

    /**
     * The task travels as the only element of an array, together with two fixed ints and the low
     * 32 bits of the current time in milliseconds.
     */
    public final Object emit(WebViewBridge ctx, List<Object> list, Request req) {
        int i = nextIndex + 59;
        currentIndex = i % 128;
        if ((i % 2 == 0 ? '6' : (char) 18) != 18) {
            ThreadRunner.postToBackgroundFromArgs(new Object[]{createFunction(ctx, list, req)}, 1142194109, -1142194109, (int) System.currentTimeMillis());
            Object obj = null;
            obj.hashCode();
        } else {
            ThreadRunner.postToBackgroundFromArgs(new Object[]{createFunction(ctx, list, req)}, 1142194109, -1142194109, (int) System.currentTimeMillis());
        }
        return null;
    }

    /**
     * Same delay rules as submitWithValue, but the task goes to
     * ThreadRunner.postToBackgroundDelayed.
     */
    public final Object post(WebViewBridge ctx, List<Object> list, Request req) {
        int i = currentIndex + 19;
        nextIndex = i % 128;
        ThreadRunner.postToBackgroundDelayed(createFunction(ctx, list, req), (long) readLong(list));
        int i2 = currentIndex + 59;
        nextIndex = i2 % 128;
        return null;
    }

    /**
     * For [function, 250, list] the Integer at index 1 wins and 250 is returned. For [function,
     * list] the list is too short for any read, and the parity-dependent default of 0 or 1 is
     * returned.
     */
    private static long readLong(List<Object> list) {
        int i = nextIndex + 55;
        currentIndex = i % 128;
        // An odd i sets filledArgs, which gives a default of 1 and a size threshold of 0. An even
        // i gives a default of 0 and a threshold of 1.
        boolean filledArgs = (i % 2 != 0 ? 22 : (char) 16) == 22;
        long initial = filledArgs ? (long) 1 : 0;
        if (list.size() > (filledArgs ? 0 : 1)) {
            int i2 = nextIndex + 93;
            currentIndex = i2 % 128;
            // Both parity branches apply the same test: an Integer at index 1 is returned widened
            // to long.
            if ((i2 % 2 == 0 ? '!' : 26) != 26) {
                if (isArgOfType(list, 1, Integer.class)) {
                    return (long) ((Integer) castArg(list, 1, Integer.class)).intValue();
                }
            } else if (isArgOfType(list, 1, Integer.class)) {
                return (long) ((Integer) castArg(list, 1, Integer.class)).intValue();
            }
        }
        // Reached only when index 1 held no Integer. A list longer than two entries then supplies
        // the value through castArg at a later index.
        if (list.size() > 2) {
            int i3 = nextIndex + 73;
            currentIndex = i3 % 128;
            if ((i3 % 2 == 0 ? '\b' : '@') != '@') {
                return (long) ((Integer) castArg(list, 5, Integer.class)).intValue();
            }
            // An odd nextIndex + 73 reads index 2, the same slot createFunction uses for the
            // argument list.
            return (long) ((Integer) castArg(list, 2, Integer.class)).intValue();
        }
        return initial;
    }

    // Decodes an obfuscated string from the byte table and stores it in out[0].
    private static void decodeString3(short key2, byte key, int info2, int key0, int pos, Object[] out) {
        // Builds the message one char at a time into result, using DecodeState2 to carry the read
        // offset, the previous and current char and the count produced so far.
        try {
            DecodeState2 decodeStruct = new DecodeState2();
            StringBuilder result = new StringBuilder();
            Throwable failure;
            // Any reflective failure inside this labelled block breaks out of it. The code after
            // the block then rethrows the underlying cause.
            decode: {
                int count;
                int lengthMarker;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyB;
                    args[0] = key0;
                    // The reflective Method is cached in ReflectionCache.methodCache under a fixed
                    // int key. The class lookup and getMethod therefore run only on the first
                    // call, and later calls reuse the cached entry.
                    Object method = ReflectionCache.methodCache.get(-1903297911);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.findClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                41 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("g", int.class, int.class);
                        ReflectionCache.methodCache.put(-1903297911, method);
                    }
                    // The returned count is the message length unless it is -1. In that case x2
                    // becomes true and the length is instead read from the table below.
                    count = (Integer) ((Method) method).invoke(null, args);
                    lengthMarker = count == -1 ? 'R' : '\'';
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                boolean x2;
                if (lengthMarker != '\'') {
                    x2 = true;
                } else {
                    x2 = false;
                }
                if (x2) {
                    // Runs only when count was -1. The counter update here has no effect on which
                    // table is read.
                    int i = rotationIndexA;
                    int i2 = i + 29;
                    rotationIndexB = i2 % 128;
                    byte[] decodedData = byteData;
                    if (decodedData != null) {
                        i += 91;
                        rotationIndexB = i % 128;
                        int dataLength;
                        byte[] outValue;
                        int index;
                        // The parity of the stepped rotation counter picks whether the copy starts
                        // at index 0 or 1.
                        if (i % 2 == 0) {
                            dataLength = decodedData.length;
                            outValue = new byte[dataLength];
                            index = 1;
                        } else {
                            dataLength = decodedData.length;
                            outValue = new byte[dataLength];
                            index = 0;
                        }
                        while (index < dataLength) {
                            i2 = rotationIndexB + 53;
                            rotationIndexA = i2 % 128;
                            // Both branches pass the entry through the cached method "h" and store
                            // the returned byte at the same index of outValue.
                            if ((i2 % 2 != 0 ? 30 : 41) != 41) {
                                byte value;
                                try {
                                    Object[] args = {(int) decodedData[index]};
                                    Object method = ReflectionCache.methodCache.get(122654587);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.findClass(48 - AndroidCharacter.getMirror('0'),
                                                (char) View.resolveSize(0, 0), Gravity.getAbsoluteGravity(0, 0) + 41))
                                                .getMethod("h", int.class);
                                        ReflectionCache.methodCache.put(122654587, method);
                                    }
                                    value = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                outValue[index] = value;
                                index >>>= 0;
                                continue;
                            }
                            byte value;
                            try {
                                Object[] args = {(int) decodedData[index]};
                                Object method = ReflectionCache.methodCache.get(122654587);
                                if (method == null) {
                                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.findClass(packedPositionGroup,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                                    : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                            TextUtils.getOffsetAfter("", 0) + 41)).getMethod("h", int.class);
                                    ReflectionCache.methodCache.put(122654587, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            outValue[index] = value;
                            index++;
                        }
                        decodedData = outValue;
                    }
                    // A null byteData switches the length lookup to shortData, indexed by pos plus
                    // the unmasked keyA.
                    if (decodedData != null) {
                        byte[] table = byteData;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = pos;
                            Object method = ReflectionCache.methodCache.get(-1903297911);
                            if (method == null) {
                                int green = Color.green(0);
                                char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.findClass(green, c, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                        .getMethod("g", int.class, int.class);
                                ReflectionCache.methodCache.put(-1903297911, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The index comes from method "g" applied to pos and keyA. The sum is
                        // narrowed to byte, so the length falls between -128 and 127.
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x6fa2494f6b365056L)
                                + (int) (keyB ^ 0x6fa2494f6b365056L));
                    } else {
                        count = (short) ((short) (int) (shortData[pos + (int) (keyA ^ 0x6fa2494f6b365056L)]
                                ^ 0x6fa2494f6b365056L) + (int) (keyB ^ 0x6fa2494f6b365056L));
                    }
                }
                // A count of zero or less skips decoding entirely, and out[0] receives an empty
                // string.
                if (count > 0) {
                    // Reading starts near the end of the encoded run and moves toward lower
                    // indices. When the length came from the table, the start is one entry higher.
                    int offset = pos + count - 2 + (int) (keyA ^ 0x6fa2494f6b365056L);
                    int extra;
                    if (x2) {
                        int i = rotationIndexA + 107;
                        rotationIndexB = i % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    decodeStruct.offset = offset + extra;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = result;
                        args[2] = keyC3;
                        args[1] = info2;
                        args[0] = decodeStruct;
                        Object method = ReflectionCache.methodCache.get(-2107390936);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) (Process.getThreadPriority(0) + 20 >> 6), Color.red(0) + 41))
                                    .getMethod("f", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-2107390936, method);
                        }
                        // Method "f" receives the state, info2, keyC3 and result. The first char
                        // appended is whatever decodeStruct.endChar holds after that call.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(decodeStruct.endChar);
                    decodeStruct.startChar = decodeStruct.endChar;
                    byte[] decodedData = byteData;
                    // This pass only decides whether decodedData is null. The loop below reads
                    // byteData itself and applies the XOR to each entry.
                    if (decodedData != null) {
                        int dataLength = decodedData.length;
                        byte[] outValue = new byte[dataLength];
                        int index = 0;
                        while ((index < dataLength ? 65 : 6) == 65) {
                            int i = rotationIndexB + 15;
                            int next = i % 128;
                            rotationIndexA = next;
                            if ((i % 2 != 0 ? 54 : 84) != 84) {
                                outValue[index] = (byte) (int) (decodedData[index] / 8044072489887092822L);
                                index >>= 0;
                            } else {
                                outValue[index] = (byte) (int) (decodedData[index] ^ 0x6fa2494f6b365056L);
                                index++;
                            }
                            next += 29;
                            rotationIndexB = next % 128;
                        }
                        decodedData = outValue;
                    }
                    boolean useBytes = decodedData != null;
                    // Starts at 1 because one char has already been appended, so the loop adds
                    // count - 1 more. For count 4 it runs three times and yields four chars.
                    decodeStruct.length = 1;
                    while (decodeStruct.length < count) {
                        if (useBytes) {
                            byte b = (byte) (int) (byteData[decodeStruct.offset--] ^ 0x6fa2494f6b365056L);
                            // Each char is the previous one plus ((entry + key2) ^ key). For
                            // example, a previous char of 97, an unmasked entry of 5, key2 of 2
                            // and key of 0 give 97 + 7 = 104.
                            decodeStruct.endChar = (char) (decodeStruct.startChar + ((byte) (b + key2) ^ key));
                        } else {
                            short s = (short) (int) (shortData[decodeStruct.offset--] ^ 0x6fa2494f6b365056L);
                            decodeStruct.endChar = (char) (decodeStruct.startChar + ((short) (s + key2) ^ key));
                        }
                        result.append(decodeStruct.endChar);
                        decodeStruct.startChar = decodeStruct.endChar;
                        decodeStruct.length++;
                    }
                }
                out[0] = result.toString();
                return;
            }
            // Reflection wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so its cause is preferred when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reassigns byteData and the three keys. The static initializer calls it before anything can
     * decode a message.
     */
    static void initConstants() {
        byteData = new byte[]{81, -94, -87, 91, -88, 81, -85, -6, 20, 93, -81, 92, -89, 80, -27, 17, 81, -83, 93, -69, 84,
                91, -89, -21, 6, -85, 85, -88, -123, 40, -41, -40, 33, 63, -55, 40, -48, 58, -43, -36, 43, -44, 7, -2,
                52, -64, -44, -57, 51, -34, 44, 10, -5, 42, 47, -44, -105, 104, 103, -98, -128, 118, -105, 111, -123,
                106, 99, -108, 107, -72, 65, -117, 79, -107, -112, 107, 92, -93, -84, 85, 75, -67, 92, -92, 78, -95,
                -88, 95, -96, 115, -118, 64, -66, -90, 92, -114, 113, 126, -121, -103, 107, -120, -123, -103, 82, -110,
                102, 114, 97, -107, 120, -118, -84, 93, -116, -119, 114, 3, -4, -13, 10, 20, -26, 5, 8, 20, -33, 31,
                -37, 1, 4, -1, 97, -98, -111, 104, 118, -124, 103, 106, 118, -67, 125, -125, -101, 97, 45, -34, -43, 39,
                -44, 45, -9, 57, 37, -57, 40, 39, -37, 86, 86, 86, 86, 86, 86, 86, 86};
        keyA = 1424151161;
        keyB = 1798721640;
        keyC3 = -257898544;
    }

    public final Object invoke7(WebViewBridge ctx, List<Object> args, Request req) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Packs this, ctx, args and req in the order scheduleInBackground unpacks them. The
        // identity hash is fetched reflectively, though dispatch ignores it.
        return dispatch(new Object[]{this, ctx, args, req}, -1635785907, 1635785907, ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler applies no checked-exception rule here. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)", yet this
        // method always throws and never returns.
        throw (T) thrown;
    }
}
