/*
 * Holds one food definition as the API sends it. The generated mapper fills each public field from
 * the JSON key with the same name. The three maps are declared as HashMap, the same concrete type
 * that mapper builds when reading them.
 */
package velrato.android.common.structure.domain.api.fooddefinition.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.domain.api.foodmeal.jsonmodel.FoodMealJsonModel;
import velrato.android.common.structure.domain.api.foodportion.jsonmodel.FoodPortionJsonModel;

import app.api.rx.JsonModel;

import java.util.HashMap;
import java.util.List;

@JsonObject
public class FoodDefinitionJsonModel implements JsonModel {
    @JsonField
    public int db_id;
    @JsonField
    public String id;
    @JsonField
    public int group_code;
    @JsonField
    public String url_id;
    @JsonField
    public int type;
    @JsonField
    public String name;
    @JsonField
    public String description;
    @JsonField
    public int club_id;
    @JsonField
    public int user_id_owner;
    @JsonField
    public String searchfield;
    @JsonField
    public List<String> barcodes;
    @JsonField
    public boolean allowed_to_add_or_edit;
    @JsonField
    public boolean is_verified;
    @JsonField
    public int timestamp_edit;
    @JsonField
    public int deleted;
    @JsonField
    public String brand;
    @JsonField
    public String image;
    /**
     * Keys are the member names of the JSON "meal_products" object, and a value is null when the
     * JSON held null for that key.
     */
    @JsonField
    public HashMap<String, FoodMealJsonModel> meal_products;
    @JsonField
    public HashMap<String, FoodPortionJsonModel> portions;
    /**
     * Values are boxed Float so that a JSON null for a key can be kept as a null entry rather than
     * as 0.
     */
    @JsonField
    public HashMap<String, Float> nutrition_values;

    public FoodDefinitionJsonModel() {
    }
}
