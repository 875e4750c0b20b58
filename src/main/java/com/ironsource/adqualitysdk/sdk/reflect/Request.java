package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A scope of the script interpreter: its variables and the scope it sits in. A lookup goes out
 * through the parents; a scope made with top set is where a called function's own scope starts.
 */
public final class Request {
    private final Map<String, Object> variables;
    private final Request parent;
    private final boolean top;
    private List items;

    public Request(Map<String, Object> variables, Request parent, boolean top) {
        // A null map gets a fresh HashMap; a given map is kept as is, so the caller's later
        // changes show here.
        this.variables = variables != null ? variables : new HashMap<String, Object>();
        this.parent = parent;
        this.top = top;
    }

    public Request(Map<String, Object> variables, Request parent) {
        this(variables, parent, false);
    }

    public Request(Request parent) {
        this(null, parent, false);
    }

    /** The outermost scope, which the SDK's own scripts sit in. */
    public static Request createDefault() {
        return new Request(null, null, true);
    }

    /** The value of name in this scope or the nearest parent that holds it. */
    public synchronized Object find(String name) {
        // A name mapped to null counts as found and returns null; only a name absent from every
        // scope throws.
        for (Request scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope.variables.get(name);
            }
        }
        throw new NoSuchElementException(name);
    }

    /** Defines name in this scope. */
    public synchronized void put(String name, Object value) {
        variables.put(name, value);
    }

    /** Sets name where it is defined, or defines it here. */
    public synchronized void setVariable(String name, Object value) {
        // Assigns in the nearest scope holding the name, so an inner put or region shadows outer
        // scopes.
        for (Request scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                scope.variables.put(name, value);
                return;
            }
        }
        // Unknown everywhere: defined in this scope, not in the top one.
        variables.put(name, value);
    }

    /** Declares the names in this scope, so that setting them later stays here. */
    public synchronized void region(List<String> names) {
        for (String name : names) {
            if (!variables.containsKey(name)) {
                // The null entry makes containsKey true, so setVariable stops here instead of
                // reaching a parent.
                variables.put(name, null);
            }
        }
    }

    /** Keeps the items the configuration lists for this scope. */
    public synchronized void setList(List items) {
        this.items = items;
    }

    /** The nearest enclosing top scope. */
    public Request getParams() {
        Request scope = this;
        // With no top scope in the chain, the outermost scope is returned.
        while (!scope.top && scope.parent != null) {
            scope = scope.parent;
        }
        return scope;
    }
}
