/*
 * Serializable summary of one activity: its id, name, two thumbnails, type, reps text, duration
 * and steps. PROJECTION lists "_id" followed by nine column names taken from the activity
 * analytics and activity definition tables.
 */
package velrato.android.common.structure.domain.api.rentator.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.client.common.data.core.db.instance.ActivityAnalytics;
import app.db.activitydef.ActivityDefinitionTable;

import java.io.Serializable;

/**
 * The underscore naming policy turns actId into act_id; names that already contain underscores,
 * such as thumb_female, stay as they are.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
public class ActivityPreview implements Serializable {

    // Projection
    public static final String[] PROJECTION = new String[] {
            "_id",
            ActivityAnalytics.Companion.getActinstid(),
            ActivityDefinitionTable.Companion.getActdefid(),
            ActivityDefinitionTable.Companion.getThumbnail(),
            ActivityDefinitionTable.Companion.getThumbnailFemale(),
            ActivityDefinitionTable.Companion.getName(),
            ActivityDefinitionTable.Companion.getActivityType(),
            ActivityAnalytics.Companion.getReps(),
            ActivityAnalytics.Companion.getDuration(),
            ActivityAnalytics.Companion.getSteps()
    };

    // Fields
    @JsonField
    public int actId;

    @JsonField
    public String name;

    @JsonField
    public String thumb;

    @JsonField
    public String thumb_female;

    @JsonField
    public String type;

    /**
     * Stored as a string, unlike duration and steps, which are ints.
     */
    @JsonField
    public String reps;

    /**
     * The explicit zero matches the Java default, so input without duration or steps reads as 0.
     */
    @JsonField
    public int duration = 0;

    @JsonField
    public int steps = 0;
}
