/*
 * Lists every value a privacy setting can take, each with the string the server sends and a
 * display string resource. The presenter turns server strings back into entries through
 * Companion.fromTechnicalValue, both to show the current settings and to find which entry the
 * options dialog preselects.
 */
package app.privacy.settings.model;

import velrato.android.virtuagym.pro.exerk.R;

public enum PrivacyValueOption {
    DISPLAY_NAME_ONLY("display_name_only", R.string.display_name),
    FIRST_NAME_ONLY("first_name_only", R.string.first_name_only),
    FULL_NAME("full_name", R.string.full_name),
    NOBODY("nobody", R.string.nobody),
    PEOPLE_I_FOLLOW("people_i_follow", R.string.people_i_follow),
    FOLLOWERS_OF_FOLLOWERS("followers_of_followers", R.string.followers_of_followers),
    EMPLOYEES_OF_MY_CLUB("employees_of_my_club", R.string.employees_of_my_club),
    EVERYONE_OF_MY_CLUB("everyone_of_my_club", R.string.everyone_of_my_club),
    EVERYBODY("everybody", R.string.everybody),
    VISIBLE("visible", R.string.visible_for_everyone),
    VISIBLE_FOR_CLUB("visible_for_club", R.string.visible_for_club),
    NOT_VISIBLE("not_visible", R.string.not_visible);

    /**
     * Static singleton through which callers reach fromTechnicalValue, as in
     * PrivacyValueOption.Companion.fromTechnicalValue(...).
     */
    public static final Companion Companion = new Companion();
    /**
     * Matched with exact, case-sensitive equals against server values, so "Everybody" would not
     * find EVERYBODY.
     */
    public final String technicalValue;
    public final int nameResId;

    PrivacyValueOption(String technicalValue, int nameResId) {
        this.technicalValue = technicalValue;
        this.nameResId = nameResId;
    }

    public final int getNameResId() {
        return nameResId;
    }

    public final String getTechnicalValue() {
        return technicalValue;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Linear scan over all entries. Unknown or null input returns null, and the presenter then
         * skips that setting. EVERYBODY is returned as itself.
         */
        public final PrivacyValueOption fromTechnicalValue(String technicalValue) {
            for (PrivacyValueOption privacyValueOption : PrivacyValueOption.values()) {
                // Calling equals on the entry's value rather than on the argument means a null
                // argument compares false for every entry instead of throwing, which is how null
                // ends up at the final return.
                if (privacyValueOption.getTechnicalValue().equals(technicalValue)) {
                    // "everybody" keeps its own value
                    return privacyValueOption;
                }
            }

            return null;
        }
    }
}
