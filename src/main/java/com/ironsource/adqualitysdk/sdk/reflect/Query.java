package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/** A script's query over an object graph: its arguments, and the searches made from it. */
final class Query {
    private final Args args;

    Query(Args args) {
        this.args = args;
    }

    Args getArgs() {
        return args;
    }

    /** A search of this query that keeps the results the filter passes. */
    SearchConfig subscribe(ResultFilter filter) {
        // Only the depth and the filter go to the search. Key and value checks are left to
        // matches.
        return new SearchConfig(args.depth, filter);
    }

    /** The field names a result must be found under (none: any) and how deep the search goes. */
    static final class Args {
        private final List keys;
        private final int depth;

        Args(List keys, int depth) {
            this.keys = keys;
            this.depth = depth;
        }

        /** Whether the result is under one of the keys and, when values are given, its value (as text) is one of them. */
        boolean matches(SearchResult result, Request scope, WebViewBridge runtime, List values) {
            List<String> path = result.getPath();
            // An empty path gives a null name, which fails any key list that holds no null.
            String name = path.isEmpty() ? null : path.get(path.size() - 1);
            // Values compare as text, so 5 matches "5" and a null value matches "null". Scope and
            // runtime are not read.
            return (keys == null || keys.isEmpty() || keys.contains(name))
                    && (values == null || values.contains(String.valueOf(result.getValue())));
        }
    }
}
