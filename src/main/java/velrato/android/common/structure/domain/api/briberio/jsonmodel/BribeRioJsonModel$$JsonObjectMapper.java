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
        if (jsonParser.e() == null) {
            jsonParser.y();
        }
        // Input that is not an object yields null instead of an instance, so callers must expect a
        // null model.
        if (jsonParser.e() != JsonToken.START_OBJECT) {
            jsonParser.z();
            return null;
        }
        // Reads one key and its value per pass until the END_OBJECT token closes the object.
        while (jsonParser.y() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.y();
            parseField(instance, fieldName, jsonParser);
            jsonParser.z();
        }
        return instance;
    }

    @Override
    public void parseField(BribeRioJsonModel objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys matching no branch leave the instance unchanged, so absent or unknown keys keep 0
        // and false.
        if ("deleted".equals(fieldName)) {
            objectInstance.deleted = jsonParser.l();
        } else if ("end_date".equals(fieldName)) {
            objectInstance.end_date = jsonParser.x();
        } else if ("plan_id".equals(fieldName)) {
            objectInstance.plan_id = jsonParser.x();
        } else if ("plan_instance_id".equals(fieldName)) {
            objectInstance.plan_instance_id = jsonParser.x();
        } else if ("start_date".equals(fieldName)) {
            objectInstance.start_date = jsonParser.x();
        } else if ("user_id".equals(fieldName)) {
            objectInstance.user_id = jsonParser.w();
        }
    }

    @Override
    public void serialize(BribeRioJsonModel objectInstance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // The opening and closing are only written as a pair, letting an enclosing mapper write
        // this object's fields into its own.
        if (writeStartAndEnd) {
            jsonGenerator.e();
        }
        
        // Every field is written, because primitives have no null state; zero and false appear in
        // the output.
        boolean lparamdeleted = objectInstance.deleted;
        jsonGenerator.b("deleted");
        jsonGenerator.a(lparamdeleted);
        
        long lparamend_date = objectInstance.end_date;
        jsonGenerator.b("end_date");
        jsonGenerator.h(lparamend_date);
        
        long lparamplan_id = objectInstance.plan_id;
        jsonGenerator.b("plan_id");
        jsonGenerator.h(lparamplan_id);
        
        long lparamplan_instance_id = objectInstance.plan_instance_id;
        jsonGenerator.b("plan_instance_id");
        jsonGenerator.h(lparamplan_instance_id);
        
        long lparamstart_date = objectInstance.start_date;
        jsonGenerator.b("start_date");
        jsonGenerator.h(lparamstart_date);
        
        int lparamuser_id = objectInstance.user_id;
        jsonGenerator.b("user_id");
        jsonGenerator.a(lparamuser_id);
        
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }
    }
}
