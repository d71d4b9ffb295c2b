/*
 * Converts one JSON object for a challenge ranking entry to and from a ChallengeRankingJsonModel
 * with Moshi. The constructor gets one adapter per value type from the Moshi instance, and both
 * directions reuse them. fromJson walks the object's properties and matches each name against a
 * fixed option list. It keeps each value in a local holder, checks the required ones, then calls
 * the model constructor. toJson writes the same seven property names in a fixed order. Only
 * user_displayname may be absent or null; any other absent or null property ends in a
 * JsonDataException.
 */
package velrato.android.common.structure.domain.api.challenge.jsonmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import generated.support.text.outline.DialogHelper;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class ChallengeRankingJsonModelJsonAdapter extends JsonAdapter<ChallengeRankingJsonModel> {
    /**
     * selectName returns a name's position in this list, and the switch cases in fromJson follow
     * the same order, so reordering the names without reordering the cases would store values in
     * the wrong fields.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public ChallengeRankingJsonModelJsonAdapter(Moshi moshi) {
        JsonReader.Options readerOptions = JsonReader.Options.of("user_displayname", "user_id", "user_avatar", "unit", "in_progress", "dif_since_start", "ranking");
        this.options = readerOptions;
        // Each adapter is looked up once and reused for every call; stringAdapter serves
        // user_avatar, unit and dif_since_start, and longAdapter serves both user_id and ranking.
        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "user_displayname");
        this.nullableStringAdapter = nullableStringAdapter;
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "user_id");
        this.longAdapter = longAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "user_avatar");
        this.stringAdapter = stringAdapter;
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "in_progress");
        this.booleanAdapter = booleanAdapter;
    }

    @Override
    public ChallengeRankingJsonModel fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Boxed holders start as null so that, after the loop, null means the property never
        // appeared; a property repeated in the input simply overwrites its earlier value.
        String userDisplayname = null;
        Long userId = null;
        String userAvatar = null;
        String unit = null;
        Boolean inProgress = null;
        String difSinceStart = null;
        Long ranking = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName returns -1 without consuming a name that is not in options, so both
                // the name and its whole value (a nested object or array too) must be skipped to
                // leave the reader at the next property.
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // user_displayname is read with no null check, so a JSON null or an absent
                    // property both leave it null and the model receives null.
                    userDisplayname = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    Long parsedUserId = this.longAdapter.fromJson(reader);
                    // An explicit JSON null for a required property is rejected here, while
                    // reading, so it fails with a "was null" message rather than being reported as
                    // missing after the loop.
                    if (parsedUserId == null) {
                        String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'user_id' was null at "));
                        throw new JsonDataException(message);
                    }
                    userId = Long.valueOf(parsedUserId.longValue());
                    break;
                case 2:
                    userAvatar = this.stringAdapter.fromJson(reader);
                    if (userAvatar == null) {
                        String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'user_avatar' was null at "));
                        throw new JsonDataException(message);
                    }
                    break;
                case 3:
                    unit = this.stringAdapter.fromJson(reader);
                    if (unit == null) {
                        String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'unit' was null at "));
                        throw new JsonDataException(message);
                    }
                    break;
                case 4:
                    Boolean parsedInProgress = this.booleanAdapter.fromJson(reader);
                    if (parsedInProgress == null) {
                        String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'in_progress' was null at "));
                        throw new JsonDataException(message);
                    }
                    inProgress = Boolean.valueOf(parsedInProgress.booleanValue());
                    break;
                case 5:
                    difSinceStart = this.stringAdapter.fromJson(reader);
                    if (difSinceStart == null) {
                        String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'dif_since_start' was null at "));
                        throw new JsonDataException(message);
                    }
                    break;
                case 6:
                    Long parsedRanking = this.longAdapter.fromJson(reader);
                    if (parsedRanking == null) {
                        String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'ranking' was null at "));
                        throw new JsonDataException(message);
                    }
                    ranking = Long.valueOf(parsedRanking.longValue());
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Required properties are checked in a fixed order and the first missing one ends parsing:
        // for {"user_id": 5, "unit": "km"} the exception names user_avatar, although in_progress,
        // dif_since_start and ranking are also absent.
        String requiredMessage = "Required property 'user_id' missing at ";
        if (userId == null) {
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
            throw new JsonDataException(message);
        }
        long longValue = userId.longValue();
        if (userAvatar == null) {
            requiredMessage = "Required property 'user_avatar' missing at ";
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
            throw new JsonDataException(message);
        } else if (unit == null) {
            requiredMessage = "Required property 'unit' missing at ";
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
            throw new JsonDataException(message);
        } else if (inProgress == null) {
            requiredMessage = "Required property 'in_progress' missing at ";
            String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
            throw new JsonDataException(message);
        } else {
            boolean booleanValue = inProgress.booleanValue();
            if (difSinceStart == null) {
                requiredMessage = "Required property 'dif_since_start' missing at ";
                String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
                throw new JsonDataException(message);
            } else if (ranking != null) {
                // Reached only when all six required holders are non-null; the possibly null
                // display name is passed through as read.
                return new ChallengeRankingJsonModel(userDisplayname, longValue, userAvatar, unit, booleanValue, difSinceStart, ranking.longValue());
            } else {
                requiredMessage = "Required property 'ranking' missing at ";
                String message = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
                throw new JsonDataException(message);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, ChallengeRankingJsonModel challengeRankingJsonModel) throws IOException {
        // A null model is refused with a NullPointerException; as the message says, writing null
        // needs this adapter wrapped with nullSafe().
        Objects.requireNonNull(challengeRankingJsonModel, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every call writes all seven names in this order, including user_displayname when it is
        // null; the primitive getters are boxed to fit the shared adapters.
        writer.name("user_displayname");
        this.nullableStringAdapter.toJson(writer, challengeRankingJsonModel.getUser_displayname());
        writer.name("user_id");
        this.longAdapter.toJson(writer, Long.valueOf(challengeRankingJsonModel.getUser_id()));
        writer.name("user_avatar");
        this.stringAdapter.toJson(writer, challengeRankingJsonModel.getUser_avatar());
        writer.name("unit");
        this.stringAdapter.toJson(writer, challengeRankingJsonModel.getUnit());
        writer.name("in_progress");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(challengeRankingJsonModel.getIn_progress()));
        writer.name("dif_since_start");
        this.stringAdapter.toJson(writer, challengeRankingJsonModel.getDif_since_start());
        writer.name("ranking");
        this.longAdapter.toJson(writer, Long.valueOf(challengeRankingJsonModel.getRanking()));
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The result is always the text GeneratedJsonAdapter(ChallengeRankingJsonModel).
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("ChallengeRankingJsonModel");
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
