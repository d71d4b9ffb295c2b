/*
 * Moshi JSON body for creating a habit with type, days, goal, flags and start.
 */
package habit.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HabitRequestBody(
    val habit_type: String,
    val preferred_days: String,
    val daily_goal: Float,
    val enabled: Int,
    val reminder_enabled: Int,
    val timestamp_start: Long
)
