/*
 * Holds the activity definitions read from the result key, alongside the fields inherited from
 * BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.activitydefinition.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;

import java.util.List;

/**
 * Activity definitions answered by the activity/definition endpoints.
 */
@JsonObject
public class ActivityDefinitionApiResponse extends BaseApiResponse<ActivityDefinitionJsonModel> {
    @JsonField
    public List<ActivityDefinitionJsonModel> result;

    /**
     * Returns the field as the mapper left it. This is null when result was absent or not an
     * array, so callers must handle null as well as an empty list.
     */
    @Override
    public List<ActivityDefinitionJsonModel> getResults() {
        return result;
    }
}
