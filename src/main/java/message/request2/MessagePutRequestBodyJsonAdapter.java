/*
 * Converts the message update body to and from JSON: a required message string and an image name
 * that may be absent or null. Reading skips unknown names and fails after the object closes if
 * message never appeared. Writing passes both values through as they are.
 */
package message.request2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Moshi adapter for {@link MessagePutRequestBody}, found by name through its JsonClass annotation:
 * the text, and the uploaded image's file name or null.
 */
public final class MessagePutRequestBodyJsonAdapter extends JsonAdapter<MessagePutRequestBody> {
    /**
     * 0 is message and 1 is image, matching the cases below.
     */
    private final JsonReader.Options options = JsonReader.Options.of("message", "image");

    public MessagePutRequestBodyJsonAdapter(Moshi moshi) {
    }

    @Override
    public MessagePutRequestBody fromJson(JsonReader reader) throws IOException {
        String message = null;
        String image = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0: message = reader.nextString(); break;
                case 1:
                    // An explicit null is consumed with nextNull, since nextString throws on it;
                    // image then stays null, the same as when the field is absent.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.nextNull();
                    } else {
                        image = reader.nextString();
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // An object with only image set throws here.
        if (message == null) {
            throw new com.squareup.moshi.JsonDataException("Required property 'message' missing at " + reader.getPath());
        }
        return new MessagePutRequestBody(message, image);
    }

    @Override
    public void toJson(JsonWriter writer, MessagePutRequestBody value) throws IOException {
        // Null bodies are refused here; nullSafe() handles them before this point.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("message").value(value.getMessage());
        writer.name("image").value(value.getImage());
        writer.endObject();
    }
}
