package model.heartrate;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The heart-rate samples recorded during one activity, with the activity's local and remote ids.
 * A session read from the server is not dirty; one recorded on the device is until it is posted.
 */
public class HeartRateSession {

    @Nullable
    public final Long localId;
    public final Long activityLocalId;
    public final Long activityRemoteId;
    public final List<HeartRate> heartRates;
    public boolean isDirty;

    public HeartRateSession(@Nullable Long localId, Long activityLocalId, Long activityRemoteId, List<HeartRate> heartRates, boolean isDirty) {
        this.localId = localId;
        this.activityLocalId = activityLocalId;
        this.activityRemoteId = activityRemoteId;
        this.heartRates = heartRates;
        this.isDirty = isDirty;
    }
}
