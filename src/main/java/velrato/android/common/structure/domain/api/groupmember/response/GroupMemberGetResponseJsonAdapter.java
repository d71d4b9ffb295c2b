package velrato.android.common.structure.domain.api.groupmember.response;

import generated.support.text.outline.DialogHelper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import velrato.android.common.structure.domain.api.groupmember.jsonmodel.GroupMemberJsonModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.EmptySet;

import com.squareup.moshi.Types;

@Metadata(bv = {1, 0, 3}, d1 = {"\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u0011\u001a\u00020\u00022\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J\u001a\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00172\b\u0010\u0018\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0019\u001a\u00020\u0010H\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\n0\t0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\f0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00100\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a"}, d2 = {"Ldigifit/android/common/structure/domain/api/groupmember/response/GroupMemberGetResponseJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Ldigifit/android/common/structure/domain/api/groupmember/response/GroupMemberGetResponse;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "intAdapter", "", "listOfGroupMemberJsonModelAdapter", "", "Ldigifit/android/common/structure/domain/api/groupmember/jsonmodel/GroupMemberJsonModel;", "longAdapter", "", "options", "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "common_release"}, k = 1, mv = {1, 1, 16})
public final class GroupMemberGetResponseJsonAdapter extends JsonAdapter<GroupMemberGetResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<List<GroupMemberJsonModel>> listOfGroupMemberJsonModelAdapter;

    public GroupMemberGetResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options readerOptions = JsonReader.Options.of("statuscode", "statusmessage", "result_count", "timestamp", "result");
        this.options = readerOptions;
        JsonAdapter intJsonAdapter = moshi.adapter(int.class, (Set) EmptySet.INSTANCE, "statuscode");
        this.intAdapter = intJsonAdapter;
        JsonAdapter stringJsonAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "statusmessage");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter longJsonAdapter = moshi.adapter(long.class, (Set) EmptySet.INSTANCE, "result_count");
        this.longAdapter = longJsonAdapter;
        JsonAdapter listJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{GroupMemberJsonModel.class}), (Set) EmptySet.INSTANCE, "result");
        this.listOfGroupMemberJsonModelAdapter = listJsonAdapter;
    }

    @Override
    public GroupMemberGetResponse fromJson(JsonReader reader) throws IOException {
        Integer statuscode = null;
        reader.beginObject();
        Long resultCount = null;
        Long timestamp = null;
        String statusmessage = null;
        List<GroupMemberJsonModel> result = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                String message;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) continue;
                                result = this.listOfGroupMemberJsonModelAdapter.fromJson(reader);
                                if (result != null) continue;
                                String resultMessage = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'result' was null at "));
                                throw new JsonDataException(resultMessage);
                            }
                            Long timestampValue = this.longAdapter.fromJson(reader);
                            if (timestampValue == null) {
                                message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'timestamp' was null at "));
                                throw new JsonDataException(message);
                            }
                            timestamp = timestampValue.longValue();
                            continue;
                        }
                        Long resultCountValue = this.longAdapter.fromJson(reader);
                        if (resultCountValue == null) {
                            message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'result_count' was null at "));
                            throw new JsonDataException(message);
                        }
                        resultCount = resultCountValue.longValue();
                        continue;
                    }
                    statusmessage = this.stringAdapter.fromJson(reader);
                    if (statusmessage != null) continue;
                    message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'statusmessage' was null at "));
                    throw new JsonDataException(message);
                }
                Integer statuscodeValue = this.intAdapter.fromJson(reader);
                if (statuscodeValue == null) {
                    message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'statuscode' was null at "));
                    throw new JsonDataException(message);
                }
                statuscode = statuscodeValue.intValue();
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        if (statuscode == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'statuscode' missing at "));
            throw new JsonDataException(message);
        }
        int statuscodeInt = statuscode;
        if (statusmessage == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'statusmessage' missing at "));
            throw new JsonDataException(message);
        }
        if (resultCount == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'result_count' missing at "));
            throw new JsonDataException(message);
        }
        long resultCountLong = resultCount;
        if (timestamp == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'timestamp' missing at "));
            throw new JsonDataException(message);
        }
        long timestampLong = timestamp;
        if (result == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'result' missing at "));
            throw new JsonDataException(message);
        }
        return new GroupMemberGetResponse(statuscodeInt, statusmessage, resultCountLong, timestampLong, result);
    }

    @Override
    public void toJson(JsonWriter writer, GroupMemberGetResponse value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("statuscode");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getStatuscode()));
        writer.name("statusmessage");
        this.stringAdapter.toJson(writer, value.getStatusmessage());
        writer.name("result_count");
        this.longAdapter.toJson(writer, Long.valueOf(value.getResult_count()));
        writer.name("timestamp");
        this.longAdapter.toJson(writer, Long.valueOf(value.getTimestamp()));
        writer.name("result");
        this.listOfGroupMemberJsonModelAdapter.toJson(writer, value.getResult());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(GroupMemberGetResponse)";
    }
}
