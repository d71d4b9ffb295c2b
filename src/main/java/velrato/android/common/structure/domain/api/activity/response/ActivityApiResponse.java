/*
 * Holds the activity list read from the result key, next to whatever fields BaseApiResponse
 * carries.
 */
package velrato.android.common.structure.domain.api.activity.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.util.List;

/**
 * Activity instances answered by the activity endpoints.
 */
@JsonObject
public class ActivityApiResponse extends BaseApiResponse<ActivityJsonModel> {
    @JsonField
    public List<ActivityJsonModel> result;

    /**
     * Returns the list exactly as parsed. It is null when the key was missing or was not an array;
     * it is never swapped for an empty list.
     */
    @Override
    public List<ActivityJsonModel> getResults() {
        return result;
    }
}
