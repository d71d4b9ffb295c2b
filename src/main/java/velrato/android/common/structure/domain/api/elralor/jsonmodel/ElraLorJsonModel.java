/*
 * Holds one record that LoganSquare reads and writes under keys equal to the field names. The
 * primitive int and long fields read as 0 when their key is missing. The String, List and Long
 * fields are null when their key is missing, and a null one is left out when written.
 */
package velrato.android.common.structure.domain.api.elralor.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;

import app.api.rx.JsonModel;

import java.util.List;

/**
 * JSON model that represents a plan definition in the API.
 */
@JsonObject
public class ElraLorJsonModel implements JsonModel {

    @JsonField
    public long id;

    @JsonField
    public String name;

    @JsonField
    public String description;

    @JsonField
    public int pro;

    @JsonField
    public int privacy_setting;

    @Nullable
    @JsonField
    public String equipment;

    @JsonField
    public List<String> equipment_keys;

    @JsonField
    public List<String> day_names;

    @JsonField
    public int difficulty;

    @JsonField
    public int order;

    @JsonField
    public int goal;

    @Nullable
    @JsonField
    public String thumb;

    @JsonField
    public int timestamp_edit;

    @JsonField
    public int deleted;

    @JsonField
    public int is_public;

    @JsonField
    public int is_custom;

    @JsonField
    public int duration;

    @Nullable
    @JsonField
    public Long club_id;

    @JsonField
    public int days_per_week;

    @JsonField
    public int is_circuit_training;

    @JsonField
    public int reg_only;

    @JsonField
    public int repeat_nr;

    /**
     * Outer list per entry of act_days, inner list of activities; an outer entry may be null when
     * the JSON entry was not an array.
     */
    @Nullable
    @JsonField
    public List<List<ActivityJsonModel>> act_days;

}
