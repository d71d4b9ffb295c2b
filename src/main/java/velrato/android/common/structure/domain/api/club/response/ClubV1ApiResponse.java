/*
 * A v1 club-search answer; getResults exposes its result list to code working with the base type.
 */
package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;
import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

/**
 * Answer of the v1 club search.
 */
@JsonObject
public class ClubV1ApiResponse extends BaseApiResponse<ClubV1JsonModel> {
    @JsonField public List<ClubV1JsonModel> result;

    @Override
    public List<ClubV1JsonModel> getResults() {
        return result;
    }
}
