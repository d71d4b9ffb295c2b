/*
 * Turns one analytics cursor row for a strength exercise into the figures a graph bar can show.
 * The constructor does all the work once: it takes the local day and short month of the row's
 * timestamp, then fills either the rep and weight figures or the seconds figures, depending on the
 * set type. formatValue and getRoundedValue then pick one of those figures by the same mode
 * number, one as label text and the other as a whole number.
 */
package app.client.feature.activity.statistics.history.graph;

import android.database.Cursor;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.client.common.data.core.db.instance.ActivityAnalytics;
import app.data.common.ApiClientHelper;
import app.sets.SetType;
import lib.storage.encoding.binary.arrays.ArrayCodec;

/**
 * One bar's data for a strength row, read from the cursor row the same way StrengthGraphAdapter
 * reads its maxima, so a bar never exceeds the graph's largest value.
 */
public class StrengthItem extends StatisticsItem {
  public String day;
  public String month;
  public int totalReps;
  public float volume;
  public int totalSeconds;
  public int maxReps;
  public float maxWeight;
  public int maxSeconds;
  public float estimatedStrength;

  public StrengthItem(Cursor cursor) {
    // The calendar uses the device's default time zone, so the day and month are those of the
    // local date of the timestamp.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")));
    this.day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    // "MMM" gives the default locale's short month name, for example "Mar" in English.
    this.month = new SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.getTime());

    SetType setType = SetType.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(ActivityAnalytics.INSTANCE.getSetType())));
    // Reps and weights are decoded from blobs as arrays indexed by set, so reps[i] and weights[i]
    // belong to the same set.
    int[] reps = ArrayCodec.decodeIntArray(cursor.getBlob(cursor.getColumnIndexOrThrow(ActivityAnalytics.INSTANCE.getReps())));
    float[] weights = ArrayCodec.decodeFloatArray(cursor.getBlob(cursor.getColumnIndexOrThrow(ActivityAnalytics.INSTANCE.getWeights())));

    // The maximum weight is taken over every weight, whatever the set type, so a SECONDS row can
    // still have a maxWeight.
    for (float weight : weights) {
      maxWeight = Math.max(maxWeight, weight);
    }
    // Only REPS rows fill reps, volume and estimated strength, and only SECONDS rows fill seconds.
    // Any other type leaves all of these at 0.
    if (setType == SetType.REPS) {
      for (int i = 0; i < reps.length; i++) {
        totalReps += reps[i];
        maxReps = Math.max(maxReps, reps[i]);
        // The weights array may be shorter than reps. Sets past its end still count toward total
        // and max reps, but add no volume and no strength estimate.
        if (i < weights.length) {
          volume += reps[i] * weights[i];
          // The factor is weight times (1 + reps / 30), using float division. For example, 100 for
          // 10 reps gives 100 × 1.333 ≈ 133.3. Only the largest value over all sets is kept.
          estimatedStrength = Math.max(estimatedStrength, weights[i] * (1f + reps[i] / 30f));
        }
      }
    } else if (setType == SetType.SECONDS) {
      // Seconds are read through ApiClientHelper.getIntArray on their own column, not through
      // ArrayCodec.
      for (int seconds : ApiClientHelper.getIntArray(cursor, ActivityAnalytics.INSTANCE.getSecondsInSets())) {
        totalSeconds += seconds;
        maxSeconds = Math.max(maxSeconds, seconds);
      }
    }
  }

  @Override
  public String getDay() {
    return this.day;
  }

  @Override
  public String getMonth() {
    return this.month;
  }

  /** Modes as in StrengthGraphAdapter: reps, volume, seconds, max reps, max weight, max seconds, e1RM. */
  @Override
  public String formatValue(int mode) {
    // Modes 1, 4 and 6 are formatted to one decimal in the default locale and then passed through
    // stripZeroSuffix. Modes 2 and 5 become elapsed time, so 75 seconds gives "01:15". An unknown
    // mode gives an empty string.
    switch (mode) {
      case 0:
        return String.valueOf(totalReps);
      case 1:
        return stripZeroSuffix(String.format("%.1f", volume));
      case 2:
        return DateUtils.formatElapsedTime(totalSeconds);
      case 3:
        return String.valueOf(maxReps);
      case 4:
        return stripZeroSuffix(String.format("%.1f", maxWeight));
      case 5:
        return DateUtils.formatElapsedTime(maxSeconds);
      case 6:
        return stripZeroSuffix(String.format("%.1f", estimatedStrength));
      default:
        return "";
    }
  }

  @Override
  public int getRoundedValue(int mode) {
    // Uses the same mode numbers as formatValue. Float figures are rounded with Math.round, so a
    // volume of 1234.5 gives 1235. An unknown mode gives 0.
    switch (mode) {
      case 0:
        return totalReps;
      case 1:
        return Math.round(volume);
      case 2:
        return totalSeconds;
      case 3:
        return maxReps;
      case 4:
        return Math.round(maxWeight);
      case 5:
        return maxSeconds;
      case 6:
        return Math.round(estimatedStrength);
      default:
        return 0;
    }
  }
}
