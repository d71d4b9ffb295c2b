/*
 * Holds one exercise or activity definition as a plain record with public fields, plus accessors
 * that pick gender-specific media and derive rest times. The constructor replaces missing inputs
 * so later code can skip null checks: null key lists and per-set lists become empty lists, a null
 * duration becomes zero seconds, and a null set type becomes REPS. The gender field decides
 * whether the female still, thumbnail, video and YouTube id are used. When the per-set rest list
 * is non-empty, it overrides the separate rest-after-exercise value.
 */
package app.activitydefinition;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.core.structure.domain.model.instruction.Instruction;
import app.sets.SetType;
import app.common.base.domain.model.time.Duration;

import velrato.android.common.structure.domain.model.activitydefinition.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityDefinition {
    public String name;
    public Type type;
    public Difficulty2 difficulty;
    public String equipment;
    public List<String> equipmentKeys;
    public String primaryMuscles;
    public List<String> primaryMuscleKeys;
    public String secondaryMuscles;
    public List<String> secondaryMuscleKeys;
    public Duration duration;
    public String video;
    public String videoFemale;
    public String still;
    public String stillFemale;
    public String thumbnail;
    public String thumbnailFemale;
    public String search;
    public long id;
    public int order;
    public boolean addable;
    public boolean gps;
    public float met;
    public Long clubId;
    public boolean pro;
    public boolean usesWeights;
    public boolean readOnly;
    public String urlId;
    public boolean isClass;
    /**
     * Only FEMALE switches the getters to female media, so a null gender behaves the same as MALE.
     */
    public Gender gender;
    public Float avatarRotation;
    public Float avatarScale;

    /**
     * Starts as an empty list so hasInstructions never meets null. The constructor leaves this
     * field alone, so callers that have instructions assign it afterwards.
     */
    public List<Instruction> instructions = new ArrayList<>();
    public boolean hasDistance;
    public boolean has3dAnimation;
    public boolean yoga;
    public boolean standingAnimation;
    public SetType setType;
    /**
     * These per-set lists are never null after construction, because the constructor turns null
     * into an empty list.
     */
    public List<Integer> reps;
    public List<Integer> secondsInSets;
    public List<Integer> restsAfterSets;
    public int restAfterExercise;
    public String youtubeId;
    public String youtubeIdFemale;
    /**
     * These are public static and not final, so assigning one changes it for every definition.
     */
    public static int[] DEFAULT_REPS = new int[]{12, 10, 8};
    public static float DEFAULT_WEIGHT_METRIC = 80.0F;
    public static float DEFAULT_WEIGHT_IMPERIAL = 120.0F;
    public static float DEFAULT_WEIGHT_INCREMENT = 10.0F;

    public ActivityDefinition(long id, String name, String urlId, boolean addable, String search, Type type, Difficulty2 difficulty, String equipment, List<String> equipmentKeys, String primaryMuscles, List<String> primaryMuscleKeys, String secondaryMuscles, List<String> secondaryMuscleKeys, Duration duration, String video, String videoFemale, String still, String stillFemale, String thumbnail, String thumbnailFemale, int order, boolean gps, float met, Long clubId, boolean pro, boolean usesWeights, boolean readOnly, boolean isClass, boolean hasDistance, boolean has3dAnimation, Float avatarRotation, Float avatarScale, boolean yoga, boolean standingAnimation, SetType setType, List<Integer> reps, List<Integer> secondsInSets, List<Integer> restsAfterSets, int restAfterExercise, String youtubeId, String youtubeIdFemale, Gender gender) {
        this.id = id;
        this.name = name;
        this.urlId = urlId;
        this.addable = addable;
        this.search = search;
        this.type = type;
        this.difficulty = difficulty;
        this.equipment = equipment;
        // A non-null list is kept as the same instance, not copied, so later edits to the caller's
        // list show through here.
        this.equipmentKeys = (List<String>) this.toNonNullList(equipmentKeys);
        this.primaryMuscles = primaryMuscles;
        this.primaryMuscleKeys = (List<String>) this.toNonNullList(primaryMuscleKeys);
        this.secondaryMuscles = secondaryMuscles;
        this.secondaryMuscleKeys = (List<String>) this.toNonNullList(secondaryMuscleKeys);
        // A missing duration becomes zero seconds, so toContentValues can always call getSeconds
        // on it.
        this.duration = (duration == null) ? new Duration(0L, TimeUnit.SECONDS) : duration;
        this.video = video;
        this.videoFemale = videoFemale;
        this.still = still;
        this.stillFemale = stillFemale;
        this.thumbnail = thumbnail;
        this.thumbnailFemale = thumbnailFemale;
        this.order = order;
        this.gps = gps;
        this.met = met;
        this.clubId = clubId;
        this.pro = pro;
        this.usesWeights = usesWeights;
        this.readOnly = readOnly;
        this.isClass = isClass;
        this.hasDistance = hasDistance;
        this.has3dAnimation = has3dAnimation;
        this.avatarRotation = avatarRotation;
        this.avatarScale = avatarScale;
        this.yoga = yoga;
        this.standingAnimation = standingAnimation;
        // A missing set type falls back to REPS, so setType.getId() is always safe to call when
        // writing rows.
        this.setType = (setType == null) ? SetType.REPS : setType;
        this.reps = (List<Integer>) this.toNonNullList(reps);
        this.secondsInSets = (List<Integer>) this.toNonNullList(secondsInSets);
        // Applies the same null-to-empty rule as toNonNullList, written inline.
        this.restsAfterSets = (List<Integer>) ((restsAfterSets == null) ? new ArrayList() : restsAfterSets);
        this.restAfterExercise = restAfterExercise;
        this.youtubeId = youtubeId;
        this.youtubeIdFemale = youtubeIdFemale;
        this.gender = gender;
    }

    /**
     * Returns the given list itself when it is non-null, otherwise a new empty ArrayList. The raw
     * result needs an unchecked cast at each call site.
     */
    public final List<?> toNonNullList(final List<?> list) {
        return (List<?>) ((list == null) ? new ArrayList() : list);
    }

    @NonNull
    public List<String> getPrimaryMuscleKeys() {
        return this.primaryMuscleKeys;
    }

    public int getRestAfterExercise() {
        // When per-set rests exist, the last one counts as the rest after the exercise and
        // restAfterExercise is ignored. For example, restsAfterSets [30, 45, 60] with
        // restAfterExercise 90 gives 60, while an empty list gives 90.
        return (this.hasRestsAfterSets() ? this.restsAfterSets.get(this.restsAfterSets.size() - 1) : this.restAfterExercise);
    }

    @NonNull
    public List<String> getSecondaryMuscleKeys() {
        return this.secondaryMuscleKeys;
    }

    public String getStill() {
        // Returns the female still only when gender is FEMALE and stillFemale is non-empty.
        // Otherwise it falls back through getDefaultStill, so unlike the thumbnail and video
        // getters it never returns null.
        final boolean empty = TextUtils.isEmpty((CharSequence) this.stillFemale);
        final String defaultStill = this.getDefaultStill();
        if (this.gender != Gender.FEMALE || empty) {
            return defaultStill;
        }
        return this.stillFemale;
    }

    public String getThumbnail() {
        // Uses the same gender rule as getStill but has no default, so a null thumbnail is
        // returned as null.
        final boolean empty = TextUtils.isEmpty((CharSequence) this.thumbnailFemale);
        if (this.gender != Gender.FEMALE || empty) {
            return thumbnail;
        }
        return this.thumbnailFemale;
    }


    public String getVideo() {
        // TextUtils.isEmpty treats null and "" alike, so an empty videoFemale also falls back to
        // video.
        final boolean empty = TextUtils.isEmpty((CharSequence) this.videoFemale);
        if (this.gender != Gender.FEMALE || empty) {
            return video;
        }
        return this.videoFemale;
    }

    public String getYoutubeId() {
        final boolean empty = TextUtils.isEmpty((CharSequence) this.youtubeIdFemale);
        if (this.gender != Gender.FEMALE || empty) {
            return youtubeId;
        }
        return this.youtubeIdFemale;
    }


    /**
     * Substitutes a fixed relative image path only when still is null; an empty string is returned
     * unchanged.
     */
    public String getDefaultStill() {
        if (still == null) {
            return "/images/default-act-image.jpg";
        }
        return still;
    }

    /**
     * Ignores gender, unlike getYoutubeId.
     */
    public String getYoutubeIdMale() {
        return this.youtubeId;
    }

    public boolean hasInstructions() {
        return this.instructions.size() > 0;
    }

    public boolean hasRestAfterExercise() {
        // Follows getRestAfterExercise, so a non-empty per-set list decides the answer. A last
        // per-set rest of 0 gives false even when restAfterExercise is positive.
        return this.getRestAfterExercise() > 0;
    }

    public final boolean hasRestsAfterSets() {
        return !this.restsAfterSets.isEmpty();
    }

    public boolean isCardio() {
        return this.type == Type.CARDIO;
    }

    /**
     * Has no bounds check, so callers should ask hasRestAfterSet first; an index past the end
     * throws IndexOutOfBoundsException.
     */
    public int getRestAfterSet(final int index) {
        return this.restsAfterSets.get(index);
    }

    public boolean hasRestAfterSet(final Integer fromIndex) {
        // Short-circuits on an empty list before unboxing fromIndex. For example, with three
        // rests, index 2 gives true and index 3 gives false.
        return this.hasRestsAfterSets() && fromIndex < this.restsAfterSets.size();
    }

}
