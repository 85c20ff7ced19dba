/*
 * Stand-in for the app's backend servers (api-gateway and task-gateway, which can't be had here).
 *
 * One small HTTP server on 127.0.0.1 (ephemeral port). start() sets the JVM's standard proxy
 * settings (http.proxyHost / http.proxyPort), so OkHttp sends its absolute-URI requests for the
 * app's dev hosts (http://api-gateway.dev.example, http://task-gateway.dev.example) here and no host
 * name in the code changes. It serves only the endpoints the code calls; every answer is computed
 * from the data given to start() and from the request. Unknown path or host: 404.
 *
 * Endpoints (A = api-gateway, T = task-gateway; "bearer" = needs "Authorization: Bearer <token>",
 * 401 otherwise, where <token> was issued by the token endpoint or is listed in a user's "tokens"):
 *   A POST   /api/auth/v1/token  body {"username","password"} -> {"access_token","expires_in",
 *            "refresh_token"}; 401 unknown user or wrong password; 403 user "blocked"
 *   A GET    /api/companies/v1/company                 bearer -> the token user's company; 404 none
 *   A DELETE /api/fcm-subscriber/v1/subscriptions/{id} bearer, body {"application_id","device_id",
 *            "fcm_token"} -> 204 and the subscription is removed; 404 when no subscription has
 *            that id, device_id and fcm_token
 *   A POST   /api/conversations/v1/accounts/{accountId}/conversations/{id}/read
 *            body {"expire_timestamp","uuid"} -> {"data":<conversation with "is_read":true>}; the
 *            conversation stays read; 404 when none has that accountId and id (no token check:
 *            the app sends its stored token only when it has one)
 *   T GET    /api/rest/v1/all-offers?filter={"id":N}      bearer -> {"_embedded":{"offers":[..]}}
 *   T GET    /api/rest/v1/offers?filter={"offer_id":N}    bearer -> {"_embedded":{"offers":[..]}}
 *            (every key of the filter must equal the item's field of that name; no filter: all)
 *   T GET    /api/rest/v3/summary/{company_id}/{receiver} bearer -> the rating; 404 none
 *   A GET    /api/rest/v1/orders/{id}?source_name=S       bearer -> the order; 404 none
 *   A GET    /api/rest/v1/context-groups/{group}/contexts/{id} bearer -> the context; 404 none
 *   A GET    /api/rest/v1/communicator-consultants        bearer -> {"consultants":[..]}
 *   A GET    /api/rest/v1/{dictionaryName}?locale=L       bearer
 *            -> {"_embedded":{"translations":[items of that locale]}}; 404 unknown dictionary
 *   (Media direct links are built by the app without a request: no endpoint.)
 *
 * Data format (one JSON object; every key optional; items are served as written, so they carry the
 * JSON fields of the app's DTOs, plus the lookup keys named here):
 * {
 *   "users": [{"transId":"1001-1","password":"secret","blocked":false,"accountId":1001,
 *              "companyId":501,"tokens":["known-token"]}],
 *   "companies": [{"id":501,"legal_name":"..",...}],             // eu.fensatia...Company fields
 *   "offers": [{"id":"7",...,"_links":{..}}],                    // offers.dto.RestOffer fields
 *   "offersApiOffers": [{"offer_id":"42","type":"freight",...}], // offersapi.dto.RestOffer fields
 *   "orders": [{"id":"o-1","source_name":"freights",...}],       // RestOrder fields
 *   "ratings": [{"company_id":501,"receiver":"carrier",...}],    // RestRating fields
 *   "contexts": {"<group>": [{"id":"c-1",...}]},                 // RestLoadContext fields
 *   "dictionaries": {"vehicle-subtypes": [{"id":"1","name":"..","locale":"en","active":true}]},
 *   "consultants": [{"transId":"2002-1","accountId":2002,"name":"..","surname":".."}],
 *   "subscriptions": [{"id":"sub-1","application_id":"..","device_id":"..","fcm_token":".."}],
 *   "conversations": [{"accountId":"1001-1","id":"conv-1","is_read":false}],
 *   "tokenLifetimeSeconds": 3600                                 // expires_in of issued tokens
 * }
 * Run by hand (prints the port; point a JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=..):
 *   java -cp target/test-classes:<gson-2.8.9.jar> backend.BackendStub stubs/backend/data.json
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {
    private static final Pattern FCM = Pattern.compile("/api/fcm-subscriber/v1/subscriptions/([^/]+)");
    private static final Pattern READ =
            Pattern.compile("/api/conversations/v1/accounts/([^/]+)/conversations/([^/]+)/read");
    private static final Pattern SUMMARY = Pattern.compile("/api/rest/v3/summary/([^/]+)/([^/]+)");
    private static final Pattern ORDER = Pattern.compile("/api/rest/v1/orders/([^/]+)");
    private static final Pattern CONTEXT =
            Pattern.compile("/api/rest/v1/context-groups/([^/]+)/contexts/([^/]+)");
    private static final Pattern DICTIONARY = Pattern.compile("/api/rest/v1/([^/]+)");

    private final HttpServer server;
    private final JsonObject data;
    /** Issued and listed tokens -> the user they belong to. */
    private final Map<String, JsonObject> tokens = new HashMap<>();

    private BackendStub(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        for (JsonElement user : list("users")) {
            for (JsonElement token : arr(user.getAsJsonObject(), "tokens")) {
                tokens.put(token.getAsString(), user.getAsJsonObject());
            }
        }
    }

    /** Starts the server on 127.0.0.1 (ephemeral port) over the data and points the JVM's HTTP proxy at it. */
    public static BackendStub start(String jsonData) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            BackendStub b = new BackendStub(s, JsonParser.parseString(jsonData).getAsJsonObject());
            s.createContext("/", b::handle);
            s.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(b.port()));
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops the server and clears the proxy settings. */
    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public static void main(String[] args) throws IOException {
        BackendStub b = start(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        System.out.println(b.port());
    }

    /** A status and a JSON body (null: no body). */
    private static final class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    private static Answer error(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return new Answer(status, o);
    }

    private void handle(HttpExchange ex) throws IOException {
        Answer answer;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(readAll(in), StandardCharsets.UTF_8);
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            String gateway = host == null ? "" : host.substring(0, Math.max(0, host.indexOf('.')));
            Map<String, String> query = query(uri.getRawQuery());
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            synchronized (data) {
                answer = route(ex.getRequestMethod(), gateway, uri.getPath(), query, body, user);
            }
        } catch (RuntimeException e) { // unreadable request body or filter
            answer = error(400);
        }
        byte[] out = answer.body == null ? null : answer.body.toString().getBytes(StandardCharsets.UTF_8);
        if (out != null) {
            boolean hal = answer.body.isJsonObject() && answer.body.getAsJsonObject().has("_embedded");
            ex.getResponseHeaders().set("Content-Type", hal ? "application/hal+json" : "application/json");
        }
        ex.sendResponseHeaders(answer.status, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Answer route(String method, String gateway, String path, Map<String, String> query,
                         String body, JsonObject user) {
        Matcher m;
        if (gateway.equals("api-gateway")) {
            if (method.equals("POST") && path.equals("/api/auth/v1/token")) return token(body);
            if (method.equals("POST") && (m = READ.matcher(path)).matches()) return markRead(m.group(1), m.group(2));
            if (user == null) return error(401);
            if (method.equals("DELETE") && (m = FCM.matcher(path)).matches()) return unsubscribe(m.group(1), body);
            if (!method.equals("GET")) return error(404);
            if (path.equals("/api/companies/v1/company")) {
                return found(find(list("companies"), "id", str(user.get("companyId"))));
            }
            if ((m = ORDER.matcher(path)).matches()) {
                JsonObject order = find(list("orders"), "id", m.group(1));
                String source = query.get("source_name");
                return found(order != null && (source == null || source.equals(str(order.get("source_name"))))
                        ? order : null);
            }
            if ((m = CONTEXT.matcher(path)).matches()) {
                return found(find(arr(obj(data, "contexts"), m.group(1)), "id", m.group(2)));
            }
            if (path.equals("/api/rest/v1/communicator-consultants")) {
                JsonObject o = new JsonObject();
                o.add("consultants", list("consultants"));
                return ok(o);
            }
            if ((m = DICTIONARY.matcher(path)).matches() && obj(data, "dictionaries").has(m.group(1))) {
                JsonObject filter = new JsonObject();
                if (query.containsKey("locale")) filter.addProperty("locale", query.get("locale"));
                return ok(hal("translations", filtered(arr(obj(data, "dictionaries"), m.group(1)), filter)));
            }
        } else if (gateway.equals("task-gateway") && method.equals("GET")) {
            if (user == null) return error(401);
            JsonObject filter = query.containsKey("filter")
                    ? JsonParser.parseString(query.get("filter")).getAsJsonObject() : new JsonObject();
            if (path.equals("/api/rest/v1/all-offers")) return ok(hal("offers", filtered(list("offers"), filter)));
            if (path.equals("/api/rest/v1/offers")) return ok(hal("offers", filtered(list("offersApiOffers"), filter)));
            if ((m = SUMMARY.matcher(path)).matches()) {
                for (JsonElement r : list("ratings")) {
                    JsonObject o = r.getAsJsonObject();
                    if (m.group(1).equals(str(o.get("company_id"))) && m.group(2).equals(str(o.get("receiver")))) {
                        return ok(o);
                    }
                }
            }
        }
        return error(404);
    }

    /** Checks the credentials and issues a new opaque token for the user. */
    private Answer token(String body) {
        JsonObject credentials = JsonParser.parseString(body).getAsJsonObject();
        JsonObject user = find(list("users"), "transId", str(credentials.get("username")));
        if (user == null || !str(user.get("password")).equals(str(credentials.get("password")))) {
            return error(401);
        }
        if (user.has("blocked") && user.get("blocked").getAsBoolean()) return error(403);
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", data.has("tokenLifetimeSeconds") ? data.get("tokenLifetimeSeconds").getAsInt() : 3600);
        o.addProperty("refresh_token", UUID.randomUUID().toString());
        return ok(o);
    }

    /** Removes the subscription with that id, device id and FCM token. */
    private Answer unsubscribe(String id, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        for (Iterator<JsonElement> it = list("subscriptions").iterator(); it.hasNext(); ) {
            JsonObject s = it.next().getAsJsonObject();
            if (id.equals(str(s.get("id"))) && str(s.get("device_id")).equals(str(request.get("device_id")))
                    && str(s.get("fcm_token")).equals(str(request.get("fcm_token")))) {
                it.remove();
                return new Answer(204, null);
            }
        }
        return error(404);
    }

    /** Marks the account's conversation read and answers it. */
    private Answer markRead(String accountId, String conversationId) {
        for (JsonElement c : list("conversations")) {
            JsonObject o = c.getAsJsonObject();
            if (accountId.equals(str(o.get("accountId"))) && conversationId.equals(str(o.get("id")))) {
                o.addProperty("is_read", true);
                JsonObject answer = new JsonObject();
                answer.add("data", o);
                return ok(answer);
            }
        }
        return error(404);
    }

    private static Answer found(JsonObject item) {
        return item == null ? error(404) : ok(item);
    }

    /** A HAL list: {"_embedded":{rel:[items]}}. */
    private static JsonObject hal(String rel, JsonArray items) {
        JsonObject embedded = new JsonObject();
        embedded.add(rel, items);
        JsonObject o = new JsonObject();
        o.add("_embedded", embedded);
        return o;
    }

    /** The items whose fields equal every field of the filter. */
    private static JsonArray filtered(JsonArray items, JsonObject filter) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            boolean match = true;
            for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
                match &= str(f.getValue()).equals(str(item.getAsJsonObject().get(f.getKey())));
            }
            if (match) out.add(item);
        }
        return out;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (value.equals(str(item.getAsJsonObject().get(key)))) return item.getAsJsonObject();
        }
        return null;
    }

    private JsonArray list(String key) {
        return arr(data, key);
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonObject(key) : new JsonObject();
    }

    /** A JSON value as text (numbers without a fraction as integers), "" for absent or null. */
    private static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            return e.getAsBigDecimal().stripTrailingZeros().toPlainString();
        }
        return e.isJsonPrimitive() ? e.getAsString() : new Gson().toJson(e);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            q.put(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
