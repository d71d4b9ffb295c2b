/*
 * Holds one coach product as three strings that LoganSquare fills from the keys name, price and
 * currency_sign; each field is null when its key is absent.
 */
package velrato.android.common.structure.domain.api.coachprofile.jsonmodel;

import app.api.rx.JsonModel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A product a coach offers; the price is sent as text.
 */
@JsonObject
public class CoachProfileProductJsonModel implements JsonModel {
    @JsonField
    public String name;
    @JsonField
    public String price;
    @JsonField
    public String currency_sign;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency_sign() {
        return currency_sign;
    }
}
