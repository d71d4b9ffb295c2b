/*
 * Converts HabitListGetResponse to and from JSON with Moshi, using one delegate adapter per field
 * built from the given Moshi instance. fromJson reads the "data", "timestamp" and "meta" keys in
 * any order into nullable locals, then builds the response. toJson writes all three keys in a
 * fixed order. Unknown keys are skipped, and explicit nulls fail.
 */
package velrato.android.common.structure.domain.api.habit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.structure.domain.api.habit.jsonmodel.HabitJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel

class HabitListGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HabitListGetResponse>() {
    /**
     * selectName returns indexes 0, 1 and 2 for data, timestamp and meta in this order, so
     * reordering these names would break the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "timestamp", "meta")
    private val listOfHabitJsonModelAdapter: JsonAdapter<List<HabitJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, HabitJsonModel::class.java), emptySet(), "data")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")
    private val paginationMetaJsonModelAdapter: JsonAdapter<PaginationMetaJsonModel> = moshi.adapter(PaginationMetaJsonModel::class.java, emptySet(), "meta")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("HabitListGetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): HabitListGetResponse {
        var data: List<HabitJsonModel>? = null
        var timestamp: Long? = null
        var meta: PaginationMetaJsonModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not listed in options, such as "extra", makes selectName return -1 and takes
            // the skip branch.
            when (reader.selectName(options)) {
                0 -> data = listOfHabitJsonModelAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'timestamp' was null at ${reader.path}")
                2 -> meta = paginationMetaJsonModelAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'meta' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the key and skipValue drops its whole nested value, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "data" is optional and falls back to the constructor's default value.
        val result = HabitListGetResponse(
                timestamp = timestamp ?: throw JsonDataException("Required property 'timestamp' missing at ${reader.path}"),
                meta = meta ?: throw JsonDataException("Required property 'meta' missing at ${reader.path}")
        )
        // If "data" was absent, the default from the constructor is kept; otherwise copy replaces
        // it with the parsed list.
        return result.copy(data = data ?: result.data)
    }

    override fun toJson(writer: JsonWriter, value: HabitListGetResponse?) {
        if (value == null) {
            // Callers that need null output must wrap this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfHabitJsonModelAdapter.toJson(writer, value.data)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("meta")
        paginationMetaJsonModelAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
