/*
 * Mutable model whose public fields are mapped to JSON by LoganSquare through
 * ActivityJsonModel$$JsonObjectMapper. Primitive fields are always written and parse to 0 or false
 * when absent or null. String, boxed and List fields can be null and are left out of the output
 * when they are.
 */
package velrato.android.common.structure.domain.api.activity.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

import java.util.List;

@JsonObject
public class ActivityJsonModel implements JsonModel {
    @JsonField
    public int act_id;
    @JsonField(name = "act_inst_id")
    public long act_inst_id;
    @JsonField
    public int deleted;
    @JsonField(name = "user_id")
    public int user_id;
    @JsonField
    public boolean time_based;
    @JsonField
    public float distance;
    @JsonField
    public float speed;
    @JsonField
    public int done;
    @JsonField
    public long duration;
    @JsonField
    public int strength_duration;
    /**
     * List elements may be null after parsing, but null elements are dropped when serializing.
     */
    @JsonField
    public List<Float> weights;
    @JsonField
    public List<Integer> reps;
    /**
     * Boxed, so a missing or JSON-null value stays null and is not written, unlike the int fields,
     * which read as 0.
     */
    @JsonField
    public Integer steps;
    @JsonField
    public Integer kcal;
    @JsonField
    public List<Integer> time_reps;
    @JsonField(name = "order")
    public int order;
    @JsonField(name = "external_origin")
    public String external_origin;
    @JsonField(name = "external_activity_id")
    public String external_activity_id;
    @JsonField(name = "timestamp_edit")
    public long timestamp_edit;
    @JsonField
    public String note;
    @JsonField
    public String personal_note;
    @JsonField(name = "rest_sets")
    public List<Integer> rest_sets;
    @JsonField(name = "rest_period")
    public Integer rest_period;
    @JsonField(name = "rest_after_exercise")
    public Integer rest_after_exercise;
    /**
     * A boxed Long, so a missing timestamp stays null rather than 0, unlike the primitive
     * timestamp_edit, which is always written.
     */
    @JsonField(name = "timestamp")
    public Long timestamp;
    @JsonField(name = "plan_id")
    public Long plan_id;
    @JsonField(name = "plan_inst_id")
    public Long plan_inst_id;
    @JsonField(name = "plan_day_index")
    public Integer plan_day_index;
    @JsonField
    public boolean superset_with_next_act;
}
