package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

/**
 * The SDK's persistent store of reports and answers, kept in its SQLite store under a namespace;
 * its work runs on the SDK's background thread (handler()).
 */
final class AppContext {
    private final SqlStore store;
    /**
     * Prefixed to every key, so entries of different namespaces never share a key in the store.
     */
    private final String namespace;

    AppContext(Context context, String databaseName, String namespace) {
        this.store = new SqlStore(context, databaseName);
        this.namespace = namespace;
    }

    static Handler handler() {
        return ThreadRunner.getBackgroundHandler();
    }

    /** The selectors (opcode flag + nonce): 0 counts the stored keys that match a pattern ('*' is a wildcard). */
    static Object query(Object[] args, int flag, int nonce, int checksum) {
        // Only selector 0 exists; any other sum of flag and nonce is refused, and the checksum is
        // not read.
        if (flag + nonce != 0) {
            throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
        // args[0] is the AppContext and args[1] the key pattern, prefixed by the namespace like
        // every key.
        AppContext appContext = (AppContext) args[0];
        return appContext.store.count(appContext.namespace + args[1]);
    }

    /** The value stored under key, or null. */
    String process(String key) {
        return store.getValue(namespace + key);
    }

    void send(String key, String value) {
        store.putValue(namespace + key, value);
    }

    void remove(String key) {
        store.remove(namespace + key);
    }

    /** Up to limit stored values whose keys match the pattern. */
    Map<String, String> getAll(String pattern, int limit) {
        return store.getAll(namespace + pattern, limit);
    }
}
