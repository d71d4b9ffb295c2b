/*
 * Envelope for a notification listing: the result key holds the notification models, and
 * getResults hands back that same list to code working with the base response type.
 */
package velrato.android.virtuagym.structure.domain.api.notification.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.structure.domain.api.notification.jsonmodel.NotificationJsonModel;

import java.util.List;

@JsonObject
public class NotificationApiResponse extends BaseApiResponse<NotificationJsonModel> {

    @JsonField public List<NotificationJsonModel> result;

    @Override
    public List<NotificationJsonModel> getResults() {
        return result;
    }
}
