/*
 * Holds the values of one JSON object as public fields, each named exactly as its key, which the
 * mapper reads and writes directly. Keys absent from the input leave 0, 0f or null.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class SyveVioDefinitionJsonModel implements JsonModel {
    @JsonField public float increment;
    @JsonField public int max;
    @JsonField public String name;
    @JsonField public int order;
    @JsonField public int pro_only;
    @JsonField public int read_only;
    @JsonField public String type;
    @JsonField public String unit_imperial;
    @JsonField public String unit_metric;
    @JsonField public int unit_type;
}
