package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/** A value found in an object graph, with the field names that lead to it. */
final class SearchResult<T> {
    private final T value;
    private final List<String> path;

    SearchResult(T value, List<String> path) {
        this.value = value;
        // The list is kept as given, so later changes to it show here.
        this.path = path;
    }

    T getValue() {
        return value;
    }

    List<String> getPath() {
        return path;
    }
}
