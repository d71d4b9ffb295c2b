/*
 * Response type whose result holds a single MemberPermissionsJsonModel, exposed through the base
 * class's list-based getResults.
 */
package velrato.android.common.structure.domain.api.memberpermissions.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.memberpermissions.jsonmodel.MemberPermissionsJsonModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class MemberPermissionsApiResponse extends BaseApiResponse<MemberPermissionsJsonModel> {

    @JsonField
    public MemberPermissionsJsonModel result;

    /**
     * Builds a new list on each call, with one element when result is set and no elements when it
     * is null.
     */
    @Override
    public List<MemberPermissionsJsonModel> getResults() {
        List<MemberPermissionsJsonModel> results = new ArrayList<>();
        if (result != null) {
            results.add(result);
        }
        return results;
    }
}
