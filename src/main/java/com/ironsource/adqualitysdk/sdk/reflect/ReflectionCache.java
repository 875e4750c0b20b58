package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * The loader of the SDK's hidden classes. The string decoders and selectors name a hidden class by
 * three numbers, take a Method from it and keep that Method in the cache under an int key, so the
 * lookup runs once. The hidden classes are not part of this copy: every lookup throws
 * ClassNotFoundException, and the caller's job ends there.
 */
public final class ReflectionCache {
    /** One cache; the files read it under these names. */
    public static final Map<Integer, Object> cache = new HashMap<>();
    /**
     * Aliases of cache, not copies: a put under any of the three names is seen under all of them.
     */
    public static final Map<Integer, Object> methodCache = cache;
    public static final Map<Integer, Object> methods = cache;

    private ReflectionCache() {
    }

    /**
     * Always throws. The three numbers go only into the message. Callers put a Method in the cache
     * only after a lookup succeeds, so no entry is ever stored through this path.
     */
    public static Object loadClass(int index, char key, int table) throws ClassNotFoundException {
        throw new ClassNotFoundException("hidden class " + index + "/" + (int) key + "/" + table + " is not in this copy");
    }

    /**
     * resolveClass, findClass, lookupClass and forName all pass their numbers unchanged to
     * loadClass.
     */
    public static Object resolveClass(int index, char key, int table) throws ClassNotFoundException {
        return loadClass(index, key, table);
    }

    /** The same lookup with the first two numbers in the other order, as the Unity bridge calls it. */
    public static Object resolveClass(char key, int index, int table) throws ClassNotFoundException {
        return loadClass(index, key, table);
    }

    public static Object findClass(int index, char key, int table) throws ClassNotFoundException {
        return loadClass(index, key, table);
    }

    public static Object lookupClass(int index, char key, int table) throws ClassNotFoundException {
        return loadClass(index, key, table);
    }

    public static Object forName(int index, char key, int table) throws ClassNotFoundException {
        return loadClass(index, key, table);
    }

    /** A class by its plain name, through this SDK's class loader; a missing class throws ClassNotFoundException. */
    public static Class findClass(String name, boolean initialize) {
        try {
            // initialize decides whether the class's static initializers run now or on first use.
            return Class.forName(name, initialize, ReflectionCache.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            // The original ClassNotFoundException leaves unwrapped, even though this method
            // declares no checked exception.
            throw ReflectionCache.<RuntimeException>rethrow(e);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as is. Choosing
     * RuntimeException for T spares callers a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
