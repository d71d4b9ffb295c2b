/*
 * Reads and writes ActivityDefinitionJsonModel as JSON through Jackson's streaming API. parse
 * checks for an opening object, then for each key moves onto its value and calls parseField.
 * parseField tests the key against the model's field names in alphabetical order and stores a
 * converted value; keys it does not know are ignored. serialize writes the same keys in the same
 * order. It always emits number and boolean fields, leaves out String, Long and List fields that
 * are null, and uses DialogHelper.startArray before walking each list's items.
 */
package velrato.android.common.structure.domain.api.activitydefinition.jsonmodel;

import generated.outline.json.helper.DialogHelper;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<ActivityDefinitionJsonModel> {
  @Override
  public ActivityDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
    // Created before the token check and dropped if the input turns out not to be an object.
    ActivityDefinitionJsonModel instance = new ActivityDefinitionJsonModel();
    // A parser that has read nothing yet has no current token, so one nextToken puts it on the
    // first token; a parser a caller has already positioned is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is a JSON null, array or scalar returns null instead of an empty model;
    // skipChildren consumes a whole array so the caller's parser ends past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token: its name is read, the parser steps onto the value,
    // and parseField reads that value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For known keys the parser already sits on the value's last token, so this does nothing;
      // for an unknown key holding an object or array it jumps to the matching close, so the next
      // nextToken reaches the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("addable".equals(fieldName)) {
      // getValueAsInt converts rather than failing: "3" becomes 3, 2.7 becomes 2, true becomes 1,
      // and null or unreadable text becomes 0.
      instance.addable = jsonParser.getValueAsInt();
    } else if ("available_on_kiosk".equals(fieldName)) {
      instance.available_on_kiosk = jsonParser.getValueAsInt();
    } else if ("avatar_scale".equals(fieldName)) {
      // The double is narrowed to float, so only about seven significant digits are kept.
      instance.avatar_scale = (float)jsonParser.getValueAsDouble();
    } else if ("club_id".equals(fieldName)) {
      // club_id is the only nullable scalar. An explicit JSON null stays null instead of becoming
      // 0, any other token goes through getValueAsLong, and a missing key also leaves it null.
      instance.club_id = (Long) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("difficulty".equals(fieldName)) {
      instance.difficulty = jsonParser.getValueAsInt();
    } else if ("duration".equals(fieldName)) {
      // duration and id are read as long, so values beyond the int range are kept intact.
      instance.duration = jsonParser.getValueAsLong();
    } else if ("equipment".equals(fieldName)) {
      // getValueAsString with a null default returns null for a JSON null and for an object or
      // array value, and returns the text of numbers and booleans, so 5 is stored as "5".
      instance.equipment = jsonParser.getValueAsString((String) null);
    } else if ("equipment_keys".equals(fieldName)) {
      // Only a real array builds a list. A null, string or number value sets the field to null,
      // while [] gives an empty list. Items are read one per nextToken until END_ARRAY, and a JSON
      // null item is stored as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection3 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item3;
          item3 = jsonParser.getValueAsString((String) null);
          collection3.add(item3);
        }
        instance.equipment_keys = collection3;
      } else {
        instance.equipment_keys = null;
      }
    } else if ("gps_trackable".equals(fieldName)) {
      instance.gps_trackable = jsonParser.getValueAsInt();
    } else if ("has_distance".equals(fieldName)) {
      instance.has_distance = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("img".equals(fieldName)) {
      instance.img = jsonParser.getValueAsString((String) null);
    } else if ("img_female".equals(fieldName)) {
      instance.img_female = jsonParser.getValueAsString((String) null);
    } else if ("instructions".equals(fieldName)) {
      // Same array rule as equipment_keys: any value that is not an array sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection10 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item10;
          item10 = jsonParser.getValueAsString((String) null);
          collection10.add(item10);
        }
        instance.instructions = collection10;
      } else {
        instance.instructions = null;
      }
    } else if ("is_class".equals(fieldName)) {
      instance.is_class = jsonParser.getValueAsInt();
    } else if ("kiosk_rotation".equals(fieldName)) {
      // kiosk_rotation and met are narrowed from double to float, like avatar_scale.
      instance.kiosk_rotation = (float)jsonParser.getValueAsDouble();
    } else if ("met".equals(fieldName)) {
      instance.met = (float)jsonParser.getValueAsDouble();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("order".equals(fieldName)) {
      instance.order = jsonParser.getValueAsInt();
    } else if ("primary_muscle_groups".equals(fieldName)) {
      instance.primary_muscle_groups = jsonParser.getValueAsString((String) null);
    } else if ("primary_muscle_groups_keys".equals(fieldName)) {
      // Same array rule again; the loop leaves the parser on END_ARRAY, so the skipChildren call
      // in parse has nothing to skip.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection17 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item17;
          item17 = jsonParser.getValueAsString((String) null);
          collection17.add(item17);
        }
        instance.primary_muscle_groups_keys = collection17;
      } else {
        instance.primary_muscle_groups_keys = null;
      }
    } else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.getValueAsInt();
    } else if ("read_only".equals(fieldName)) {
      instance.read_only = jsonParser.getValueAsInt();
    } else if ("reps".equals(fieldName)) {
      // Integer lists check VALUE_NULL before converting, so a null element stays null instead of
      // becoming 0; for example, [10, null, "12"] reads as [10, null, 12].
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> collection24 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item24;
          // Mixing null with an int in the ternary boxes the result to Integer.
          item24 = (Integer) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
          collection24.add(item24);
        }
        instance.reps = collection24;
      } else {
        instance.reps = null;
      }
    } else if ("rest_after_exercise".equals(fieldName)) {
      instance.rest_after_exercise = jsonParser.getValueAsInt();
    } else if ("rest_period".equals(fieldName)) {
      instance.rest_period = jsonParser.getValueAsInt();
    } else if ("rest_sets".equals(fieldName)) {
      // rest_sets follows the same per-item null rule as reps.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> collection29 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item29;
          item29 = (Integer) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
          collection29.add(item29);
        }
        instance.rest_sets = collection29;
      } else {
        instance.rest_sets = null;
      }
    } else if ("searchfield".equals(fieldName)) {
      instance.searchfield = jsonParser.getValueAsString((String) null);
    } else if ("secondary_muscle_groups".equals(fieldName)) {
      instance.secondary_muscle_groups = jsonParser.getValueAsString((String) null);
    } else if ("secondary_muscle_groups_keys".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> collection32 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item32;
          item32 = jsonParser.getValueAsString((String) null);
          collection32.add(item32);
        }
        instance.secondary_muscle_groups_keys = collection32;
      } else {
        instance.secondary_muscle_groups_keys = null;
      }
    } else if ("standing_animation".equals(fieldName)) {
      instance.standing_animation = jsonParser.getValueAsInt();
    } else if ("thumb".equals(fieldName)) {
      instance.thumb = jsonParser.getValueAsString((String) null);
    } else if ("thumb_female".equals(fieldName)) {
      instance.thumb_female = jsonParser.getValueAsString((String) null);
    } else if ("time_based".equals(fieldName)) {
      // getValueAsBoolean returns true for JSON true, a nonzero integer or the string "true", and
      // false for anything else, including null; so 1 reads as true.
      instance.time_based = jsonParser.getValueAsBoolean();
    } else if ("time_reps".equals(fieldName)) {
      // time_reps keeps null items, just like reps.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Integer> collection38 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer item38;
          item38 = (Integer) (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
          collection38.add(item38);
        }
        instance.time_reps = collection38;
      } else {
        instance.time_reps = null;
      }
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsInt();
    } else if ("url_id".equals(fieldName)) {
      instance.url_id = jsonParser.getValueAsString((String) null);
    } else if ("uses_weights".equals(fieldName)) {
      instance.uses_weights = jsonParser.getValueAsInt();
    } else if ("video".equals(fieldName)) {
      instance.video = jsonParser.getValueAsString((String) null);
    } else if ("video_female".equals(fieldName)) {
      instance.video_female = jsonParser.getValueAsString((String) null);
    } else if ("yoga_exercise".equals(fieldName)) {
      instance.yoga_exercise = jsonParser.getValueAsInt();
    } else if ("youtube_id".equals(fieldName)) {
      instance.youtube_id = jsonParser.getValueAsString((String) null);
    } else if ("youtube_id_female".equals(fieldName)) {
      instance.youtube_id_female = jsonParser.getValueAsString((String) null);
    }
  }

  /**
   * Writes keys in the same order parseField tests them. When writeStartAndEnd is false, only the
   * fields are written, and the caller must open and close the enclosing object.
   */
  @Override
  public void serialize(ActivityDefinitionJsonModel object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Primitive fields are written on every call, so a model that was never filled in still
    // produces "addable":0 and similar zero values.
    generator.writeFieldName("addable");
    generator.writeNumber(object.addable);
    generator.writeFieldName("available_on_kiosk");
    generator.writeNumber(object.available_on_kiosk);
    generator.writeFieldName("avatar_scale");
    generator.writeNumber(object.avatar_scale);
    // Read into a local once. A null club_id drops both key and value, so a later parse leaves it
    // null again instead of reading 0.
    Long local_club_id = object.club_id;
    if(local_club_id != null) {
      generator.writeFieldName("club_id");
      generator.writeNumber(local_club_id.longValue());
    }
    generator.writeFieldName("difficulty");
    generator.writeNumber(object.difficulty);
    generator.writeFieldName("duration");
    generator.writeNumber(object.duration);
    // Null strings are left out entirely rather than written as JSON null.
    String local_equipment = object.equipment;
    if(local_equipment != null) {
      generator.writeFieldName("equipment");
      generator.writeString(local_equipment);
    }
    List<String> local_equipment_keys = object.equipment_keys;
    if(local_equipment_keys != null) {
      // DialogHelper.startArray receives the generator, the key and the list and returns the
      // iterator walked below; the writeEndArray after the loop closes the array for this key.
      Iterator _iter_local_equipment_keys = DialogHelper.startArray(generator, "equipment_keys", local_equipment_keys);
      while(_iter_local_equipment_keys.hasNext()) {
        String _item_local_equipment_keys = (String)_iter_local_equipment_keys.next();
        // Null items are skipped, so the written array can be shorter than the list: ["a", null,
        // "b"] is written as ["a","b"].
        if(_item_local_equipment_keys != null) {
          generator.writeString(_item_local_equipment_keys);
        }
      }
      generator.writeEndArray();
    }
    
    generator.writeFieldName("gps_trackable");
    generator.writeNumber(object.gps_trackable);
    generator.writeFieldName("has_distance");
    generator.writeNumber(object.has_distance);
    generator.writeFieldName("id");
    generator.writeNumber(object.id);
    String local_img = object.img;
    if(local_img != null) {
      generator.writeFieldName("img");
      generator.writeString(local_img);
    }
    String local_img_female = object.img_female;
    if(local_img_female != null) {
      generator.writeFieldName("img_female");
      generator.writeString(local_img_female);
    }
    List<String> local_instructions = object.instructions;
    if(local_instructions != null) {
      Iterator _iter_local_instructions = DialogHelper.startArray(generator, "instructions", local_instructions);
      while(_iter_local_instructions.hasNext()) {
        String _item_local_instructions = (String)_iter_local_instructions.next();
        if(_item_local_instructions != null) {
          generator.writeString(_item_local_instructions);
        }
      }
      generator.writeEndArray();
    }
    
    generator.writeFieldName("is_class");
    generator.writeNumber(object.is_class);
    generator.writeFieldName("kiosk_rotation");
    generator.writeNumber(object.kiosk_rotation);
    generator.writeFieldName("met");
    generator.writeNumber(object.met);
    String local_name = object.name;
    if(local_name != null) {
      generator.writeFieldName("name");
      generator.writeString(local_name);
    }
    generator.writeFieldName("order");
    generator.writeNumber(object.order);
    String local_primary_muscle_groups = object.primary_muscle_groups;
    if(local_primary_muscle_groups != null) {
      generator.writeFieldName("primary_muscle_groups");
      generator.writeString(local_primary_muscle_groups);
    }
    List<String> local_primary_muscle_groups_keys = object.primary_muscle_groups_keys;
    if(local_primary_muscle_groups_keys != null) {
      Iterator _iter_local_primary_muscle_groups_keys = DialogHelper.startArray(generator, "primary_muscle_groups_keys", local_primary_muscle_groups_keys);
      while(_iter_local_primary_muscle_groups_keys.hasNext()) {
        String _item_local_primary_muscle_groups_keys = (String)_iter_local_primary_muscle_groups_keys.next();
        if(_item_local_primary_muscle_groups_keys != null) {
          generator.writeString(_item_local_primary_muscle_groups_keys);
        }
      }
      generator.writeEndArray();
    }
    
    generator.writeFieldName("pro");
    generator.writeNumber(object.pro);
    generator.writeFieldName("read_only");
    generator.writeNumber(object.read_only);
    List<Integer> local_reps = object.reps;
    if(local_reps != null) {
      Iterator _iter_local_reps = DialogHelper.startArray(generator, "reps", local_reps);
      while(_iter_local_reps.hasNext()) {
        Integer _item_local_reps = (Integer)_iter_local_reps.next();
        // As with strings, null Integer items are skipped, so a parsed [10, null, 12] is written
        // as [10,12].
        if(_item_local_reps != null) {
          generator.writeNumber(_item_local_reps.intValue());
        }
      }
      generator.writeEndArray();
    }
    
    generator.writeFieldName("rest_after_exercise");
    generator.writeNumber(object.rest_after_exercise);
    generator.writeFieldName("rest_period");
    generator.writeNumber(object.rest_period);
    List<Integer> local_rest_sets = object.rest_sets;
    if(local_rest_sets != null) {
      Iterator _iter_local_rest_sets = DialogHelper.startArray(generator, "rest_sets", local_rest_sets);
      while(_iter_local_rest_sets.hasNext()) {
        Integer _item_local_rest_sets = (Integer)_iter_local_rest_sets.next();
        if(_item_local_rest_sets != null) {
          generator.writeNumber(_item_local_rest_sets.intValue());
        }
      }
      generator.writeEndArray();
    }
    
    // Like the other string fields, searchfield is written only when it is not null.
    String local_searchfield = object.searchfield;
    if(local_searchfield != null) {
      generator.writeFieldName("searchfield");
      generator.writeString(local_searchfield);
    }
    String local_secondary_muscle_groups = object.secondary_muscle_groups;
    if(local_secondary_muscle_groups != null) {
      generator.writeFieldName("secondary_muscle_groups");
      generator.writeString(local_secondary_muscle_groups);
    }
    List<String> local_secondary_muscle_groups_keys = object.secondary_muscle_groups_keys;
    if(local_secondary_muscle_groups_keys != null) {
      Iterator _iter_local_secondary_muscle_groups_keys = DialogHelper.startArray(generator, "secondary_muscle_groups_keys", local_secondary_muscle_groups_keys);
      while(_iter_local_secondary_muscle_groups_keys.hasNext()) {
        String _item_local_secondary_muscle_groups_keys = (String)_iter_local_secondary_muscle_groups_keys.next();
        if(_item_local_secondary_muscle_groups_keys != null) {
          generator.writeString(_item_local_secondary_muscle_groups_keys);
        }
      }
      generator.writeEndArray();
    }
    
    generator.writeFieldName("standing_animation");
    generator.writeNumber(object.standing_animation);
    String local_thumb = object.thumb;
    if(local_thumb != null) {
      generator.writeFieldName("thumb");
      generator.writeString(local_thumb);
    }
    String local_thumb_female = object.thumb_female;
    if(local_thumb_female != null) {
      generator.writeFieldName("thumb_female");
      generator.writeString(local_thumb_female);
    }
    // time_based is a primitive boolean, so it is always written, false included.
    boolean local_time_based = object.time_based;
    generator.writeFieldName("time_based");
    generator.writeBoolean(local_time_based);
    List<Integer> local_time_reps = object.time_reps;
    // A null time_reps writes no key at all, which parseField would read back as a null field.
    if(local_time_reps != null) {
      Iterator _iter_local_time_reps = DialogHelper.startArray(generator, "time_reps", local_time_reps);
      while(_iter_local_time_reps.hasNext()) {
        Integer _item_local_time_reps = (Integer)_iter_local_time_reps.next();
        if(_item_local_time_reps != null) {
          generator.writeNumber(_item_local_time_reps.intValue());
        }
      }
      generator.writeEndArray();
    }
    
    // type, uses_weights and yoga_exercise are ints and are always written.
    generator.writeFieldName("type");
    generator.writeNumber(object.type);
    String local_url_id = object.url_id;
    if(local_url_id != null) {
      generator.writeFieldName("url_id");
      generator.writeString(local_url_id);
    }
    generator.writeFieldName("uses_weights");
    generator.writeNumber(object.uses_weights);
    String local_video = object.video;
    if(local_video != null) {
      generator.writeFieldName("video");
      generator.writeString(local_video);
    }
    String local_video_female = object.video_female;
    if(local_video_female != null) {
      generator.writeFieldName("video_female");
      generator.writeString(local_video_female);
    }
    generator.writeFieldName("yoga_exercise");
    generator.writeNumber(object.yoga_exercise);
    // Both youtube ids follow the same rule of omitting the key when the value is null.
    String local_youtube_id = object.youtube_id;
    if(local_youtube_id != null) {
      generator.writeFieldName("youtube_id");
      generator.writeString(local_youtube_id);
    }
    String local_youtube_id_female = object.youtube_id_female;
    if(local_youtube_id_female != null) {
      generator.writeFieldName("youtube_id_female");
      generator.writeString(local_youtube_id_female);
    }
    
    // Closes the object only when this call opened it, so the start and end stay balanced.
    if(writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
