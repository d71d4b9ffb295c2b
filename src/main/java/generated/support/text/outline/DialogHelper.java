package generated.support.text.outline;

import com.squareup.moshi.JsonReader;

/**
 * Builds the JSON adapters' error messages: the given text followed by the reader's current path.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendPath(JsonReader reader, StringBuilder message) {
        return message.append(reader.getPath()).toString();
    }
}
