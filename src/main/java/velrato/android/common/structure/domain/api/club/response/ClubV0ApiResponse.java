/*
 * A v0 club-list answer; getResults hands out its result list for code working with the base type.
 */
package velrato.android.common.structure.domain.api.club.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;
import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;

/**
 * Answer of the v0 club list.
 */
@JsonObject
public class ClubV0ApiResponse extends BaseApiResponse<ClubV0JsonModel> {
    @JsonField public List<ClubV0JsonModel> result;

    @Override
    public List<ClubV0JsonModel> getResults() {
        return result;
    }
}
