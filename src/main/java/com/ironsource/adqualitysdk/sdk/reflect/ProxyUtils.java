/*
 * Builds dynamic proxies that implement a caller-chosen interface plus ProxyMarker, and later
 * recognises them. createProxy pairs each proxy with a ForwardingHandler holding a target and an
 * InvocationListener. On most calls the handler first notifies the listener, logging any listener
 * failure through ErrorReporter, and then forwards the call to the target by reflection. One
 * specially named method is answered locally with the wrapped target, and when there is no target
 * only methods declared by Object run, against the handler itself. Log texts and that method name
 * come from decryptString, and static counters in both classes are read and rewritten by nearly
 * every method.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members and nested types; instances carry no state.
 */
public final class ProxyUtils {
    /**
     * stepOffset and stepIndex are counters kept in the range 0 to 127; their values only choose
     * between branches. stepOffset is written only by isProxy, and stepIndex by the static
     * initializer and createProxy.
     */
    private static int stepOffset = 1;
    private static long key;
    private static int stepIndex;

    /**
     * Called once from the static initializer below.
     */
    static void initKey() {
        key = 2382508165161394632L;
    }

    static {
        initKey();
        ViewConfiguration.getMaximumFlingVelocity();
        // With stepOffset at its initial 1, i is 88, so stepIndex starts at 88 and the odd branch
        // below is not taken at class load.
        int i = stepOffset + 87;
        stepIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    /**
     * The proxy class is defined in the current thread's context class loader, so iface and
     * ProxyMarker must both be visible to that loader, and iface must be an interface, or
     * Proxy.newProxyInstance throws IllegalArgumentException.
     */
    public static Object createProxy(
        Class<?> iface, Object target, InvocationListener listener) {
        Object obj = Proxy.newProxyInstance(
            Thread.currentThread().getContextClassLoader(),
            new Class[]{iface, ProxyMarker.class},
            new ForwardingHandler(target, listener));
        // Advances stepIndex from stepOffset; the parity of i selects the exit taken below.
        int i = stepOffset + 67;
        stepIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                int unused = 59 / 0;
                return obj;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return obj;
    }

    /**
     * Reports whether obj is a proxy of the kind createProxy builds: non-null, of a
     * java.lang.reflect.Proxy class, and implementing ProxyMarker.
     */
    public static boolean isProxy(Object obj) {
        int i = stepIndex + 35;
        stepOffset = i % 128;
        if (i % 2 == 0) {
            int present;
            try {
                int length = ((Object[]) null).length;
                present = obj != null ? 85 : 7;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (present == 7) {
                return false;
            }
        } else if ((obj != null ? 14 : 37) != 14) {
            return false;
        }
        // Both tests are needed: an ordinary class may implement ProxyMarker, and a proxy built
        // elsewhere lacks the marker.
        if (Proxy.isProxyClass(obj.getClass()) && obj instanceof ProxyMarker) {
            int next = stepIndex + 103;
            stepOffset = next % 128;
            if (next % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Receives the proxy, method and arguments before each forwarded call; any exception it throws
     * is caught and logged in invoke, and the call still reaches the target.
     */
    public interface InvocationListener {
        void onInvoke(Object obj, Method method, Object[] args) throws
            ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException;
    }

    /**
     * One instance per proxy; it routes each proxy call through the listener and then to the
     * target.
     */
    static final class ForwardingHandler implements InvocationHandler {
        /**
         * stateA and stateB are counters advanced by decryptString; callIndex and callOffset are
         * advanced by invoke and its helpers. All stay in 0 to 127 because each update takes the
         * value modulo 128.
         */
        private static int stateA;
        private static int stateB = 1;
        /**
         * Combined with a fixed constant to form the value XORed into every long in decryptString,
         * so initMask must run before any decoding.
         */
        private static long mask;
        private static int callIndex = 1;
        private static int callOffset;

        static {
            // Runs on class initialisation, so mask is set before any instance or static helper
            // can call decryptString.
            initMask();
            MotionEvent.axisFromString("");
            // With callIndex at its initial 1, callOffset starts at 28.
            int i = callIndex + 27;
            callOffset = i % 128;
        }

        /**
         * Ignores callsite, signature and flags and returns the target of the ForwardingHandler in
         * args[0]; any other kind of object in args[0] causes a ClassCastException.
         */
        public static Object resolveTarget(
            Object[] args, int callsite, int signature, int flags) {
            return unwrapTarget(args);
        }

        /**
         * May be null; invoke then answers only Object methods itself.
         */
        private final Object target;
        /**
         * If null, the call at onInvoke throws NullPointerException, which is caught and logged
         * like any other listener failure.
         */
        private InvocationListener listener;

        ForwardingHandler(Object target, InvocationListener listener) {
            this.target = target;
            this.listener = listener;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The special method skips both the listener and the target: handleLocalMethod answers
            // it with the wrapped target, and on failure the error is logged and null is returned.
            if ((isSpecialMethod(method) ? 19 : 59) != 59) {
                try {
                    return handleLocalMethod(method);
                } catch (Throwable throwable) {
                    // getTrimmedLength("") and MeasureSpec.getSize(0) are both 0, so the tag and
                    // prefix seeds are 55849 and 31469.
                    int tagIndex = TextUtils.getTrimmedLength("") + 55849;
                    Object[] tagResult = new Object[1];
                    decryptString("", tagIndex, tagResult);
                    String tag = ((String) tagResult[0]).intern();
                    StringBuilder stringBuilder = new StringBuilder();
                    int prefixIndex = 31469 - View.MeasureSpec.getSize(0);
                    Object[] prefixResult = new Object[1];
                    decryptString("", prefixIndex, prefixResult);
                    ErrorReporter.logError(tag, stringBuilder.append(((String) prefixResult[0]).intern())
                        .append(method.getName()).toString(), throwable, true);
                    return null;
                }
            }

            // The listener runs before forwarding, so it sees the arguments before the target acts
            // on them. Any throwable is logged, and forwarding continues.
            try {
                listener.onInvoke(proxy, method, args);
                int i = callOffset + 31;
                callIndex = i % 128;
            } catch (Throwable throwable) {
                int tagIndex = 55849 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] tagResult = new Object[1];
                decryptString("", tagIndex, tagResult);
                String tag = ((String) tagResult[0]).intern();
                StringBuilder stringBuilder = new StringBuilder();
                int prefixIndex = 30851 - TextUtils.indexOf("", "");
                Object[] prefixResult = new Object[1];
                decryptString("", prefixIndex, prefixResult);
                StringBuilder stringBuilder2 = stringBuilder.append(((String) prefixResult[0]).intern());
                // The logged message is prefix, then the target's toString or a fixed text when
                // target is null, then a separator, then the method name.
                Object obj = target;
                String targetText;
                if (obj != null) {
                    targetText = obj.toString();
                } else {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // The comparison term is 1 for any non-negative thread time, so the seed is
                    // normally 51577.
                    int nullIndex = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 51576;
                    Object[] nullResult = new Object[1];
                    decryptString("", nullIndex, nullResult);
                    targetText = ((String) nullResult[0]).intern();
                }
                StringBuilder stringBuilder3 = stringBuilder2.append(targetText);
                int separatorIndex = 43013 - TextUtils.getOffsetBefore("", 0);
                Object[] separatorResult = new Object[1];
                decryptString("", separatorIndex, separatorResult);
                ErrorReporter.logError(tag, stringBuilder3.append(((String) separatorResult[0]).intern())
                    .append(method.getName()).toString(), throwable, true);
            }

            // A present target receives every non-special call. Exceptions from Method.invoke,
            // including InvocationTargetException wrapping the target's own exception, are not
            // handled here and leave invoke unchanged.
            Object obj = target;
            if (obj != null) {
                int i = callOffset + 115;
                callIndex = i % 128;
                return method.invoke(obj, args);
            }
            // Without a target, methods declared outside Object return null, which makes the proxy
            // throw NullPointerException when the interface method returns a primitive.
            if ((Object.class.equals(method.getDeclaringClass()) ? 84 : 55) != 84) {
                return null;
            }
            int next = callIndex + 45;
            callOffset = next % 128;
            // Object methods run on the handler, with proxy arguments replaced by their handlers.
            // For example, proxy.equals(proxy) becomes handler.equals(handler) and yields true,
            // because the handler does not override equals.
            return method.invoke(this, unwrapProxies(args));
        }

        // Decodes an obfuscated string, seeded by startIndex, into result[0].
        private static void decryptString(String str, int startIndex, Object[] result) {
            try {
                int i = stateA + 7;
                stateB = i % 128;
                Object source;
                if (i % 2 == 0) {
                    int present;
                    try {
                        int unused = 64 / 0;
                        present = str != null ? 1 : 0;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                    if (present != 1) {
                        source = str;
                    } else {
                        source = str.toCharArray();
                    }
                } else if (str == null) {
                    source = str;
                } else {
                    source = str.toCharArray();
                }
                // A null str leaves chars null, so reading its length throws NullPointerException,
                // which is rethrown unchecked through sneakyThrow.
                char[] chars = (char[]) source;
                // first carries the seed and second is the shared loop index. Neither loop
                // increments second itself, so each loop ends only because the second reflective
                // method advances intPair.
                IntPair intPair = new IntPair();
                intPair.first = startIndex;
                int length = chars.length;
                long[] values = new long[length];
                intPair.second = 0;
                while (intPair.second < chars.length) {
                    int index = intPair.second;
                    char current = chars[intPair.second];
                    long value;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = intPair;
                        callArgs[1] = intPair;
                        callArgs[0] = (int) current;
                        // Each reflective method is looked up once and kept in
                        // ReflectionCache.methodCache under a fixed key. The key -453221336 is
                        // shared with the second loop, so whichever loop runs first fills it.
                        Object cached = ReflectionCache.methodCache.get(-897560928);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                (char) (ViewConfiguration.getTapTimeout() >> 16),
                                TextUtils.indexOf("", '0', 0) + 42))
                                .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-897560928, cached);
                        }
                        value = (Long) ((Method) cached).invoke(null, callArgs);
                    } catch (Throwable throwable) {
                        // The cause is rethrown when present, so the invoked method's own
                        // exception surfaces instead of InvocationTargetException.
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    // Each computed long is XORed with mask combined with the constant; the result
                    // is narrowed to a char in the second loop.
                    values[index] = value ^ (mask ^ 0x6491e27535bba3eeL);
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = intPair;
                        callArgs[0] = intPair;
                        Object cached = ReflectionCache.methodCache.get(-453221336);
                        if (cached == null) {
                            int metaState = KeyEvent.normalizeMetaState(0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            cached = ((Class) ReflectionCache.loadClass(metaState,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                40 - TextUtils.lastIndexOf("", '0', 0)))
                                .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-453221336, cached);
                        }
                        ((Method) cached).invoke(null, callArgs);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }

                char[] decoded = new char[length];
                intPair.second = 0;
                while (intPair.second < chars.length) {
                    int step = stateB + 97;
                    stateA = step % 128;
                    // The cast keeps only the low 16 bits of each value.
                    decoded[intPair.second] = (char) (int) values[intPair.second];
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = intPair;
                        callArgs[0] = intPair;
                        Object cached = ReflectionCache.methodCache.get(-453221336);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                ExpandableListView.getPackedPositionType(0L) + 41))
                                .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-453221336, cached);
                        }
                        ((Method) cached).invoke(null, callArgs);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    int after = stateA + 53;
                    stateB = after % 128;
                }
                String text = new String(decoded);
                int last = stateA + 67;
                stateB = last % 128;
                if ((last % 2 == 0 ? 1 : 0) != 1) {
                    result[0] = text;
                    return;
                }
                try {
                    int length3 = ((Object[]) null).length;
                    result[0] = text;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            } catch (Throwable undeclared) {
                // Lets checked throwables leave a method that declares none.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Returns a null array unchanged. Otherwise it returns a new array in which every
         * java.lang.reflect.Proxy element, from any source, is replaced by its InvocationHandler.
         */
        private static Object[] unwrapProxies(Object[] array) {
            int i = callOffset + 51;
            callIndex = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (array == null) {
                    return array;
                }
            } else if (array == null) {
                return array;
            }
            try {
                List<Object> list = new ArrayList<>();
                int length = array.length;
                int index = 0;
                while (index < length) {
                    int step = callIndex + 41;
                    callOffset = step % 128;
                    Object item = array[index];
                    // A null element makes getClass throw. The catch below logs it and returns the
                    // original array, so one null argument cancels all unwrapping.
                    if ((Proxy.isProxyClass(item.getClass()) ? 11 : 64) != 11) {
                        list.add(item);
                    } else {
                        list.add(Proxy.getInvocationHandler(item));
                    }
                    index++;
                }
                // The result is a fresh Object[] and never the caller's array.
                return list.toArray();
            } catch (Throwable th) {
                int tagIndex = 55849 - View.resolveSize(0, 0);
                Object[] tagResult = new Object[1];
                decryptString("", tagIndex, tagResult);
                String tag = ((String) tagResult[0]).intern();
                int messageIndex = TextUtils.getOffsetBefore("", 0) + 55351;
                Object[] messageResult = new Object[1];
                decryptString("", messageIndex, messageResult);
                ErrorReporter.logError(tag, ((String) messageResult[0]).intern(), th, true);
                return array;
            }
        }

        /**
         * Returns true only when the method name equals the decoded name. The hash check runs
         * first, so decoding happens only for names with that hash.
         */
        private static boolean isSpecialMethod(Method method) {
            String name = method.getName();
            int match = -1;
            if (name.hashCode() == 1622498214) {
                int nameIndex = (KeyEvent.getMaxKeyCode() >> 16) + 57947;
                Object[] nameResult = new Object[1];
                decryptString("", nameIndex, nameResult);
                // A hash match alone is not enough, since other names can share the hash.
                if ((name.equals(((String) nameResult[0]).intern()) ? 35 : 79) != 79) {
                    int step = callIndex + 47;
                    callOffset = step % 128;
                    match = 0;
                }
            }
            if (match != 0) {
                int step = callOffset + 13;
                callIndex = step % 128;
                if ((step % 2 == 0 ? 39 : 86) != 86) {
                    try {
                        ((Object) null).hashCode();
                        return false;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Returns this handler's target when method has the special name, and null for a null
         * method or any other name. Failures leave through sneakyThrow and are caught in invoke.
         */
        private Object handleLocalMethod(Method method) {
            try {
                int i = callOffset + 77;
                callIndex = i % 128;
                if ((i % 2 == 0 ? 26 : 73) != 73) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                    if (method == null) {
                        return null;
                    }
                } else if ((method != null ? 99 : 41) != 99) {
                    return null;
                }
                String str = method.getName();
                int match = -1;
                // Uses the same hash pre-check and decoded-name comparison as isSpecialMethod,
                // with the same seed 57947, because Color.argb(0, 0, 0, 0) is 0.
                if (str.hashCode() == 1622498214) {
                    int nameIndex = 57947 - Color.argb(0, 0, 0, 0);
                    Object[] nameResult = new Object[1];
                    decryptString("", nameIndex, nameResult);
                    if (str.equals(((String) nameResult[0]).intern())) {
                        int step = callIndex + 43;
                        callOffset = step % 128;
                        match = 0;
                    }
                }
                if (match == 0) {
                    // The fourth argument comes from a reflective call whose value resolveTarget
                    // ignores, but a failure in that call still throws before the target is read.
                    Object obj = resolveTarget(new Object[]{this}, 148451033, -148451033,
                        ((Integer) Class.forName("").getMethod("", Object.class)
                            .invoke(null, this)).intValue());
                    int step = callIndex + 25;
                    callOffset = step % 128;
                    if ((step % 2 == 0 ? 0 : 1) != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return obj;
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    return obj;
                }
                return null;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Reads the target field of the handler passed in args[0]; the counter updates around the
         * read do not change the returned value.
         */
        private static Object unwrapTarget(Object[] args) {
            ForwardingHandler forwardingHandler = (ForwardingHandler) args[0];
            int i = callOffset;
            int first = i + 103;
            callIndex = first % 128;
            int odd = first % 2 == 0 ? 0 : 1;
            Object obj = forwardingHandler.target;
            if (odd != 1) {
                try {
                    int unused = 49 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            i += 113;
            callIndex = i % 128;
            if ((i % 2 == 0 ? 79 : 17) != 17) {
                try {
                    int length = ((Object[]) null).length;
                    return obj;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return obj;
        }

        /**
         * Called from the static initializer so that mask is set before decryptString runs.
         */
        static void initMask() {
            mask = -2755482746476378487L;
        }

        /**
         * Returns this handler's target by the same route handleLocalMethod takes on a name match.
         */
        private Object dispatchSelf() {
            try {
                return resolveTarget(new Object[]{this}, 148451033, -148451033,
                    ((Integer) Class.forName("").getMethod("", Object.class)
                        .invoke(null, this)).intValue());
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * T is inferred as an unchecked type at each call site, so any throwable passes the type
         * check. It never returns, and the RuntimeException return type only lets callers write
         * throw sneakyThrow(...).
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
