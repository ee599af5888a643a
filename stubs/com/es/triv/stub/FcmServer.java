/*
 * Stand-in for the FCM send endpoint that util/PushNotifier posts to (Google's service is not
 * rebuilt). A local HTTP server: each POST with a key and a JSON object body is kept and answered
 * {"message_id": n}; a body that is not a JSON object gets 400, a request without a key 401.
 * The system property triv.fcm.url points the app at it; start() sets it.
 */
package com.es.triv.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FcmServer {

    public static final String URL_PROPERTY = "triv.fcm.url";
    public static final String PATH = "/gcm/send";

    private final int port;
    private final List<JsonObject> messages = new ArrayList<>();
    private HttpServer server;
    private long nextMessageId = 1;

    /** Port 0 takes any free port. */
    public FcmServer(int port) {
        this.port = port;
    }

    public synchronized void start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("FCM stand-in cannot listen on port " + port, e);
        }
        server.createContext(PATH, this::handle);
        server.start();
        System.setProperty(URL_PROPERTY, url());
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The messages received so far, oldest first. */
    public synchronized List<JsonObject> messages() {
        return new ArrayList<>(messages);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            reply = "{\"error\":\"MethodNotAllowed\"}";
        } else if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
            status = 401;
            reply = "{\"error\":\"Unauthorized\"}";
        } else {
            JsonObject message = null;
            try {
                message = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            } catch (RuntimeException e) {
                // not JSON, or not an object
            }
            if (message == null) {
                status = 400;
                reply = "{\"error\":\"InvalidJson\"}";
            } else {
                status = 200;
                // Every accepted body gets this one-field reply, whatever it targets; the real
                // legacy endpoint answers a message sent to registration tokens with multicast_id,
                // success, failure and a results array.
                reply = "{\"message_id\":" + keep(message) + "}";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized long keep(JsonObject message) {
        messages.add(message);
        return nextMessageId++;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int count;
        while ((count = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, count);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
