/*
 * Converts a food definition between JSON and FoodDefinitionJsonModel. parse checks for an object
 * and feeds each member to parseField. parseField fills the scalars by key, builds the barcode
 * list, and builds three string-keyed maps whose values are floats or nested meal and portion
 * objects read by their own shared mappers. serialize writes the same keys back in alphabetical
 * order. It always writes primitives, and writes strings, the list and the maps only when they are
 * non-null. Unknown keys are ignored on read, and a JSON null inside a map is kept as a null entry
 * in both directions.
 */
package velrato.android.common.structure.domain.api.fooddefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.structure.domain.api.foodmeal.jsonmodel.FoodMealJsonModel;
import velrato.android.common.structure.domain.api.foodportion.jsonmodel.FoodPortionJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FoodDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<FoodDefinitionJsonModel> {
    /**
     * Both nested mappers are resolved once when this class is initialised and reused for every
     * map entry.
     */
    public static final JsonMapper<FoodMealJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODMEAL_JSONMODEL_FOODMEALJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodMealJsonModel.class);
    public static final JsonMapper<FoodPortionJsonModel> VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODPORTION_JSONMODEL_FOODPORTIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodPortionJsonModel.class);

    @Override
    public FoodDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
        FoodDefinitionJsonModel instance = new FoodDefinitionJsonModel();
        // A fresh parser is stepped onto its first token; a nested call already sits on the value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, such as JSON null, gives null instead of an empty model.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Passes over any container parseField did not consume. Examples are an unknown key
            // holding an object, or a "barcodes" value that was an object and set the list to
            // null.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FoodDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("allowed_to_add_or_edit".equals(fieldName)) {
            // getValueAsBoolean treats true, any non-zero integer and the text "true" as true, and
            // anything else as false.
            instance.allowed_to_add_or_edit = jsonParser.getValueAsBoolean();
        } else if ("barcodes".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<>();
                // Each nextToken moves to the next element. A JSON null element becomes a null
                // entry, and a number such as 123 becomes "123".
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String item = jsonParser.getValueAsString((String) null);
                    collection.add(item);
                }
                instance.barcodes = collection;
                // Returns early so the null assignment below runs only when the value was not an
                // array.
                return;
            }
            // Reached when "barcodes" is JSON null, a single string or an object.
            instance.barcodes = null;
        } else if ("brand".equals(fieldName)) {
            instance.brand = jsonParser.getValueAsString((String) null);
        } else if ("club_id".equals(fieldName)) {
            // getValueAsInt converts numbers, parses numeric text ("7" gives 7), turns true into
            // 1, and turns false, null or non-numeric text into 0.
            instance.club_id = jsonParser.getValueAsInt();
        } else if ("db_id".equals(fieldName)) {
            instance.db_id = jsonParser.getValueAsInt();
        } else if ("deleted".equals(fieldName)) {
            instance.deleted = jsonParser.getValueAsInt();
        } else if ("description".equals(fieldName)) {
            instance.description = jsonParser.getValueAsString((String) null);
        } else if ("group_code".equals(fieldName)) {
            instance.group_code = jsonParser.getValueAsInt();
        } else if ("id".equals(fieldName)) {
            // Read as text, so a numeric id such as 42 is stored as "42".
            instance.id = jsonParser.getValueAsString((String) null);
        } else if ("image".equals(fieldName)) {
            instance.image = jsonParser.getValueAsString((String) null);
        } else if ("is_verified".equals(fieldName)) {
            instance.is_verified = jsonParser.getValueAsBoolean();
        } else if ("meal_products".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                // Builds a fresh map each time, so a later duplicate "meal_products" key replaces
                // the earlier map whole. Within one object a repeated inner key keeps the last
                // value.
                HashMap<String, FoodMealJsonModel> map = new HashMap<>();
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    // The current token is the inner FIELD_NAME, so getText gives the key;
                    // nextToken then moves onto its value.
                    String key = jsonParser.getText();
                    jsonParser.nextToken();
                    // An explicit null keeps the key with a null value, so containsKey can tell
                    // {"a": null} apart from a missing "a".
                    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                        map.put(key, null);
                    } else {
                        map.put(key, VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODMEAL_JSONMODEL_FOODMEALJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                }
                instance.meal_products = map;
                return;
            }
            instance.meal_products = null;
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString((String) null);
        } else if ("nutrition_values".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                HashMap<String, Float> map2 = new HashMap<>();
                // Values must be JSON numbers. getFloatValue throws on a quoted number such as
                // "12.5", and that stops the whole parse. {"x": 52, "y": null} gives x → 52.0f and
                // y → null.
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    String key2 = jsonParser.getText();
                    jsonParser.nextToken();
                    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                        map2.put(key2, null);
                    } else {
                        map2.put(key2, jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : new Float(jsonParser.getFloatValue()));
                    }
                }
                instance.nutrition_values = map2;
                return;
            }
            instance.nutrition_values = null;
        } else if ("portions".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                // Built the same way as meal_products, with each non-null value read by the
                // portion mapper.
                HashMap<String, FoodPortionJsonModel> map3 = new HashMap<>();
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    String key3 = jsonParser.getText();
                    jsonParser.nextToken();
                    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                        map3.put(key3, null);
                    } else {
                        map3.put(key3, VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODPORTION_JSONMODEL_FOODPORTIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                }
                instance.portions = map3;
                return;
            }
            // A "portions" value that is not an object leaves the map null, and skipChildren in
            // parse skips it if it is an array.
            instance.portions = null;
        } else if ("searchfield".equals(fieldName)) {
            instance.searchfield = jsonParser.getValueAsString((String) null);
        } else if ("timestamp_edit".equals(fieldName)) {
            instance.timestamp_edit = jsonParser.getValueAsInt();
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsInt();
        } else if ("url_id".equals(fieldName)) {
            instance.url_id = jsonParser.getValueAsString((String) null);
        } else if ("user_id_owner".equals(fieldName)) {
            instance.user_id_owner = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(FoodDefinitionJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields are always written, so a boolean missing on input comes back as false.
        jsonGenerator.writeFieldName("allowed_to_add_or_edit");
        jsonGenerator.writeBoolean(object.allowed_to_add_or_edit);
        List<String> lstbarcodes = object.barcodes;
        if (lstbarcodes != null) {
            jsonGenerator.writeFieldName("barcodes");
            jsonGenerator.writeStartArray();
            Iterator<String> it = lstbarcodes.iterator();
            while (it.hasNext()) {
                String _item = it.next();
                // Null barcodes are dropped, so a three-element list with one null is written as
                // two strings.
                if (_item != null) {
                    jsonGenerator.writeString(_item);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.brand != null) {
            jsonGenerator.writeFieldName("brand");
            jsonGenerator.writeString(object.brand);
        }
        jsonGenerator.writeFieldName("club_id");
        jsonGenerator.writeNumber(object.club_id);
        jsonGenerator.writeFieldName("db_id");
        jsonGenerator.writeNumber(object.db_id);
        jsonGenerator.writeFieldName("deleted");
        jsonGenerator.writeNumber(object.deleted);
        if (object.description != null) {
            jsonGenerator.writeFieldName("description");
            jsonGenerator.writeString(object.description);
        }
        jsonGenerator.writeFieldName("group_code");
        jsonGenerator.writeNumber(object.group_code);
        if (object.id != null) {
            jsonGenerator.writeFieldName("id");
            jsonGenerator.writeString(object.id);
        }
        if (object.image != null) {
            jsonGenerator.writeFieldName("image");
            jsonGenerator.writeString(object.image);
        }
        jsonGenerator.writeFieldName("is_verified");
        jsonGenerator.writeBoolean(object.is_verified);
        Map<String, FoodMealJsonModel> lmeal_products = object.meal_products;
        if (lmeal_products != null) {
            jsonGenerator.writeFieldName("meal_products");
            jsonGenerator.writeStartObject();
            for (Map.Entry<String, FoodMealJsonModel> entry : lmeal_products.entrySet()) {
                // Keys must be non-null, because toString is called on each key before its value
                // is written.
                jsonGenerator.writeFieldName(entry.getKey().toString());
                // Unlike list items, null map values are written as JSON null, so the key survives
                // a round trip.
                if (entry.getValue() != null) {
                    JsonMapper<FoodMealJsonModel> typeConverter = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODMEAL_JSONMODEL_FOODMEALJSONMODEL__JSONOBJECTMAPPER;
                    typeConverter.serialize(entry.getValue(), jsonGenerator, true);
                } else {
                    jsonGenerator.writeNull();
                }
            }
            jsonGenerator.writeEndObject();
        }
        if (object.name != null) {
            jsonGenerator.writeFieldName("name");
            jsonGenerator.writeString(object.name);
        }
        Map<String, Float> lnutrition_values = object.nutrition_values;
        if (lnutrition_values != null) {
            jsonGenerator.writeFieldName("nutrition_values");
            jsonGenerator.writeStartObject();
            for (Map.Entry<String, Float> entry2 : lnutrition_values.entrySet()) {
                jsonGenerator.writeFieldName(entry2.getKey().toString());
                if (entry2.getValue() != null) {
                    // The boxed Float is written as a float number, so a stored 52.0f comes out as
                    // 52.0.
                    jsonGenerator.writeNumber(entry2.getValue().floatValue());
                } else {
                    jsonGenerator.writeNull();
                }
            }
            jsonGenerator.writeEndObject();
        }
        // Written like meal_products, with each non-null value serialized as a full object by the
        // portion mapper.
        Map<String, FoodPortionJsonModel> lportions = object.portions;
        if (lportions != null) {
            jsonGenerator.writeFieldName("portions");
            jsonGenerator.writeStartObject();
            for (Map.Entry<String, FoodPortionJsonModel> entry3 : lportions.entrySet()) {
                jsonGenerator.writeFieldName(entry3.getKey().toString());
                if (entry3.getValue() != null) {
                    JsonMapper<FoodPortionJsonModel> typeConverter2 = VELRATO_ANDROID_COMMON_STRUCTURE_DOMAIN_API_FOODPORTION_JSONMODEL_FOODPORTIONJSONMODEL__JSONOBJECTMAPPER;
                    typeConverter2.serialize(entry3.getValue(), jsonGenerator, true);
                } else {
                    jsonGenerator.writeNull();
                }
            }
            jsonGenerator.writeEndObject();
        }
        if (object.searchfield != null) {
            jsonGenerator.writeFieldName("searchfield");
            jsonGenerator.writeString(object.searchfield);
        }
        jsonGenerator.writeFieldName("timestamp_edit");
        jsonGenerator.writeNumber(object.timestamp_edit);
        jsonGenerator.writeFieldName("type");
        jsonGenerator.writeNumber(object.type);
        if (object.url_id != null) {
            jsonGenerator.writeFieldName("url_id");
            jsonGenerator.writeString(object.url_id);
        }
        // The last member, written before the closing brace when this call owns the braces.
        jsonGenerator.writeFieldName("user_id_owner");
        jsonGenerator.writeNumber(object.user_id_owner);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
