// Stands in for the app's REST server (platform API, token-auth services API) and the outside hosts
// the app calls (public-IP lookup, IBAN check, video site), for runs and tests on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths: {@code /api/[v0|v1/]...} platform API (basic auth, envelope statuscode/statusmessage/result_count/
 * timestamp/result), {@code /v2/...} services API (bearer tokens from {@code auth/login}, envelope
 * data/timestamp/meta), {@code /ip} public IP, {@code /validate/{iban}} IBAN check, {@code /watch?v=} and
 * {@code /videos/{id}} video site, {@code /uploads/{file}} uploaded images.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Query parameters that steer a request rather than select records. */
    static final Set<String> CONTROL = Set.of("sync_from", "max_results", "page", "page_size", "act_as_club",
            "act_as_user", "api_key", "app_id", "app_version", "content", "query");
    /** Words whose path is one document per path, not a collection. */
    static final Set<String> DOC_WORDS = Set.of("setting", "permission", "privacy", "profile");
    /** Item kinds whose single-item GET the app parses as a one-element list. */
    static final Set<String> LIST_KINDS = Set.of("message");
    /** Kinds whose new records are posts by the caller: author, time and zero counts are filled in. */
    static final Set<String> AUTHORED = Set.of("comment", "message", "update");
    static final int MAX_FAILED_LOGINS = 5;

    final Store store = new Store();
    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    final Map<String, long[]> tokens = new HashMap<>(); // token -> {userId, expiresAt, 1 if refresh}
    final Map<String, long[]> failedLogins = new HashMap<>(); // email -> {count, lockedUntil}
    final Map<String, byte[]> uploads = new HashMap<>();
    JsonObject banks = new JsonObject();
    JsonObject videos = new JsonObject();
    long tokenLifetime = 3600;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 ({@code port} 0 picks a free one) with the data of {@code seedFile} (may be null). */
    public static StubServer start(int port, Path seedFile) throws IOException {
        StubServer s = new StubServer(port);
        if (seedFile != null) s.seed(JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject());
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:{port}": the platform URL prefix; the services base is this + "/v2/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Seconds an access token lives (refresh tokens live 30 times longer). */
    public void setTokenLifetime(long seconds) {
        synchronized (store) {
            tokenLifetime = seconds;
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubServer <port> [seed.json]");
            System.exit(2);
        }
        StubServer s = start(Integer.parseInt(args[0]), args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("stub server on " + s.baseUrl() + " (platform " + s.baseUrl() + "/api/, services "
                + s.baseUrl() + "/v2/)");
    }

    void seed(JsonObject seed) {
        if (seed.has("token_lifetime_seconds")) tokenLifetime = seed.get("token_lifetime_seconds").getAsLong();
        if (seed.has("banks")) banks = seed.getAsJsonObject("banks");
        if (seed.has("videos")) videos = seed.getAsJsonObject("videos");
        JsonObject cols = seed.has("collections") ? seed.getAsJsonObject("collections").deepCopy() : new JsonObject();
        if (seed.has("users")) cols.add("user", seed.get("users"));
        if (seed.has("clubs")) cols.add("club", seed.get("clubs"));
        for (Map.Entry<String, JsonElement> e : cols.entrySet()) {
            String key = Store.canon(Arrays.asList(e.getKey().split("/")));
            for (JsonElement o : e.getValue().getAsJsonArray()) {
                Store.Rec r = store.upsert(key, o.getAsJsonObject(), null, 0, false);
                JsonElement sets = r.json.remove("_sets"); // {"member": [user ids], "like": [...], ...}
                if (sets != null) {
                    for (Map.Entry<String, JsonElement> set : sets.getAsJsonObject().entrySet()) {
                        for (JsonElement id : set.getValue().getAsJsonArray()) r.set(set.getKey()).add(id.getAsLong());
                    }
                }
            }
        }
        if (seed.has("documents")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("documents").entrySet()) {
                store.docs.put(Store.canon(Arrays.asList(e.getKey().split("/"))), e.getValue().getAsJsonObject());
            }
        }
    }

    /** One answer: HTTP status, message, and the result (null for none). */
    static final class Reply {
        final int code;
        final String message;
        final JsonElement result;

        Reply(int code, String message, JsonElement result) {
            this.code = code;
            this.message = message;
            this.result = result;
        }

        static Reply ok(JsonElement result) {
            return new Reply(200, "OK", result);
        }

        static Reply error(int code, String message) {
            return new Reply(code, message, null);
        }
    }

    /** What the handlers need of one request. */
    static final class Call {
        String method;
        List<String> segs;
        Map<String, String> query = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        byte[] raw;
        String auth;
        long user;
        boolean services;

        String q(String k) {
            return query.get(k);
        }

        boolean write() {
            return method.equals("PUT") || method.equals("POST") || method.equals("PATCH");
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            Call c = new Call();
            c.method = ex.getRequestMethod().toUpperCase();
            c.segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                for (String part : decode(s).split("/")) if (!part.isEmpty()) c.segs.add(part);
            }
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    // a repeated list parameter ("services[]=a&services[]=b") keeps all its values, joined by ","
                    String key = decode(i < 0 ? kv : kv.substring(0, i));
                    if (!kv.isEmpty()) c.query.merge(key, i < 0 ? "" : decode(kv.substring(i + 1)), (a, b) -> key.endsWith("[]") ? a + "," + b : b);
                }
            }
            c.raw = ex.getRequestBody().readAllBytes();
            String text = new String(c.raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) c.body = JsonParser.parseString(text);
            c.auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (store) {
                route(ex, c);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    void route(HttpExchange ex, Call c) throws IOException {
        List<String> s = c.segs;
        String first = s.isEmpty() ? "ip" : s.get(0);
        switch (first) {
            case "ip":
                // A real public-IP service reports the address the caller has on the internet;
                // here it is the address of the local connection, so a run on this machine gets
                // 127.0.0.1.
                String ip = ex.getRemoteAddress().getAddress().getHostAddress();
                if ("json".equals(c.q("format"))) sendJson(ex, 200, obj("ip", ip));
                else send(ex, 200, "text/plain", ip.getBytes(StandardCharsets.UTF_8));
                return;
            case "validate":
                sendJson(ex, 200, iban(s.size() > 1 ? s.get(1) : ""));
                return;
            case "watch":
                JsonObject video = c.q("v") == null ? null : videos.getAsJsonObject(c.q("v"));
                if (video == null) sendJson(ex, 404, obj("error", "unknown video"));
                else send(ex, 200, "text/html", videoPage(c.q("v"), video).getBytes(StandardCharsets.UTF_8));
                return;
            case "videos":
            case "uploads":
                byte[] bytes = null;
                if (s.size() > 1 && first.equals("uploads")) bytes = uploads.get(s.get(1));
                if (s.size() > 1 && first.equals("videos") && videos.has(s.get(1))) {
                    bytes = videoBytes(s.get(1), c.q("res"));
                }
                if (bytes == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, first.equals("videos") ? "video/mp4" : "image/jpeg", bytes);
                return;
            case "v2":
                c.services = true;
                c.segs = new ArrayList<>(s.subList(1, s.size()));
                Reply r = services(c);
                JsonObject env = new JsonObject();
                if (r.code < 400 && c.segs.size() > 0 && c.segs.get(0).equals("auth")) {
                    sendJson(ex, r.code, r.result); // the login result is the body itself
                    return;
                } else if (r.code < 400 && c.segs.size() > 1 && c.segs.get(1).equals("mapping")) {
                    JsonObject mapping = new JsonObject(); // the code mapping look-up answers {"result": [...]}
                    mapping.add("result", r.result);
                    sendJson(ex, r.code, mapping);
                    return;
                } else if (r.code >= 400) {
                    env.addProperty("status", r.code);
                    env.addProperty("message", r.message);
                } else {
                    env.add("data", r.result == null ? JsonNull.INSTANCE : flagsAsBooleans(r.result));
                    env.addProperty("timestamp", store.now());
                    env.add("meta", obj("count", r.result != null && r.result.isJsonArray() ? r.result.getAsJsonArray().size() : 1));
                }
                sendJson(ex, r.code, env);
                return;
            case "api":
                int from = s.size() > 1 && s.get(1).matches("v\\d+") ? 2 : 1;
                c.segs = new ArrayList<>(s.subList(from, s.size()));
                Reply p = platform(c);
                JsonObject envelope = new JsonObject();
                envelope.addProperty("statuscode", p.code);
                envelope.addProperty("statusmessage", p.message);
                envelope.addProperty("result_count", p.result == null ? 0 : p.result.isJsonArray() ? p.result.getAsJsonArray().size() : 1);
                envelope.addProperty("timestamp", store.now());
                if (p.result != null) envelope.add("result", p.result);
                // the privacy document is read from its own key (user_privacy_settings), not from result
                if (p.result != null && p.result.isJsonObject() && String.join("/", c.segs).equals("user/privacy")) envelope.add("user_privacy_settings", p.result);
                sendJson(ex, p.code, envelope);
                return;
            default:
                sendJson(ex, 404, obj("error", "no such path"));
        }
    }

    // ---- platform API ("/api/"): basic auth on every call but sign-up ----

    Reply platform(Call c) {
        List<String> s = c.segs;
        boolean signUp = c.write() && s.size() == 1 && s.get(0).equals("user");
        if (signUp) return signUp(c);
        Reply denied = authenticate(c);
        if (denied != null) return denied;
        if (s.size() >= 2 && s.get(0).equals("user") && s.get(1).equals("current")) {
            if (c.user <= 0) return Reply.error(401, "Not authenticated");
            Store.Rec me = store.user(c.user);
            if (s.size() == 2) {
                Reply limit = deviceLimit(c, me);
                if (limit != null) return limit;
                if (c.write()) store.merge(me, bodyObject(c));
                return Reply.ok(store.view(me, c.user));
            }
            if (s.get(2).equals("email") && c.write()) {
                String email = Store.str(bodyObject(c).get("email"));
                if (email != null && findUser(email) != null && findUser(email) != me) {
                    return Reply.error(406, "This email address is already in use");
                }
                store.merge(me, bodyObject(c));
                return Reply.ok(store.view(me, c.user));
            }
            if (s.get(2).equals("clubs") && c.write()) {
                JsonArray ids = me.json.has("club_ids") ? me.json.getAsJsonArray("club_ids") : new JsonArray();
                JsonElement club = bodyObject(c).get("club_id");
                if (club != null && !ids.contains(club)) ids.add(club);
                me.json.add("club_ids", ids);
                store.touch(me);
                return Reply.ok(store.view(me, c.user));
            }
            // a posted profile picture (avatar_image, a base64 JPEG) is served as the user's avatar from then on
            if (s.get(2).equals("profile") && c.write() && bodyObject(c).has("avatar_image")) {
                String name = "img_" + (store.nextId++) + ".jpg";
                uploads.put(name, Base64.getDecoder().decode(bodyObject(c).get("avatar_image").getAsString()));
                me.json.addProperty("user_avatar", "/uploads/" + name);
                store.touch(me);
            }
            c.segs = new ArrayList<>(s);
            c.segs.set(1, String.valueOf(c.user));
        }
        if (s.size() == 2 && s.get(0).equals("user") && s.get(1).equals("search")) {
            String q = String.valueOf(c.q("query")).toLowerCase();
            JsonArray found = new JsonArray();
            for (Store.Rec u : store.col("user")) {
                String text = (Store.displayName(u.json) + " " + Store.str(u.json.get("username"))).toLowerCase();
                if (!u.deleted && text.contains(q)) found.add(store.compactUser(Long.parseLong(u.id)));
            }
            return Reply.ok(page(found, c));
        }
        if (s.size() == 2 && s.get(0).equals("upload") && c.write()) {
            String name = "img_" + (store.nextId++) + ".jpg";
            uploads.put(name, c.raw);
            JsonObject o = obj("filename", name);
            o.addProperty("url", "/uploads/" + name);
            return Reply.ok(o);
        }
        if (s.size() == 2 && s.get(0).equals("club") && c.method.equals("GET")) {
            Reply found = clubLookup(c, s.get(1));
            if (found != null) return found;
        }
        // "club/mine/...": the records of the caller's clubs (their club app settings)
        if (s.size() > 2 && s.get(0).equals("club") && s.get(1).equals("mine") && c.method.equals("GET") && c.user > 0) {
            JsonArray mine = store.user(c.user).json.getAsJsonArray("club_ids");
            List<Store.Rec> hits = new ArrayList<>();
            for (Store.Rec r : store.col(Store.canon(s))) if (mine != null && mine.contains(r.json.get("club_id"))) hits.add(r);
            return Reply.ok(page(list(c, hits, false), c));
        }
        // a body-metric value above the maximum of its type's definition is refused
        if (s.size() == 1 && s.get(0).equals("syvevio") && c.write()) {
            JsonObject value = bodyObject(c);
            for (Store.Rec d : store.col("syvevio/definition")) {
                if (!d.deleted && d.json.has("max") && d.json.get("type").equals(value.get("type"))
                        && num(Store.str(value.get("value"))) > d.json.get("max").getAsDouble()) return Reply.error(400, "Value out of range");
            }
        }
        return resource(c);
    }

    /**
     * "club/search": the clubs whose "lat,lng" gps_location lies in the box north_latitude, south_latitude,
     * east_longitude, west_longitude and that offer every service_id of services[]; "club/{services word}" with
     * club_id: that club's services. Null for other club paths.
     */
    Reply clubLookup(Call c, String what) {
        if (what.equals("search")) {
            double north = num(c.q("north_latitude")), south = num(c.q("south_latitude"));
            double east = num(c.q("east_longitude")), west = num(c.q("west_longitude"));
            String wanted = c.q("services[]");
            List<Store.Rec> hits = new ArrayList<>();
            for (Store.Rec club : store.col("club")) {
                String[] at = String.valueOf(Store.str(club.json.get("gps_location"))).split(",");
                double lat = num(at[0].trim()), lng = at.length == 2 ? num(at[1].trim()) : Double.NaN;
                if (club.deleted || Double.isNaN(lat) || Double.isNaN(lng)) continue;
                boolean inLng = west <= east ? west <= lng && lng <= east : lng >= west || lng <= east;
                if (lat < south || lat > north || !inLng) continue;
                Set<String> offered = new HashSet<>();
                if (club.json.has("services")) for (JsonElement e : club.json.getAsJsonArray("services")) offered.add(Store.str(e.getAsJsonObject().get("service_id")));
                if (wanted == null || wanted.isEmpty() || offered.containsAll(Arrays.asList(wanted.split(",")))) hits.add(club);
            }
            return Reply.ok(store.views(hits, c.user));
        }
        Store.Rec club = c.q("club_id") == null ? null : store.findItem(List.of("club", c.q("club_id")));
        if (club == null || !club.json.has("services") || store.liveCount(Store.canon(c.segs)) > 0) return null;
        return Reply.ok(club.json.get("services"));
    }

    static double num(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    Reply signUp(Call c) {
        JsonObject b = bodyObject(c);
        String email = Store.str(b.get("email"));
        String password = Store.str(b.get("password"));
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Reply.error(400, "Email and password are required");
        }
        if (findUser(email) != null) return Reply.error(406, "This email address is already in use");
        JsonObject u = b.deepCopy();
        u.addProperty("id", 0);
        if (!u.has("username")) u.addProperty("username", email.substring(0, Math.max(1, email.indexOf('@'))));
        u.addProperty("timestamp_edit", store.now());
        return Reply.ok(store.view(store.upsert("user", u, null, 0, false), 0));
    }

    /**
     * A user with "max_devices" may be signed in on that many installs ("installs"): a new
     * install_guid is refused (403, the installs it may swap out as result) unless
     * deactivate_install_guid names one of them, which it then replaces.
     */
    Reply deviceLimit(Call c, Store.Rec me) {
        String guid = c.q("install_guid");
        if (guid == null || !me.json.has("max_devices")) return null;
        JsonArray installs = me.json.has("installs") ? me.json.getAsJsonArray("installs") : new JsonArray();
        JsonPrimitive id = new JsonPrimitive(guid);
        if (installs.contains(id)) return null;
        String swap = c.q("deactivate_install_guid");
        if (swap != null) installs.remove(new JsonPrimitive(swap));
        if (installs.size() >= me.json.get("max_devices").getAsInt()) {
            JsonArray offer = new JsonArray();
            for (JsonElement e : installs) offer.add(obj("install_guid", e.getAsString()));
            JsonObject result = new JsonObject();
            result.add("installs_available_for_swap", offer);
            return new Reply(403, "This account is in use on the maximum number of devices", result);
        }
        installs.add(id);
        me.json.add("installs", installs);
        store.touch(me);
        return null;
    }

    /** Sets c.user from basic auth or a bearer token; null when allowed, else the refusal. */
    Reply authenticate(Call c) {
        String a = c.auth;
        if (a == null || a.isBlank()) {
            c.user = 0;
        } else if (a.startsWith("Basic ")) {
            String pair = new String(Base64.getDecoder().decode(a.substring(6).trim()), StandardCharsets.UTF_8);
            int i = pair.indexOf(':');
            Reply r = checkPassword(c, i < 0 ? pair : pair.substring(0, i), i < 0 ? "" : pair.substring(i + 1));
            if (r != null) return r;
        } else if (a.startsWith("Bearer ")) {
            long[] t = tokens.get(a.substring(7).trim());
            if (t == null || t[2] == 1 || t[1] <= store.now()) return Reply.error(401, "Token invalid or expired");
            c.user = t[0];
        } else {
            return Reply.error(401, "Unsupported authorization");
        }
        String actAs = c.q("act_as_user");
        if (actAs != null && Store.isNumber(actAs) && store.user(Long.parseLong(actAs)) != null) c.user = Long.parseLong(actAs);
        return null;
    }

    /** 401 on wrong credentials; 450 after {@link #MAX_FAILED_LOGINS} failures in a row (for 15 minutes). */
    Reply checkPassword(Call c, String email, String password) {
        long[] fails = failedLogins.computeIfAbsent(email.toLowerCase(), k -> new long[2]);
        if (fails[1] > store.now()) return Reply.error(450, "Too many failed login attempts");
        Store.Rec u = findUser(email);
        if (u == null || !password.equals(Store.str(u.json.get("password")))) {
            if (++fails[0] >= MAX_FAILED_LOGINS) {
                fails[0] = 0;
                fails[1] = store.now() + 15 * 60;
            }
            return Reply.error(401, "Invalid email or password");
        }
        fails[0] = 0;
        c.user = Long.parseLong(u.id);
        return null;
    }

    Store.Rec findUser(String emailOrName) {
        for (Store.Rec u : store.col("user")) {
            if (!u.deleted && (emailOrName.equalsIgnoreCase(Store.str(u.json.get("email")))
                    || emailOrName.equalsIgnoreCase(Store.str(u.json.get("username"))))) return u;
        }
        return null;
    }

    // ---- services API ("/v2/"): token auth ----

    Reply services(Call c) {
        String path = String.join("/", c.segs);
        if (path.startsWith("auth/login") && c.write()) {
            JsonObject b = bodyObject(c);
            if (path.equals("auth/login/facebook")) {
                String token = Store.str(b.get("access_token"));
                for (Store.Rec u : store.col("user")) {
                    if (token != null && token.equals(Store.str(u.json.get("facebook_token")))) {
                        return tokensFor(Long.parseLong(u.id));
                    }
                }
                return Reply.error(401, "Unknown Facebook token");
            }
            String email = first(b, "email", "username", "login");
            Reply r = checkPassword(c, email == null ? "" : email, String.valueOf(Store.str(b.get("password"))));
            return r != null ? r : tokensFor(c.user);
        }
        String bearer = c.auth != null && c.auth.startsWith("Bearer ") ? c.auth.substring(7).trim() : "";
        long[] t = tokens.get(bearer);
        boolean refresh = path.equals("auth/refresh");
        if (t == null || t[1] <= store.now() || (t[2] == 1) != refresh) return Reply.error(401, "Token invalid or expired");
        if (refresh) {
            tokens.remove(bearer);
            return tokensFor(t[0]);
        }
        c.user = t[0];
        return resource(c);
    }

    /** A new access token (JWT shape, base64 payload with "exp") and refresh token for the user. */
    Reply tokensFor(long user) {
        long now = store.now();
        String access = jwt(user, now + tokenLifetime, "access");
        String refresh = jwt(user, now + 30 * tokenLifetime, "refresh");
        tokens.put(access, new long[]{user, now + tokenLifetime, 0});
        tokens.put(refresh, new long[]{user, now + 30 * tokenLifetime, 1});
        JsonObject o = obj("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", tokenLifetime);
        o.addProperty("user_id", user);
        return Reply.ok(o);
    }

    static String jwt(long user, long exp, String type) {
        Base64.Encoder b64 = Base64.getEncoder().withoutPadding();
        String payload = "{\"sub\":\"" + user + "\",\"exp\":" + exp + ",\"typ\":\"" + type + "\",\"jti\":\"" + UUID.randomUUID() + "\"}";
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + UUID.randomUUID().toString().replace("-", "");
    }

    // ---- generic resources ----

    /**
     * The same rules for every other path. Writes: ".../{id}/join|leave|like|follow" (and
     * ".../waitinglist/join|leave") change the item's sets; documents are merged; ".../{id}" updates (PUT
     * creates) that item; other paths create or update records by id. GET: collection (filtered by sync_from,
     * owner, query fields, page), item, document, derived lists (likes, followers, following, members,
     * booked events, joined groups), or records of a parent collection with a value starting with the
     * two or more trailing segments joined by "-" (an event date "2030/01/07"). DELETE removes the item, which sync then reports as deleted.
     */
    Reply resource(Call c) {
        List<String> s = c.segs;
        if (s.isEmpty()) return Reply.error(404, "No such path");
        String key = Store.canon(s);
        String last = key.substring(key.lastIndexOf('/') + 1);
        boolean ownable = s.stream().noneMatch(Store::isId);
        switch (c.method) {
            case "DELETE": {
                Store.Rec r = store.findItem(s);
                if (r == null) return Reply.error(404, "Not found");
                r.deleted = true;
                store.touch(r);
                return Reply.ok(new JsonArray());
            }
            case "GET": {
                // club/{club}/member/{member}/invite/code: the member's invite code, made once
                if (s.size() == 6 && s.get(2).equals("member") && String.join("/", s.subList(4, 6)).equals("invite/code")) {
                    Store.Rec member = store.findItem(s.subList(0, 4));
                    if (member == null) return Reply.error(404, "No such member");
                    if (!member.json.has("invite_code")) member.json.addProperty("invite_code", UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT));
                    return Reply.ok(obj("invite_code", member.json.get("invite_code").getAsString()));
                }
                if (store.liveCount(key) > 0) return Reply.ok(page(list(c, store.col(key), ownable), c));
                Store.Rec r = store.findItem(s);
                if (r != null) return single(r, c);
                if (store.docs.containsKey(key)) return Reply.ok(store.docs.get(key));
                Reply derived = derived(c, last);
                if (derived != null) return derived;
                for (int n = s.size() - 2; n > 0; n--) {
                    String prefix = Store.canon(s.subList(0, n));
                    if (store.liveCount(prefix) == 0) continue;
                    String rest = String.join("-", s.subList(n, s.size()));
                    List<Store.Rec> hits = new ArrayList<>();
                    for (Store.Rec x : store.col(prefix)) if (!x.deleted && anyValueStartsWith(x.json, rest)) hits.add(x);
                    return Reply.ok(page(list(c, hits, false), c));
                }
                if (Store.isId(s.get(s.size() - 1)) && store.cols.containsKey(Store.canon(s.subList(0, s.size() - 1)))) {
                    return Reply.error(404, "Not found");
                }
                return Reply.ok(new JsonArray());
            }
            default: {
                if (!c.write()) return Reply.error(405, "Method not allowed");
                Reply action = last.equals("credit") ? credit(c, key) : action(c, last);
                if (action != null) return action;
                if (store.docs.containsKey(key) || DOC_WORDS.contains(last)) {
                    JsonObject doc = store.docs.computeIfAbsent(key, k -> new JsonObject());
                    for (Map.Entry<String, JsonElement> e : bodyObject(c).entrySet()) doc.add(e.getKey(), e.getValue());
                    return Reply.ok(doc);
                }
                Store.Rec r = store.findItem(s);
                if (r != null) {
                    store.merge(r, bodyObject(c));
                    return single(r, c);
                }
                boolean itemPath = c.method.equals("PUT") && s.size() > 1 && Store.isId(s.get(s.size() - 1));
                String target = itemPath ? Store.canon(s.subList(0, s.size() - 1)) : key;
                boolean targetOwnable = itemPath ? s.subList(0, s.size() - 1).stream().noneMatch(Store::isId) : ownable;
                List<Store.Rec> written = new ArrayList<>();
                JsonArray items = c.body.isJsonArray() ? c.body.getAsJsonArray() : new JsonArray();
                if (!c.body.isJsonArray()) items.add(bodyObject(c));
                for (JsonElement e : items) {
                    // Samples posted as an array (heart_rate_values) are served as the tracked device's data, a JSON text.
                    JsonObject in = e.getAsJsonObject();
                    if (in.has("heart_rate_values") && !in.has("tracked_device_json_data")) in.addProperty("tracked_device_json_data", in.get("heart_rate_values").toString());
                    if (target.equals("plan/definition") && in.has("act_days")) planKcal(in, c.user);
                    Store.Rec w = store.upsert(target, e.getAsJsonObject(), itemPath ? s.get(s.size() - 1) : null,
                            targetOwnable ? c.user : 0, c.services);
                    if (AUTHORED.contains(w.kind()) && c.user > 0) {
                        JsonObject author = store.compactUser(c.user);
                        author.remove("is_online");
                        author.addProperty("timestamp", w.modified);
                        author.addProperty("nr_likes", 0);
                        author.addProperty("nr_comments", 0);
                        author.addProperty("user_liked", false);
                        for (String k : author.keySet()) if (!w.json.has(k)) w.json.add(k, author.get(k));
                    }
                    written.add(w);
                }
                if (written.size() == 1 && (c.services || itemPath)) return single(written.get(0), c);
                return Reply.ok(store.views(written, c.user));
            }
        }
    }

    /**
     * A plan's activities without kcal get it as the app estimates it: the activity definition's MET x the
     * user's weight in kg x the activity's hours (0 when one of them is unknown).
     */
    void planKcal(JsonObject plan, long user) {
        JsonObject me = user > 0 ? store.user(user).json : new JsonObject();
        double kg = num(Store.str(me.get("weight"))) * ("lbs".equals(Store.str(me.get("weight_unit"))) ? 0.45359237 : 1);
        for (JsonElement day : plan.getAsJsonArray("act_days")) {
            for (JsonElement e : day.getAsJsonArray()) {
                JsonObject act = e.getAsJsonObject();
                double met = 0;
                for (Map.Entry<String, List<Store.Rec>> col : store.cols.entrySet()) {
                    if (!col.getKey().startsWith("activity/definition")) continue;
                    for (Store.Rec d : col.getValue()) if (d.json.has("met") && act.get("act_id").equals(d.json.get("id"))) met = d.json.get("met").getAsDouble();
                }
                double kcal = met * kg * num(Store.str(act.get("duration"))) / 3600;
                if (!act.has("kcal")) act.addProperty("kcal", kcal > 0 ? Math.round(kcal) : 0);
            }
        }
    }

    Reply single(Store.Rec r, Call c) {
        JsonObject o = store.view(r, c.user);
        if (!LIST_KINDS.contains(r.kind())) return Reply.ok(o);
        JsonArray a = new JsonArray();
        a.add(o);
        return Reply.ok(a);
    }

    /** Live records (plus those deleted since sync_from), changed since sync_from, the caller's own, matching query fields. */
    List<Store.Rec> list(Call c, List<Store.Rec> recs, boolean ownable) {
        long since = c.q("sync_from") != null && Store.isNumber(c.q("sync_from")) ? Long.parseLong(c.q("sync_from")) : 0;
        List<Store.Rec> out = new ArrayList<>();
        for (Store.Rec r : recs) {
            if ((r.deleted && since == 0) || r.modified < since) continue;
            if (ownable && c.user > 0 && r.json.has("user_id") && !String.valueOf(c.user).equals(Store.str(r.json.get("user_id")))) continue;
            boolean match = true;
            for (Map.Entry<String, String> q : c.query.entrySet()) {
                if (CONTROL.contains(q.getKey()) || q.getValue().isEmpty()) continue;
                String v = Store.str(r.json.get(q.getKey()));
                // club_id=mine: the records of the caller's clubs
                if (q.getValue().equals("mine")) {
                    JsonArray mine = c.user > 0 ? store.user(c.user).json.getAsJsonArray("club_ids") : null;
                    if (v != null && mine != null) {
                        boolean ours = false;
                        for (JsonElement id : mine) ours |= v.equals(Store.str(id));
                        match &= ours;
                    }
                    continue;
                }
                if (v != null && !v.equals(q.getValue())) match = false;
            }
            if (match) out.add(r);
        }
        return out;
    }

    JsonArray page(List<Store.Rec> recs, Call c) {
        return page(store.views(recs, c.user), c);
    }

    static JsonArray page(JsonArray all, Call c) {
        String max = c.q("max_results") != null ? c.q("max_results") : c.q("page_size");
        if (max == null || !Store.isNumber(max) || Long.parseLong(max) < 1) return all;
        int size = Integer.parseInt(max);
        int page = c.q("page") != null && Store.isNumber(c.q("page")) ? Math.max(1, Integer.parseInt(c.q("page"))) : 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    /**
     * A credit change {member_id, service_type, credit_amount, notes} adds the amount to the member's
     * balance of that service in ".../credit" (refused below zero) and is kept in
     * "club/{club}/member/{member}/credit/{service_type}/history".
     */
    Reply credit(Call c, String key) {
        JsonObject b = bodyObject(c);
        String member = Store.str(b.get("member_id")), type = Store.str(b.get("service_type"));
        if (member == null || type == null || !b.has("credit_amount") || c.segs.size() != 3) return null;
        Store.Rec balance = null;
        for (Store.Rec r : store.col(key)) {
            if (!r.deleted && member.equals(Store.str(r.json.get("member_id"))) && type.equals(Store.str(r.json.get("service_type")))) balance = r;
        }
        if (balance == null) return Reply.error(404, "The member has no such service");
        boolean unlimited = balance.json.has("credit_unlimited") && balance.json.get("credit_unlimited").getAsBoolean();
        int left = balance.json.get("credit_amount").getAsInt() + b.get("credit_amount").getAsInt();
        if (left < 0 && !unlimited) return Reply.error(400, "Not enough credits");
        balance.json.addProperty("credit_amount", left);
        store.touch(balance);
        JsonObject h = new JsonObject();
        h.add("credit_amount", b.get("credit_amount"));
        h.addProperty("credit_unlimited", unlimited);
        h.addProperty("remaining_credits", left);
        h.add("notes", b.has("notes") ? b.get("notes") : new JsonPrimitive(""));
        h.add("name", store.compactUser(c.user).get("user_displayname"));
        h.addProperty("timestamp", store.now());
        store.upsert(Store.canon(List.of("club", c.segs.get(1), "member", member, "credit", type, "history")), h, null, 0, false);
        return single(balance, c);
    }

    /** join/leave (members or waiting list, refused when the item is full), like, follow; body {"like":0} etc. turns off. */
    Reply action(Call c, String last) {
        String set = Map.of("join", "member", "leave", "member", "like", "like", "follow", "follower").get(last);
        if (set == null || c.segs.size() < 3) return null;
        List<String> target = c.segs.subList(0, c.segs.size() - 1);
        if (Store.canon(target).endsWith("waitinglist")) {
            set = "waitinglist";
            target = target.subList(0, target.size() - 1);
        }
        Store.Rec item = store.findItem(target);
        if (item == null) return Reply.error(404, "Not found");
        if (c.user <= 0) return Reply.error(401, "Not authenticated");
        JsonElement flag = bodyObject(c).get(last);
        boolean on = !last.equals("leave") && !(flag != null && flag.isJsonPrimitive()
                && (flag.getAsString().equals("0") || flag.getAsString().equals("false")));
        if (on && set.equals("member") && item.json.has("max_participants") && item.json.get("max_participants").getAsInt() > 0
                && !item.set("member").contains(c.user) && item.set("member").size() >= item.json.get("max_participants").getAsInt()) {
            return Reply.error(409, "This event is full");
        }
        if (on) {
            item.set(set).add(c.user);
            if (set.equals("member")) item.set("waitinglist").remove(c.user);
            if (set.equals("member")) item.set("former_member").remove(c.user);
        } else {
            item.set(set).remove(c.user);
            // booked-events sync reports a left event once more, not joined, so it is dropped locally
            if (set.equals("member")) item.set("former_member").add(c.user);
        }
        store.touch(item);
        return single(item, c);
    }

    /** Lists worked out from the sets: .../{id}/likes|followers|members|participants|waitinglist|following|details, user/{id}/booked_club_events, {kind}/joined. */
    Reply derived(Call c, String last) {
        List<String> s = c.segs;
        List<String> target = s.subList(0, s.size() - 1);
        Store.Rec item = store.findItem(target);
        String set = Map.of("like", "like", "follower", "follower", "member", "member", "participant", "member",
                "waitinglist", "waitinglist").get(last);
        List<Long> users = null;
        if (item != null && set != null) users = new ArrayList<>(item.set(set));
        if (item != null && last.equals("following")) {
            users = new ArrayList<>();
            for (Store.Rec u : store.following(Long.parseLong(item.id))) users.add(Long.parseLong(u.id));
        }
        if (users != null) {
            JsonArray a = new JsonArray();
            for (Long u : users) a.add(store.compactUser(u));
            return Reply.ok(page(a, c));
        }
        if (item != null && last.equals("detail")) return single(item, c);
        if (item != null && last.equals("update") && target.size() == 2 && target.get(0).equals("user")) {
            return userUpdates(c, Long.parseLong(item.id));
        }
        if (last.equals("search") && !target.isEmpty()) return search(c, Store.canon(target));
        String kind = last.equals("booked_club_event") ? "event" : last.equals("joined") && !target.isEmpty()
                ? Store.canon(target.subList(target.size() - 1, target.size())) : null;
        if (kind == null) return null;
        long who = last.equals("joined") ? c.user : item != null ? Long.parseLong(item.id) : c.user;
        List<Store.Rec> hits = new ArrayList<>();
        for (Map.Entry<String, List<Store.Rec>> e : store.cols.entrySet()) {
            if (!e.getKey().equals(kind) && !e.getKey().endsWith("/" + kind)) continue;
            for (Store.Rec r : e.getValue()) {
                if (r.sets.getOrDefault("member", Set.of()).contains(who)
                        || (kind.equals("event") && r.sets.getOrDefault("former_member", Set.of()).contains(who))) hits.add(r);
            }
        }
        return Reply.ok(page(list(c, hits, false), c));
    }

    /**
     * user/{id}/updates?content=: the updates posted by that user ("self"), by the users they follow
     * ("buddies") or by both ("buddies_self", the default); newest first.
     */
    Reply userUpdates(Call c, long userId) {
        String content = c.q("content") == null ? "buddies_self" : c.q("content");
        Set<String> authors = new HashSet<>();
        if (content.equals("self") || content.equals("buddies_self")) authors.add(String.valueOf(userId));
        if (content.startsWith("buddies")) for (Store.Rec u : store.following(userId)) authors.add(u.id);
        List<Store.Rec> hits = new ArrayList<>();
        for (Store.Rec r : store.col("update")) if (!r.deleted && authors.contains(Store.str(r.json.get("user_id")))) hits.add(r);
        hits.sort((a, b) -> Long.compare(postedAt(b), postedAt(a)));
        return Reply.ok(page(hits, c));
    }

    static long postedAt(Store.Rec r) {
        String t = Store.str(r.json.get("timestamp"));
        return t != null && Store.isNumber(t) ? Long.parseLong(t) : r.modified;
    }

    /** {kind}/search?query=: records of that kind with a text value holding the query (any case); users by display name, compact. */
    Reply search(Call c, String kind) {
        String q = c.q("query") == null ? "" : c.q("query").toLowerCase(Locale.ROOT);
        List<Store.Rec> hits = new ArrayList<>();
        JsonArray users = new JsonArray();
        for (Store.Rec r : store.col(kind)) {
            if (r.deleted) continue;
            if (kind.equals("user")) {
                if (Store.displayName(r.json).toLowerCase(Locale.ROOT).contains(q)) users.add(store.compactUser(Long.parseLong(r.id)));
                continue;
            }
            for (JsonElement v : r.json.asMap().values()) {
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                    hits.add(r);
                    break;
                }
            }
        }
        return Reply.ok(kind.equals("user") ? page(users, c) : page(list(c, hits, false), c));
    }

    static boolean anyValueStartsWith(JsonObject o, String prefix) {
        for (JsonElement v : o.asMap().values()) {
            if (v.isJsonPrimitive() && v.getAsString().startsWith(prefix)) return true;
        }
        return false;
    }

    // ---- outside hosts ----

    /** {"valid", "iban", "bankData":{"bankCode","name","bic"}}: mod-97 check, bank from the seed's "banks" by code. */
    JsonObject iban(String value) {
        String iban = value.replace(" ", "").toUpperCase();
        boolean valid = iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{8,30}");
        if (valid) {
            StringBuilder digits = new StringBuilder();
            for (char ch : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) digits.append(Character.getNumericValue(ch));
            valid = new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("valid", valid);
        o.addProperty("iban", iban);
        JsonObject bank = new JsonObject();
        if (valid) {
            String code = iban.substring(4, 8);
            JsonObject known = banks.has(code) ? banks.getAsJsonObject(code) : new JsonObject();
            bank.addProperty("bankCode", code);
            bank.addProperty("name", String.valueOf(Store.str(known.get("name"))).replace("null", ""));
            bank.addProperty("bic", String.valueOf(Store.str(known.get("bic"))).replace("null", ""));
        }
        o.add("bankData", bank);
        return o;
    }

    /**
     * Watch page of a seeded video: ytInitialPlayerResponse with playabilityStatus, videoDetails and
     * streamingData.formats (mimeType, qualityLabel, url); stream URLs point at /videos/{id}.
     */
    String videoPage(String id, JsonObject video) {
        JsonObject details = obj("videoId", id);
        details.add("title", video.get("title"));
        JsonObject player = obj("playabilityStatus", obj("status", "OK"));
        player.add("videoDetails", details);
        JsonArray formats = new JsonArray();
        JsonArray res = video.has("resolutions") ? video.getAsJsonArray("resolutions") : new JsonArray();
        for (JsonElement r : res) {
            JsonObject st = obj("mimeType", "video/mp4");
            st.addProperty("qualityLabel", r.getAsString());
            // Every format gets a plain url pointing back at this server, whereas the real video
            // site often gives a signatureCipher that must be deciphered before the stream can be
            // fetched.
            st.addProperty("url", baseUrl() + "/videos/" + id + "?res=" + r.getAsString());
            formats.add(st);
        }
        player.add("streamingData", obj("formats", formats));
        // The real watch page embeds this object among much other script and markup; this page
        // holds only the ytInitialPlayerResponse assignment.
        return "<html><script>var ytInitialPlayerResponse = " + player + ";</script></html>";
    }

    byte[] videoBytes(String id, String res) {
        JsonObject v = videos.getAsJsonObject(id);
        String content = v.has("content") ? v.get("content").getAsString() : id;
        // The bytes are the seed's content text, or the id, plus the resolution, not an MP4 file,
        // though route sends them as video/mp4.
        return (content + (res == null ? "" : " " + res)).getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers ----

    /**
     * The services API's readers want JSON booleans for flags: "enabled" and "..._enabled" values
     * written as 0/1 (the habit bodies send numbers) go out as false/true.
     */
    static JsonElement flagsAsBooleans(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(flagsAsBooleans(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            boolean flag = (f.getKey().equals("enabled") || f.getKey().endsWith("_enabled")) && v.isJsonPrimitive()
                    && v.getAsJsonPrimitive().isNumber() && (v.getAsInt() == 0 || v.getAsInt() == 1);
            o.add(f.getKey(), flag ? new JsonPrimitive(v.getAsInt() == 1) : flagsAsBooleans(v));
        }
        return o;
    }

    static JsonObject bodyObject(Call c) {
        if (c.body.isJsonObject()) return c.body.getAsJsonObject();
        if (c.body.isJsonArray() && c.body.getAsJsonArray().size() > 0 && c.body.getAsJsonArray().get(0).isJsonObject()) {
            return c.body.getAsJsonArray().get(0).getAsJsonObject();
        }
        return new JsonObject();
    }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) if (Store.str(o.get(k)) != null) return Store.str(o.get(k));
        return null;
    }

    static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        o.add(k, GSON.toJsonTree(v));
        return o;
    }

    static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
