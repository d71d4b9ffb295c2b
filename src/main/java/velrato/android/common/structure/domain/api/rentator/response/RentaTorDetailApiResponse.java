/*
 * Response model for a single RentaTorJsonModel, adapted to the list-based getResults of
 * BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.rentator.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import java.util.Collections;
import java.util.List;

@JsonObject
public class RentaTorDetailApiResponse extends BaseApiResponse<RentaTorJsonModel> {
    @JsonField
    public RentaTorJsonModel result;

    @Override
    public List<RentaTorJsonModel> getResults() {
        // Always one element: when result is missing or null, this returns a list holding one
        // null, not an empty list.
        return Collections.singletonList(result);
    }
}
