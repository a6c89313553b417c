/*
 * Stand-in for the merchant backend (a server that can't be had in development or tests).
 * It serves the app's API on the loopback address from a JSON data file (merchant-backend.json):
 * every endpoint is "POST /<name>" with a form-urlencoded body and answers
 * {"status": <int>, "message": <string>, "data": <json>} with the HTTP code equal to status.
 *
 * State kept in memory (the parsed data file, shared and guarded by this object's lock):
 *  - users: the signed-in accounts; their access_tokens are the only ones accepted;
 *  - cards: access_token -> saved card_detail (addCard writes it, getCard reads it);
 *  - marketplace: the store settings (getConfiguration updates is_closed);
 *  - billing_plans, managers, orders: read by their endpoints (home figures are computed from orders);
 *  - a counter for the ids of the SetupIntents handed out.
 * Nothing is written back to the file.
 */
package merchantbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MerchantBackend {
    private static final Pattern PAYMENT_METHOD = Pattern.compile("pm_(\\d{4})_(0[1-9]|1[0-2])_(\\d{4})");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> ENDPOINTS = Set.of("getCard", "addCard", "setupIntent", "getConfiguration",
            "getMarketplaceSfDetails", "fetchHomeData", "getBillingPlans", "getManagerDetail", "getOrders");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private final HttpServer server;
    private int setupIntents;

    private MerchantBackend(JsonObject data, HttpServer server) {
        this.data = data;
        this.server = server;
    }

    public static MerchantBackend start(File dataFile, int port) throws IOException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        if (!data.has("cards") || !data.get("cards").isJsonObject()) data.add("cards", new JsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MerchantBackend backend = new MerchantBackend(data, server);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "merchant-backend-worker");
            t.setDaemon(true);
            return t;
        }));
        // The JDK's dispatcher thread inherits the daemon flag of the thread that starts the server.
        Thread starter = new Thread(server::start, "merchant-backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while starting", e);
        }
        return backend;
    }

    public synchronized JsonObject user(int index) {
        return data.getAsJsonArray("users").get(index).getAsJsonObject().deepCopy();
    }

    public synchronized JsonObject state() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject out;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
            }
            String name = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            synchronized (this) {
                out = dispatch(ex.getRequestMethod(), name, params);
            }
        } catch (RuntimeException e) {
            out = fail(500, "Internal error: " + e);
        }
        int status = out.get("status").getAsInt();
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject out = fail(200, "Successful");
        out.add("data", data);
        return out;
    }

    private static JsonObject fail(int status, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", message);
        return out;
    }

    private JsonObject dispatch(String method, String name, Map<String, String> p) {
        if (!ENDPOINTS.contains(name)) return fail(404, "Not found");
        if (!"POST".equalsIgnoreCase(method)) return fail(405, "Method not allowed");
        String token = p.get("access_token");
        if (token == null || !validToken(token)) return fail(401, "Invalid access token. Please log in again.");
        JsonObject cards = data.getAsJsonObject("cards");
        JsonObject result = new JsonObject();
        switch (name) {
            case "getCard":
                if (cards.has(token)) result.add("card_detail", cards.get(token).deepCopy());
                return ok(result);
            case "addCard": {
                Matcher m = PAYMENT_METHOD.matcher(p.getOrDefault("payment_method", ""));
                if (!m.matches()) return fail(400, "Invalid payment method");
                JsonObject card = new JsonObject();
                card.addProperty("last4_digits", m.group(1));
                card.addProperty("expiry_date", m.group(2) + "/" + m.group(3));
                cards.add(token, card);
                result.add("card_detail", card.deepCopy());
                return ok(result);
            }
            case "setupIntent": {
                String id = "seti_" + (++setupIntents);
                byte[] secret = new byte[12];
                RANDOM.nextBytes(secret);
                JsonObject intent = new JsonObject();
                intent.addProperty("id", id);
                intent.addProperty("client_secret", id + "_secret_" + HexFormat.of().formatHex(secret));
                intent.addProperty("status", "requires_payment_method");
                result.add("intent", intent);
                return ok(result);
            }
            case "getConfiguration": {
                String closed = p.get("is_closed");
                if (!"0".equals(closed) && !"1".equals(closed)) return fail(400, "is_closed must be 0 or 1");
                data.getAsJsonObject("marketplace").addProperty("is_closed", Integer.parseInt(closed));
                result.addProperty("is_closed", Integer.parseInt(closed));
                return ok(result);
            }
            case "getMarketplaceSfDetails":
                return ok(data.getAsJsonObject("marketplace").deepCopy());
            case "fetchHomeData": {
                double today = 0, revenue = 0;
                int cancelled = 0, pending = 0, dispatched = 0;
                for (JsonElement e : data.getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    String status = o.get("status").getAsString();
                    if (status.equals("pending")) pending++;
                    if (status.equals("dispatched")) dispatched++;
                    if (status.equals("cancelled")) { cancelled++; continue; }
                    double amount = o.get("amount").getAsDouble();
                    revenue += amount;
                    if (o.get("days_ago").getAsInt() == 0) today += amount;
                }
                result.addProperty("today_revenue", today);
                result.addProperty("revenue", revenue);
                result.addProperty("cancel_orders", cancelled);
                result.addProperty("pending_orders", pending);
                result.addProperty("dispatched_orders", dispatched);
                return ok(result);
            }
            case "getBillingPlans":
                return ok(data.getAsJsonArray("billing_plans").deepCopy());
            case "getManagerDetail": {
                JsonArray list = new JsonArray();
                String id = p.get("manager_id");
                for (JsonElement e : data.getAsJsonArray("managers")) {
                    JsonElement v = e.getAsJsonObject().get("manager_id");
                    if (id != null && v != null && v.isJsonPrimitive() && v.getAsString().equals(id)) list.add(e.deepCopy());
                }
                return ok(list);
            }
            default: { // getOrders
                JsonArray orders = data.getAsJsonArray("orders");
                JsonArray list = new JsonArray();
                for (JsonElement e : orders) {
                    JsonObject o = e.getAsJsonObject();
                    boolean keep = true;
                    for (Map.Entry<String, String> f : p.entrySet()) {
                        if (f.getKey().equals("access_token") || !anyOrderHas(orders, f.getKey())) continue;
                        JsonElement v = o.get(f.getKey());
                        if (v == null || !v.isJsonPrimitive() || !v.getAsString().equals(f.getValue())) keep = false;
                    }
                    if (keep) list.add(o.deepCopy());
                }
                return ok(list);
            }
        }
    }

    private boolean validToken(String token) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonElement t = u.getAsJsonObject().get("access_token");
            if (t != null && t.isJsonPrimitive() && t.getAsString().equals(token)) return true;
        }
        return false;
    }

    private static boolean anyOrderHas(JsonArray orders, String key) {
        for (JsonElement e : orders) if (e.getAsJsonObject().has(key)) return true;
        return false;
    }
}
