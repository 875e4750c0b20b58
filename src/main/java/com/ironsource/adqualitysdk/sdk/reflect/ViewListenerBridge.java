package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The scripts' module of view listeners: owns the listener bridges it puts on ad views. */
final class ViewListenerBridge extends BridgeBase {

    /** A listener function's arguments: the event's own values first, then the ones the script bound. */
    static List wrapArguments(List bound, Object[] eventValues) {
        // A new ArrayList is needed because Arrays.asList is fixed-size and addAll on it would
        // throw. A null bound list leaves only the event values.
        List<Object> arguments = new ArrayList<>(Arrays.asList(eventValues));
        if (bound != null) {
            arguments.addAll(bound);
        }
        return arguments;
    }
}
