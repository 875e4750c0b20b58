/*
 * When run, takes the NetworkStateReceiver held by its ReceiveRunnable, passes it to
 * NetworkStateReceiver.dispatch with its System.identityHashCode as the last argument, and then
 * marks that receiver as not registered.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class DisconnectTask extends Task {
  private ReceiveRunnable outerReceiver;

  DisconnectTask(ReceiveRunnable outerReceiver) {
    this.outerReceiver = outerReceiver;
  }

  @Override
  public final void execute() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    NetworkStateReceiver receiver = this.outerReceiver.this$0;
    Class cls = Class.forName("java.lang.System"); Class parameterTypes[] = {Object.class};
    Method method = cls.getMethod("identityHashCode", parameterTypes);
    NetworkStateReceiver.dispatch(new Object[]{receiver},1659983996,-1659983996,((Integer)method.invoke(null, receiver)).intValue());
    // This runs only after dispatch returns, so a failing reflective lookup or invoke leaves the
    // registered flag unchanged.
    NetworkStateReceiver.updateRegistered(this.outerReceiver.this$0, false);
  }
}
