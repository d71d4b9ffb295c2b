/*
 * Holds a list of SyveVioDefinitionJsonModel under the "result" key on top of the fields inherited
 * from BaseApiResponse.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.SyveVioDefinitionJsonModel;

import java.util.List;

@JsonObject
public class SyveVioDefinitionApiResponse extends BaseApiResponse<SyveVioDefinitionJsonModel> {
    @JsonField public List<SyveVioDefinitionJsonModel> result;

    /**
     * Returns the list itself, which is null unless the input had a "result" array.
     */
    @Override
    public List<SyveVioDefinitionJsonModel> getResults() {
        return result;
    }
}
