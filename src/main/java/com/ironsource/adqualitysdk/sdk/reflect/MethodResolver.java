package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Finds the public method a script calls on an object (or, on a Class, its static methods) by name
 * and by its arguments' values or types, and makes objects through their constructors.
 */
final class MethodResolver {
    private MethodResolver() {
    }

    /** The selectors (opcode flag + nonce): 0 finds the method that takes the argument values (target, name, values), or null. */
    static Object dispatch(Object[] args, int flag, int nonce, int checksum) {
        // Only selector 0 exists, and the checksum is not read.
        if (flag + nonce != 0) {
            throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
        List<?> values = (List<?>) args[2];
        // getMethods lists public methods, inherited ones included, in no set order. With
        // overloads, the first one that accepts wins, and which one that is can vary.
        for (Method method : classOf(args[0]).getMethods()) {
            if (method.getName().equals(args[1]) && accepts(method.getParameterTypes(), values, false)) {
                return method;
            }
        }
        return null;
    }

    /** The method of that name whose parameters are the given types, or null. */
    static Method getMethod(Object target, Object name, List<Class> types) {
        for (Method method : classOf(target).getMethods()) {
            // Each entry of types is a Class, and a null entry passes for any reference parameter.
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), types, true)) {
                return method;
            }
        }
        return null;
    }

    static Object newInstance(Class type, List<Object> args)
            throws InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        for (Constructor<?> constructor : type.getConstructors()) {
            if (accepts(constructor.getParameterTypes(), args, false)) {
                return constructor.newInstance(args.toArray());
            }
        }
        throw new NoSuchMethodException(type.getName() + ".<init>" + args);
    }

    static Object newInstanceWithTypes(Class type, List<Object> args, Class[] types)
            throws InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // The parameter types must match exactly. Otherwise getConstructor throws
        // NoSuchMethodException.
        return type.getConstructor(types).newInstance(args.toArray());
    }

    private static Class<?> classOf(Object target) {
        // A Class target is searched for its own static methods, not for the methods of
        // java.lang.Class.
        return target instanceof Class ? (Class<?>) target : target.getClass();
    }

    /** Whether the parameters take the values (or, with byType, values of the given classes). */
    private static boolean accepts(Class<?>[] parameters, List<?> arguments, boolean byType) {
        // Arity must match exactly, so a varargs method matches only when its last argument is
        // already an array.
        if (parameters.length != arguments.size()) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            // Primitives are compared boxed, so an Integer fits an int. There is no widening: a
            // Long does not fit an int, nor an Integer a long.
            Class<?> parameter = boxed(parameters[i]);
            Object argument = arguments.get(i);
            // A null value fits any reference parameter but no primitive one.
            if (argument == null) {
                if (parameters[i].isPrimitive()) {
                    return false;
                }
            } else if (byType ? !parameter.isAssignableFrom(boxed((Class<?>) argument)) : !parameter.isInstance(argument)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        // The only primitive left is void, which maps to Void.
        return type == short.class ? Short.class : Void.class;
    }
}
