/*
 * Converts activity definitions between API JSON models, SQLite column values and cursor rows.
 * fromJsonModel and mapJsonList build ActivityDefinition objects from JSON, toContentValues
 * flattens one object into columns, and mapCursor rebuilds an object from the cursor's current
 * row. Booleans travel as 1 or 0, key and per-set lists as strings from joinToString, reps as an
 * ArrayCodec blob, and the duration as whole seconds. mapCursor reads the gender from the database
 * field, so that field must be set before rows are mapped; objects built from JSON carry no
 * gender.
 */
package app.activitydefinition;

import app.di.module.ContextModule;
import app.android.common.core.domain.AppUtils;
import app.android.common.core.domain.metrics.MetricsFormatter;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;
import velrato.android.common.structure.domain.UserDetails;
import app.db.activitydef.ActivityDefinitionTable;
import app.common.core.structure.domain.model.instruction.Instruction;
import app.sets.SetType;
import app.common.base.domain.model.time.Duration;

import velrato.android.common.structure.data.api.jsonModel.InvalidJsonModelException;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.common.structure.domain.model.activitydefinition.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.storage.encoding.binary.arrays.ArrayCodec;

public class ActivityDefinitionMapper extends JsonStringListConverter implements JsonStringListConverter.JsonListMapper<ActivityDefinitionJsonModel, ActivityDefinition>, JsonStringListConverter.EntityMarker<ActivityDefinition>, JsonStringListConverter.CursorMapper {
    public ContextModule contextModule;
    public UserDetails userDetails;
    public AppUtils appUtils;
    public MetricsFormatter metricsFormatter;

    /**
     * Supplies the user's gender to mapCursor. It must be assigned before mapCursor runs, or that
     * call throws NullPointerException.
     */
    public UserDetails database;

    /**
     * Needs non-null type and difficulty, because their ids are read without a check. Duration and
     * setType are already non-null thanks to the constructor.
     */
    public ContentValues toContentValues(final ActivityDefinition items) {
        final ContentValues values = new ContentValues();
        final String equipmentKeysJson = joinToString(items.equipmentKeys);
        final String primaryMuscleGroupKeysJson = joinToString(items.primaryMuscleKeys);
        final String secondaryMuscleGroupKeysJson = joinToString(items.secondaryMuscleKeys);
        final String secondsInSetsJson = joinToString(items.secondsInSets);
        final String restSetsJson = joinToString(items.restsAfterSets);
        // Stored as whole seconds, the same unit mapCursor uses to rebuild the Duration.
        final int durationSeconds = items.duration.getSeconds();

        {
            ActivityDefinitionTable.Companion companion = ActivityDefinitionTable.Companion;
            companion.getActdefid();
            values.put("actdefid", items.id);
            companion.getName();
            values.put("name", items.name);
            companion.getNameSafe();
            // Strips every character other than ASCII letters, digits and spaces, then collapses
            // runs of spaces. For example, "Push-Up  (Wide)" becomes "PushUp  Wide" and then
            // "PushUp Wide".
            values.put("name_safe", items.name == null ? null : items.name.replaceAll("[^A-Za-z0-9 ]", "").replaceAll(" +", " "));
            companion.getUrlId();
            values.put("url_id", items.urlId);
            companion.getAddable();
            values.put("addable", items.addable ? 1 : 0);
            companion.getSearch();
            values.put("search", items.search);
            companion.getActivityType();
            // Enums are stored by numeric id, which mapCursor turns back into enums with
            // Type.fromInt, Difficulty2.fromInt and SetType.fromId.
            values.put("activitytype", items.type.getId());
            companion.getDifficulty();
            values.put("difficulty", items.difficulty.getId());
            companion.getEquipment();
            values.put("equipment", items.equipment);
            companion.getEquipmentKeys();
            values.put("equipment_keys", equipmentKeysJson);
            companion.getMuscPrim();
            values.put("musc_prim", items.primaryMuscles);
            companion.getMuscPrimKeys();
            values.put("musc_prim_keys", primaryMuscleGroupKeysJson);
            companion.getMuscSec();
            values.put("musc_sec", items.secondaryMuscles);
            companion.getMuscSecKeys();
            values.put("musc_sec_keys", secondaryMuscleGroupKeysJson);
            companion.getDefDuration();
            values.put("def_duration", durationSeconds);
            companion.getVideo();
            values.put("video", items.video);
            companion.getVideoFemale();
            values.put("video_female", items.videoFemale);
            companion.getStill();
            // A null still is written as the default image path, so the stored column is never
            // null.
            values.put("still", items.getDefaultStill());
            companion.getStillFemale();
            // A missing female still is stored as the default still. After a reload stillFemale is
            // therefore never null, and getStill for a FEMALE gender returns this copy.
            values.put("still_female", items.stillFemale == null ? items.getDefaultStill() : items.stillFemale);
            companion.getThumbnail();
            values.put("thumbnail", items.thumbnail);
            companion.getThumbnailFemale();
            values.put("thumbnail_female", items.thumbnailFemale);
            companion.getOrd();
            values.put("ord", items.order);
            companion.getGps();
            values.put("gps", items.gps ? 1 : 0);
            companion.getMet();
            values.put("met", items.met);
            companion.getClubId();
            // A null clubId is put as SQL NULL, and mapCursor turns a stored 0 back into null.
            values.put("club_id", items.clubId);
            companion.getPro();
            values.put("pro", items.pro ? 1 : 0);
            companion.getUsesWeights();
            values.put("usesweights", items.usesWeights ? 1 : 0);
            companion.getReadonly();
            values.put("readonly", items.readOnly ? 1 : 0);
            companion.getIsClass();
            values.put("is_class", items.isClass ? 1 : 0);
            companion.getHasDistance();
            values.put("hasdistance", items.hasDistance ? 1 : 0);
            companion.getHas3dAnimation();
            values.put("has_3d_animation", items.has3dAnimation ? 1 : 0);
            companion.getAvatarRotation();
            // Rotation and scale may be null here; mapCursor reads a 0.0 back as null.
            values.put("avatar_rotation", items.avatarRotation);
            companion.getAvatarScale();
            values.put("avatar_scale", items.avatarScale);
            companion.getIsYogaActivity();
            values.put("is_yoga_activity", items.yoga ? 1 : 0);
            companion.getIsStandingAnimation();
            values.put("is_standing_animation", items.standingAnimation ? 1 : 0);
            companion.getDefReps();
            // Reps are written as a binary blob from ArrayCodec rather than a joined string, and
            // mapCursor decodes them with decodeIntArray.
            values.put("def_reps", ArrayCodec.encodeIntList(items.reps));
            companion.getDefRestsAfterSets();
            values.put("def_rests_after_sets", restSetsJson);
            companion.getRestAfterExercise();
            // Stores the derived value, not the raw field. For example, restsAfterSets [30, 45,
            // 60] with restAfterExercise 90 stores 60.
            values.put("rest_after_exercise", items.getRestAfterExercise());
            companion.getYoutubeId();
            values.put("youtube_id", items.youtubeId);
            companion.getYoutubeIdFemale();
            values.put("youtube_id_female", items.youtubeIdFemale);
            companion.getDefSetType();
            values.put("def_set_type", items.setType.getId());

            companion.getDefReps();
            values.put("def_reps", ArrayCodec.encodeIntList(items.reps));
            companion.getDefSecondsInSets();
            values.put("def_seconds_in_sets", secondsInSetsJson);
        }
        return values;
    }

    @Override
    @NonNull
    public List<ActivityDefinition> mapJsonList(final List<ActivityDefinitionJsonModel> list) {
        // The list is sized for the case where every entry is valid. Entries whose type or
        // difficulty is unknown are logged and dropped, so the result can be shorter than the
        // input while keeping the order of the valid ones. For example, five models with one bad
        // difficulty yield four definitions.
        final List<ActivityDefinition> result = new ArrayList<>(list.size());

        for (int index = 0; index < list.size(); ++index) {
            try {
                final ActivityDefinition activityDefinition = this.fromJsonModel(list.get(index));
                result.add(activityDefinition);
            } catch (InvalidJsonModelException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Throws InvalidJsonModelException when the type or difficulty id is unknown. All other fields
     * pass straight into the constructor.
     */
    public ActivityDefinition fromJsonModel(final ActivityDefinitionJsonModel input) throws InvalidJsonModelException {
        try {
            final Type type = Type.fromInt(input.type);
            final Difficulty2 difficulty = Difficulty2.fromInt(input.difficulty);
            final List<Instruction> instructions = new ArrayList<>();
            // Null instructions from the API give an empty list.
            if (input.instructions != null) {
                for (final String instruction : input.instructions) {
                    instructions.add(new Instruction(instruction));
                }
            }
            final Duration duration = new Duration(input.duration, TimeUnit.SECONDS);
            // time_based true maps to id 1 (SECONDS) and false to id 0 (REPS), so fromId always
            // finds a match here.
            final SetType setType = SetType.fromId(input.time_based ? 1 : 0);

            // Gender is passed as null, so the female media stay unused until a gender is set on
            // the object. The constructor turns null key lists, reps and rests into empty lists.
            final ActivityDefinition activityDefinition = new ActivityDefinition(input.id, input.name, input.url_id, input.addable == 1, input.searchfield, type, difficulty, input.equipment, input.equipment_keys, input.primary_muscle_groups, input.primary_muscle_groups_keys, input.secondary_muscle_groups, input.secondary_muscle_groups_keys, duration, input.video, input.video_female, input.img, input.img_female, input.thumb, input.thumb_female, input.order, input.gps_trackable == 1, input.met, input.club_id, input.pro == 1, input.uses_weights == 1, input.read_only == 1, input.is_class == 1, input.has_distance == 1, input.available_on_kiosk == 1, input.kiosk_rotation, input.avatar_scale, input.yoga_exercise == 1, input.standing_animation == 1, setType, input.reps, input.time_reps, input.rest_sets, input.rest_after_exercise, input.youtube_id, input.youtube_id_female, null);
            // Instructions are assigned after construction because the constructor takes no
            // parameter for them.
            activityDefinition.instructions = (List<Instruction>) activityDefinition.toNonNullList(instructions);
            return activityDefinition;
        } catch (Type.UnknownActivityDefinitionType | Difficulty2.UnknownDifficultyException e) {
            throw new InvalidJsonModelException(e);
        }
    }

    @Override
    public Object mapCursor(Cursor cursor) throws InvalidCursorException {
        ActivityDefinitionTable.Companion companion = ActivityDefinitionTable.Companion;
        companion.getDefReps();
        // Decoded outside the try, so an error from the blob decoder is not wrapped in
        // InvalidCursorException.
        final int[] repsData = ArrayCodec.decodeIntArray(cursor.getBlob(cursor.getColumnIndexOrThrow("def_reps")));
        final List<Integer> reps = new ArrayList<>();
        for (int rep : repsData) {
            reps.add(rep);
        }
        try {
            companion.getDefDuration();
            final Duration duration = new Duration(cursor.getLong(cursor.getColumnIndexOrThrow("def_duration")), TimeUnit.SECONDS);
            companion.getClubId();
            // A stored 0 becomes null, undoing the write of a null clubId; a stored club id of 0
            // therefore also reads back as null.
            final Long clubId = cursor.getLong(cursor.getColumnIndexOrThrow("club_id")) == 0L ? null : cursor.getLong(cursor.getColumnIndexOrThrow("club_id"));
            companion.getAvatarRotation();
            // Follows the same zero-means-absent rule: a rotation or scale of 0.0 comes back as
            // null.
            final Float avatarRotation = cursor.getFloat(cursor.getColumnIndexOrThrow("avatar_rotation")) == 0.0f ? null : cursor.getFloat(cursor.getColumnIndexOrThrow("avatar_rotation"));
            companion.getAvatarScale();
            final Float avatarScale = cursor.getFloat(cursor.getColumnIndexOrThrow("avatar_scale")) == 0.0f ? null : cursor.getFloat(cursor.getColumnIndexOrThrow("avatar_scale"));
            companion.getDefSetType();
            // An unknown set type id throws IllegalArgumentException, which the catch below does
            // not cover.
            final SetType setType = SetType.fromId(cursor.getInt(cursor.getColumnIndexOrThrow("def_set_type")));
            companion.getActdefid();
            final long id = cursor.getLong(cursor.getColumnIndexOrThrow("actdefid"));
            companion.getName();
            final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            companion.getUrlId();
            final String urlId = cursor.getString(cursor.getColumnIndexOrThrow("url_id"));
            companion.getAddable();
            // Flags were written as 1 or 0, and ApiClientHelper reads them back by column name.
            final boolean addable = ApiClientHelper.getBoolean(cursor, "addable");
            companion.getSearch();
            final String search = cursor.getString(cursor.getColumnIndexOrThrow("search"));
            companion.getActivityType();
            final Type type = Type.fromInt(cursor.getInt(cursor.getColumnIndexOrThrow("activitytype")));
            companion.getDifficulty();
            final Difficulty2 difficulty = Difficulty2.fromInt(cursor.getInt(cursor.getColumnIndexOrThrow("difficulty")));
            companion.getEquipment();
            final String colEquipment = cursor.getString(cursor.getColumnIndexOrThrow("equipment"));
            companion.getEquipmentKeys();
            // Key lists and per-set lists are read back through ApiClientHelper from the strings
            // written by joinToString.
            final List<String> equipmentKeysJson = ApiClientHelper.getStringList(cursor, "equipment_keys");
            companion.getMuscPrim();
            final String colPrimaryMuscles = cursor.getString(cursor.getColumnIndexOrThrow("musc_prim"));
            companion.getMuscPrimKeys();
            final List<String> primaryMuscleKeysJson = ApiClientHelper.getStringList(cursor, "musc_prim_keys");
            companion.getMuscSec();
            final String colSecondaryMuscles = cursor.getString(cursor.getColumnIndexOrThrow("musc_sec"));
            companion.getMuscSecKeys();
            final List<String> secondaryMuscleKeysJson = ApiClientHelper.getStringList(cursor, "musc_sec_keys");
            companion.getVideo();
            final String colVideo = cursor.getString(cursor.getColumnIndexOrThrow("video"));
            companion.getVideoFemale();
            final String colVideoFemale = cursor.getString(cursor.getColumnIndexOrThrow("video_female"));
            companion.getStill();
            final String colStill = cursor.getString(cursor.getColumnIndexOrThrow("still"));
            companion.getStillFemale();
            final String colStillFemale = cursor.getString(cursor.getColumnIndexOrThrow("still_female"));
            companion.getThumbnail();
            final String colThumbnail = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail"));
            companion.getThumbnailFemale();
            final String colThumbnailFemale = cursor.getString(cursor.getColumnIndexOrThrow("thumbnail_female"));
            companion.getOrd();
            final int colOrder = cursor.getInt(cursor.getColumnIndexOrThrow("ord"));
            companion.getGps();
            final boolean colGps = ApiClientHelper.getBoolean(cursor, "gps");
            companion.getMet();
            final float colMet = cursor.getFloat(cursor.getColumnIndexOrThrow("met"));
            companion.getPro();
            final boolean colPro = ApiClientHelper.getBoolean(cursor, "pro");
            companion.getUsesWeights();
            final boolean colUsesWeights = ApiClientHelper.getBoolean(cursor, "usesweights");
            companion.getReadonly();
            final boolean colReadonly = ApiClientHelper.getBoolean(cursor, "readonly");
            companion.getIsClass();
            final boolean colIsClass = ApiClientHelper.getBoolean(cursor, "is_class");
            companion.getHasDistance();
            final boolean colHasDistance = ApiClientHelper.getBoolean(cursor, "hasdistance");
            companion.getHas3dAnimation();
            final boolean colHas3dAnimation = ApiClientHelper.getBoolean(cursor, "has_3d_animation");
            companion.getIsYogaActivity();
            final boolean colIsYogaActivity = ApiClientHelper.getBoolean(cursor, "is_yoga_activity");
            companion.getIsStandingAnimation();
            final boolean colIsStandingAnimation = ApiClientHelper.getBoolean(cursor, "is_standing_animation");
            companion.getDefSecondsInSets();
            final List<Integer> defSecondsInSets = ApiClientHelper.getIntegerList(cursor, "def_seconds_in_sets");
            companion.getDefRestsAfterSets();
            final List<Integer> defRestsAfterSets = ApiClientHelper.getIntegerList(cursor, "def_rests_after_sets");
            companion.getRestAfterExercise();
            // This column holds the value getRestAfterExercise produced at write time. The rebuilt
            // object's non-empty restsAfterSets still takes precedence, so getRestAfterExercise
            // gives the same result after a reload.
            final int restAfterExercise = cursor.getInt(cursor.getColumnIndexOrThrow("rest_after_exercise"));
            companion.getYoutubeId();
            final String youtubeId = cursor.getString(cursor.getColumnIndexOrThrow("youtube_id"));
            companion.getYoutubeIdFemale();
            final String youtubeIdFemale = cursor.getString(cursor.getColumnIndexOrThrow("youtube_id_female"));
            // Converted by enum name, so the user's gender enum must use MALE or FEMALE; any other
            // name makes valueOf throw. A null gender leaves the default media in use.
            Gender gender = database.getGender() == null ? null : Gender.valueOf(database.getGender().name());
            return new ActivityDefinition(id, name, urlId, addable, search, type, difficulty, colEquipment, equipmentKeysJson, colPrimaryMuscles, primaryMuscleKeysJson, colSecondaryMuscles, secondaryMuscleKeysJson, duration, colVideo, colVideoFemale, colStill, colStillFemale, colThumbnail, colThumbnailFemale, colOrder, colGps, colMet, clubId, colPro, colUsesWeights, colReadonly, colIsClass, colHasDistance, colHas3dAnimation, avatarRotation, avatarScale, colIsYogaActivity, colIsStandingAnimation, setType, reps, defSecondsInSets, defRestsAfterSets, restAfterExercise, youtubeId, youtubeIdFemale, gender);
        } catch (Type.UnknownActivityDefinitionType | Difficulty2.UnknownDifficultyException e) {
            // Reports unknown type or difficulty ids in a row as InvalidCursorException.
            throw new InvalidCursorException(e);
        }
    }
}
