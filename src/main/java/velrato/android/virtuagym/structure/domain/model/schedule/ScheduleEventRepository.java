/*
 * Parses a response body into events and drops those marked deleted. If any event names an
 * activity id and a definition source is set, each such definition is then fetched in turn,
 * blocking, inside one deferred Single. A parse error fails the Single. A failed lookup still
 * yields the events: those looked up before it keep their definition and the rest keep none.
 */
package velrato.android.virtuagym.structure.domain.model.schedule;

import app.api.response.ApiResponse;
import app.data.common.time.Timestamp;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Single;
import rx.functions.Func1;

/**
 * Turns the club event answers of the platform API into {@link ScheduleEvent}s. Events naming an
 * activity get their stored definition (MET value, video) from {@link #logger}.
 */
public final class ScheduleEventRepository {
    public ActivityDefinitionRepository logger;

    public Single<List<ScheduleEvent>> fromResponse(ApiResponse response) {
        final List<ScheduleEvent> events;
        try {
            events = parse(response.body);
        } catch (JSONException e) {
            // A parse failure comes back as an error Single instead of being thrown from this
            // method.
            return Single.error(e);
        }
        boolean needsDefinitions = false;
        for (ScheduleEvent event : events) {
            needsDefinitions |= event.activityDefinitionId > 0;
        }
        // With nothing to look up, or no source to ask, the events are answered at once without
        // the deferred step.
        if (!needsDefinitions || logger == null) {
            return Single.just(events);
        }
        // fromCallable defers the blocking lookups until subscription, so they run on the
        // subscriber's thread.
        return Single.fromCallable(() -> {
            for (ScheduleEvent event : events) {
                if (event.activityDefinitionId > 0) {
                    event.activityDefinition = logger.getByRemoteId(event.activityDefinitionId).toBlocking().value();
                }
            }
            return events;
        }).onErrorReturn(new Func1<Throwable, List<ScheduleEvent>>() {
            @Override
            public List<ScheduleEvent> call(Throwable throwable) {
                // The same list object is answered, with whatever definitions were filled in
                // before the failure.
                return events;
            }
        });
    }

    /** The envelope's "result" holds one event or a list of them. */
    public static List<ScheduleEvent> parse(String body) throws JSONException {
        JSONObject envelope = new JSONObject(body);
        List<ScheduleEvent> events = new ArrayList<>();
        // "result" may be an array, a single object, or absent or of another type; the last case
        // gives an empty list.
        JSONArray results = envelope.optJSONArray("result");
        if (results == null) {
            JSONObject single = envelope.optJSONObject("result");
            results = new JSONArray();
            if (single != null) {
                results.put(single);
            }
        }
        for (int i = 0; i < results.length(); i++) {
            JSONObject json = results.optJSONObject(i);
            // Array entries that are not objects are skipped; deleted defaults to 0, so an entry
            // without that key is kept.
            if (json != null && json.optInt("deleted", 0) == 0) {
                events.add(toEvent(json));
            }
        }
        return events;
    }

    static ScheduleEvent toEvent(JSONObject json) {
        ScheduleEvent event = new ScheduleEvent();
        event.guid = text(json, "guid");
        // Without an "id" key the guid doubles as the id.
        event.id = json.has("id") ? json.optString("id") : event.guid;
        event.clubId = json.optLong("club_id");
        // has() keeps an absent value apart from 0: a missing schedule_id gives null, not 0.
        event.scheduleId = json.has("schedule_id") ? json.optLong("schedule_id") : null;
        event.name = text(json, "name");
        event.startTime = time(text(json, "start"));
        event.endTime = time(text(json, "end"));
        event.location = text(json, "location");
        event.thumbnailUrl = text(json, "thumbnail_url");
        event.description = text(json, "description");
        event.activityDefinitionId = json.optLong("activity_id");
        // An absent participants_hidden gives FALSE rather than null.
        event.participantsHidden = json.has("participants_hidden") ? flag(json, "participants_hidden") : Boolean.FALSE;
        event.maxParticipants = json.has("max_participants") ? json.optInt("max_participants") : null;
        event.participantCount = json.optInt("nr_participants");
        event.placesLeft = json.has("places_left") ? json.optInt("places_left") : null;
        event.joined = flag(json, "joined");
        event.onWaitingList = flag(json, "on_waitinglist");
        // An absent flag means allowed, in line with the ScheduleEvent defaults; a present value
        // goes through flag, so "0" or false forbids.
        event.bookable = !json.has("bookable") || flag(json, "bookable");
        event.cancelable = !json.has("cancelable") || flag(json, "cancelable");
        event.credits = json.has("credits") ? json.optDouble("credits") : null;
        event.creditsAvailable = json.has("credits_available") ? json.optDouble("credits_available") : null;
        event.costLabel = text(json, "cost_label");
        event.serviceName = text(json, "service_name");
        event.joinedTime = text(json, "joined_time");
        event.bookableFrom = time(text(json, "bookable_from"));
        event.cancelableUntil = time(text(json, "cancelable_until"));
        JSONArray instructors = json.optJSONArray("instructors");
        // The null check sits in the loop condition, so a missing instructors key simply adds
        // none.
        for (int i = 0; instructors != null && i < instructors.length(); i++) {
            JSONObject instructor = instructors.optJSONObject(i);
            if (instructor != null) {
                // The JSON key "image" fills imageUrl; an instructor without an id gets 0.
                event.instructors.add(new Instructor(instructor.optInt("id"), text(instructor, "name"), text(instructor, "image")));
            }
        }
        return event;
    }

    private static String text(JSONObject json, String key) {
        // isNull is true both for a missing key and for a JSON null, so both give null rather than
        // the text "null".
        return json.isNull(key) ? null : json.optString(key, null);
    }

    private static boolean flag(JSONObject json, String key) {
        Object value = json.opt(key);
        // True for Boolean true, a number whose int value is not 0 (2 counts, 0.5 does not), or
        // the strings "1" and "true"; "yes" or "false" give false.
        return Boolean.TRUE.equals(value) || (value instanceof Number && ((Number) value).intValue() != 0)
                || "1".equals(value) || "true".equals(value);
    }

    /** "yyyy-MM-dd HH:mm:ss" in the device's zone; null or unreadable text gives null. */
    static Timestamp time(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            // A new formatter is made on each call, since SimpleDateFormat is not safe to share
            // across threads; the time is read in the device's default zone.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(value);
            return Timestamp.fromMillis(date.getTime());
        } catch (ParseException e) {
            return null;
        }
    }
}
