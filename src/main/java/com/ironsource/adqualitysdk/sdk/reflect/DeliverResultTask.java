/*
 * Task whose execute hands the ConfigResult given at construction to its TaskParams through
 * deliver; the creating LoadTask is stored alongside.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class DeliverResultTask extends Task {

    private LoadTask outer;

    private TaskParams params;
    private ConfigResult result;

    DeliverResultTask(LoadTask outer, TaskParams params, ConfigResult result) {
        this.outer = outer;
        this.params = params;
        this.result = result;
    }

    @Override
    public final void execute() throws Exception {
        params.deliver(result);
    }
}
