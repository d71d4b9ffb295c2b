package velrato.android.common.structure.domain.api.habit.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.Metadata;
import kotlin.collections.EmptySet;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\fH\u0016J\u001a\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0012\u001a\u00020\u0013H\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Ldigifit/android/common/structure/domain/api/habit/response/HabitPostResponseJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Ldigifit/android/common/structure/domain/api/habit/response/HabitPostResponse;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "habitGuidResponseAdapter", "Ldigifit/android/common/structure/domain/api/habit/response/HabitGuidResponse;", "options", "Lcom/squareup/moshi/JsonReader$Options;", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "", "common_release"}, k = 1, mv = {1, 1, 16})
public final class HabitPostResponseJsonAdapter extends JsonAdapter<HabitPostResponse> {
    public final JsonAdapter<HabitGuidResponse> habitGuidResponseAdapter;
    public final JsonReader.Options options;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(HabitPostResponse)";
    }

    public HabitPostResponseJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options options = JsonReader.Options.of("data");
        this.options = options;
        JsonAdapter<HabitGuidResponse> habitGuidResponseAdapter = moshi.adapter(HabitGuidResponse.class, EmptySet.INSTANCE, "data");
        this.habitGuidResponseAdapter = habitGuidResponseAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, HabitPostResponse habitPostResponse) throws IOException {
        if (habitPostResponse != null) {
            writer.beginObject();
            writer.name("data");
            this.habitGuidResponseAdapter.toJson(writer, habitPostResponse.getData());
            writer.endObject();
        } else {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public HabitPostResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        HabitGuidResponse habitGuidResponse = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0 && (habitGuidResponse = this.habitGuidResponseAdapter.fromJson(reader)) == null) {
                    throw new JsonDataException("Non-null value 'data' was null at " + reader.getPath());
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (habitGuidResponse != null) {
            return new HabitPostResponse(habitGuidResponse);
        }
        throw new JsonDataException("Required property 'data' missing at " + reader.getPath());
    }
}
