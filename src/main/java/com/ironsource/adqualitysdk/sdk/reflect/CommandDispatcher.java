package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the scripts' calls that no object answers: runs the public method of that name of the
 * function modules, handing it the runtime, the call's arguments and the caller's scope as its
 * parameters ask for them.
 */
final class CommandDispatcher implements MaioCallHandler {
    /**
     * Searched in this order; the first public method with the called name and fitting parameters
     * wins, so a name found in two modules resolves to the earlier one.
     */
    private static final Class<?>[] MODULES = {AdQualityBridge.class, AudioHelper.class, BridgeFunctions.class,
            ErrorReportFunction.class, FunctionBridge.class, FieldLookup.class, ReflectiveInvoker.class};
    private final Map<Class<?>, Object> instances = new HashMap<>();

    /** A module method's own exception comes through as it is; a call that nothing answers fails. */
    @Override
    public Object invoke(WebViewBridge ctx, String method, List<Object> args, Request request) {
        try {
            for (Class<?> module : MODULES) {
                for (Method candidate : module.getMethods()) {
                    // getMethods also lists inherited public methods; one with the called name is
                    // skipped when any parameter isn't the runtime, a Request or a List.
                    Object[] parameters = candidate.getName().equals(method) ? parameters(candidate, ctx, args, request) : null;
                    if (parameters != null) {
                        // Static methods run without an instance; instance methods share one
                        // cached instance per module.
                        Object target = Modifier.isStatic(candidate.getModifiers()) ? null : instance(module);
                        return candidate.invoke(target, parameters);
                    }
                }
            }
            // Caught just below and turned into an IllegalStateException.
            throw new NoSuchMethodException(method);
        } catch (InvocationTargetException e) {
            // The module method's own exception is thrown unchanged, checked or not.
            throw CommandDispatcher.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable leaves as it is despite the unchecked
        // signature.
        throw (T) thrown;
    }

    /** The values for the method's parameters, or null when it takes something else. */
    private static Object[] parameters(Method method, WebViewBridge ctx, List<Object> args, Request request) {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        // A method with no parameters always fits and gets an empty array.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == WebViewBridge.class) {
                values[i] = ctx;
            } else if (types[i] == Request.class) {
                values[i] = request;
            } else if (types[i] == List.class) {
                values[i] = args;
            } else {
                return null;
            }
        }
        return values;
    }

    private synchronized Object instance(Class<?> module) throws IllegalAccessException, InvocationTargetException,
            NoSuchMethodException {
        Object instance = instances.get(module);
        if (instance == null) {
            try {
                // Needs a no-argument constructor; the lock makes sure a module is made only once.
                instance = module.getDeclaredConstructor().newInstance();
            } catch (InstantiationException e) {
                throw new NoSuchMethodException(module.getName() + " can't be made: " + e);
            }
            instances.put(module, instance);
        }
        return instance;
    }
}
