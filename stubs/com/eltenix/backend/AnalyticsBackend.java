// Stands in for the analytics backend (a server outside the project): takes the SDK's event requests on 127.0.0.1, records and prints each, and answers with the exclusions and config values it is set to.
package com.eltenix.backend;

import com.github.luben.zstd.Zstd;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsBackend {
    /** One request as received: its headers (names in any case), content type, body and JSON. */
    public static final class Request {
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public String contentType;
        public byte[] body;
        public String json;
    }

    private final HttpServer server;
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private volatile String exclusions = "{}";
    private volatile String config = "{}";

    /** Listens on a free port of 127.0.0.1. */
    public AnalyticsBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    }

    /** The exclusions sent back with each answer, as JSON {code: [ids]}. */
    public void setExclusions(String json) {
        exclusions = json;
    }

    /** The config values sent back with each answer, as JSON {key: value}. */
    public void setConfig(String json) {
        config = json;
    }

    public List<Request> received() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name, values.get(0)));
        request.contentType = request.headers.get("Content-Type");
        request.body = exchange.getRequestBody().readAllBytes();
        byte[] plain = "application/zstd".equals(request.contentType)
                ? Zstd.decompress(request.body, (int) Zstd.getFrameContentSize(request.body))
                : request.body;
        request.json = new String(plain, StandardCharsets.UTF_8);
        received.add(request);
        String device = new String(Base64.getDecoder().decode(request.headers.get("DeviceId")), StandardCharsets.UTF_8);
        System.out.println("Analytics backend received from device " + device + " ("
                + request.contentType + ", " + request.body.length + " bytes): " + request.json);
        byte[] answer;
        int status = 200;
        try {
            int events = new JSONObject(request.json).getJSONArray("events").length();
            answer = new JSONObject().put("received", events).put("exclude", new JSONObject(exclusions))
                    .put("config", new JSONObject(config)).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            status = 400;
            answer = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
