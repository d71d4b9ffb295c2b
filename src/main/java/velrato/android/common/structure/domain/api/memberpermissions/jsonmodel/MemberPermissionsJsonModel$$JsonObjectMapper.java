/*
 * Reads and writes MemberPermissionsJsonModel with Jackson's streaming parser and generator. parse
 * positions the parser on an object, then for each field advances to its value and passes it to
 * parseField, which only fills the permission list. serialize writes that list back as a string
 * array.
 */
package velrato.android.common.structure.domain.api.memberpermissions.jsonmodel;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MemberPermissionsJsonModel$$JsonObjectMapper extends JsonMapper<MemberPermissionsJsonModel> {
    @Override
    public MemberPermissionsJsonModel parse(JsonParser jsonParser) throws IOException {
        MemberPermissionsJsonModel instance = new MemberPermissionsJsonModel();
        // A parser that has not been read yet has no current token, so advancing here lets parse
        // accept either a fresh or an already positioned parser.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // Any non-object input, such as an array or a string, is skipped and yields null
            // instead of an empty model.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Unknown fields holding objects or arrays are skipped as a whole here, so the loop
            // resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MemberPermissionsJsonModel memberPermissionsJsonModel, String fieldName, JsonParser jsonParser) throws IOException {
        if ("member_permissions".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> arrayList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // A JSON null element becomes a null entry, so ["a", null] gives a two-entry
                    // list.
                    arrayList.add(jsonParser.getValueAsString(null));
                }
                memberPermissionsJsonModel.member_permissions = arrayList;
                return;
            }
            // Any value that is not an array, JSON null included, clears the list.
            memberPermissionsJsonModel.member_permissions = null;
        }
    }

    @Override
    public void serialize(MemberPermissionsJsonModel memberPermissionsJsonModel, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        List<String> list = memberPermissionsJsonModel.member_permissions;
        if (list != null) {
            Iterator iterator = DialogHelper.startArray(generator, "member_permissions", list);
            while (iterator.hasNext()) {
                String permission = (String) iterator.next();
                // Null entries are dropped on write, so a list of "a" and null is written as
                // ["a"].
                if (permission != null) {
                    generator.writeString(permission);
                }
            }
            generator.writeEndArray();
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
