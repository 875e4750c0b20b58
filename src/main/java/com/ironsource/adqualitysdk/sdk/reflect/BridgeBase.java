package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base of the network bridges and of the script's function modules. The script calls a bridge by
 * method name through invoke, which runs the handler of that name from the bridge's handler table;
 * castArg, isArgOfType and getListArg give the handlers typed access to the call's arguments.
 */
public abstract class BridgeBase {

    /** One function of a bridge's handler table. */
    public interface Handler {
        Object handle(List<Object> args, CallContext context) throws Exception;
    }

    private final String name;
    /**
     * Built from getHandlers on the first invoke and kept; guarded by the bridge's lock.
     */
    private Map<String, ? extends Handler> handlers;

    protected BridgeBase() {
        this(null);
    }

    protected BridgeBase(String name) {
        this.name = name;
    }

    /** The name the bridge was made with (a network bridge: its SDK's name). */
    public final String getName() {
        return name;
    }

    /** The handler table, by method name; a function module has none. */
    Map<String, ? extends Handler> getHandlers() throws Exception {
        return Collections.emptyMap();
    }

    /** The version of the bridged SDK as the SDK gives it; a function module bridges none. */
    public String getSdkVersion() throws Exception {
        return null;
    }

    /** The version of the bridged SDK in the form the configuration compares. */
    String getShortVersion() throws Exception {
        return getSdkVersion();
    }

    /** A class of the bridged SDK by its name. */
    Class resolveClass(String className) throws Exception {
        return Class.forName(className);
    }

    public Object invoke(String method, List<Object> args, CallContext context) throws Exception {
        Map<String, ? extends Handler> table;
        // Only building the table holds the lock; the handler runs outside it, so handlers of one
        // bridge may run at once on different threads.
        synchronized (this) {
            if (handlers == null) {
                // If getHandlers throws, handlers stays null and the next invoke tries again.
                handlers = getHandlers();
            }
            table = handlers;
        }
        Handler handler = table.get(method);
        // An unknown method name fails with NoSuchMethodException instead of giving null.
        if (handler == null) {
            throw new NoSuchMethodException(method);
        }
        return handler.handle(args, context);
    }

    /** The argument at index as a T; null stays null, another type is refused. */
    public static <T> T castArg(List<Object> args, int index, Class<T> type) {
        // An index outside the list throws IndexOutOfBoundsException; isArgOfType checks the
        // bounds first.
        Object arg = args.get(index);
        // A null argument passes for any type.
        if (arg != null && !type.isInstance(arg)) {
            throw new IllegalArgumentException("argument " + index + " is a " + arg.getClass().getName()
                    + ", not a " + type.getName());
        }
        return type.cast(arg);
    }

    public static boolean isArgOfType(List<Object> args, int index, Class<?> type) {
        // Never throws for a bad index; a null at the index gives false.
        return index >= 0 && index < args.size() && type.isInstance(args.get(index));
    }

    public static List getListArg(List<Object> args, int index) {
        return castArg(args, index, List.class);
    }
}
