/*
 * Re-exports six icon ids from DrawableIds, so enum code can name them from this package: three
 * skill icons and three level icons, each numbered 1 to 3.
 */
package app.common.ui.res;

import app.resource.drawable.DrawableIds;

/**
 * Skill and level icons of the difficulty enums.
 */
public final class Drawables {
    public static final int ic_skill_icon_1 = DrawableIds.ic_skill_icon_1;
    public static final int ic_skill_icon_2 = DrawableIds.ic_skill_icon_2;
    public static final int ic_skill_icon_3 = DrawableIds.ic_skill_icon_3;
    public static final int ic_level_1 = DrawableIds.ic_level_1;
    public static final int ic_level_2 = DrawableIds.ic_level_2;
    public static final int ic_level_3 = DrawableIds.ic_level_3;
}
