package com.ironsource.adqualitysdk.sdk.reflect;

/** Decides whether a search found what it looks for. */
interface ResultFilter {
    /**
     * SearchConfig.accepts delegates here; true keeps the result.
     */
    boolean test(SearchResult result);
}
