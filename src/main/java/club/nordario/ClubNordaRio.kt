/*
 * Models a club's opening hours on one weekday as a list of time ranges, each bound being a
 * Calendar on today's date parsed from a colon-separated time. The constructor seeds one range,
 * which is24hOpen inspects.
 */
package club.nordario

import java.io.Serializable
import java.util.Calendar

class ClubNordaRio constructor(
    @JvmField val dayOfWeek: Int,
    start: String,
    end: String
) : Serializable {

    inner class TimeRange(start: String, end: String) : Serializable {

        @JvmField val start: Calendar = parseTime(start)
        /**
         * A midnight end becomes 24:00 so it parses to the next day's 00:00, keeping end after
         * start.
         */
        @JvmField val end: Calendar = parseTime(
            when (end) {
                "00:00:00" -> "24:00:00"
                else -> end
            }
        )

        fun parseTime(time: String): Calendar = Calendar.getInstance().apply {
            // Reset the calendar, so HOUR, MINUTE, SECOND and MILLISECOND are set to zero
            set(Calendar.HOUR_OF_DAY, 0);
            set(Calendar.HOUR, 0);
            set(Calendar.MINUTE, 0);
            set(Calendar.SECOND, 0);
            set(Calendar.MILLISECOND, 0);
            // Also reset AM_PM
            set(Calendar.AM_PM, 0);
            // Parse the time in string
            val parts = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Seconds are ignored; fewer than two parts or non-numbers throw.
            val hours = parts[0].toInt()
            val minutes = parts[1].toInt()
            // And set it in the calendar
            add(Calendar.HOUR_OF_DAY, hours)
            add(Calendar.MINUTE, minutes)
        }
    }

    @JvmField val timeRanges = arrayListOf(TimeRange(start, end))

    fun is24hOpen(): Boolean {
        // Open all day means one range whose bounds share hour and minute, e.g. 00:00 to 00:00,
        // which spans midnight to next midnight.
        return timeRanges.size == 1
                && timeRanges[0].start.get(Calendar.HOUR_OF_DAY) == timeRanges[0].end.get(Calendar.HOUR_OF_DAY)
                && timeRanges[0].start.get(Calendar.MINUTE) == timeRanges[0].end.get(Calendar.MINUTE)
    }

}
