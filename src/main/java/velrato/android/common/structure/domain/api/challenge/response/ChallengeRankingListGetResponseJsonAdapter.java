/*
 * Converts the JSON envelope of a challenge ranking list response to and from
 * ChallengeRankingListGetResponse with Moshi. The constructor gets adapters for int, String, long
 * and a List of ChallengeRankingJsonModel. fromJson matches property names against options, fills
 * boxed holders, then requires all five before building the response. Each entry of the result
 * array is decoded by whatever adapter Moshi supplies for ChallengeRankingJsonModel. toJson writes
 * the five properties back in a fixed order.
 */
package velrato.android.common.structure.domain.api.challenge.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import velrato.android.common.structure.domain.api.challenge.jsonmodel.ChallengeRankingJsonModel;

import generated.support.text.outline.DialogHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.Types;

public final class ChallengeRankingListGetResponseJsonAdapter
        extends JsonAdapter<ChallengeRankingListGetResponse> {
    /**
     * Positions 0 to 4 in this list are the indices tested by the if ladder in fromJson; changing
     * the order of names changes which holder receives which value.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by result_count and timestamp, both read and written as long.
     */
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<List<ChallengeRankingJsonModel>> listOfChallengeRankingJsonModelAdapter;

    public ChallengeRankingListGetResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options readerOptions = JsonReader.Options.of("statuscode", "statusmessage", "result_count", "timestamp", "result");
        this.options = readerOptions;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "statuscode");
        this.intAdapter = intAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "statusmessage");
        this.stringAdapter = stringAdapter;
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "result_count");
        this.longAdapter = longAdapter;
        // A parameterized List<ChallengeRankingJsonModel> type is needed because List.class alone
        // carries no element type, and Moshi would then not produce ChallengeRankingJsonModel
        // entries.
        Type type = ChallengeRankingJsonModel.class;
        JsonAdapter<List<ChallengeRankingJsonModel>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, new Type[]{type}), SetsKt.emptySet(), "result");
        this.listOfChallengeRankingJsonModelAdapter = listAdapter;
    }

    @Override
    public ChallengeRankingListGetResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // A holder that is still null after the loop means the property never appeared; a repeated
        // property overwrites its earlier value.
        Integer statuscode = null;
        String statusmessage = null;
        Long resultCount = null;
        Long timestamp = null;
        List<ChallengeRankingJsonModel> result = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            Long parsedResultCount;
            String message;
            String message2;
            // The nested ifs act as a switch on the option index: 0 statuscode, 1 statusmessage, 2
            // result_count, 3 timestamp, 4 result, and -1 for a name not in options.
            if (index != -1) {
                if (index != 0) {
                    String statusmessageNull = "Non-null value 'statusmessage' was null at ";
                    String resultCountNull = "Non-null value 'result_count' was null at ";
                    String resultNull = "Non-null value 'result' was null at ";
                    String timestampNull = "Non-null value 'timestamp' was null at ";
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    // The whole result array is decoded in one call; an empty
                                    // array passes and gives an empty list, while an explicit JSON
                                    // null is rejected here rather than being reported later as
                                    // missing.
                                    result = this.listOfChallengeRankingJsonModelAdapter.fromJson(reader);
                                    if (result == null) {
                                        message2 = DialogHelper.appendPath(reader, DialogHelper.newBuilder(resultNull));
                                        throw new JsonDataException(message2);
                                    }
                                }
                            } else {
                                // timestamp is accepted as any long value; no range or unit is
                                // checked.
                                timestamp = this.longAdapter.fromJson(reader);
                                if (timestamp == null) {
                                    message2 = DialogHelper.appendPath(reader, DialogHelper.newBuilder(timestampNull));
                                    throw new JsonDataException(message2);
                                }
                            }
                        } else {
                            parsedResultCount = this.longAdapter.fromJson(reader);
                            if (parsedResultCount == null) {
                                message = DialogHelper.appendPath(reader, DialogHelper.newBuilder(resultCountNull));
                                throw new JsonDataException(message);
                            }
                            resultCount = parsedResultCount;
                        }
                    } else {
                        statusmessage = this.stringAdapter.fromJson(reader);
                        if (statusmessage == null) {
                            message = DialogHelper.appendPath(reader, DialogHelper.newBuilder(statusmessageNull));
                            throw new JsonDataException(message);
                        }
                    }
                } else {
                    Integer parsedStatuscode = this.intAdapter.fromJson(reader);
                    if (parsedStatuscode == null) {
                        message2 = DialogHelper.appendPath(reader, DialogHelper.newBuilder("Non-null value 'statuscode' was null at "));
                        throw new JsonDataException(message2);
                    }
                    statuscode = parsedStatuscode;
                }
            } else {
                // Unknown property: skip its name and value
                reader.skipName();
                // skipName is needed because selectName leaves an unmatched name unconsumed;
                // skipValue then passes over the value however deeply nested.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checks run in the order statuscode, statusmessage, result_count, timestamp, result, and
        // only the first missing one is reported: an object holding only statuscode and result
        // fails on statusmessage.
        String requiredMessage = "Required property 'statuscode' missing at ";
        if (statuscode == null) {
            String missingMessage = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
            throw new JsonDataException(missingMessage);
        }
        int intValue = statuscode.intValue();
        if (statusmessage == null) {
            requiredMessage = "Required property 'statusmessage' missing at ";
            requiredMessage = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
            throw new JsonDataException(requiredMessage);
        } else if (resultCount == null) {
            requiredMessage = "Required property 'result_count' missing at ";
            requiredMessage = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
            throw new JsonDataException(requiredMessage);
        } else {
            long longValue = resultCount.longValue();
            if (timestamp == null) {
                requiredMessage = "Required property 'timestamp' missing at ";
                requiredMessage = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
                throw new JsonDataException(requiredMessage);
            } else {
                long longValue2 = timestamp.longValue();
                if (result != null) {
                    // Reached only when every holder is non-null; the list goes to the constructor
                    // as the list adapter returned it.
                    return new ChallengeRankingListGetResponse(intValue, statusmessage, longValue, longValue2, result);
                }
                requiredMessage = "Required property 'result' missing at ";
                requiredMessage = DialogHelper.appendPath(reader, DialogHelper.newBuilder(requiredMessage));
                throw new JsonDataException(requiredMessage);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, ChallengeRankingListGetResponse challengeRankingListGetResponse) throws IOException {
        // A null response is refused with a NullPointerException; as the message says, writing
        // null needs this adapter wrapped with nullSafe().
        Objects.requireNonNull(challengeRankingListGetResponse, "value was null! Wrap in .nullSafe() to write nullable values.");
        // All five properties are written on every call in this order; the result list is written
        // by the list adapter, which writes each entry through the element adapter Moshi supplied.
        writer.beginObject();
        writer.name("statuscode");
        this.intAdapter.toJson(writer, Integer.valueOf(challengeRankingListGetResponse.getStatuscode()));
        writer.name("statusmessage");
        this.stringAdapter.toJson(writer, challengeRankingListGetResponse.getStatusmessage());
        writer.name("result_count");
        this.longAdapter.toJson(writer, Long.valueOf(challengeRankingListGetResponse.getResult_count()));
        writer.name("timestamp");
        this.longAdapter.toJson(writer, Long.valueOf(challengeRankingListGetResponse.getTimestamp()));
        writer.name("result");
        this.listOfChallengeRankingJsonModelAdapter.toJson(writer, challengeRankingListGetResponse.getResult());
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The result is always the text GeneratedJsonAdapter(ChallengeRankingListGetResponse).
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("ChallengeRankingListGetResponse");
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
