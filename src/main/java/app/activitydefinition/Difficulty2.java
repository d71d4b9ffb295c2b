/*
 * Defines five difficulty levels, each with a numeric id used in storage and the API, a title
 * string resource and an icon resource. fromInt maps an id back to a level and throws a checked
 * exception for anything outside 0 to 4.
 */
package app.activitydefinition;

import app.common.res.ApiResponseStrings;
import app.common.ui.res.Drawables;

public enum Difficulty2 {
    /**
     * NOVICE and BEGINNER share the first skill icon, and ADVANCED and EXPERT share the third.
     */
    NOVICE(0, ApiResponseStrings.level_novice, Drawables.ic_skill_icon_1),
    BEGINNER(1, ApiResponseStrings.level_beginner, Drawables.ic_skill_icon_1),
    INTERMEDIATE(2, ApiResponseStrings.level_intermediate, Drawables.ic_skill_icon_2),
    ADVANCED(3, ApiResponseStrings.level_advanced, Drawables.ic_skill_icon_3),
    EXPERT(4, ApiResponseStrings.level_expert, Drawables.ic_skill_icon_3);

    public int mId;
    public final int mIconResId;
    public int mTitleResId;

    Difficulty2(int id, int titleResId, int iconResId) {
        mId = id;
        mTitleResId = titleResId;
        mIconResId = iconResId;
    }

    /**
     * Scans values() in order until an id matches; for example, 3 returns ADVANCED and 7 throws
     * UnknownDifficultyException.
     */
    public static Difficulty2 fromInt(final int id) throws UnknownDifficultyException {
        for (final Difficulty2 difficulty : values()) {
            if (difficulty.getId() == id) {
                return difficulty;
            }
        }
        throw new UnknownDifficultyException(id);
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getId() {
        return mId;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public static class UnknownDifficultyException extends Exception {
        public UnknownDifficultyException(int id) {
            super("ActivityDefinition unknown difficulty : " + id);
        }

    }
}
