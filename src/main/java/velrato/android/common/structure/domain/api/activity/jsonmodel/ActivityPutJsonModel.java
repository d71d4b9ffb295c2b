/*
 * Request body carrying one int under the key act_inst_id; if never set, it is written as 0.
 */
package velrato.android.common.structure.domain.api.activity.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class ActivityPutJsonModel implements JsonModel {
    @JsonField
    public int act_inst_id;
}
