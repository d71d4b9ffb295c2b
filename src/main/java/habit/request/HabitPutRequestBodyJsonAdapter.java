/*
 * Converts the habit update body to and from JSON with three required fields: enabled and
 * reminder_enabled as ints, timestamp_edit as a long. Reading matches each name to an index in the
 * options table and skips unknown names and values. Only after the object closes does it fail if a
 * field never appeared. Writing always emits all three in a fixed order.
 */
package habit.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Moshi adapter for {@link HabitPutRequestBody}, found by name through its JsonClass annotation.
 */
public final class HabitPutRequestBodyJsonAdapter extends JsonAdapter<HabitPutRequestBody> {
    /**
     * The indexes follow this order (0 enabled, 1 reminder_enabled, 2 timestamp_edit) and match
     * the cases below.
     */
    private final JsonReader.Options options = JsonReader.Options.of("enabled", "reminder_enabled", "timestamp_edit");

    public HabitPutRequestBodyJsonAdapter(Moshi moshi) {
    }

    @Override
    public HabitPutRequestBody fromJson(JsonReader reader) throws IOException {
        // Boxed, so null means not seen; a real 0 cannot be mistaken for a missing field.
        Integer enabled = null;
        Integer reminderEnabled = null;
        Long timestampEdit = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: enabled = reader.nextInt(); break;
                case 1: reminderEnabled = reader.nextInt(); break;
                case 2: timestampEdit = reader.nextLong(); break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // An object with only enabled set reaches here with two nulls and throws, naming the
        // reader's path.
        if (enabled == null || reminderEnabled == null || timestampEdit == null) {
            throw new JsonDataException("Required habit property missing at " + reader.getPath());
        }
        return new HabitPutRequestBody(enabled, reminderEnabled, timestampEdit);
    }

    @Override
    public void toJson(JsonWriter writer, HabitPutRequestBody value) throws IOException {
        // Moshi's nullSafe() wrapper handles null before this adapter is reached.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("enabled").value(value.getEnabled());
        writer.name("reminder_enabled").value(value.getReminder_enabled());
        writer.name("timestamp_edit").value(value.getTimestamp_edit());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(HabitPutRequestBody)";
    }
}
