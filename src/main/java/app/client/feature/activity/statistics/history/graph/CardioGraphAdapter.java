/*
 * Graph adapter for cardio history that turns each cursor row into a CardioItem and scales the
 * bars against the largest value of the selected metric. Each maximum is found by scanning the
 * whole cursor the first time its mode is requested, then cached in its own field. Switching modes
 * back and forth therefore reuses earlier scans.
 */
package app.client.feature.activity.statistics.history.graph;

import android.database.Cursor;

import app.client.common.data.core.db.instance.ActivityAnalytics;

public class CardioGraphAdapter extends StatisticsGraphAdapter {
  // 0 = duration, 1 = distance, 2 = kcal, 3 = speed
  public int mode = 0;
  public boolean animated = false;

  /**
   * A cached maximum of 0 means not computed yet, so if every row holds 0 for a metric, the cursor
   * is rescanned on each call.
   */
  public int maxDuration = 0;
  public int maxDistance = 0;
  public int maxKcal = 0;
  public int maxSpeed = 0;

  @Override
  public StatisticsItem createItem(Cursor cursor) {
    return new CardioItem(cursor);
  }

  @Override
  public float getMaxValue() {
    switch (this.mode) {
      case 0:
        if (this.maxDuration == 0) {
          // Rewinding to before the first row lets moveToNext visit every row, and the loop leaves
          // the cursor past the last row. This is why onBindViewHolder builds its item before
          // asking for the maximum.
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            int duration =
                this.cursor.getInt(
                    this.cursor.getColumnIndex(
                        ActivityAnalytics.INSTANCE.getDuration()));
            if (duration > this.maxDuration) {
              this.maxDuration = duration;
            }
          }
        }

        return this.maxDuration;
      case 1:
        if (this.maxDistance == 0) {
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            // Rounded the same way as CardioItem.getRoundedValue, so a distance of 4.6 counts as 5
            // and the tallest bar reaches exactly the full height.
            int distance =
                Math.round(
                    this.cursor.getFloat(
                        this.cursor.getColumnIndex(
                            ActivityAnalytics.INSTANCE.getDistance())));
            if (distance > this.maxDistance) {
              this.maxDistance = distance;
            }
          }
        }

        return this.maxDistance;
      case 2:
        if (this.maxKcal == 0) {
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            int kcal =
                this.cursor.getInt(
                    this.cursor.getColumnIndex(ActivityAnalytics.INSTANCE.getKcal()));
            if (kcal > this.maxKcal) {
              this.maxKcal = kcal;
            }
          }
        }

        return this.maxKcal;
      case 3:
        if (this.maxSpeed == 0) {
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            int speed =
                Math.round(
                    this.cursor.getFloat(
                        this.cursor.getColumnIndex(
                            ActivityAnalytics.INSTANCE.getSpeed())));
            if (speed > this.maxSpeed) {
              this.maxSpeed = speed;
            }
          }
        }

        return this.maxSpeed;
    }

    // Any mode outside 0 to 3 yields 0.
    return 0;
  }

  @Override
  public boolean shouldAnimate() {
    return this.animated;
  }

  @Override
  public void setMode(int mode) {
    this.mode = mode;
  }

  @Override
  public int getMode() {
    return this.mode;
  }

  @Override
  public void setAnimated(boolean animated) {
    this.animated = animated;
  }
}
