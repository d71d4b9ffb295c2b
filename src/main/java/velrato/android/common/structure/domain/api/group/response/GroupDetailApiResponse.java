/*
 * Response wrapping a single group under "result", exposed through the list-based getResults
 * contract.
 */
package velrato.android.common.structure.domain.api.group.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.group.jsonmodel.GroupJsonModel;

import java.util.Collections;
import java.util.List;

@JsonObject
public class GroupDetailApiResponse extends BaseApiResponse<GroupJsonModel> {

    @JsonField
    public GroupJsonModel result;

    /**
     * singletonList never returns an empty list: when result is null, the caller gets a
     * one-element list containing null.
     */
    @Override
    public List<GroupJsonModel> getResults() {
        return Collections.singletonList(result);
    }
}
