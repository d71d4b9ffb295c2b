/*
 * Graph adapter for strength history that turns each cursor row into a StrengthItem. For seven
 * modes, it finds the largest per-row value to scale the bars against. Reps and weights are
 * decoded from blob columns with ArrayCodec, and per-set seconds are read through ApiClientHelper,
 * giving one array entry per set. Rep-based modes count only rows whose set type is REPS, the
 * seconds modes count only SECONDS rows, and max weight counts every row. Each maximum is computed
 * once by a full cursor scan and then cached in its own field.
 */
package app.client.feature.activity.statistics.history.graph;

import android.database.Cursor;

import app.client.common.data.core.db.instance.ActivityAnalytics;
import app.sets.SetType;
import app.data.common.ApiClientHelper;
import lib.storage.encoding.binary.arrays.ArrayCodec;

public class StrengthGraphAdapter extends StatisticsGraphAdapter {
  // 0 = reps, 1 = volume, 2 = seconds, 3 = max reps
  // 4 = max weight, 5 = max seconds, 6 = max e1RM
  public int mode = 0;
  public boolean animated = false;

  /**
   * Cached maxima, one per mode. A value of 0 marks not yet computed, so a mode whose every row
   * yields 0 is rescanned on each call.
   */
  public int maxTotalReps = 0;
  /**
   * Volume, weight and estimated strength are floats because they derive from decimal weights; the
   * base adapter rounds the returned maximum up.
   */
  public float maxVolume = 0f;
  public int maxTotalSeconds = 0;
  public int maxRepsPerSet = 0;
  public float maxWeight = 0f;
  public int maxSetSeconds = 0;
  public float maxEstimatedStrength = 0f;

  @Override
  public StatisticsItem createItem(Cursor cursor) {
    return new StrengthItem(cursor);
  }

  @Override
  public float getMaxValue() {
    // Every case follows one pattern: return the cached value if set; otherwise rewind, compute a
    // per-row figure, and keep the largest.
    switch (this.mode) {
      case 0:
        if (this.maxTotalReps == 0) {
          // Rewinding to -1 lets moveToNext visit each row; afterwards the cursor sits past the
          // last row.
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            int reps = 0;
            SetType setType =
                SetType.fromId(
                    this.cursor.getInt(
                        this.cursor.getColumnIndexOrThrow(
                            ActivityAnalytics.INSTANCE.getSetType())));

            // Rows of other set types keep reps at 0, so they never raise the maximum; a REPS row
            // with sets of 10, 8 and 6 totals 24.
            if (setType == SetType.REPS) {
              int[] repsInSets =
                  ArrayCodec.decodeIntArray(
                      this.cursor.getBlob(
                          this.cursor.getColumnIndexOrThrow(
                              ActivityAnalytics.INSTANCE.getReps())));

              for (int reps_ : repsInSets) {
                reps += reps_;
              }
            }

            if (reps > this.maxTotalReps) {
              this.maxTotalReps = reps;
            }
          }
        }

        return this.maxTotalReps;
      case 1:
        if (this.maxVolume == 0f) {
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            float volume = 0f;
            SetType setType =
                SetType.fromId(
                    this.cursor.getInt(
                        this.cursor.getColumnIndexOrThrow(
                            ActivityAnalytics.INSTANCE.getSetType())));

            if (setType == SetType.REPS) {
              int[] repsInSets =
                  ArrayCodec.decodeIntArray(
                      this.cursor.getBlob(
                          this.cursor.getColumnIndexOrThrow(
                              ActivityAnalytics.INSTANCE.getReps())));

              float[] weightsInSets =
                  ArrayCodec.decodeFloatArray(
                      this.cursor.getBlob(
                          this.cursor.getColumnIndexOrThrow(
                              ActivityAnalytics.INSTANCE.getWeights())));

              // Loops over the weights and indexes reps at the same position, so each REPS row
              // needs at least as many reps entries as weights. Reps of 10 and 8 at weights of 50
              // and 60 give a volume of 500 + 480 = 980.
              for (int i = 0; i < weightsInSets.length; i++) {
                volume += (repsInSets[i] * weightsInSets[i]);
              }
            }

            if (volume > this.maxVolume) {
              this.maxVolume = volume;
            }
          }
        }

        return this.maxVolume;
      case 2:
        if (this.maxTotalSeconds == 0) {
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            int seconds = 0;
            SetType setType =
                SetType.fromId(
                    this.cursor.getInt(
                        this.cursor.getColumnIndexOrThrow(
                            ActivityAnalytics.INSTANCE.getSetType())));

            // Time-based rows sum their per-set seconds, so a SECONDS row with 30, 45 and 60
            // totals 135.
            if (setType == SetType.SECONDS) {
              int[] secondsInSets =
                  ApiClientHelper.getIntArray(
                      this.cursor,
                      ActivityAnalytics.INSTANCE.getSecondsInSets());

              for (int seconds_ : secondsInSets) {
                seconds += seconds_;
              }
            }

            if (seconds > this.maxTotalSeconds) {
              this.maxTotalSeconds = seconds;
            }
          }
        }

        return this.maxTotalSeconds;
      case 3:
        if (this.maxRepsPerSet == 0) {
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            int reps = 0;
            SetType setType =
                SetType.fromId(
                    this.cursor.getInt(
                        this.cursor.getColumnIndexOrThrow(
                            ActivityAnalytics.INSTANCE.getSetType())));

            if (setType == SetType.REPS) {
              int[] repsInSets =
                  ArrayCodec.decodeIntArray(
                      this.cursor.getBlob(
                          this.cursor.getColumnIndexOrThrow(
                              ActivityAnalytics.INSTANCE.getReps())));

              // Keeps the highest single-set reps for the row, starting from 0, so an empty array
              // contributes nothing.
              for (int reps_ : repsInSets) {
                if (reps_ > reps) {
                  reps = reps_;
                }
              }
            }

            if (reps > this.maxRepsPerSet) {
              this.maxRepsPerSet = reps;
            }
          }
        }

        return this.maxRepsPerSet;
      case 4:
        if (this.maxWeight == 0f) {
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            // Takes the heaviest set of any row regardless of set type; weights at or below 0
            // never raise the maximum.
            float weight = 0f;
            float[] weightsInSets =
                ArrayCodec.decodeFloatArray(
                    this.cursor.getBlob(
                        this.cursor.getColumnIndexOrThrow(
                            ActivityAnalytics.INSTANCE.getWeights())));

            for (int i = 0; i < weightsInSets.length; i++) {
              if (weightsInSets[i] > weight) {
                weight = weightsInSets[i];
              }
            }

            if (weight > this.maxWeight) {
              this.maxWeight = weight;
            }
          }
        }

        return this.maxWeight;
      case 5:
        if (this.maxSetSeconds == 0) {
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            // Same as the total-seconds mode, except it keeps the longest single set rather than
            // the sum, so sets of 30, 45 and 60 give 60.
            int seconds = 0;
            SetType setType =
                SetType.fromId(
                    this.cursor.getInt(
                        this.cursor.getColumnIndexOrThrow(
                            ActivityAnalytics.INSTANCE.getSetType())));

            if (setType == SetType.SECONDS) {
              int[] secondsInSets =
                  ApiClientHelper.getIntArray(
                      this.cursor,
                      ActivityAnalytics.INSTANCE.getSecondsInSets());

              for (int seconds_ : secondsInSets) {
                if (seconds_ > seconds) {
                  seconds = seconds_;
                }
              }
            }

            if (seconds > this.maxSetSeconds) {
              this.maxSetSeconds = seconds;
            }
          }
        }

        return this.maxSetSeconds;
      case 6:
        if (this.maxEstimatedStrength == 0f) {
          this.cursor.moveToPosition(-1);

          while (this.cursor.moveToNext()) {
            float strength = 0f;

            int[] repsInSets =
                ArrayCodec.decodeIntArray(
                    this.cursor.getBlob(
                        this.cursor.getColumnIndexOrThrow(
                            ActivityAnalytics.INSTANCE.getReps())));

            float[] weightsInSets =
                ArrayCodec.decodeFloatArray(
                    this.cursor.getBlob(
                        this.cursor.getColumnIndexOrThrow(
                            ActivityAnalytics.INSTANCE.getWeights())));

            SetType setType =
                SetType.fromId(
                    this.cursor.getInt(
                        this.cursor.getColumnIndexOrThrow(
                            ActivityAnalytics.INSTANCE.getSetType())));

            // Estimates a one-rep max per set with the Epley formula, weight × (1 + reps / 30),
            // using float division; 100 for 10 reps gives about 133.3. The loop runs over the reps
            // array and indexes weights at the same position, so each such row needs at least as
            // many weight entries as reps entries.
            if (weightsInSets.length > 0 && setType == SetType.REPS) {
              for (int i = 0; i < repsInSets.length; i++) {
                float strength_ =
                    weightsInSets[i] * (1f + (repsInSets[i]) / 30f);
                if (strength_ > strength) {
                  strength = strength_;
                }
              }
            }

            if (strength > this.maxEstimatedStrength) {
              this.maxEstimatedStrength = strength;
            }
          }
        }

        return this.maxEstimatedStrength;
    }

    // Any mode outside 0 to 6 yields 0.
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
