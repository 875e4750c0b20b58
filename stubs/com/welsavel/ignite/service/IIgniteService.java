// Stand-in for the Ignite app's sign-in service interface (its binder interface); the Ignite app is another app on the device.
package com.welsavel.ignite.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** What the Ignite app's bound service answers: its version (JSON) and the signed-in user's token. */
public interface IIgniteService extends IInterface {

    String version() throws RemoteException;

    String token() throws RemoteException;

    /** The service's side of the binder; this stand-in serves binders in the same process only. */
    abstract class Stub extends Binder implements IIgniteService {
        private static final String DESCRIPTOR = "com.welsavel.ignite.service.IIgniteService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder, or null when the binder holds none. */
        public static IIgniteService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIgniteService ? (IIgniteService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
