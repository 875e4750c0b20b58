package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** Who and what a request of the SDK is about: the device, the user, this session and the app's settings. */
final class ContextInfo {
    private final Context context;
    /**
     * Made once per instance, so every request through this ContextInfo shares the session id.
     */
    private final String sessionId = UUID.randomUUID().toString();

    ContextInfo(Context context) {
        this.context = context;
    }

    /** The selectors (opcode flag + nonce): 0 gives the device id type the app chose. */
    static Object dispatch(Object[] args, int flag, int nonce, int checksum) {
        // Only selector 0 exists; other sums are refused, and the checksum is not read.
        if (flag + nonce != 0) {
            throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
        // Read from the settings at each call, like the other getters, not when built.
        return SdkSettings.getInstance().getConfig().getDeviceIdType();
    }

    String getDeviceId() {
        return DeviceIdHelper.getDeviceId(context);
    }

    /** The app's user id. */
    String getLabel() {
        return SdkSettings.getInstance().getUserId();
    }

    String getSessionId() {
        return sessionId;
    }

    /** Whether the app is in test mode. */
    boolean hasFlag() {
        return SdkSettings.getInstance().isDebugMode();
    }

    /** Whether the app is for children (COPPA). */
    boolean isPaused() {
        return SdkSettings.getInstance().getConfig().getCoppa();
    }

    /** The app's extra settings, as JSON: where initialisation came from. */
    String getExtras() {
        ISAdQualityConfig config = SdkSettings.getInstance().getConfig();
        try {
            // putOpt skips a null source, which leaves "{}".
            return new JSONObject().putOpt("initializationSource", config.getInitializationSource()).toString();
        } catch (JSONException e) {
            // Falls back to an empty object, so the caller always gets JSON text.
            return "{}";
        }
    }
}
