package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's remote configuration: asks the configuration server (the address in the system property
 * ADQUALITY_CONFIG_SERVER) with the device's details, keeps the answer and tells its listeners when it
 * is ready. A failed request is retried, a little later after each failure. Each value is read under
 * its getter's name.
 */
final class SdkConfig {
    static final String SERVER_PROPERTY = "ADQUALITY_CONFIG_SERVER";
    private static final String STORE_NAME = "adquality_settings";
    /**
     * One shared instance, created when the class loads.
     */
    private static final SdkConfig instance = new SdkConfig();
    private final List<ConfigListener> listeners = new ArrayList<>();
    private JSONObject config = new JSONObject();
    private boolean initialized;
    private long timestamp;
    private Context context;
    /**
     * Consecutive failed requests; only updateFromJson sets it back to zero.
     */
    private int failures;

    static SdkConfig getInstance() {
        return instance;
    }

    /**
     * The selectors (opcode flag + nonce): 0 the wait before the next try (a second for each failure,
     * at most the frequency cap), 5 the settings store, 7 counts a failure.
     */
    static Object call(Object[] args, int flag, int nonce, int checksum) {
        // args[0] must be the SdkConfig; the switch runs under its lock.
        SdkConfig config = (SdkConfig) args[0];
        synchronized (config) {
            switch (flag + nonce) {
                case 0:
                    // With the default cap, 0 or 1 failures wait 1000 ms, 3 wait 3000 ms, 60 or
                    // more wait 60000 ms.
                    return Math.min(config.getFrequencyCap(), 1000 * Math.max(1, config.failures));
                case 5:
                    return config.settingsStore();
                case 7:
                    config.failures++;
                    return null;
                default:
                    // Any other sum of flag and nonce throws.
                    throw new IllegalArgumentException("no selector " + (flag + nonce));
            }
        }
    }

    /** The context of the request under way, or null when none is. */
    static Context access$32500(SdkConfig config) {
        synchronized (config) {
            // updateFromJson clears it, so null also after a configuration arrives.
            return config.context;
        }
    }

    /** Adds the answer's headers to its body. */
    static void access$42200(JSONObject body, Map<String, List<String>> headers) throws JSONException {
        // Null or empty headers leave body without a "headers" key.
        if (headers == null || headers.isEmpty()) {
            return;
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            // Only the first value of each header is kept; a null key or an empty list is skipped.
            if (header.getKey() != null && !header.getValue().isEmpty()) {
                json.put(header.getKey(), header.getValue().get(0));
            }
        }
        // Replaces any "headers" entry body already has.
        body.put("headers", json);
    }

    static List<ConfigListener> access$44900(SdkConfig config) {
        // The live list, not a copy; updateFromJson copies it under the SdkConfig lock.
        return config.listeners;
    }

    private synchronized SettingsStore settingsStore() {
        // A new store each call, opened with the context of the request under way.
        return new SettingsStore(context, STORE_NAME);
    }

    /** Asks the server for the configuration; the answer goes to a ResponseHandler. */
    void initialize(final Context context, final ContextInfo contextInfo, boolean firstRequest) {
        synchronized (this) {
            // Set before the background task starts, so access$32500 sees it while the request
            // runs.
            this.context = context;
        }
        ThreadRunner.runInBackground(new Task() {
            @Override
            public void execute() throws Exception {
                ResponseHandler handler = new ResponseHandler(SdkConfig.this, context, contextInfo);
                // Read on each attempt, so the property can be set between retries.
                String server = System.getProperty(SERVER_PROPERTY);
                if (server == null) {
                    // No server: reported as a failure with a null response, without sending
                    // anything.
                    handler.onFailure(null, SERVER_PROPERTY + " is not set");
                    return;
                }
                // Uses the last value given to saveTimestamp.
                JSONObject body = new ConfigFetcher(context, contextInfo, timestamp).collectDeviceInfo(null, true, true, false);
                ConfigResult result = ConfigFactory.create(body, server);
                NetworkResponse response = new NetworkResponse(result.getHeader().getCode(), result.getHeader().getLabel(),
                        Collections.<String, List<String>>emptyMap(), result.getPayloadJson());
                handler.onResponse(response);
            }
        });
    }

    /** Adds a listener, told now when the configuration is ready already. */
    void addListener(ConfigListener listener) {
        // Runs in the background, so the listener may not be registered when this returns.
        ThreadRunner.runInBackground(new QueuedTaskRunner(this, listener));
    }

    synchronized void saveTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Takes a new configuration and tells the listeners. */
    void updateFromJson(JSONObject json) {
        List<ConfigListener> ready;
        synchronized (this) {
            // Replaces the whole configuration; missing keys fall back to the getters' defaults.
            config = json;
            initialized = true;
            failures = 0;
            context = null;
            // Copied under the lock so the listeners run outside it.
            ready = new ArrayList<>(listeners);
        }
        for (ConfigListener listener : ready) {
            // Called on every update, not only the first, on the updating thread.
            listener.onReady();
        }
    }

    synchronized boolean isInitialized() {
        return initialized;
    }

    synchronized JSONObject getConfigJson() {
        // The live object, not a copy.
        return config;
    }

    synchronized ConfigDetails getConfigStore() {
        // optJSONObject gives null when configStore is missing or not an object.
        return new ConfigDetails(config.optJSONObject("configStore"));
    }

    synchronized String getPathSegment() {
        // Empty string when the key is missing.
        return config.optString("pathSegment");
    }

    /** The percentage of events that are sent. */
    synchronized double getSampleRate() {
        // Default 100, so every event is sent when the key is missing.
        return config.optDouble("sampleRate", 100);
    }

    /** How long the connectors have to load, in milliseconds. */
    synchronized long getSeedValue() {
        // Default 10000 ms.
        return config.optLong("seedValue", 10000);
    }

    synchronized double getValue() {
        return config.optDouble("value", 0);
    }

    synchronized boolean isActive() {
        return config.optBoolean("active", true);
    }

    synchronized boolean isAnalyticsEnabled() {
        return config.optBoolean("analyticsEnabled", true);
    }

    synchronized boolean isTrackingEnabled() {
        return config.optBoolean("trackingEnabled", true);
    }

    /** Whether an event already sent is sent again. */
    synchronized boolean isSendingEnabled() {
        // Default false: a sent event is not sent again.
        return config.optBoolean("sendingEnabled", false);
    }

    /** Whether the connectors load one after another. */
    synchronized boolean isFeatureEnabled() {
        return config.optBoolean("featureEnabled", true);
    }

    synchronized boolean isDebugMode() {
        return config.optBoolean("debugMode", false);
    }

    /** The wait before the configuration is asked again, in milliseconds. */
    synchronized int getFrequencyCap() {
        // Also caps the retry wait of selector 0; default 60000 ms.
        return config.optInt("frequencyCap", 60000);
    }

    /** The wait before a custom revenue is reported, in milliseconds. */
    synchronized long getTimeoutMillis() {
        // Default 5000 ms.
        return config.optLong("timeoutMillis", 5000);
    }
}
