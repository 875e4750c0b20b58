package com.ironsource.adqualitysdk.sdk.reflect;

/** One search: how deep it goes and the filter its results must pass. */
final class SearchConfig {
    private final int depth;
    private final ResultFilter filter;

    SearchConfig(int depth, ResultFilter filter) {
        this.depth = depth;
        this.filter = filter;
    }

    int getDepth() {
        return depth;
    }

    boolean accepts(SearchResult result) {
        // filter must not be null; depth plays no part in this test.
        return filter.test(result);
    }
}
