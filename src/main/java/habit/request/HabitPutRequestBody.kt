/*
 * Moshi JSON body for updating a habit's enabled and reminder flags.
 */
package habit.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitPutRequestBody(
    val enabled: Int,
    val reminder_enabled: Int,
    val timestamp_edit: Long
)
