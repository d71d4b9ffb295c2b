/*
 * A services-list answer whose result array is exposed through the base type's getResults.
 */
package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;
import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;

/**
 * Answer of the club services list.
 */
@JsonObject
public class ClubServicesApiResponse extends BaseApiResponse<ClubServiceJsonModel> {
    @JsonField public List<ClubServiceJsonModel> result;

    /**
     * Returns the parsed list as is, so it is null when the body had no result array.
     */
    @Override
    public List<ClubServiceJsonModel> getResults() {
        return result;
    }
}
