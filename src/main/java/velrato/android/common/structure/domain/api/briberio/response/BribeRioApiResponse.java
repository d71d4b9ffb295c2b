/*
 * Response envelope whose result list holds BribeRioJsonModel records. getResults returns that
 * list for the BaseApiResponse contract, or null when "result" was missing or was not an array.
 */
package velrato.android.common.structure.domain.api.briberio.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.briberio.jsonmodel.BribeRioJsonModel;

import java.util.List;

@JsonObject
public class BribeRioApiResponse extends BaseApiResponse<BribeRioJsonModel> {
    @JsonField
    public List<BribeRioJsonModel> result;

    @Override
    public List<BribeRioJsonModel> getResults() {
        return result;
    }
}
