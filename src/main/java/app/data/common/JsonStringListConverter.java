package app.data.common;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.data.db.InvalidCursorException;

import app.api.rx.JsonModel;

import java.util.List;

/**
 * Base class with helpers to parse and join string lists, together with the mapper
 * interfaces used to convert data into entities.
 */
public abstract class JsonStringListConverter {

    /**
     * Mapper between entities and request bodies.
     *
     * @param <JsonRequestBodyType> the type of the request body
     * @param <Entity>              the type of the entity
     */
    public interface JsonRequestMapper<JsonRequestBodyType, Entity> {
    }

    /**
     * Interface for classes that map a list of {@code JsonModel} objects to entities.
     *
     * @param <JsonModelType> the type of data we convert from
     * @param <Entity>        the type of data we convert to
     */
    public interface JsonListMapper<JsonModelType extends JsonModel, Entity> {

        /**
         * Translate a list json models to non-json objects.
         */
        List<Entity> mapJsonList(List<JsonModelType> jsonModels);
    }

    /**
     * Marker interface for entity types.
     *
     * @param <Entity> the type of the entity
     */
    public interface EntityMarker<Entity> {
    }

    /**
     * Interface for classes that can map a {@code Cursor} to a regular object.
     *
     * @param <Entity> the type of data we convert to
     */
    public interface CursorMapper<Entity> {

        Entity mapCursor(Cursor cursor) throws InvalidCursorException;
    }


    /**
     * Parses a String as a JSON list of Strings.
     *
     * @param input the JSON input String
     * @return a list of Strings as parsed from the JSON source, or null if something went wrong
     */
    @Nullable
    public List<String> parseStringList(String input) {
        // Null input and any parse failure both return null, so callers cannot tell them apart.
        if (input == null) {
            return null;
        }
        try {
            return LoganSquare.parseList(input, String.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Produces comma-separated text, not JSON, so parseStringList cannot read it back; the format
     * matches what ApiClientHelper.getStringList splits.
     */
    @Nullable
    public String joinToString(List string) {
        // Null and empty both give null rather than an empty string.
        if (string == null || string.isEmpty()) {
            return null;
        }
        // Elements are joined via their string form; one containing a comma would split into two
        // when read back.
        return TextUtils.join(",", string);
    }
}
