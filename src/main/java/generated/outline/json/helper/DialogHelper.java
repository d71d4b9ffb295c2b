package generated.outline.json.helper;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Shared step of the JSON mappers: writes a list's field name, opens the array and hands back an
 * iterator over the list. The caller writes the elements and closes the array.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static <T> Iterator<T> startArrayField(JsonGenerator generator, String fieldName, List<T> list) throws IOException {
        generator.writeFieldName(fieldName);
        generator.writeStartArray();
        return list.iterator();
    }

    /** Same as {@link #startArrayField}. */
    public static <T> Iterator<T> startArray(JsonGenerator generator, String fieldName, List<T> list) throws IOException {
        return startArrayField(generator, fieldName, list);
    }
}
