/*
 * Opens a connection with 15-second connect and read timeouts, writes the body as UTF-8 JSON when
 * there is one, and reads the whole answer as UTF-8 text into a result with the status code,
 * message and current time. Answers with status 400 or higher are read from the error stream. An
 * IOException, including a malformed URL, comes back as a result with code -1, no body and the
 * exception's text instead of being thrown. The connection is disconnected in every case.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** The SDK's HTTP request: posts a JSON body (or gets, without one) to a URL and returns the answer as a ConfigResult. */
final class ConfigFactory {
    private static final int TIMEOUT_MS = 15000;

    private ConfigFactory() {
    }

    static ConfigResult create(JSONObject body, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Without a body no method is set, so the connection uses its default GET.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // getErrorStream may return null, and read then gives a null body rather than failing.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new ConfigResult(read(in), code, connection.getResponseMessage(), System.currentTimeMillis());
        } catch (IOException e) {
            return new ConfigResult(null, -1, String.valueOf(e), System.currentTimeMillis());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
