/*
 * Converts between JSON objects and BribeRioJsonModel instances through LoganSquare's JsonMapper
 * contract, on top of Jackson's streaming parser and generator. parse walks one object key by key
 * and hands each value to parseField. parseField fills the six matching public fields and ignores
 * any other key. serialize writes those six fields back as plain values.
 */
package velrato.android.common.structure.domain.api.briberio.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BribeRioJsonModel$$JsonObjectMapper extends JsonMapper<BribeRioJsonModel> {

    @Override
    public BribeRioJsonModel parse(JsonParser jsonParser) throws IOException {
        BribeRioJsonModel instance = new BribeRioJsonModel();
        // A fresh parser has no current token yet, so it is advanced once. When this is called for
        // a nested object, the parser already sits on START_OBJECT and does not move.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any input other than an object, such as a JSON null or an array, yields null.
        // skipChildren steps over a whole array so the caller's stream stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a key; nextToken then moves onto that key's value before parseField
        // reads it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested object or array that parseField did not consume, for example an
            // unknown key holding {"a":1}. Without this, the next pass would land inside that
            // value instead of on the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BribeRioJsonModel objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("deleted".equals(fieldName)) {
            // Keys missing from the input keep the Java defaults of 0 or false, and values that
            // cannot be converted also give 0 or false.
            objectInstance.deleted = jsonParser.getValueAsBoolean();
        } else if ("end_date".equals(fieldName)) {
            objectInstance.end_date = jsonParser.getValueAsLong();
        } else if ("plan_id".equals(fieldName)) {
            objectInstance.plan_id = jsonParser.getValueAsLong();
        } else if ("plan_instance_id".equals(fieldName)) {
            objectInstance.plan_instance_id = jsonParser.getValueAsLong();
        } else if ("start_date".equals(fieldName)) {
            objectInstance.start_date = jsonParser.getValueAsLong();
        } else if ("user_id".equals(fieldName)) {
            objectInstance.user_id = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(BribeRioJsonModel objectInstance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        
        // All six keys are written on every call, in alphabetical key order, even when a value is
        // 0 or false.
        boolean lparamdeleted = objectInstance.deleted;
        jsonGenerator.writeFieldName("deleted");
        jsonGenerator.writeBoolean(lparamdeleted);
        
        long lparamend_date = objectInstance.end_date;
        jsonGenerator.writeFieldName("end_date");
        jsonGenerator.writeNumber(lparamend_date);
        
        long lparamplan_id = objectInstance.plan_id;
        jsonGenerator.writeFieldName("plan_id");
        jsonGenerator.writeNumber(lparamplan_id);
        
        long lparamplan_instance_id = objectInstance.plan_instance_id;
        jsonGenerator.writeFieldName("plan_instance_id");
        jsonGenerator.writeNumber(lparamplan_instance_id);
        
        long lparamstart_date = objectInstance.start_date;
        jsonGenerator.writeFieldName("start_date");
        jsonGenerator.writeNumber(lparamstart_date);
        
        int lparamuser_id = objectInstance.user_id;
        jsonGenerator.writeFieldName("user_id");
        jsonGenerator.writeNumber(lparamuser_id);
        
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
