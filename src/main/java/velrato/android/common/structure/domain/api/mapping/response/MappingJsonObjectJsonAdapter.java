package velrato.android.common.structure.domain.api.mapping.response;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.Metadata;
import kotlin.collections.EmptySet;

import generated.support.text.outline.DialogHelper;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\f\u001a\u00020\u00022\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u001a\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0014\u001a\u00020\u000bH\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Ldigifit/android/common/structure/domain/api/mapping/response/MappingJsonObjectJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Ldigifit/android/common/structure/domain/api/mapping/response/MappingJsonObject;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "longAdapter", "", "options", "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "common_release"}, k = 1, mv = {1, 1, 16})
public final class MappingJsonObjectJsonAdapter extends JsonAdapter<MappingJsonObject> {
    public final JsonReader.Options options = JsonReader.Options.of("type", "id");
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MappingJsonObject)";
    }

    public MappingJsonObjectJsonAdapter(Moshi moshi) {
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "type");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter<Long> longJsonAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.longAdapter = longJsonAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, MappingJsonObject mappingJsonObject) throws IOException {
        if (mappingJsonObject == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("type");
        this.stringAdapter.toJson(writer, mappingJsonObject.getType());
        writer.name("id");
        this.longAdapter.toJson(writer, Long.valueOf(mappingJsonObject.getId()));
        writer.endObject();
    }

    @Override
    public MappingJsonObject fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String type = null;
        Long id = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        Long value = this.longAdapter.fromJson(reader);
                        if (value == null) {
                            throw new JsonDataException(DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'id' was null at ")));
                        }
                        id = Long.valueOf(value.longValue());
                    }
                } else {
                    type = this.stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw new JsonDataException(DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'type' was null at ")));
                    }
                }
            } else {
                // unknown name: skip it together with its value
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (type == null) {
            throw new JsonDataException(DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'type' missing at ")));
        } else if (id != null) {
            return new MappingJsonObject(type, id.longValue());
        } else {
            throw new JsonDataException(DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'id' missing at ")));
        }
    }
}
