/*
 * Response body whose payload is a single user under "result", exposed to BaseApiResponse callers
 * as a list.
 */
package velrato.android.common.structure.domain.api.user.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.user.jsonmodel.UserJsonModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class UserCurrentApiResponse extends BaseApiResponse<UserJsonModel> {

    @JsonField public UserJsonModel result;

    @Override
    public List<UserJsonModel> getResults() {
        // A new list is built on each call and holds zero or one item, so changes to it never
        // reach result.
        List<UserJsonModel> resultArray = new ArrayList<>();
        if (result != null) {
            resultArray.add(result);
        }

        return resultArray;
    }
}
