/*
 * Snapshot of one cardio history row, read entirely in the constructor so the adapter can move the
 * cursor afterwards. It supplies the day and month labels under a bar, plus the bar's integer
 * value and display text for each of the four cardio modes.
 */
package app.client.feature.activity.statistics.history.graph;

import android.database.Cursor;
import android.text.format.DateUtils;

import app.client.common.data.core.db.instance.ActivityAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CardioItem extends StatisticsItem {
  public String day;
  public String month;
  public int duration;
  public float distance;
  public int kcal;
  public float speed;

  /**
   * The cursor must already sit on a row. A missing timestamp column throws, and the date fields
   * are taken in the device's default time zone.
   */
  public CardioItem(Cursor cursor) {
    long timestamp =
        cursor.getLong(
            cursor.getColumnIndexOrThrow("timestamp"));
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);

    this.day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    // Abbreviated month name in the default locale, for example "Mar" in English.
    this.month =
        new SimpleDateFormat("MMM", Locale.getDefault())
            .format(calendar.getTime());
    this.duration =
        cursor.getInt(
            cursor.getColumnIndex(ActivityAnalytics.INSTANCE.getDuration()));
    this.distance =
        cursor.getFloat(
            cursor.getColumnIndex(ActivityAnalytics.INSTANCE.getDistance()));
    this.kcal =
        cursor.getInt(
            cursor.getColumnIndex(ActivityAnalytics.INSTANCE.getKcal()));
    this.speed =
        cursor.getFloat(
            cursor.getColumnIndex(ActivityAnalytics.INSTANCE.getSpeed()));
  }

  @Override
  public String getDay() {
    return this.day;
  }

  @Override
  public String getMonth() {
    return this.month;
  }

  @Override
  public String formatValue(int mode) {
    String value = "";

    switch (mode) {
      case 0:
        // formatElapsedTime takes seconds, so a duration of 125 shows as "02:05".
        value = DateUtils.formatElapsedTime(this.duration);
        break;
      case 1:
        // %.1f uses the default locale, so the decimal mark may be a comma. stripZeroSuffix
        // handles both marks, turning 5.0 into "5" while 5.3 stays "5.3".
        value =
            this.stripZeroSuffix(String.format("%.1f", this.distance));
        break;
      case 2:
        value = String.valueOf(this.kcal);
        break;
      case 3:
        value =
            this.stripZeroSuffix(String.format("%.1f", this.speed));
        break;
    }

    return value;
  }

  @Override
  public int getRoundedValue(int mode) {
    int value = 0;

    switch (mode) {
      case 0:
        value = this.duration;
        break;
      case 1:
        value = Math.round(this.distance);
        break;
      case 2:
        value = this.kcal;
        break;
      case 3:
        value = Math.round(this.speed);
        break;
    }

    return value;
  }
}
