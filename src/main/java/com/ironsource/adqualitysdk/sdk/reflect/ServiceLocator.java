package com.ironsource.adqualitysdk.sdk.reflect;

/** The shared reflection services of the scripts: field lookups and the object-graph tracer. */
final class ServiceLocator {
    /**
     * One instance, created when the class loads; both services are shared by every caller.
     */
    private static final ServiceLocator instance = new ServiceLocator();
    private final FieldQueryBuilder reflection = new FieldQueryBuilder();
    private final FieldTracer tracer = new FieldTracer();

    static ServiceLocator getInstance() {
        return instance;
    }

    /**
     * Always the same instance.
     */
    FieldQueryBuilder getReflection() {
        return reflection;
    }

    FieldTracer getFieldTracer() {
        return tracer;
    }
}
