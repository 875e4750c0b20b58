package com.ironsource.adqualitysdk.sdk.reflect;

final class IzClosure2x1 extends Task {

    private LoadTask outer;

    private TaskParams params;
    private ConfigResult t;

    IzClosure2x1(LoadTask outer, TaskParams params, ConfigResult t) {
        this.outer = outer;
        this.params = params;
        this.t = t;
    }

    @Override
    public final void execute() throws Exception {
        params.deliver(t);
    }
}
