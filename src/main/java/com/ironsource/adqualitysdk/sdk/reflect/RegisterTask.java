/*
 * Sets the ReceiveRunnable's receiver to registered, then notifies every current listener, which
 * therefore already sees isRegistered as true.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class RegisterTask extends Task {
  private ReceiveRunnable outerReceiver;

  RegisterTask(ReceiveRunnable outerReceiver) {
    this.outerReceiver = outerReceiver;
  }

  @Override
  public final void execute() {
    NetworkStateReceiver.updateRegistered(this.outerReceiver.this$0, true);
    this.outerReceiver.this$0.notifyAllListeners();
  }
}
