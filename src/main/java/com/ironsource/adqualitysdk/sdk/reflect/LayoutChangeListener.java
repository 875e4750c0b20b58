package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Sends each layout change of a view to one FunctionDefinition action, with the request, the
 * context and a list that ViewListenerBridge.wrapArguments builds from this object, the view and
 * the eight bound values. If flag is false the action runs as a background task; if true it runs
 * on the calling thread. When building the list or a synchronous run fails, the error is logged
 * with a tag from WebViewBridge.dispatch and a message made of a decryptString prefix plus the
 * event name. decryptString maps a char table and keyChar through a reflective method, then
 * decodes the source two chars at a time by grid lookup and XORs every output char with a fixed
 * mask.
 */
final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private static int counterB;
    private static int counterA = 1;
    /**
     * Mapped through the same reflective method as the table chars to give step1, the grid width
     * used in every index calculation in decryptString.
     */
    private static char keyChar = '\uad03';
    private static int callCounter;
    private static int callCounterMirror = 1;
    /**
     * Source table for the pair lookups; each char is mapped into a new array before use, and this
     * field is left unchanged.
     */
    private static char[] cipherChars = {};
    final Request request;
    final WebViewBridge context;
    final FunctionDefinition action;
    /**
     * True runs the action on the calling thread; false posts it as a background task.
     */
    private boolean flag;
    private ViewListenerBridge owner;
    private List listeners;

    LayoutChangeListener(ViewListenerBridge owner, List listeners, boolean flag, FunctionDefinition action, Request request, WebViewBridge context) {
        this.owner = owner;
        this.listeners = listeners;
        this.flag = flag;
        this.action = action;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                     int oldTop, int oldRight, int oldBottom) {
        try {
            callCounterMirror = (callCounter + 69) % 128;
            Throwable error;
            failed: {
                final List deobfuscatedListeners;
                direct: {
                    try {
                        // The new bounds come before the old ones in the argument array, and each
                        // int is boxed.
                        deobfuscatedListeners = ViewListenerBridge.wrapArguments(listeners,
                                new Object[]{this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
                        // When flag is set, break out of the try block so the action runs
                        // synchronously after it.
                        if (flag) {
                            break direct;
                        }
                        // The task runs later, so exceptions thrown inside execute are not caught
                        // by this method's handlers.
                        ThreadRunner.runInBackground(new Task() {
                            @Override
                            public void execute() {
                                action.execute(request, context, deobfuscatedListeners);
                            }
                        });
                    } catch (Throwable ex) {
                        // A throwable from wrapArguments or from scheduling the task skips
                        // straight to the logging code.
                        error = ex;
                        break failed;
                    }
                    callCounter = (callCounterMirror + 91) % 128;
                    // Returning here after scheduling skips both the synchronous path and the
                    // logging.
                    return;
                }
                int next = callCounter + 27;
                callCounterMirror = next % 128;
                try {
                    // Runs the action on the calling thread; a throwable from it falls through to
                    // the logging code.
                    action.execute(request, context, deobfuscatedListeners);
                    if (next % 2 == 0) {
                        // always throws a NullPointerException
                        ((Object) null).hashCode();
                    }
                    return;
                } catch (Throwable ex) {
                    error = ex;
                }
            }
            WebViewBridge requestContext = context;
            // The log tag comes from WebViewBridge.dispatch, given the context and its identity
            // hash, fetched reflectively from System.identityHashCode.
            String logTag = (String) WebViewBridge.dispatch(new Object[]{requestContext}, -1389995755, 1389995764,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, requestContext)).intValue());
            StringBuilder message = new StringBuilder();
            // decryptString subtracts privateKey from source chars in equal pairs and from the odd
            // trailing char; offset sets the output length.
            byte privateKey = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 46);
            int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 39;
            Object[] decrypted = new Object[1];
            decryptString(privateKey, "",
                    offset, decrypted);
            // Only failures in this logging step leave the method, and they are rethrown through
            // sneakyThrow.
            Logger.logErrorAlways(logTag, message.append(((String) decrypted[0]).intern()).append(action.getEventName()).toString(), error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of exactly offset chars from the source. It first maps the table and keyChar
     * through a cached reflective method. It then handles the source in pairs: equal pairs are
     * shifted down by privateKey, and unequal pairs are replaced by two table entries picked from
     * a grid of width step1. The source must hold at least offset chars, or the reads index past
     * its end.
     */
    private static void decryptString(byte privateKey, String encrypted, int offset, Object[] decrypted) {
        try {
            Object chars;
            if (encrypted != null) {
                int next = counterA + 11;
                counterB = next % 128;
                if (next % 2 == 0) {
                    chars = encrypted.toCharArray();
                } else {
                    chars = encrypted.toCharArray();
                    // always throws a NullPointerException
                    ((Object) null).hashCode();
                }
            } else {
                // A null input is passed on as a null array and is first read in the pair loop.
                chars = encrypted;
            }
            char[] source = (char[]) chars;
            CipherState4 cipherState = new CipherState4();
            char[] table = cipherChars;
            Throwable error;
            failed: {
                // Each table char is replaced by the result of the one-argument reflective method,
                // written into a fresh array of the same length.
                if (table != null) {
                    counterB = (counterA + 45) % 128;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] arguments = {(int) c};
                            // The id 122714169 is shared with the keyChar lookup, so whichever
                            // lookup runs first loads and caches the method for both.
                            Object method = ReflectionCache.cache.get(122714169);
                            if (method == null) {
                                int classId = ViewConfiguration.getTouchSlop() >> 8;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41)).getMethod("", int.class);
                                ReflectionCache.cache.put(122714169, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable ex) {
                            error = ex;
                            break failed;
                        }
                        mapped[i] = charValue;
                    }
                    table = mapped;
                }
                char step1;
                try {
                    Object[] arguments = {(int) keyChar};
                    Object method = ReflectionCache.cache.get(122714169);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                KeyEvent.getDeadChar(0, 0) + 41)).getMethod("", int.class);
                        ReflectionCache.cache.put(122714169, method);
                    }
                    step1 = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable ex) {
                    error = ex;
                    break failed;
                }
                // The output length is offset, not the source length, so any source chars beyond
                // offset are ignored.
                char[] out = new char[offset];

                int padding;
                // With an odd offset, the last char is handled alone: for offset 39, out[38] comes
                // from source[38] minus privateKey, and the pairs cover indexes 0 to 37.
                if (offset % 2 != 0) {
                    padding = offset - 1;
                    out[padding] = (char) (source[padding] - privateKey);
                } else {
                    padding = offset;
                }
                // At least one full pair is needed to enter the loop; for offset 1, only the
                // single-char step above applies.
                if (padding > 1) {
                    cipherState.stepSize = 0;
                    while (cipherState.stepSize < padding) {
                        cipherState.separator = source[cipherState.stepSize];
                        cipherState.fillChar = source[cipherState.stepSize + 1];
                        // An equal pair bypasses the table: with privateKey 5, two chars of code
                        // 100 become two chars of code 95.
                        if (cipherState.separator == cipherState.fillChar) {
                            counterB = (counterA + 85) % 128;
                            out[cipherState.stepSize] = (char) (cipherState.separator - privateKey);
                            out[cipherState.stepSize + 1] = (char) (cipherState.fillChar - privateKey);
                        } else {
                            int step2;
                            try {
                                // The int result is compared with cipherState.colCount. The
                                // branches below read startIndex, endIndex, rowCount and colCount
                                // from cipherState, and only the wraparound branch writes any of
                                // them in this method.
                                Object[] arguments = new Object[13];
                                arguments[12] = cipherState;
                                arguments[11] = (int) step1;
                                arguments[10] = cipherState;
                                arguments[9] = cipherState;
                                arguments[8] = (int) step1;
                                arguments[7] = cipherState;
                                arguments[6] = cipherState;
                                arguments[5] = (int) step1;
                                arguments[4] = cipherState;
                                arguments[3] = cipherState;
                                arguments[2] = (int) step1;
                                arguments[1] = cipherState;
                                arguments[0] = cipherState;
                                Object method = ReflectionCache.cache.get(-707600991);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                            (char) (MotionEvent.axisFromString("") + 1),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(-707600991, method);
                                }
                                step2 = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable ex) {
                                error = ex;
                                break failed;
                            }
                            // When step2 equals colCount, the first table index comes from another
                            // reflective call, and the second is the endIndex row at the colCount
                            // column.
                            if (step2 == cipherState.colCount) {
                                int firstIndex;
                                try {
                                    Object[] arguments = new Object[11];
                                    arguments[10] = cipherState;
                                    arguments[9] = (int) step1;
                                    arguments[8] = cipherState;
                                    arguments[7] = (int) step1;
                                    arguments[6] = (int) step1;
                                    arguments[5] = cipherState;
                                    arguments[4] = cipherState;
                                    arguments[3] = (int) step1;
                                    arguments[2] = (int) step1;
                                    arguments[1] = cipherState;
                                    arguments[0] = cipherState;
                                    Object method = ReflectionCache.cache.get(1018245111);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int classId = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
                                        char classKey = (char) (-1 - MotionEvent.axisFromString(""));
                                        float length = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.loadClass(classId, classKey, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 41))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(1018245111, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable ex) {
                                    error = ex;
                                    break failed;
                                }
                                // The table is read as a grid of width step1 in row order: with
                                // step1 5, endIndex 2 and colCount 3, secondIndex is 13.
                                int secondIndex = cipherState.endIndex * step1 + cipherState.colCount;
                                out[cipherState.stepSize] = table[firstIndex];
                                out[cipherState.stepSize + 1] = table[secondIndex];
                            } else if (cipherState.startIndex == cipherState.endIndex) {
                                cipherState.rowCount = (cipherState.rowCount + step1 - 1) % step1;
                                cipherState.colCount = (cipherState.colCount + step1 - 1) % step1;
                                int firstIndex = cipherState.startIndex * step1 + cipherState.rowCount;
                                int secondIndex = cipherState.endIndex * step1 + cipherState.colCount;
                                out[cipherState.stepSize] = table[firstIndex];
                                out[cipherState.stepSize + 1] = table[secondIndex];
                            } else {
                                // Otherwise the columns are swapped between the two rows: with
                                // step1 5, startIndex 1, endIndex 3, rowCount 2 and colCount 4,
                                // the indexes are 9 and 17.
                                int firstIndex = cipherState.startIndex * step1 + cipherState.colCount;
                                int secondIndex = cipherState.endIndex * step1 + cipherState.rowCount;
                                out[cipherState.stepSize] = table[firstIndex];
                                out[cipherState.stepSize + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; stepSize stays even, so stepSize + 1 never
                        // passes padding - 1.
                        cipherState.stepSize += 2;
                        counterA = (counterB + 51) % 128;
                    }
                }
                counterB = (counterA + 45) % 128;

                // Every output char is XORed with the same mask, including the odd trailing char
                // and the chars from equal pairs.
                for (int index = 0; index < offset; index++) {
                    out[index] ^= 13722;
                }
                decrypted[0] = new String(out);
                return;
            }
            // A reflective failure is usually wrapped, so its cause is thrown when present;
            // otherwise the error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged while callers write throw
        // sneakyThrow(...) to end the path for the compiler.
        throw (T) thrown;
    }
}
