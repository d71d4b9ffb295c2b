/*
 * Two genders, each bundling a name string resource, a one-letter initial and an icon drawable
 * resource; from() maps a stored initial back to a constant.
 */
package app.data.common;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.common.res.ApiResponseStrings;
import app.resource.drawable.DrawableIds;

import java.util.Locale;

public enum Gender {
    MALE(ApiResponseStrings.male, "m", DrawableIds.gender_icon_male),
    FEMALE(ApiResponseStrings.female, "f", DrawableIds.gender_icon_female);

    public int mNameResId;
    public String mInitial;
    public int mDrawableResId;

    Gender(int nameResId, String initial, int drawableResId) {
        mNameResId = nameResId;
        mInitial = initial;
        mDrawableResId = drawableResId;
    }

    public int getDrawableResId() {
        return mDrawableResId;
    }

    public String getInitial() {
        return mInitial;
    }

    public int getNameResId() {
        return mNameResId;
    }

    @Nullable
    public static Gender from(@Nullable String initial) {
        if (TextUtils.isEmpty(initial)) {
            return null;
        }
        // Matching ignores case and lowercases with English rules, so the result does not depend
        // on the device locale. Only "f" or "F" maps to FEMALE; any other non-empty text, such as
        // "m" or "x", maps to MALE.
        return FEMALE.getInitial().equals(initial.toLowerCase(Locale.ENGLISH)) ? FEMALE : MALE;
    }
}
