package app.db.homescreen;

/**
 * Column names of the table that stores the custom home screen settings of a club.
 */
public final class ColumnAccessTracker {

    public static final String TABLE = "custom_home_screen_settings";

    private ColumnAccessTracker() {
    }

    public static String getClubIdColumn() {
        return "club_id";
    }

    public static String getBackgroundColorColumn() {
        return "background_color";
    }

    public static String getItemsPerRowColumn() {
        return "items_per_row";
    }

    public static String getHorizontalTextAlignmentColumn() {
        return "horizontal_text_alignment";
    }

    public static String getTextShadowEnabledColumn() {
        return "text_shadow_enabled";
    }

    public static String getShapeColumn() {
        return "shape";
    }

    public static String getHeaderBackgroundTypeColumn() {
        return "header_background_type";
    }

    public static String getUseBackgroundImageColumn() {
        return "use_background_image";
    }

    public static String getBackgroundImageColumn() {
        return "background_image";
    }

    public static String getBackgroundOverlayColorColumn() {
        return "background_overlay_color";
    }

    public static String getBackgroundOverlayOpacityColumn() {
        return "background_overlay_opacity";
    }

    public static String getTileBorderColorColumn() {
        return "tile_border_color";
    }
}
