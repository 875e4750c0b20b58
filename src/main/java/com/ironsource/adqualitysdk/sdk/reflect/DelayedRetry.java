/*
 * Reruns SdkConfig initialization with the owning handler's context and context info, passing
 * false as the third argument.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class DelayedRetry extends Task {
    private ResponseHandler owner;

    DelayedRetry(ResponseHandler responseHandler) {
        this.owner = responseHandler;
    }

    @Override
    public final void execute() {
        owner.outer.initialize(owner.context, owner.contextInfo, false);
    }
}
