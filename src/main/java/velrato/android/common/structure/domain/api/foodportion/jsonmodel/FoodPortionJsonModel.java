/*
 * Holds one food portion as a plain data object whose public fields map one-to-one onto JSON keys.
 */
package velrato.android.common.structure.domain.api.foodportion.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class FoodPortionJsonModel implements JsonModel {
    @JsonField
    public double amount;
    @JsonField
    public int id;
    /**
     * The JSON key is "default", so the key and the field name differ.
     */
    @JsonField(name="default")
    public boolean is_default;
    @JsonField
    public String name;
    @JsonField
    public String unit;
    @JsonField
    public int weight;
}
