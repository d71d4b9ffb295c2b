/*
 * Carries one lorvatra record as public fields, which LorvaTraJsonModel$$JsonObjectMapper reads
 * and writes by their JSON names.
 */
package velrato.android.common.structure.domain.api.lorvatra.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class LorvaTraJsonModel implements JsonModel {

    @JsonField
    public int active_type;

    @JsonField
    public int calories;

    /**
     * carbs, fats and protein are boxed Integers so that null can mean absent or JSON null,
     * whereas the primitive ints fall back to 0.
     */
    @Nullable
    @JsonField
    public Integer carbs;

    @JsonField
    public int daily_need;

    @JsonField
    public String diet_id;

    @JsonField
    public int end_date;

    @Nullable
    @JsonField
    public Integer fats;

    /**
     * id is a long, the only field wider than int.
     */
    @JsonField
    public long id;

    @JsonField
    public int pref_weight;

    @Nullable
    @JsonField
    public Integer protein;

    @JsonField
    public int sleeptime;

    @JsonField
    public int start_date;

    @JsonField
    public int timestamp_created;

    @JsonField
    public int timestamp_edit;

    @JsonField
    public int user_id;

    @JsonField
    public int work_type;

    @JsonField
    public int workdays;

    @JsonField
    public int workhours;
}
