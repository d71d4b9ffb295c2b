/*
 * Holds the parsed IxbeDorJsonModel list under the JSON key result and returns that same list from
 * getResults, letting code typed against the base response read it.
 */
package velrato.android.virtuagym.structure.domain.api.ixbedor.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;

import java.util.List;

/**
 * The user's booked club events.
 */
@JsonObject
public class IxbeDorApiResponse extends BaseApiResponse<IxbeDorJsonModel> {
    @JsonField
    public List<IxbeDorJsonModel> result;

    @Override
    public List<IxbeDorJsonModel> getResults() {
        return result;
    }
}
