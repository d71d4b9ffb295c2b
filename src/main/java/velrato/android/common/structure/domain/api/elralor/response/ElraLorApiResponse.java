/*
 * Carries the result list of an API reply whose other fields come from BaseApiResponse; getResults
 * returns that list, or null when result was missing or not an array.
 */
package velrato.android.common.structure.domain.api.elralor.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.elralor.jsonmodel.ElraLorJsonModel;

import java.util.List;

@JsonObject
public class ElraLorApiResponse extends BaseApiResponse<ElraLorJsonModel> {
    @JsonField
    public List<ElraLorJsonModel> result;

    @Override
    public List<ElraLorJsonModel> getResults() {
        return result;
    }
}
