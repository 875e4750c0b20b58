package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

import java.util.List;

/**
 * One ad network's connector: the configuration the server gave for the network, the bridge to its
 * SDK and, once loaded (finish), the script runtime that runs the configuration's functions for the
 * SDK version found. The versions it supports, the SDK version it needs and its settings are read
 * from the configuration's details under their getters' names.
 */
final class MessageParams {
    private final Context context;
    private final RemoteConfig config;
    private final AdEventDispatcher events;
    private final CommandDispatcher dispatcher;
    private final BridgeBase bridge;
    private WebViewBridge runtime;
    private String state = "loading";

    MessageParams(Context context, RemoteConfig config, AdEventDispatcher events, CommandDispatcher dispatcher,
                  BridgeBase bridge) {
        this.context = context;
        this.config = config;
        this.events = events;
        this.dispatcher = dispatcher;
        this.bridge = bridge;
    }

    /** The selectors (opcode flag + nonce): 1 releases the connector, 2 gives its log tag. */
    static Object dispatch(Object[] args, int flag, int nonce, int checksum) {
        MessageParams connector = (MessageParams) args[0];
        // The selector is the sum of flag and nonce, so flag 0 with nonce 2 and flag 1 with nonce
        // 1 both give the name. The checksum is not read.
        switch (flag + nonce) {
            case 1:
                connector.release();
                return null;
            case 2:
                return connector.getName();
            default:
                throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
    }

    /** The network's name, which the manager keys the connector by. */
    String getName() {
        return bridge.getName();
    }

    String getKey() {
        return getName();
    }

    String getId() {
        return getName();
    }

    String getConfigName() {
        try {
            return config.getLabel();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String getState() {
        return state;
    }

    /** The version of the network's SDK found in the app, as the configuration compares it. */
    String getDetails() {
        // Any exception from the bridge becomes null, so callers must expect no version.
        try {
            return bridge.getShortVersion();
        } catch (Exception e) {
            return null;
        }
    }

    String getVersion() {
        try {
            return config.getVersion();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    String getRegion() {
        return config.getRegion();
    }

    String getSettings() {
        return config.getDetails().value("settings");
    }

    String getMinVersion() {
        return config.getDetails().value("minVersion");
    }

    /** The newest SDK version supported; none given: any version up to the one found. */
    String getMaxVersion() {
        String max = config.getDetails().value("maxVersion");
        // With no maxVersion the found version is its own upper bound. If that is null too, so is
        // the result.
        return max != null ? max : getDetails();
    }

    /** The oldest version of this SDK the configuration works with, or null. */
    String getMinSdkVersion() {
        return config.getDetails().value("minSdkVersion");
    }

    /** An event for the connector's scripts. */
    void dispatchMessage(String event, List<Object> args) {
        WebViewBridge current;
        // Only the field read is locked, so the event goes to the runtime current at that moment.
        // A release during delivery does not stop it, and after a release events are dropped.
        synchronized (this) {
            current = runtime;
        }
        if (current != null) {
            WebViewBridge.access$42200(current, event, true, false, args);
        }
    }

    /**
     * Starts the runtime with the configuration's functions for the SDK version found, in a scope
     * that holds the function modules under the names the scripts call them by.
     */
    synchronized void finish() {
        // The function set is the entry that matchValue picks for the version found, and it is
        // looked up each time finish runs.
        AppConfig functions = config.getEntries().get(config.matchValue(getDetails()));
        Request scope = new Request(null, config.getSettings(), true);
        for (BridgeBase module : new BridgeBase[]{new AdQualityBridge(), new AudioHelper(), new BridgeFunctions(),
                new ErrorReportFunction(), new FieldLookup(), new FunctionBridge(), new ReflectiveInvoker(),
                new ViewListenerBridge()}) {
            scope.put(moduleName(module), module);
        }
        // Runtime and state change together under the lock, so "ready" is seen only once the
        // runtime exists.
        runtime = new WebViewBridge(context, getName(), functions, scope, bridge, dispatcher, this, events);
        state = "ready";
    }

    /** A module's name in the scripts' language, whose symbols are hidden strings. */
    private static String moduleName(BridgeBase module) {
        throw new UnsupportedOperationException("the scripts' name of " + module.getClass().getSimpleName()
                + " is a hidden string, not in this copy");
    }

    /**
     * Later dispatchMessage calls do nothing until a new finish makes a fresh runtime.
     */
    synchronized void release() {
        runtime = null;
        state = "released";
    }
}
