/*
 * Converts the habit creation body to and from JSON with six required fields: habit_type and
 * preferred_days as strings, daily_goal as a float, enabled and reminder_enabled as ints, and
 * timestamp_start as a long. Reading maps names to option indexes, skips unknown ones and checks
 * all six only after the object closes. Writing emits them in the options order.
 */
package habit.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Moshi adapter for {@link HabitRequestBody}; Moshi finds it by name through the class's
 * JsonClass annotation, since it will not write a Kotlin class by reflection.
 */
public final class HabitRequestBodyJsonAdapter extends JsonAdapter<HabitRequestBody> {
    /**
     * Index i here is case i in fromJson, so the two orders must change together.
     */
    private final JsonReader.Options options = JsonReader.Options.of(
            "habit_type", "preferred_days", "daily_goal", "enabled", "reminder_enabled", "timestamp_start");

    /**
     * Takes Moshi to match the constructor Moshi looks for; no nested adapter is needed.
     */
    public HabitRequestBodyJsonAdapter(Moshi moshi) {
    }

    @Override
    public HabitRequestBody fromJson(JsonReader reader) throws IOException {
        String habitType = null;
        String preferredDays = null;
        Float dailyGoal = null;
        Integer enabled = null;
        Integer reminderEnabled = null;
        Long timestampStart = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: habitType = reader.nextString(); break;
                case 1: preferredDays = reader.nextString(); break;
                // Read as a double and narrowed: 2.5 stays exact, but digits beyond float
                // precision are lost.
                case 2: dailyGoal = (float) reader.nextDouble(); break;
                case 3: enabled = reader.nextInt(); break;
                case 4: reminderEnabled = reader.nextInt(); break;
                case 5: timestampStart = reader.nextLong(); break;
                // Unknown fields are skipped together with their values, so extra keys do not fail
                // the read.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // One missing field fails the whole read; no default is filled in.
        if (habitType == null || preferredDays == null || dailyGoal == null || enabled == null
                || reminderEnabled == null || timestampStart == null) {
            throw new JsonDataException("Required habit property missing at " + reader.getPath());
        }
        return new HabitRequestBody(habitType, preferredDays, dailyGoal, enabled, reminderEnabled, timestampStart);
    }

    @Override
    public void toJson(JsonWriter writer, HabitRequestBody value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("habit_type").value(value.getHabit_type());
        writer.name("preferred_days").value(value.getPreferred_days());
        writer.name("daily_goal").value(value.getDaily_goal());
        writer.name("enabled").value(value.getEnabled());
        writer.name("reminder_enabled").value(value.getReminder_enabled());
        writer.name("timestamp_start").value(value.getTimestamp_start());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(HabitRequestBody)";
    }
}
