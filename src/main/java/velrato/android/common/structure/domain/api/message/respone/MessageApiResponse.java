/*
 * Response type whose result is a list of MessageJsonModel items.
 */
package velrato.android.common.structure.domain.api.message.respone;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.message.jsonmodel.MessageJsonModel;

import java.util.List;

@JsonObject
public class MessageApiResponse extends BaseApiResponse<MessageJsonModel> {

    @JsonField
    public List<MessageJsonModel> result;

    /**
     * Returns the stored list itself, not a copy. It is null when the response had no result
     * array.
     */
    @Override
    public List<MessageJsonModel> getResults() {
        return result;
    }
}
