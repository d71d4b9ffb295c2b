/*
 * Difficulty levels, each with an integer id, a title resource and two icon resources; fromInt
 * maps a stored id to its level.
 */
package velrato.android.common.structure.domain.model.elralor;

import app.common.res.ApiResponseStrings;
import app.common.ui.res.Drawables;

public enum Difficulty {

    /**
     * NOVICE and BEGINNER share both icons, and INTERMEDIATE and ADVANCED share the alternative
     * icon, so the icons alone cannot tell those levels apart.
     */
    NOVICE(0, ApiResponseStrings.level_novice, Drawables.ic_skill_icon_1, Drawables.ic_level_1),
    BEGINNER(1, ApiResponseStrings.level_beginner, Drawables.ic_skill_icon_1, Drawables.ic_level_1),
    INTERMEDIATE(2, ApiResponseStrings.level_intermediate, Drawables.ic_skill_icon_2, Drawables.ic_level_2),
    ADVANCED(3, ApiResponseStrings.level_advanced, Drawables.ic_skill_icon_3, Drawables.ic_level_2),
    EXPERT(4, ApiResponseStrings.level_expert, Drawables.ic_skill_icon_3, Drawables.ic_level_3);

    public int mId;
    public int mTitleResId;
    public final int mIconResId;
    public final int mAlternativeIconResId;

    public int getTitleResId() {
        return mTitleResId;
    }

    Difficulty(int id, int titleResId, int iconResId, int alternativeIconResId) {
        mId = id;
        mTitleResId = titleResId;
        mIconResId = iconResId;
        mAlternativeIconResId = alternativeIconResId;
    }

    public static Difficulty fromInt(int difficultyId) {
        try {
            // An id matching no constant, such as 7 or -1, throws inside the try and is caught at
            // once, so fromInt never throws and returns EXPERT instead.
            for (Difficulty difficulty : Difficulty.values()) {
                if (difficulty.getId() == difficultyId) {
                    return difficulty;
                }
            }
            throw new UnknownElraLorDifficulty(difficultyId);
        } catch (final Exception e) {
            return EXPERT;
        }

    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getId() {
        return mId;
    }

    /**
     * Paired with getIconResId; for EXPERT the two return ic_skill_icon_3 and ic_level_3.
     */
    public int getmAlternativeIconResId() {
        return mAlternativeIconResId;
    }

    public static class UnknownElraLorDifficulty extends Exception {
        public UnknownElraLorDifficulty(int difficultyId) {
            super("ElraLor unknown difficulty : " + difficultyId);
        }
    }
}
