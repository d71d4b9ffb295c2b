/*
 * Data holder for the home screen's look. The strings and the opacity stay null when absent, while
 * items_per_row and the two flags fall back to 0 and false.
 */
package velrato.android.common.structure.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class CustomHomeScreenSettingsJsonModel implements JsonModel {

    @JsonField
    public String background_color;

    /**
     * Boxed so that a missing or null opacity stays distinct from an explicit 0.
     */
    @JsonField
    public Float background_overlay_opacity;

    @JsonField
    public String background_overlay_color;

    @JsonField
    public String background_image;

    @JsonField
    public String header_background_type;

    @JsonField
    public int items_per_row;

    @JsonField
    public String homescreen_items_shape;

    @JsonField
    public String horizontal_text_alignment;

    @JsonField
    public boolean text_shadow_enabled;

    @JsonField
    public String homescreen_tile_border_color;

    @JsonField
    public boolean use_background_image;
}
