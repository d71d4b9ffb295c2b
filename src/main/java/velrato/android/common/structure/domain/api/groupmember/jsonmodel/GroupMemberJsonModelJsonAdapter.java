package velrato.android.common.structure.domain.api.groupmember.jsonmodel;

import generated.support.text.outline.DialogHelper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Set;

import kotlin.Metadata;
import kotlin.collections.EmptySet;

@Metadata(bv = {1, 0, 3}, d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0010\u0010\u000e\u001a\u00020\u00022\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u001a\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0002H\u0016J\b\u0010\u0016\u001a\u00020\rH\u0016R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00070\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017"}, d2 = {"Ldigifit/android/common/structure/domain/api/groupmember/jsonmodel/GroupMemberJsonModelJsonAdapter;", "Lcom/squareup/moshi/JsonAdapter;", "Ldigifit/android/common/structure/domain/api/groupmember/jsonmodel/GroupMemberJsonModel;", "moshi", "Lcom/squareup/moshi/Moshi;", "(Lcom/squareup/moshi/Moshi;)V", "booleanAdapter", "", "intAdapter", "", "options", "Lcom/squareup/moshi/JsonReader$Options;", "stringAdapter", "", "fromJson", "reader", "Lcom/squareup/moshi/JsonReader;", "toJson", "", "writer", "Lcom/squareup/moshi/JsonWriter;", "value", "toString", "common_release"}, k = 1, mv = {1, 1, 16})
public final class GroupMemberJsonModelJsonAdapter extends JsonAdapter<GroupMemberJsonModel> {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public GroupMemberJsonModelJsonAdapter(Moshi moshi) {
        JsonReader.Options readerOptions = JsonReader.Options.of("user_id", "user_displayname", "user_avatar", "is_online");
        this.options = readerOptions;
        JsonAdapter intJsonAdapter = moshi.adapter(int.class, (Set) EmptySet.INSTANCE, "user_id");
        this.intAdapter = intJsonAdapter;
        JsonAdapter stringJsonAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "user_displayname");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter booleanJsonAdapter = moshi.adapter(boolean.class, (Set) EmptySet.INSTANCE, "is_online");
        this.booleanAdapter = booleanJsonAdapter;
    }

    @Override
    public GroupMemberJsonModel fromJson(JsonReader reader) throws IOException {
        Integer userId = null;
        reader.beginObject();
        String userDisplayname = null;
        String userAvatar = null;
        Boolean isOnline = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                String message;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) continue;
                            Boolean onlineValue = this.booleanAdapter.fromJson(reader);
                            if (onlineValue == null) {
                                message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'is_online' was null at "));
                                throw new JsonDataException(message);
                            }
                            isOnline = onlineValue.booleanValue();
                            continue;
                        }
                        userAvatar = this.stringAdapter.fromJson(reader);
                        if (userAvatar != null) continue;
                        message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'user_avatar' was null at "));
                        throw new JsonDataException(message);
                    }
                    userDisplayname = this.stringAdapter.fromJson(reader);
                    if (userDisplayname != null) continue;
                    message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'user_displayname' was null at "));
                    throw new JsonDataException(message);
                }
                Integer idValue = this.intAdapter.fromJson(reader);
                if (idValue == null) {
                    String idMessage = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'user_id' was null at "));
                    throw new JsonDataException(idMessage);
                }
                userId = idValue.intValue();
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        if (userId == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'user_id' missing at "));
            throw new JsonDataException(message);
        }
        int userIdValue = userId;
        if (userDisplayname == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'user_displayname' missing at "));
            throw new JsonDataException(message);
        }
        if (userAvatar == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'user_avatar' missing at "));
            throw new JsonDataException(message);
        }
        if (isOnline == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Required property 'is_online' missing at "));
            throw new JsonDataException(message);
        }
        boolean isOnlineValue = isOnline;
        return new GroupMemberJsonModel(userIdValue, userDisplayname, userAvatar, isOnlineValue);
    }

    @Override
    public void toJson(JsonWriter writer, GroupMemberJsonModel value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("user_id");
        this.intAdapter.toJson(writer, Integer.valueOf(value.getUser_id()));
        writer.name("user_displayname");
        this.stringAdapter.toJson(writer, value.getUser_displayname());
        writer.name("user_avatar");
        this.stringAdapter.toJson(writer, value.getUser_avatar());
        writer.name("is_online");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value.is_online()));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(GroupMemberJsonModel)";
    }
}
