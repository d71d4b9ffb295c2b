// Stands in for the app's REST server: the in-memory data behind StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collections of JSON records keyed by canonical path ("activity", "club/10/event", "plan/instance"),
 * single documents ("user/setting"), and per-record user sets (members, likes, followers, waiting list)
 * from which counts and the caller's flags are derived on output. Callers hold the lock (the Store).
 */
final class Store {

    /** Keys a record is identified by, most specific first; the first one present is its primary id. */
    static final List<String> ID_KEYS = Arrays.asList("guid", "id", "act_inst_id", "plan_instance_id",
            "plan_inst_id", "inst_id", "comment_id", "group_id", "update_id", "message_id", "member_id",
            "navigation_item_id", "coach_member_id");
    /** Id keys named after a kind: in a collection of another kind that has no such key, they are references. */
    static final List<String> KIND_ID_KEYS = Arrays.asList("comment_id", "group_id", "update_id", "message_id",
            "member_id", "navigation_item_id");
    /** Output flags that tell whether the caller is in one of the record's sets. */
    static final Map<String, String> FLAGS = Map.of("joined", "member", "user_liked", "like",
            "user_following", "follower", "on_waitinglist", "waitinglist");
    static final Pattern COUNT = Pattern.compile("nr_?([A-Za-z_]+)");
    /** Kinds whose new records also carry their id under another name (a logged activity is an act_inst). */
    static final Map<String, String> KIND_ID_ALIASES = Map.of("activity", "act_inst_id");

    static final class Rec {
        final String col;
        String id;
        JsonObject json;
        long modified;
        boolean deleted;
        final Map<String, Set<Long>> sets = new HashMap<>();

        Rec(String col, JsonObject json) {
            this.col = col;
            this.json = json;
        }

        Set<Long> set(String name) {
            return sets.computeIfAbsent(name, k -> new LinkedHashSet<>());
        }

        String kind() {
            return col.substring(col.lastIndexOf('/') + 1);
        }
    }

    final Map<String, List<Rec>> cols = new LinkedHashMap<>();
    final Map<String, JsonObject> docs = new HashMap<>();
    long nextId = 1000;
    long lastNow;

    /** Server time in seconds; never goes back. */
    long now() {
        lastNow = Math.max(lastNow, System.currentTimeMillis() / 1000);
        return lastNow;
    }

    /** A path segment holding a digit is an id (numbers, guids, date parts). */
    static boolean isId(String seg) {
        return seg.chars().anyMatch(Character::isDigit);
    }

    /** Word segments lose a plural "s", so "events"/"event" and "comments"/"comment" are one collection. */
    static String canon(List<String> segs) {
        StringBuilder b = new StringBuilder();
        for (String s : segs) {
            if (b.length() > 0) b.append('/');
            b.append(!isId(s) && s.length() > 3 && s.endsWith("s") && !s.endsWith("ss") ? s.substring(0, s.length() - 1) : s);
        }
        return b.toString();
    }

    static String primaryId(JsonObject o) {
        return primaryId(o, ID_KEYS);
    }

    /**
     * The id keys of a record in a collection of {@code kind}: its own "{kind}_id" last ("note_id"); another
     * kind's key is a reference there (medical_info's member_id).
     */
    static List<String> idKeys(String kind) {
        // a kind with an id alias has only that one: other ids there are references (an activity's plan_inst_id)
        if (KIND_ID_ALIASES.containsKey(kind)) return Arrays.asList("guid", "id", KIND_ID_ALIASES.get(kind));
        if (isId(kind) || KIND_ID_KEYS.contains(kind + "_id")) return ID_KEYS;
        List<String> keys = new ArrayList<>(ID_KEYS);
        keys.removeAll(KIND_ID_KEYS);
        keys.add(kind + "_id");
        return keys;
    }

    static String primaryId(JsonObject o, List<String> keys) {
        for (String k : keys) {
            String v = str(o.get(k));
            if (v != null && !v.isEmpty() && !v.equals("0")) return v;
        }
        return null;
    }

    static String str(JsonElement e) {
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static boolean matchesId(Rec r, String id) {
        if (id.equals(r.id)) return true;
        for (String k : ID_KEYS) if (id.equals(str(r.json.get(k)))) return true;
        return false;
    }

    List<Rec> col(String key) {
        return cols.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /**
     * The live record {@code segs} names (".../{id}"), from its parent collection; a top-level "kind/id"
     * ("message/7", "update/3") also finds it in nested collections of that kind ("group/4/message").
     */
    Rec findItem(List<String> segs) {
        if (segs.size() < 2 || !isId(segs.get(segs.size() - 1))) return null;
        String id = segs.get(segs.size() - 1);
        String parent = canon(segs.subList(0, segs.size() - 1));
        String kind = parent.substring(parent.lastIndexOf('/') + 1);
        for (Rec r : cols.getOrDefault(parent, List.of())) if (!r.deleted && matchesId(r, id)) return r;
        if (!parent.equals(kind)) return null;
        for (Map.Entry<String, List<Rec>> e : cols.entrySet()) {
            if (!e.getKey().equals(kind) && !e.getKey().endsWith("/" + kind)) continue;
            for (Rec r : e.getValue()) if (!r.deleted && matchesId(r, id)) return r;
        }
        return null;
    }

    /**
     * Inserts {@code o} into collection {@code key}, or merges it into the record with the same id. A new
     * record without an id gets one in the id keys it carries empty, else in "id", "{kind}_id" and
     * "{parent}_{kind}_id" (a guid for the token API). A positive {@code userId} owns a record without one.
     */
    Rec upsert(String key, JsonObject o, String forcedId, long userId, boolean guids) {
        List<String> keys = idKeys(key.substring(key.lastIndexOf('/') + 1));
        String id = forcedId != null ? forcedId : primaryId(o, keys);
        if (id != null) {
            for (Rec r : col(key)) {
                if (matchesId(r, id)) {
                    merge(r, o);
                    r.deleted = false;
                    return r;
                }
            }
        }
        Rec r = new Rec(key, o.deepCopy());
        if (id == null) id = guids ? UUID.randomUUID().toString() : String.valueOf(nextId++);
        JsonPrimitive idValue = isNumber(id) ? new JsonPrimitive(Long.parseLong(id)) : new JsonPrimitive(id);
        boolean filled = false;
        String alias = KIND_ID_ALIASES.get(key.substring(key.lastIndexOf('/') + 1));
        if (alias != null) {
            r.json.add(alias, idValue);
            filled = true;
        }
        for (String k : alias != null ? List.<String>of() : keys) {
            if (r.json.has(k) && (primaryId(only(r.json, k)) == null)) {
                r.json.add(k, idValue);
                filled = true;
            }
        }
        if (!filled && primaryId(r.json, keys) == null) {
            String[] parts = key.split("/");
            String kind = parts[parts.length - 1];
            r.json.add(guids ? "guid" : "id", idValue);
            if (!isId(kind)) r.json.add(kind + "_id", idValue);
            if (!isId(kind) && parts.length > 1 && !isId(parts[parts.length - 2])) {
                r.json.add(parts[parts.length - 2] + "_" + parts[parts.length - 1] + "_id", idValue);
            }
        }
        if (userId > 0 && (!r.json.has("user_id") || "0".equals(str(r.json.get("user_id"))))) {
            r.json.addProperty("user_id", userId);
        }
        r.id = id;
        r.modified = now();
        if ("0".equals(str(r.json.get("timestamp_edit")))) r.json.addProperty("timestamp_edit", r.modified);
        col(key).add(r);
        return r;
    }

    void merge(Rec r, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonNull()) r.json.add(e.getKey(), e.getValue().deepCopy());
        }
        touch(r);
    }

    void touch(Rec r) {
        r.modified = now();
        if (r.json.has("timestamp_edit")) r.json.addProperty("timestamp_edit", r.modified);
    }

    private static JsonObject only(JsonObject o, String k) {
        JsonObject x = new JsonObject();
        x.add(k, o.get(k));
        return x;
    }

    static boolean isNumber(String s) {
        return s.matches("\\d{1,18}");
    }

    int liveCount(String key) {
        int n = 0;
        for (Rec r : cols.getOrDefault(key, List.of())) if (!r.deleted) n++;
        return n;
    }

    /** Users whose follower set holds {@code userId}. */
    List<Rec> following(long userId) {
        List<Rec> out = new ArrayList<>();
        for (Rec u : cols.getOrDefault("user", List.of())) {
            if (u.sets.getOrDefault("follower", Set.of()).contains(userId)) out.add(u);
        }
        return out;
    }

    Rec user(long id) {
        for (Rec u : cols.getOrDefault("user", List.of())) if (String.valueOf(id).equals(u.id)) return u;
        return null;
    }

    JsonObject compactUser(long id) {
        Rec u = user(id);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", id);
        o.addProperty("user_displayname", u == null ? "" : displayName(u.json));
        o.addProperty("user_avatar", u == null ? "" : String.valueOf(str(u.json.get("user_avatar"))));
        o.addProperty("is_online", false);
        return o;
    }

    static String displayName(JsonObject u) {
        String name = (String.valueOf(str(u.get("firstname"))) + " " + String.valueOf(str(u.get("lastname"))))
                .replace("null", "").trim();
        return name.isEmpty() ? String.valueOf(str(u.get("username"))) : name;
    }

    /**
     * The record as the caller sees it: without password, with counts ("nr_likes", "nrComments",
     * "nr_participants", "places_left") and flags ("joined", "user_liked") worked out from its sets and
     * sub-collections, user records with their profile fields, and deleted ones marked.
     */
    JsonObject view(Rec r, long caller) {
        JsonObject o = r.json.deepCopy();
        o.remove("password");
        String kind = r.kind();
        if (kind.equals("user")) {
            o.addProperty("user_id", Long.parseLong(r.id));
            o.addProperty("user_displayname", displayName(o));
            o.addProperty("nr_followers", r.set("follower").size());
            o.addProperty("nr_following", following(Long.parseLong(r.id)).size());
            o.addProperty("nr_likes", r.set("like").size());
            o.addProperty("user_following", r.set("follower").contains(caller));
            o.addProperty("user_liked", r.set("like").contains(caller));
        }
        for (String k : new ArrayList<>(o.keySet())) {
            Matcher m = COUNT.matcher(k);
            if (m.matches() && !kind.equals("user")) {
                String word = canon(List.of(m.group(1).toLowerCase()));
                if (word.equals("participant")) word = "member";
                Set<Long> set = r.sets.get(word);
                if (set != null) o.addProperty(k, set.size());
                else if (cols.containsKey(kind + "/" + r.id + "/" + word)) {
                    o.addProperty(k, liveCount(kind + "/" + r.id + "/" + word));
                }
            }
            String setName = FLAGS.get(k);
            if (setName != null && r.sets.containsKey(setName)) {
                boolean in = r.sets.get(setName).contains(caller);
                o.add(k, o.get(k).isJsonPrimitive() && o.get(k).getAsJsonPrimitive().isBoolean()
                        ? new JsonPrimitive(in) : new JsonPrimitive(in ? 1 : 0));
            }
        }
        if (o.has("max_participants") && (o.has("places_left") || o.has("available_places"))) {
            int left = Math.max(0, o.get("max_participants").getAsInt() - r.set("member").size());
            o.addProperty(o.has("places_left") ? "places_left" : "available_places", left);
        }
        if (r.deleted) o.addProperty("deleted", 1);
        // a record under "club/10/note" tells its parent: "club_id": 10
        String[] parts = r.col.split("/");
        for (int i = 0; i + 1 < parts.length; i++) {
            if (!isId(parts[i]) && isNumber(parts[i + 1]) && !o.has(parts[i] + "_id")) {
                o.addProperty(parts[i] + "_id", Long.parseLong(parts[i + 1]));
            }
        }
        return o;
    }

    JsonArray views(List<Rec> recs, long caller) {
        JsonArray a = new JsonArray();
        for (Rec r : recs) a.add(view(r, caller));
        return a;
    }
}
