/*
 * Plain holder for one record: a user id, plan and plan-instance ids, start and end values stored
 * as long, and a deleted flag, all filled and written by its generated mapper.
 */
package velrato.android.common.structure.domain.api.briberio.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class BribeRioJsonModel implements JsonModel {
    @JsonField
    public int user_id;

    @JsonField
    public long plan_instance_id;

    @JsonField
    public long plan_id;

    @JsonField
    public long start_date;

    @JsonField
    public long end_date;

    @JsonField
    public boolean deleted;
}
