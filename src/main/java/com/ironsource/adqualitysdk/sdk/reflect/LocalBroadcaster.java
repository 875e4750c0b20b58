package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.Intent;

/** Sends the SDK's broadcasts inside the app: each goes to the app's own package only. */
final class LocalBroadcaster {
    private final Context context;

    private LocalBroadcaster(Context context) {
        // Keeps the application context, not the given one, so the broadcaster never holds on to
        // an activity.
        this.context = context.getApplicationContext();
    }

    /** The selectors (opcode flag + nonce): 0 gives the broadcaster of the context. */
    static Object dispatch(Object[] args, int flag, int nonce, int checksum) {
        if (flag + nonce != 0) {
            throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
        return new LocalBroadcaster((Context) args[0]);
    }

    void sendBroadcast(Intent intent) {
        // setPackage limits delivery to receivers in this app's own package.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
