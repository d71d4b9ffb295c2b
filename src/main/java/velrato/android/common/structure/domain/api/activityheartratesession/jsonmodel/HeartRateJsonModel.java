/*
 * Holds one heart rate sample, hr with its ts value, as plain fields for its JSON mapper.
 */
package velrato.android.common.structure.domain.api.activityheartratesession.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class HeartRateJsonModel {
    @JsonField public int hr;
    @JsonField public long ts;
}
