/*
 * Carries one activity id plus a raw string of tracked device data, filled and written by its
 * mapper under these exact names.
 */
package velrato.android.common.structure.domain.api.activityheartratesession.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class ActivityHeartRateJsonModel implements JsonModel {
    @JsonField public long activity_instance_id;
    @JsonField public String tracked_device_json_data;
}
