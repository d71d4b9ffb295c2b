/*
 * Schedules and cancels local reminder alarms through AlarmManager: a daily workout reminder, a
 * daily summary reminder, and a one-shot reminder before the next booked diary event. Each
 * reminder kind has a fixed request code that is also put in the "alarm_type" extra, so scheduling
 * again with FLAG_CANCEL_CURRENT replaces the previous alarm of that kind, and cancelAlarm can
 * find it. Enabled flags and reminder times come from BaseApplication.prefs, with defaults based
 * on club features and guest status. The lateinit fields and clubFeatureFlags must be set before
 * any method is called.
 */
package app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.crashlytics.android.Crashlytics
import velrato.android.common.BaseApplication
import app.data.common.time.Timestamp
import velrato.android.common.structure.domain.UserDetails
import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository
import club.solbevex.ClubFeatureFlags as ClubFeatures
import app.club.features.ClubFeatureType
import velrato.android.virtuagym.structure.domain.reminder.AlarmReceiver
import app.platform.club.feature.diary.event.data.item.repository.DiaryEventItemRepository
import notifications.settings.model.ReminderInAdvance
import rx.Single
import java.util.Calendar

class ReminderNotificationController {

    lateinit var context: Context
    lateinit var userDetails: UserDetails
    lateinit var diaryEventItemRepository: DiaryEventItemRepository
    lateinit var clubFeatureRepository: ClubFeatureRepository
    /** Set by the graph under this name; the reminders read it as [clubFeatures]. */
    @JvmField
    var clubFeatureFlags: ClubFeatures? = null
    /**
     * Throws if read before clubFeatureFlags is set; both the workout and the daily summary
     * enabled checks read it.
     */
    private val clubFeatures: ClubFeatures
        get() = clubFeatureFlags!!

    fun rescheduleBookedEventReminders(): Single<Int> {
        // Cancelling first means no earlier booked-event alarm is left behind when the scheduling
        // below finds no event or finds that the reminder moment has passed.
        cancelAlarm(AlarmReceiver::class.java, 192673)
        Crashlytics.log("Notification: all reminders for booked events cancelled")
        return scheduleUpcomingBookedEventReminder(null)
    }

    /**
     * The result is always 1, whether or not an alarm was set. Calling this on its own does not
     * cancel an existing alarm when no new one is created.
     */
    fun scheduleUpcomingBookedEventReminder(afterTimestamp: Timestamp? = null): Single<Int> {
        return isJoinedEventsRemindersFeatureEnabled().flatMap {
            if (it.not() || !BaseApplication.prefs.getBoolean("usersettings.reminder.joined_events.enabled", true)) {
                // Feature or the user's booked-class reminders off gives an empty list, so no alarm is set.
                Single.just(mutableListOf())
            } else {
                val timestamp = afterTimestamp ?: Timestamp.now()
                // Only events starting at or after the reference timestamp are kept, so events
                // that have already begun are ignored.
                diaryEventItemRepository.findAllForDay(timestamp, null).map { all -> all.filter { it.timestamp.timeInSeconds >= timestamp.seconds } }
            }
        }.map { events ->
            var alarmTime: Long
            if (events.isNotEmpty()) {
                // The event reminded about is the first one in the order the repository returns.
                val firstEvent = events.first()
                // Example: an event starting at 10,000 seconds with a 1,800-second advance setting
                // gives an alarm at 8,200 seconds.
                alarmTime = (firstEvent.timestamp.timeInSeconds - getJoinedEventReminderSetting().timeInSeconds)

                // If the reminder moment is already past, nothing is scheduled for this event.
                if (Timestamp.now().seconds <= alarmTime) {
                    val reminderTimestamp = Timestamp.fromSeconds(alarmTime)
                    val receiverIntent = Intent(context, AlarmReceiver::class.java)
                    val pendingIntent: PendingIntent?

                    receiverIntent.putExtra("alarm_type", 192673)
                    receiverIntent.putExtra("event_guid", firstEvent.guid)
                    receiverIntent.putExtra("event_name", firstEvent.name)
                    receiverIntent.putExtra("event_timestamp_seconds", firstEvent.timestamp.timeInSeconds)
                    receiverIntent.putExtra("event_club_id", firstEvent.clubId)

                    // FLAG_CANCEL_CURRENT discards any PendingIntent with the same request code,
                    // so an alarm set for an earlier event stops firing.
                    pendingIntent = PendingIntent.getBroadcast(
                        context,
                        192673,
                        receiverIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )

                    val receiverComponent = ComponentName(context, ReminderBootReceiver::class.java)
                    val packageManager = context.packageManager

                    // Enables ReminderBootReceiver at runtime; DONT_KILL_APP keeps the app process
                    // alive while the component state changes.
                    packageManager.setComponentEnabledSetting(
                        receiverComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )

                    // true requests an exact alarm that can fire while the device is idle, on API
                    // 23 and above.
                    scheduleRTCAlarm(reminderTimestamp.toMillis(), pendingIntent, true)
                }
            }

            1
        }
    }

    fun scheduleWorkoutReminders() {
        // When reminders are disabled this neither schedules nor cancels anything.
        if (areWorkoutRemindersEnabled()) {
            val reminder = getWorkoutReminderTime()
            val pendingIntent = getPendingIntent(AlarmReceiver::class.java, 192671, PendingIntent.FLAG_CANCEL_CURRENT)

            // The alarm fires once and may be deferred by the system, because shouldBeExact is
            // false.
            scheduleRTCAlarm(reminderTimeToMillis(reminder), pendingIntent, false)
            Crashlytics.log("scheduleWorkoutReminder: Workout reminder set @${reminder.hour}:${reminder.minute}")
        }
    }

    fun cancelWorkoutReminders() {
        cancelAlarm(AlarmReceiver::class.java, 192671)
        Crashlytics.log("cancelWorkoutReminder: reminder for workouts cancelled")
    }

    fun scheduleDailySummaryReminders() {
        // Follows the same pattern as the workout reminder, with its own request code and
        // preference keys.
        if (areDailySummaryRemindersEnabled()) {
            val reminder = getDailySummaryReminderTime()
            val pendingIntent = getPendingIntent(AlarmReceiver::class.java, 192672, PendingIntent.FLAG_CANCEL_CURRENT)

            scheduleRTCAlarm(reminderTimeToMillis(reminder), pendingIntent, false)
        }
    }

    fun cancelDailySummaryReminders() {
        cancelAlarm(AlarmReceiver::class.java, 192672)
        Crashlytics.log("cancelDailySummaryReminder: reminder for daily summary cancelled")
    }

    fun areWorkoutRemindersEnabled(): Boolean {
        // Defaults to on only for non-guest users in clubs that are not non-fitness; a stored
        // preference overrides the default.
        val defaultReminderValue = clubFeatures.isNonFitness().not() && userDetails.isGuest().not()
        return BaseApplication.prefs.getBoolean("usersettings.reminder.workout.enabled", defaultReminderValue)
    }

    fun areDailySummaryRemindersEnabled(): Boolean {
        val defaultReminderValue = clubFeatures.isNonFitness().not() && userDetails.isGuest().not()
        return BaseApplication.prefs.getBoolean("usersettings.reminder.dailysummary.enabled", defaultReminderValue)
    }

    fun isJoinedEventsRemindersFeatureEnabled(): Single<Boolean> {
        // The result is true only when the SCHEDULE club feature is enabled and the user is not a
        // guest.
        return clubFeatureRepository.observeFeatureEnabled(ClubFeatureType.SCHEDULE)
            .map {
                if (it) {
                    !userDetails.isGuest()
                } else {
                    false
                }
            }
    }

    private fun getCurrentOrRandomTimeFor(hourPref: String, minutesPref: String, hourDefaultValue: Int, minuteDefaultValue: Int): ReminderTime {
        // -1 marks a time that has not been stored yet.
        var hour = BaseApplication.prefs.getInt(hourPref, -1)
        var minute = BaseApplication.prefs.getInt(minutesPref, -1)

        // No stored time yet: add a random multiple of 5 minutes to the default time and store the result
        if (hour == -1 || minute == -1) {
            // Produces 13 candidates: 0, 5, …, 60.
            val listOfMultiples = (0..60 step 5).toMutableList()

            listOfMultiples.shuffle()
            val randomMinutes = listOfMultiples.first()

            // Example: with a 20:00 default, a pick of 60 gives 21:00 and a pick of 25 gives
            // 20:25. A pick of 60 moves the hour instead, so the minute stays below 60 when the
            // default minute is 0.
            if (randomMinutes == 60) {
                hour = hourDefaultValue + 1
                minute = minuteDefaultValue
            } else {
                hour = hourDefaultValue
                minute = minuteDefaultValue + randomMinutes
            }

            // Storing the result makes the random time stick, so later calls return the same time.
            BaseApplication.prefs.preferences.edit().putInt(hourPref, hour).apply()
            BaseApplication.prefs.preferences.edit().putInt(minutesPref, minute).apply()
        }

        return ReminderTime(hour, minute)
    }

    private fun getPendingIntent(receiverClass: Class<*>, requestCode: Int, flags: Int): PendingIntent? {
        val receiverIntent = Intent(context, receiverClass)
        // The receiver tells reminder kinds apart by this extra.
        receiverIntent.putExtra("alarm_type", requestCode)

        return PendingIntent.getBroadcast(
            context,
            requestCode,
            receiverIntent,
            flags
        )
    }

    private fun scheduleRTCAlarm(alarmTime: Long, pendingIntent: PendingIntent?, shouldBeExact: Boolean) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Below API 23, or when exactness is not requested, plain set() is used, and the system
        // may batch or delay the alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldBeExact) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                alarmTime,
                pendingIntent!!
            )
        } else {
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                alarmTime,
                pendingIntent!!
            )
        }
    }

    private fun cancelAlarm(receiverClass: Class<*>, requestCode: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_NO_CREATE makes getBroadcast return null rather than create a new PendingIntent, so
        // nothing is cancelled when no alarm of this kind exists.
        val flags = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_CANCEL_CURRENT
        getPendingIntent(receiverClass, requestCode, flags)?.let { pendingIntent ->
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Returns the next occurrence of hour:minute from now. Example: at 21:10, a reminder time of
     * 20:25 gives 20:25 tomorrow.
     */
    private fun reminderTimeToMillis(reminder: ReminderTime): Long {
        val calendar = Calendar.getInstance()

        calendar[Calendar.HOUR_OF_DAY] = reminder.hour
        calendar[Calendar.MINUTE] = reminder.minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        // A time earlier today has already passed, so it is moved to the same time tomorrow.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1)
        }

        return calendar.timeInMillis
    }

    fun getDailySummaryReminderTime() = getCurrentOrRandomTimeFor("usersettings.reminder.dailysummary.hourofday", "usersettings.reminder.dailysummary.minute", 20, 0)

    fun getWorkoutReminderTime() = getCurrentOrRandomTimeFor("usersettings.reminder.workout.hourofday", "usersettings.reminder.workout.minute", 16, 0)

    fun getJoinedEventReminderSetting(): ReminderInAdvance {
        val seconds = BaseApplication.prefs.preferences.getLong(
            "usersettings.reminder.joined_events.seconds_in_advance",
            ReminderInAdvance.ONE_HOUR.timeInSeconds
        )

        // A stored number of seconds that matches no ReminderInAdvance entry falls back to
        // ONE_HOUR.
        return ReminderInAdvance.map[seconds] ?: ReminderInAdvance.ONE_HOUR
    }

    data class ReminderTime(
        val hour: Int,
        val minute: Int
    )
}
