/*
 * Response model for a list of RentaTorJsonModel items; the generated mapper fills result, and
 * getResults returns it.
 */
package velrato.android.common.structure.domain.api.rentator.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import java.util.List;

@JsonObject
public class RentaTorApiResponse extends BaseApiResponse<RentaTorJsonModel> {

    @JsonField
    public List<RentaTorJsonModel> result;

    @Override
    public List<RentaTorJsonModel> getResults() {
        return result;
    }
}
