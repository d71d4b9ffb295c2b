package velrato.android.common.structure.domain.api.rentator.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityPreview$$JsonObjectMapper extends JsonMapper<ActivityPreview> {

    @Override
    public ActivityPreview parse(JsonParser jsonParser) throws IOException {
        ActivityPreview instance = new ActivityPreview();
        if (jsonParser.e() == null) {
            jsonParser.y();
        }
        // Input that is not an object yields null; a preview list built from such input can
        // therefore hold null entries.
        if (jsonParser.e() != JsonToken.START_OBJECT) {
            jsonParser.z();
            return null;
        }
        // One key and value per pass until the END_OBJECT token ends this preview.
        while (jsonParser.y() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.y();
            parseField(instance, fieldName, jsonParser);
            jsonParser.z();
        }
        return instance;
    }

    @Override
    public void parseField(ActivityPreview objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys are the snake-case forms of the field names, so actId is read from act_id;
        // unmatched keys are ignored.
        if ("act_id".equals(fieldName)) {
            objectInstance.actId = jsonParser.w();
        } else if ("duration".equals(fieldName)) {
            objectInstance.duration = jsonParser.w();
        } else if ("name".equals(fieldName)) {
            objectInstance.name = jsonParser.c(null);
        } else if ("reps".equals(fieldName)) {
            objectInstance.reps = jsonParser.c(null);
        } else if ("steps".equals(fieldName)) {
            objectInstance.steps = jsonParser.w();
        } else if ("thumb".equals(fieldName)) {
            objectInstance.thumb = jsonParser.c(null);
        } else if ("thumb_female".equals(fieldName)) {
            objectInstance.thumb_female = jsonParser.c(null);
        } else if ("type".equals(fieldName)) {
            objectInstance.type = jsonParser.c(null);
        }
    }

    @Override
    public void serialize(ActivityPreview objectInstance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.e();
        }
        
        // Integer fields are always written, zero included, since an int cannot signal absence.
        int lparamactId = objectInstance.actId;
        jsonGenerator.b("act_id");
        jsonGenerator.a(lparamactId);
        
        int lparamduration = objectInstance.duration;
        jsonGenerator.b("duration");
        jsonGenerator.a(lparamduration);
        
        String lparamname = objectInstance.name;
        // A null string omits its key, so it stays null after writing and reading back; an empty
        // string is still written.
        if (lparamname != null) {
            ((a2.c.a.a.m.c) jsonGenerator).b("name");
            ((a2.c.a.a.m.c) jsonGenerator).c(lparamname);
        }
        
        String lparamreps = objectInstance.reps;
        if (lparamreps != null) {
            ((a2.c.a.a.m.c) jsonGenerator).b("reps");
            ((a2.c.a.a.m.c) jsonGenerator).c(lparamreps);
        }
        
        int lparamsteps = objectInstance.steps;
        jsonGenerator.b("steps");
        jsonGenerator.a(lparamsteps);
        
        String lparamthumb = objectInstance.thumb;
        if (lparamthumb != null) {
            ((a2.c.a.a.m.c) jsonGenerator).b("thumb");
            ((a2.c.a.a.m.c) jsonGenerator).c(lparamthumb);
        }
        
        String lparamthumb_female = objectInstance.thumb_female;
        if (lparamthumb_female != null) {
            ((a2.c.a.a.m.c) jsonGenerator).b("thumb_female");
            ((a2.c.a.a.m.c) jsonGenerator).c(lparamthumb_female);
        }
        
        String lparamtype = objectInstance.type;
        if (lparamtype != null) {
            ((a2.c.a.a.m.c) jsonGenerator).b("type");
            ((a2.c.a.a.m.c) jsonGenerator).c(lparamtype);
        }
        
        // Closing is only written when opening was, so the caller decides whether this object
        // stands alone.
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }
    }
}
