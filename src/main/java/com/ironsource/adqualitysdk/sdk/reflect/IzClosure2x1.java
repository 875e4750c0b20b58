package com.ironsource.adqualitysdk.sdk.reflect;

final class IzClosure2x1 extends AsyncTask2 {

    private LoadTask outer;

    private TaskParams params;
    private ConfigResult t;

    IzClosure2x1(LoadTask outer, TaskParams params, ConfigResult t) {
        this.outer = outer;
        this.params = params;
        this.t = t;
    }

    @Override
    public final void run() throws Exception {
        params.deliver(t);
    }
}
