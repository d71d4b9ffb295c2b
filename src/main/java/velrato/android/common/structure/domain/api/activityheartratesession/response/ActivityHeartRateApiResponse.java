/*
 * Holds the heart-rate sessions parsed from the result key, plus the fields that BaseApiResponse
 * maps.
 */
package velrato.android.common.structure.domain.api.activityheartratesession.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel;

import java.util.List;

/**
 * Heart-rate sessions recorded for an activity.
 */
@JsonObject
public class ActivityHeartRateApiResponse extends BaseApiResponse<ActivityHeartRateJsonModel> {
    @JsonField
    public List<ActivityHeartRateJsonModel> result;

    /**
     * Returns the parsed list unchanged. It is null if result was missing or not an array, and
     * never replaced with an empty list.
     */
    @Override
    public List<ActivityHeartRateJsonModel> getResults() {
        return result;
    }
}
