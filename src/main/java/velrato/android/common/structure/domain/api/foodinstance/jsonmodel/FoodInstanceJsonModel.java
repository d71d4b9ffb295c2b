/*
 * Holds one food-instance record as read from or written to JSON. Each @JsonField without a name
 * maps to the key spelled exactly like its field, so renaming a field changes its JSON key.
 */
package velrato.android.common.structure.domain.api.foodinstance.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class FoodInstanceJsonModel implements JsonModel {

    @JsonField
    public int timestamp_edit;

    @JsonField
    public int date;

    @JsonField
    public double amount;

    @JsonField
    public String food_id;

    @JsonField
    public int deleted;

    @JsonField
    public int eaten;

    @JsonField
    public int inst_id;

    @JsonField
    public int portion_id;

    @JsonField
    public int eattime;

    @JsonField
    public double weight;

    @JsonField
    public String client_id;

}
