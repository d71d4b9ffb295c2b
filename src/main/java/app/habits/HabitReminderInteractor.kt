/*
 * Chooses one reminder message for today's habit progress, or none. getHabitReminder first asks
 * the private preferred-day check whether any habit week that began before today lists today as a
 * preferred day. It then takes today's day entry from each week and classifies every uncompleted
 * one into a Case. It keeps the case with the highest ordinal and picks at random among the fixed
 * reminder table entries for that case. Reminders that address the user by name are dropped when
 * the injected user details hold no usable first name, so userDetails must be injected before the
 * first call.
 */
package app.habits

import androidx.annotation.StringRes
import app.data.common.time.Timestamp
import velrato.android.common.structure.domain.UserDetails
import velrato.android.virtuagym.pro.exerk.R
import app.habits.HabitReminderInteractor.HabitReminder.Case.*
import app.habits.model.habit.HabitWeek
import javax.inject.Inject

class HabitReminderInteractor {

    @Inject lateinit var habitWeekInteractor: HabitWeekInteractor
    @Inject lateinit var userDetails: UserDetails

    /**
     * One candidate message: a string resource, the case it serves, whether it uses the user's
     * name, and text to put before or after it. Selection never resolves the string or attaches
     * the prefix and suffix.
     */
    class HabitReminder(
        @StringRes val messageResId: Int,
        val case: Case,
        val named: Boolean = false,
        val messagePrefix: String = "",
        val messageSuffix: String = ""
    ) {

        enum class Case {
            /**
             * Declaration order is the priority, because selection keeps the highest ordinal.
             * SOME_DONE_SOME_PLANNED beats all others, and reordering these constants changes
             * which reminder wins.
             */
            NONE_DONE_NONE_PLANNED, NONE_DONE_SOME_PLANNED, SOME_DONE_NONE_PLANNED, SOME_DONE_SOME_PLANNED
        }
    }

    /**
     * Picks a random reminder that fits today's progress in the given [habitWeeks], or returns null when no reminder applies.
     */
    fun getHabitReminder(habitWeeks: List<HabitWeek>): HabitReminder? {

        val now = Timestamp.now()

        // Only remind when today is a preferred day of a habit week that started before today
        if (!isTodayAPreferredDayForAnyUncompletedHabit(habitWeeks)) return null

        // A week without an entry dated today contributes nothing; if several entries share
        // today's date, only the first is used.
        val currentDays = habitWeeks
            .mapNotNull { habitWeek -> habitWeek.habitDays.firstOrNull { day -> day.date.isSameDay(now) } }

        val reminderCases = currentDays
            .mapNotNull { dayProgress ->
                when {
                    dayProgress.isCompleted() -> null // Completed days need no reminder
                    // Example: done 1, planned 3 gives SOME_DONE_SOME_PLANNED; done 3, planned 2
                    // on a day that is not completed gives SOME_DONE_NONE_PLANNED.
                    dayProgress.amountDone > 0f -> {
                        if (dayProgress.amountPlanned > dayProgress.amountDone) {
                            SOME_DONE_SOME_PLANNED
                        } else {
                            SOME_DONE_NONE_PLANNED
                        }
                    }
                    else -> {
                        // Reached when amountDone is zero or negative; done 0 with planned 0 gives
                        // NONE_DONE_NONE_PLANNED.
                        if (dayProgress.amountPlanned > dayProgress.amountDone) {
                            NONE_DONE_SOME_PLANNED
                        } else {
                            NONE_DONE_NONE_PLANNED
                        }
                    }
                }
            }

        // Example: days classified NONE_DONE_SOME_PLANNED (ordinal 1) and SOME_DONE_NONE_PLANNED
        // (ordinal 2) yield SOME_DONE_NONE_PLANNED. If every day today is completed, the list is
        // empty and null is returned.
        val mostAppropriateCase = reminderCases
            .maxByOrNull { it.ordinal } ?: return null

        // A blank first name or a lone dash counts as no name.
        val userHasName = userDetails.getFirstName().trim().isNotEmpty() && userDetails.getFirstName().trim() != "-"

        // Rebuilt on every call; each case has several candidates, so repeated calls can return
        // different reminders.
        val habitReminders = listOf(
            HabitReminder(R.string.habit_reminder_none_done_none_planned_named_1, NONE_DONE_NONE_PLANNED, messageSuffix = " 📆", named = true),
            HabitReminder(R.string.habit_reminder_none_done_none_planned_1, NONE_DONE_NONE_PLANNED, messageSuffix = " 💨"),
            HabitReminder(R.string.habit_reminder_none_done_none_planned_2, NONE_DONE_NONE_PLANNED, messageSuffix = " 📈"),
            HabitReminder(R.string.habit_reminder_none_done_none_planned_3, NONE_DONE_NONE_PLANNED, messageSuffix = " 🔥"),
            HabitReminder(R.string.habit_reminder_none_done_none_planned_4, NONE_DONE_NONE_PLANNED, messageSuffix = " ☀"),
            HabitReminder(R.string.habit_reminder_none_done_none_planned_5, NONE_DONE_NONE_PLANNED, messageSuffix = " 💪"),
            HabitReminder(R.string.habit_reminder_none_done_none_planned_6, NONE_DONE_NONE_PLANNED, messageSuffix = " 🏆"),

            HabitReminder(R.string.habit_reminder_none_done_some_planned_named_1, NONE_DONE_SOME_PLANNED, messageSuffix = " 💪", named = true),
            HabitReminder(R.string.habit_reminder_none_done_some_planned_named_2, NONE_DONE_SOME_PLANNED, messageSuffix = " 🙌", named = true),
            HabitReminder(R.string.habit_reminder_none_done_some_planned_named_3, NONE_DONE_SOME_PLANNED, messagePrefix = "🚨 ", named = true),
            HabitReminder(R.string.habit_reminder_none_done_some_planned_1, NONE_DONE_SOME_PLANNED, messageSuffix = " 💪"),
            HabitReminder(R.string.habit_reminder_none_done_some_planned_2, NONE_DONE_SOME_PLANNED, messageSuffix = " 💪"),

            HabitReminder(R.string.habit_reminder_some_done_none_planned_1_named, SOME_DONE_NONE_PLANNED, messageSuffix = " 💪", named = true),
            HabitReminder(R.string.habit_reminder_some_done_none_planned_1, SOME_DONE_NONE_PLANNED, messageSuffix = " ⚡"),
            HabitReminder(R.string.habit_reminder_some_done_none_planned_2, SOME_DONE_NONE_PLANNED, messageSuffix = " 📆"),
            HabitReminder(R.string.habit_reminder_some_done_none_planned_3, SOME_DONE_NONE_PLANNED, messagePrefix = "🚨 ", messageSuffix = " 🏆"),
            HabitReminder(R.string.habit_reminder_some_done_none_planned_4, SOME_DONE_NONE_PLANNED, messageSuffix = " 👣"),

            HabitReminder(R.string.habit_reminder_some_done_some_planned_named_1, SOME_DONE_SOME_PLANNED, messageSuffix = " 🏆", named = true),
            HabitReminder(R.string.habit_reminder_some_done_some_planned_named_2, SOME_DONE_SOME_PLANNED, messageSuffix = " 🙌", named = true),
            HabitReminder(R.string.habit_reminder_some_done_some_planned_named_3, SOME_DONE_SOME_PLANNED, messageSuffix = " 😎", named = true),
            HabitReminder(R.string.habit_reminder_some_done_some_planned_named_4, SOME_DONE_SOME_PLANNED, messagePrefix = "🚨 ", named = true),
            HabitReminder(R.string.habit_reminder_some_done_some_planned_1, SOME_DONE_SOME_PLANNED, messageSuffix = " 👣"),
            HabitReminder(R.string.habit_reminder_some_done_some_planned_2, SOME_DONE_SOME_PLANNED, messageSuffix = " 💪"),
            HabitReminder(R.string.habit_reminder_some_done_some_planned_3, SOME_DONE_SOME_PLANNED, messageSuffix = " 💫")
        )

        // Filter the ones that suit the need of the most appropriate message
        return habitReminders.filter { habitReminder ->

            val fitsSuggestedCase = habitReminder.case == mostAppropriateCase

            val hasName = if (userHasName) {
                // Users with a name may get every reminder, others only the ones without a name.
                true
            } else {
                !habitReminder.named
            }

            // Every case has unnamed entries (6, 2, 4 and 3 per case in declaration order), so the
            // filtered list is never empty and random() cannot throw NoSuchElementException.
            fitsSuggestedCase && hasName
        }.random()
    }

    /**
     * Completion is not checked here; completed days are dropped later during classification. An
     * empty list returns false at once.
     */
    private fun isTodayAPreferredDayForAnyUncompletedHabit(habitWeeks: List<HabitWeek>): Boolean {

        val today = Timestamp.now()

        if (habitWeeks.isEmpty()) return false

        return habitWeeks.any { weekProgress ->
            // Only weeks that started before today count

            val weekStart = weekProgress.getStartDate()
            // Comparing start-of-day values ignores the time: a week starting yesterday at 23:00
            // counts, and one starting today at 00:00 does not.
            val isPastWeek = weekStart.startOfDay.isBefore(today.startOfDay)

            // A match requires dayIndex and Timestamp.getDayOfWeek() to use the same day
            // numbering.
            val activeDays = weekProgress.habit.preferredDays.map { day ->
                day.dayIndex
            }

            isPastWeek && // Only weeks that started in the past
                activeDays.contains(today.getDayOfWeek()) // Only if today is a preferred day
        }
    }
}
