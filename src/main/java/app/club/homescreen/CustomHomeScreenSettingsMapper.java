/*
 * Maps a club's home screen settings among three forms: a database row, ContentValues for writing
 * such a row, and the club settings API JSON model. mapCursor and toContentValues use the same
 * twelve column names, so a row written by one is read back by the other. fromJsonModel takes the
 * club id as a parameter and reads none from the JSON body; ClubAppSettingsMapper passes the
 * enclosing item's club_id.
 */
package app.club.homescreen;

import android.content.ContentValues;
import android.database.Cursor;

import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.CustomHomeScreenSettingsJsonModel;

import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;
import app.db.homescreen.ColumnAccessTracker;

public class CustomHomeScreenSettingsMapper extends JsonStringListConverter implements JsonStringListConverter.CursorMapper, JsonStringListConverter.EntityMarker<CustomHomeScreenSettings> {

    @Override
    public Object mapCursor(Cursor cursor) {
        // Each column is preceded by a call to its table accessor
        ColumnAccessTracker.getClubIdColumn();
        long clubId = cursor.getLong(cursor.getColumnIndexOrThrow("club_id"));
        ColumnAccessTracker.getBackgroundColorColumn();
        String backgroundColor = cursor.getString(cursor.getColumnIndexOrThrow("background_color"));
        ColumnAccessTracker.getItemsPerRowColumn();
        int itemsPerRow = cursor.getInt(cursor.getColumnIndexOrThrow("items_per_row"));
        ColumnAccessTracker.getHorizontalTextAlignmentColumn();
        String horizontalTextAlignment = cursor.getString(cursor.getColumnIndexOrThrow("horizontal_text_alignment"));
        ColumnAccessTracker.getTextShadowEnabledColumn();
        // Both boolean columns are read through ApiClientHelper.getBoolean by column name,
        // matching the 1 or 0 that toContentValues writes.
        boolean textShadowEnabled = ApiClientHelper.getBoolean(cursor, "text_shadow_enabled");
        ColumnAccessTracker.getShapeColumn();
        // The column is named shape, while the field is homeScreenItemsShape.
        String homeScreenItemsShape = cursor.getString(cursor.getColumnIndexOrThrow("shape"));
        ColumnAccessTracker.getHeaderBackgroundTypeColumn();
        String headerBackgroundType = cursor.getString(cursor.getColumnIndexOrThrow("header_background_type"));
        ColumnAccessTracker.getUseBackgroundImageColumn();
        Boolean useBackgroundImage = ApiClientHelper.getBoolean(cursor, "use_background_image");
        ColumnAccessTracker.getBackgroundImageColumn();
        String backgroundImage = cursor.getString(cursor.getColumnIndexOrThrow("background_image"));
        ColumnAccessTracker.getBackgroundOverlayColorColumn();
        String backgroundOverlayColor = cursor.getString(cursor.getColumnIndexOrThrow("background_overlay_color"));
        ColumnAccessTracker.getBackgroundOverlayOpacityColumn();
        // getFloat returns a primitive that is boxed here, so this Float is never null, even
        // though the field type allows null.
        Float backgroundOverlayOpacity = cursor.getFloat(cursor.getColumnIndexOrThrow("background_overlay_opacity"));
        ColumnAccessTracker.getTileBorderColorColumn();
        String tileBorderColor = cursor.getString(cursor.getColumnIndexOrThrow("tile_border_color"));

        return new CustomHomeScreenSettings(clubId, backgroundColor, itemsPerRow, horizontalTextAlignment, textShadowEnabled, homeScreenItemsShape, headerBackgroundType,
                useBackgroundImage, backgroundImage, backgroundOverlayColor, backgroundOverlayOpacity, tileBorderColor);
    }

    public ContentValues toContentValues(CustomHomeScreenSettings object) {
        ContentValues values = new ContentValues();
        ColumnAccessTracker.getClubIdColumn();
        values.put("club_id", object.clubId);
        ColumnAccessTracker.getBackgroundColorColumn();
        values.put("background_color", object.backgroundColor);
        ColumnAccessTracker.getItemsPerRowColumn();
        values.put("items_per_row", object.itemsPerRow);
        ColumnAccessTracker.getHorizontalTextAlignmentColumn();
        values.put("horizontal_text_alignment", object.horizontalTextAlignment);
        ColumnAccessTracker.getTextShadowEnabledColumn();
        // Booleans are stored as the integers 1 and 0, so true becomes 1.
        values.put("text_shadow_enabled", object.textShadowEnabled ? 1 : 0);
        ColumnAccessTracker.getShapeColumn();
        values.put("shape", object.homeScreenItemsShape);
        ColumnAccessTracker.getHeaderBackgroundTypeColumn();
        values.put("header_background_type", object.headerBackgroundType);
        ColumnAccessTracker.getUseBackgroundImageColumn();
        // useBackgroundImage is a Boolean that the ternary unboxes, so it must be non-null when
        // this method is called.
        values.put("use_background_image", object.useBackgroundImage ? 1 : 0);
        ColumnAccessTracker.getBackgroundImageColumn();
        values.put("background_image", object.backgroundImage);
        ColumnAccessTracker.getBackgroundOverlayColorColumn();
        values.put("background_overlay_color", object.backgroundOverlayColor);
        ColumnAccessTracker.getBackgroundOverlayOpacityColumn();
        values.put("background_overlay_opacity", object.backgroundOverlayOpacity);
        ColumnAccessTracker.getTileBorderColorColumn();
        values.put("tile_border_color", object.tileBorderColor);

        return values;
    }

    /**
     * Two JSON names differ from the field names: homescreen_items_shape feeds
     * homeScreenItemsShape, and homescreen_tile_border_color feeds tileBorderColor. body must be
     * non-null, since each of its fields is read directly.
     */
    public CustomHomeScreenSettings fromJsonModel(CustomHomeScreenSettingsJsonModel body, long clubId) {
        return new CustomHomeScreenSettings(clubId, body.background_color, body.items_per_row, body.horizontal_text_alignment, body.text_shadow_enabled,
                body.homescreen_items_shape, body.header_background_type, body.use_background_image, body.background_image,
                body.background_overlay_color, body.background_overlay_opacity, body.homescreen_tile_border_color);
    }
}
