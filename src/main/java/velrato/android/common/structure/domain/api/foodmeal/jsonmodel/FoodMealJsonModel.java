/*
 * Holds one meal entry from the API: amount and weight stay strings, and portion_id is an int that
 * defaults to 0.
 */
package velrato.android.common.structure.domain.api.foodmeal.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class FoodMealJsonModel implements JsonModel {
    @JsonField
    public String amount;

    @JsonField
    public int portion_id;

    @JsonField
    public String weight;
}
