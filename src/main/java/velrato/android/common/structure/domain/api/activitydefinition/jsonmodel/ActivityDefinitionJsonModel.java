/*
 * Holds one activity definition read from or written to JSON, with each public field name used as
 * its JSON key. Primitive fields read as 0 or false when their key is absent, while String, Long
 * and List fields stay null. ActivityDefinitionJsonModel$$JsonObjectMapper leaves those null
 * fields out when writing.
 */
package velrato.android.common.structure.domain.api.activitydefinition.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

import java.util.List;

@JsonObject
public class ActivityDefinitionJsonModel implements JsonModel {
    @JsonField
    public int addable;

    @JsonField
    public int available_on_kiosk;

    @JsonField
    public float avatar_scale;

    /**
     * The only boxed number, so an absent or JSON null club_id can be told apart from 0.
     */
    @JsonField
    public Long club_id;

    @JsonField
    public int difficulty;

    @JsonField
    public long duration;

    @JsonField
    public String equipment;

    /**
     * Set to null rather than an empty list when the JSON value is not an array.
     */
    @JsonField
    public List<String> equipment_keys;

    @JsonField
    public int gps_trackable;

    @JsonField
    public int has_distance;

    @JsonField
    public long id;

    @JsonField
    public String img;

    @JsonField
    public String img_female;

    @JsonField
    public List<String> instructions;

    @JsonField
    public int is_class;

    @JsonField
    public float kiosk_rotation;

    @JsonField
    public float met;

    @JsonField
    public String name;

    @JsonField
    public int order;

    @JsonField
    public String primary_muscle_groups;

    @JsonField
    public List<String> primary_muscle_groups_keys;

    @JsonField
    public int pro;

    @JsonField
    public int read_only;

    /**
     * Items can be null when the source array holds null.
     */
    @JsonField
    public List<Integer> reps;

    @JsonField
    public int rest_after_exercise;

    @JsonField
    public int rest_period;

    @JsonField
    public List<Integer> rest_sets;

    @JsonField
    public String searchfield;

    @JsonField
    public String secondary_muscle_groups;

    @JsonField
    public List<String> secondary_muscle_groups_keys;

    @JsonField
    public int standing_animation;

    @JsonField
    public String thumb;

    @JsonField
    public String thumb_female;

    /**
     * Read with Jackson's boolean coercion, so 1 or "true" also give true.
     */
    @JsonField
    public boolean time_based;

    @JsonField
    public List<Integer> time_reps;

    @JsonField
    public int type;

    @JsonField
    public String url_id;

    @JsonField
    public int uses_weights;

    @JsonField
    public String video;

    @JsonField
    public String video_female;

    @JsonField
    public int yoga_exercise;

    @JsonField
    public String youtube_id;

    @JsonField
    public String youtube_id_female;
}
