/*
 * Converts CoachProfileJsonModel to and from JSON with Jackson's streaming API. parse confirms an
 * object start and loops over its fields; parseField copies scalars into the model and builds the
 * products and skills lists element by element, handing each product object to PRODUCT_MAPPER.
 * serialize writes the fields back in alphabetical key order, using writeString to drop null
 * strings and writing the two lists only when they are non-null.
 */
package velrato.android.common.structure.domain.api.coachprofile.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class CoachProfileJsonModel$$JsonObjectMapper extends JsonMapper<CoachProfileJsonModel> {
    /**
     * Looked up once from LoganSquare when this class loads, then reused for every product in
     * parse and serialize.
     */
    private static final JsonMapper<CoachProfileProductJsonModel> PRODUCT_MAPPER = LoganSquare.mapperFor(CoachProfileProductJsonModel.class);

    @Override
    public CoachProfileJsonModel parse(JsonParser jsonParser) throws IOException {
        CoachProfileJsonModel instance = new CoachProfileJsonModel();
        // Moves onto the first token when parsing starts on a fresh stream.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or other non-object value is skipped and gives null, not an empty profile.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the value of an unknown key if it is an object or array; after the list
            // branches the parser already stands on END_ARRAY, so this does nothing there.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CoachProfileJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("bio".equals(fieldName)) {
            instance.bio = jsonParser.getValueAsString(null);
        } else if ("email".equals(fieldName)) {
            instance.email = jsonParser.getValueAsString(null);
        } else if ("first_name".equals(fieldName)) {
            instance.first_name = jsonParser.getValueAsString(null);
        } else if ("gender".equals(fieldName)) {
            instance.gender = jsonParser.getValueAsString(null);
        } else if ("image".equals(fieldName)) {
            instance.image = jsonParser.getValueAsString(null);
        } else if ("job_title".equals(fieldName)) {
            instance.job_title = jsonParser.getValueAsString(null);
        } else if ("last_name".equals(fieldName)) {
            instance.last_name = jsonParser.getValueAsString(null);
        } else if ("link".equals(fieldName)) {
            instance.link = jsonParser.getValueAsString(null);
        } else if ("member_id".equals(fieldName)) {
            instance.member_id = jsonParser.getValueAsLong();
        } else if ("phone".equals(fieldName)) {
            instance.phone = jsonParser.getValueAsString(null);
        } else if ("products".equals(fieldName)) {
            // Only an array builds a list; null or any other value sets products to null, so an
            // absent key and a null value both end as null while [] gives an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<CoachProfileProductJsonModel> products = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element starts at its own START_OBJECT and the product mapper reads up
                    // to its END_OBJECT, so the next nextToken lands on the following element; a
                    // null element is added as null.
                    products.add(PRODUCT_MAPPER.parse(jsonParser));
                }
                instance.products = products;
            } else {
                instance.products = null;
            }
        } else if ("skills".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> skills = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element's text is taken as is; a JSON null element becomes a null
                    // entry.
                    skills.add(jsonParser.getValueAsString(null));
                }
                instance.skills = skills;
            } else {
                instance.skills = null;
            }
        } else if ("user_id".equals(fieldName)) {
            instance.user_id = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(CoachProfileJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        writeString(jsonGenerator, "bio", object.bio);
        writeString(jsonGenerator, "email", object.email);
        writeString(jsonGenerator, "first_name", object.first_name);
        writeString(jsonGenerator, "gender", object.gender);
        writeString(jsonGenerator, "image", object.image);
        writeString(jsonGenerator, "job_title", object.job_title);
        writeString(jsonGenerator, "last_name", object.last_name);
        writeString(jsonGenerator, "link", object.link);
        jsonGenerator.writeNumberField("member_id", object.member_id);
        writeString(jsonGenerator, "phone", object.phone);
        if (object.products != null) {
            jsonGenerator.writeArrayFieldStart("products");
            for (CoachProfileProductJsonModel product : object.products) {
                // Null entries are dropped, so a list such as [p, null] is written as a
                // one-element array.
                if (product != null) {
                    PRODUCT_MAPPER.serialize(product, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.skills != null) {
            jsonGenerator.writeArrayFieldStart("skills");
            for (String skill : object.skills) {
                if (skill != null) {
                    jsonGenerator.writeString(skill);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Like member_id, user_id is written even when it is 0.
        jsonGenerator.writeNumberField("user_id", object.user_id);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

    /**
     * Writes the key and value only when the value is non-null, so null strings leave no key at
     * all.
     */
    private static void writeString(JsonGenerator jsonGenerator, String name, String value) throws IOException {
        if (value != null) {
            jsonGenerator.writeStringField(name, value);
        }
    }
}
