package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Sends a view's attach and detach events to one of two FunctionDefinition actions: enterListener
 * on attach, exitListener on detach. Each action gets the request, the WebViewBridge context and a
 * list that ViewListenerBridge.wrapArguments builds from the stored listeners, this object and the
 * view. When flag is false the action runs as a ThreadRunner background task; when true it runs on
 * the calling thread. If building the list or a synchronous run throws, the error is logged. The
 * log tag comes from WebViewBridge.dispatch, and the message is a prefix from decryptString
 * followed by the action's event name.
 */
final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * The static counters are rewritten on every call and only decide which branch runs; no event
     * data passes through them.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Seed that decryptString XORs with a constant to build its key; it is also passed as the
     * third argument of each per-character reflective call.
     */
    private static long cipherKey = -5957857908161746888L;
    private static int counterE;
    private static int counterC = 1;
    /**
     * Passed unchanged, together with context, to every action.execute call.
     */
    final Request request;
    final WebViewBridge context;
    private FunctionDefinition enterListener;
    private FunctionDefinition exitListener;
    /**
     * Chooses the execution path: true runs the action synchronously on the calling thread, false
     * posts it to a background task.
     */
    private boolean flag;
    /**
     * Listener list that is handed to ViewListenerBridge.wrapArguments along with this object and
     * the view each time an event fires.
     */
    private List listeners;
    private ViewListenerBridge owner;

    AttachStateListener(ViewListenerBridge owner, FunctionDefinition enterListener, FunctionDefinition exitListener, List listeners, boolean flag, Request request, WebViewBridge context) {
        this.owner = owner;
        this.enterListener = enterListener;
        this.exitListener = exitListener;
        this.listeners = listeners;
        this.flag = flag;
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // With counterC at its initial 1, next is 122, which is even, so the first branch runs and
        // counterE becomes 122.
        int next = counterC + 121;
        counterE = next % 128;
        if (next % 2 == 0) {
            notifyListeners(enterListener, v);
        } else {
            notifyListeners(enterListener, v);
            // always throws a NullPointerException
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        int next = counterC + 71;
        counterE = next % 128;
        if (next % 2 == 0) {
            notifyListeners(exitListener, v);
        } else {
            notifyListeners(exitListener, v);
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        // counterE is set again from counterC, for example to 92 when counterC is 1.
        counterE = (counterC + 91) % 128;
    }

    /**
     * Builds the argument list for the given action and runs it, either now or in the background
     * depending on flag. Any failure while building the list or during a synchronous run is logged
     * rather than rethrown. Only throwables raised by the logging step itself escape, and they are
     * passed on through sneakyThrow.
     */
    private void notifyListeners(FunctionDefinition action, View v) {
        try {
            int next = counterC + 21;
            counterE = next % 128;
            Throwable error;
            failed: {
                List deobfuscatedListeners;
                direct: {
                    try {
                        if (next % 2 != 0) {
                            Object[] arguments = new Object[3];
                            arguments[1] = this;
                            arguments[0] = v;
                            deobfuscatedListeners = ViewListenerBridge.wrapArguments(listeners, arguments);
                            // When flag is set, break out of the try block so the action runs on
                            // the current thread after the try.
                            if (flag) {
                                break direct;
                            }
                        } else {
                            deobfuscatedListeners = ViewListenerBridge.wrapArguments(listeners, new Object[]{this, v});
                            if (flag) {
                                break direct;
                            }
                        }
                        // The task captures the wrapped list and runs later, so exceptions thrown
                        // inside execute are not caught by this method's handlers.
                        ThreadRunner.runInBackground(new Task() {
                            @Override
                            public void execute() {
                                action.execute(request, context, deobfuscatedListeners);
                            }
                        });
                        // Returning here skips both the synchronous path and the logging.
                        return;
                    } catch (Throwable ex) {
                        // A throwable from wrapArguments or from scheduling the task is kept and
                        // control jumps to the logging code.
                        error = ex;
                        break failed;
                    }
                }
                counterC = (counterE + 75) % 128;
                try {
                    // Runs the action on the calling thread; if it throws, control falls through
                    // to the logging code.
                    action.execute(request, context, deobfuscatedListeners);
                    return;
                } catch (Throwable ex) {
                    error = ex;
                }
            }
            WebViewBridge requestContext = context;
            // The log tag comes from WebViewBridge.dispatch, which receives the context and the
            // context's identity hash, obtained reflectively from System.identityHashCode.
            String logTag = (String) WebViewBridge.dispatch(new Object[]{requestContext}, -1389995755, 1389995764,
                    ((Integer) Class.forName("java.lang.System").getMethod("identityHashCode", Object.class)
                    .invoke(null, requestContext)).intValue());
            StringBuilder message = new StringBuilder();
            // getPackedPositionChild returns -1 for packed position 0, so offset is 1.
            int offset = -ExpandableListView.getPackedPositionChild(0L);
            Object[] decrypted = new Object[1];
            // decryptString writes its string into decrypted[0]; that string becomes the message
            // prefix before the event name.
            decryptString("",
                    offset, decrypted);
            Logger.logErrorAlways(logTag, message.append(((String) decrypted[0]).intern()).append(action.getEventName()).toString(), error);
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged, including checked ones from the reflective
            // calls.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a char key with CipherState3.permuteChars from the source chars and offset. From
     * index 4 onward, each char is replaced by a reflectively loaded static method, which receives
     * key[i] XOR key[i % 4], i - 4 and cipherKey. After each replacement a second reflective
     * method is called with cipherState in both argument slots. Nothing in the loop here changes
     * rightCount, so the loop depends on that second call to move it forward. The result is stored
     * in decrypted[0].
     */
    private static void decryptString(String encrypted, int offset, Object[] decrypted) {
        try {
            Object chars;
            if (encrypted != null) {
                int next = counterA + 65;
                counterB = next % 128;
                if (next % 2 == 0) {
                    chars = encrypted.toCharArray();
                    // always throws a NullPointerException
                    int length = ((Object[]) null).length;
                } else {
                    chars = encrypted.toCharArray();
                }
            } else {
                // A null input is passed on as a null array rather than rejected here.
                chars = encrypted;
            }
            char[] source = (char[]) chars;
            CipherState3 cipherState = new CipherState3();
            char[] key = CipherState3.permuteChars(cipherKey ^ 0x98c59936b5d190bfL, source, offset);
            // The first four key chars are never replaced and act as a repeating mask: position 6,
            // for example, is combined with key[2].
            cipherState.rightCount = 4;
            while (cipherState.rightCount < key.length) {
                counterB = (counterA + 15) % 128;
                cipherState.leftCount = cipherState.rightCount - 4;
                int position = cipherState.rightCount;
                long mixed = key[cipherState.rightCount] ^ key[cipherState.rightCount % 4];
                long leftCount = cipherState.leftCount;
                long seed = cipherKey;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = seed;
                        arguments[1] = leftCount;
                        arguments[0] = mixed;
                        // Each method is looked up once and cached in ReflectionCache.cache under
                        // a fixed id, so later calls skip loadClass and getMethod.
                        Object method = ReflectionCache.cache.get(983860882);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'), (char) View.getDefaultSize(0, 0),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(983860882, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable ex) {
                        error = ex;
                        break failed;
                    }
                    key[position] = charValue;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = cipherState;
                        arguments[0] = cipherState;
                        Object method = ReflectionCache.cache.get(-2082235053);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16), 41 - TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-2082235053, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable ex) {
                        error = ex;
                        break failed;
                    }
                    counterB = (counterA + 45) % 128;
                    continue;
                }
                // A reflective failure is usually wrapped, so its cause is thrown when present;
                // otherwise the error itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The string leaves out the four mask chars; for example, a 10-char key gives a 6-char
            // result.
            String result = new String(key, 4, key.length - 4);
            int next = counterB + 101;
            counterA = next % 128;
            if (next % 2 != 0) {
                // always throws a NullPointerException
                ((Object) null).hashCode();
                decrypted[0] = result;
                return;
            }
            decrypted[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type lets callers write throw sneakyThrow(...) so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }
}
