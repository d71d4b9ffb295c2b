package velrato.android.common.structure.domain.api.habit.response

import com.squareup.moshi.JsonClass
import velrato.android.common.structure.domain.api.habit.jsonmodel.HabitJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel

/**
 * One page of a user's habits; read and written by [HabitListGetResponseJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class HabitListGetResponse(
        val data: List<HabitJsonModel> = emptyList(),
        val timestamp: Long,
        val meta: PaginationMetaJsonModel
)
