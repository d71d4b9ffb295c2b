package habit.request

/**
 * Carries only the flags and edit time; habit type, days and goal aren't sent here.
 */
data class HabitPutRequestBody(
    val enabled: Int,
    val reminder_enabled: Int,
    val timestamp_edit: Long
)
