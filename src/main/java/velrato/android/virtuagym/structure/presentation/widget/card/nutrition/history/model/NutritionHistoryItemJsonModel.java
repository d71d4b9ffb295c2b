package velrato.android.virtuagym.structure.presentation.widget.card.nutrition.history.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

/**
 * One day of the nutrition history: the day (yyyy-MM-dd) and how much of the plan's daily kcal was eaten, in percent.
 */
@JsonObject
public class NutritionHistoryItemJsonModel implements JsonModel {

    @JsonField
    public String date;

    @JsonField
    public int percentage;
}
