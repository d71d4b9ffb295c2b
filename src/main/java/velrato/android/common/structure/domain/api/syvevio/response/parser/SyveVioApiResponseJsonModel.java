/*
 * Holds the "result" list of SyveVioJsonModel alongside the fields of BaseApiResponse. getResults
 * returns that list as is, null unless the input had a "result" array.
 */
package velrato.android.common.structure.domain.api.syvevio.response.parser;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.syvevio.jsonmodel.SyveVioJsonModel;

import java.util.List;

@JsonObject
public class SyveVioApiResponseJsonModel extends BaseApiResponse<SyveVioJsonModel> {
    @JsonField public List<SyveVioJsonModel> result;

    @Override
    public List<SyveVioJsonModel> getResults() {
        return result;
    }
}
