package velrato.android.common.structure.domain.api.mapping.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.Metadata;
import kotlin.collections.EmptySet;

import generated.support.text.outline.DialogHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import com.squareup.moshi.Types;

@Metadata(bv = {1, 0, 3}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u000b\u001a\u00020\u00022\u0006\u0010\f\u001a\u00020\rH\u0016J\u001a\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u00112\b\u0010\u0012\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0013\u001a\u00020\u0014H\u0016R\u001a\u0010\u0006\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = {"Ldigifit/android/common/structure/domain/api/mapping/response/MappingGetResponseJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Ldigifit/android/common/structure/domain/api/mapping/response/MappingGetResponse;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "listOfMappingJsonObjectAdapter", "", "Ldigifit/android/common/structure/domain/api/mapping/response/MappingJsonObject;", "options", "Lcom/squareup/moshi/JsonReader$Options;", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "", "common_release"}, k = 1, mv = {1, 1, 16})
public final class MappingGetResponseJsonAdapter extends JsonAdapter<MappingGetResponse> {
    public final JsonReader.Options options = JsonReader.Options.of("result");
    public final JsonAdapter<List<MappingJsonObject>> listOfMappingJsonObjectAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MappingGetResponse)";
    }

    public MappingGetResponseJsonAdapter(Moshi moshi) {
        JsonAdapter<List<MappingJsonObject>> adapter = moshi.adapter(Types.newParameterizedType(List.class, MappingJsonObject.class), EmptySet.INSTANCE, "result");
        this.listOfMappingJsonObjectAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter writer, MappingGetResponse mappingGetResponse) throws IOException {
        if (mappingGetResponse == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("result");
        this.listOfMappingJsonObjectAdapter.toJson(writer, mappingGetResponse.getResult());
        writer.endObject();
    }

    @Override
    public MappingGetResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        List<MappingJsonObject> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    list = this.listOfMappingJsonObjectAdapter.fromJson(reader);
                    if (list == null) {
                        throw new JsonDataException(DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'result' was null at ")));
                    }
                }
            } else {
                // unknown name: skip it together with its value
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (list != null) {
            return new MappingGetResponse(list);
        }
        throw new JsonDataException(DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'result' missing at ")));
    }
}
