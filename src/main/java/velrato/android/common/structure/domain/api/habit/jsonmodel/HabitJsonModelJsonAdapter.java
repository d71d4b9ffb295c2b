package velrato.android.common.structure.domain.api.habit.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.Metadata;
import kotlin.collections.EmptySet;

@Metadata(bv = {1, 0, 3}, d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u0010\u001a\u00020\u00022\u0006\u0010\u0011\u001a\u00020\u0012H\u0016J\u001a\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0018\u001a\u00020\u000fH\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u000f0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Ldigifit/android/common/structure/domain/api/habit/jsonmodel/HabitJsonModelJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Ldigifit/android/common/structure/domain/api/habit/jsonmodel/HabitJsonModel;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "booleanAdapter", "", "floatAdapter", "", "longAdapter", "", "options", "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "common_release"}, k = 1, mv = {1, 1, 16})
public final class HabitJsonModelJsonAdapter extends JsonAdapter<HabitJsonModel> {
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Float> floatAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(HabitJsonModel)";
    }

    public HabitJsonModelJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of("guid", "habit_type", "preferred_days", "user_id", "daily_goal", "enabled", "reminder_enabled", "timestamp_start", "timestamp_edit");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "guid");
        this.stringAdapter = stringAdapter;
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "user_id");
        this.longAdapter = longAdapter;
        JsonAdapter<Float> floatAdapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "daily_goal");
        this.floatAdapter = floatAdapter;
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "enabled");
        this.booleanAdapter = booleanAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, HabitJsonModel habitJsonModel) throws IOException {
        if (habitJsonModel != null) {
            writer.beginObject();
            writer.name("guid");
            this.stringAdapter.toJson(writer, habitJsonModel.getGuid());
            writer.name("habit_type");
            this.stringAdapter.toJson(writer, habitJsonModel.getHabit_type());
            writer.name("preferred_days");
            this.stringAdapter.toJson(writer, habitJsonModel.getPreferred_days());
            writer.name("user_id");
            this.longAdapter.toJson(writer, Long.valueOf(habitJsonModel.getUser_id()));
            writer.name("daily_goal");
            this.floatAdapter.toJson(writer, Float.valueOf(habitJsonModel.getDaily_goal()));
            writer.name("enabled");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(habitJsonModel.getEnabled()));
            writer.name("reminder_enabled");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(habitJsonModel.getReminder_enabled()));
            writer.name("timestamp_start");
            this.longAdapter.toJson(writer, Long.valueOf(habitJsonModel.getTimestamp_start()));
            writer.name("timestamp_edit");
            this.longAdapter.toJson(writer, Long.valueOf(habitJsonModel.getTimestamp_edit()));
            writer.endObject();
        } else {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public HabitJsonModel fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String guid = null;
        String habitType = null;
        String preferredDays = null;
        Long userId = null;
        Float dailyGoal = null;
        Boolean enabled = null;
        Boolean reminderEnabled = null;
        Long timestampStart = null;
        Long timestampEdit = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    String parsedGuid = this.stringAdapter.fromJson(reader);
                    if (parsedGuid != null) {
                        guid = parsedGuid;
                        break;
                    } else {
                        throw new JsonDataException("Non-null value 'guid' was null at " + reader.getPath());
                    }
                case 1:
                    String parsedHabitType = this.stringAdapter.fromJson(reader);
                    if (parsedHabitType != null) {
                        habitType = parsedHabitType;
                        break;
                    } else {
                        throw new JsonDataException("Non-null value 'habit_type' was null at " + reader.getPath());
                    }
                case 2:
                    String parsedPreferredDays = this.stringAdapter.fromJson(reader);
                    if (parsedPreferredDays != null) {
                        preferredDays = parsedPreferredDays;
                        break;
                    } else {
                        throw new JsonDataException("Non-null value 'preferred_days' was null at " + reader.getPath());
                    }
                case 3:
                    Long parsedUserId = this.longAdapter.fromJson(reader);
                    if (parsedUserId != null) {
                        userId = Long.valueOf(parsedUserId.longValue());
                        break;
                    } else {
                        throw new JsonDataException("Non-null value 'user_id' was null at " + reader.getPath());
                    }
                case 4:
                    Float parsedDailyGoal = this.floatAdapter.fromJson(reader);
                    if (parsedDailyGoal != null) {
                        dailyGoal = Float.valueOf(parsedDailyGoal.floatValue());
                        break;
                    } else {
                        throw new JsonDataException("Non-null value 'daily_goal' was null at " + reader.getPath());
                    }
                case 5:
                    Boolean parsedEnabled = this.booleanAdapter.fromJson(reader);
                    if (parsedEnabled != null) {
                        enabled = Boolean.valueOf(parsedEnabled.booleanValue());
                        break;
                    } else {
                        throw new JsonDataException("Non-null value 'enabled' was null at " + reader.getPath());
                    }
                case 6:
                    Boolean parsedReminderEnabled = this.booleanAdapter.fromJson(reader);
                    if (parsedReminderEnabled != null) {
                        reminderEnabled = Boolean.valueOf(parsedReminderEnabled.booleanValue());
                        break;
                    } else {
                        throw new JsonDataException("Non-null value 'reminder_enabled' was null at " + reader.getPath());
                    }
                case 7:
                    Long parsedTimestampStart = this.longAdapter.fromJson(reader);
                    if (parsedTimestampStart != null) {
                        timestampStart = Long.valueOf(parsedTimestampStart.longValue());
                        break;
                    } else {
                        throw new JsonDataException("Non-null value 'timestamp_start' was null at " + reader.getPath());
                    }
                case 8:
                    Long parsedTimestampEdit = this.longAdapter.fromJson(reader);
                    if (parsedTimestampEdit != null) {
                        timestampEdit = Long.valueOf(parsedTimestampEdit.longValue());
                        break;
                    } else {
                        throw new JsonDataException("Non-null value 'timestamp_edit' was null at " + reader.getPath());
                    }
            }
        }
        reader.endObject();
        if (guid == null) {
            throw new JsonDataException("Required property 'guid' missing at " + reader.getPath());
        } else if (habitType == null) {
            throw new JsonDataException("Required property 'habit_type' missing at " + reader.getPath());
        } else if (preferredDays == null) {
            throw new JsonDataException("Required property 'preferred_days' missing at " + reader.getPath());
        } else if (userId == null) {
            throw new JsonDataException("Required property 'user_id' missing at " + reader.getPath());
        } else {
            long userIdValue = userId.longValue();
            if (dailyGoal == null) {
                throw new JsonDataException("Required property 'daily_goal' missing at " + reader.getPath());
            }
            float dailyGoalValue = dailyGoal.floatValue();
            if (enabled == null) {
                throw new JsonDataException("Required property 'enabled' missing at " + reader.getPath());
            }
            boolean enabledValue = enabled.booleanValue();
            if (reminderEnabled == null) {
                throw new JsonDataException("Required property 'reminder_enabled' missing at " + reader.getPath());
            }
            boolean reminderEnabledValue = reminderEnabled.booleanValue();
            if (timestampStart == null) {
                throw new JsonDataException("Required property 'timestamp_start' missing at " + reader.getPath());
            }
            long timestampStartValue = timestampStart.longValue();
            if (timestampEdit != null) {
                return new HabitJsonModel(guid, habitType, preferredDays, userIdValue, dailyGoalValue, enabledValue, reminderEnabledValue, timestampStartValue, timestampEdit.longValue());
            }
            throw new JsonDataException("Required property 'timestamp_edit' missing at " + reader.getPath());
        }
    }
}
