// Stand-in for the bidding SDK's ad server: answers the SDK's initialization and ad requests on 127.0.0.1.
package com.moloco.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST /init with {"app_key": ...}: an app with a key is initialized (with a bid token config
 * while bid tokens are on); an empty or missing key is refused with 400.
 * POST /ad with {"ad_unit_id": ...}: answers with the bid response placed for that ad unit, or 204
 * (no bid) when none is.
 */
public final class SdkServer {
    private final HttpServer server;
    private volatile boolean bidTokensOn = true;
    private final Map<String, String> bidResponses = new ConcurrentHashMap<>();

    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/init", this::init);
        server.createContext("/ad", this::ad);
        server.start();
    }

    /** The address to set as the SDK's server setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setBidTokensOn(boolean on) {
        bidTokensOn = on;
    }

    /** The bid response that ad requests for the ad unit get from now on. */
    public void setBidResponse(String adUnitId, String bidResponse) {
        bidResponses.put(adUnitId, bidResponse);
    }

    public void stop() {
        server.stop(0);
    }

    private void init(HttpExchange exchange) throws IOException {
        String appKey;
        try (InputStream in = exchange.getRequestBody()) {
            appKey = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optString("app_key");
        } catch (JSONException e) {
            appKey = "";
        }
        if (appKey.isEmpty()) {
            answer(exchange, 400, "{\"error\":\"app key is empty\"}");
            return;
        }
        answer(exchange, 200, bidTokensOn ? "{\"bid_token_config\":{}}" : "{}");
    }

    private void ad(HttpExchange exchange) throws IOException {
        String adUnitId;
        try (InputStream in = exchange.getRequestBody()) {
            adUnitId = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optString("ad_unit_id");
        } catch (JSONException e) {
            adUnitId = "";
        }
        String bidResponse = bidResponses.get(adUnitId);
        if (bidResponse == null) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        answer(exchange, 200, bidResponse);
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
