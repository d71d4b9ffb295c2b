package velrato.android.common.structure.domain.model.syvevio;

import androidx.annotation.Nullable;

import app.data.common.time.Timestamp;

/**
 * One logged body metric value (weight, fat percentage, ...) of a user at a moment.
 */
public class SyveVio {

    /** Local row id; 0 while not stored. */
    public long id;

    /** The server's id; null until the value is synced. */
    @Nullable
    public Long metricId;

    public String type;

    public int userId;

    public Timestamp timestamp;

    public float value;

    @Nullable
    public String unit;

    /** Entered by hand rather than measured by a device. */
    public boolean manual;

    public boolean deleted;

    public SyveVio(@Nullable Long metricId, String type, int userId, Timestamp timestamp, float value,
                   @Nullable String unit, boolean manual) {
        this.metricId = metricId;
        this.type = type;
        this.userId = userId;
        this.timestamp = timestamp;
        this.value = value;
        this.unit = unit;
        this.manual = manual;
    }

    /** A value needs a type and a moment to be stored or sent. */
    public boolean isValid() {
        return type != null && !type.isEmpty() && timestamp != null;
    }

    public boolean isMeasured() {
        return !manual;
    }
}
