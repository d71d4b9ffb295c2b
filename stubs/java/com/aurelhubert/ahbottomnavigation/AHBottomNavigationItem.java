// Stand-in for AHBottomNavigation's item (com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem): a tab's title and icon.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class AHBottomNavigationItem {

    private final String title;
    private final int titleRes;
    private final int drawableRes;

    public AHBottomNavigationItem(String title, int drawableRes) {
        this.title = title;
        this.titleRes = 0;
        this.drawableRes = drawableRes;
    }

    /**
     * colorRes is ignored in this stub, while the library keeps it as the tab's colour.
     */
    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.title = null;
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }

    public String getTitle(Context context) {
        return titleRes != 0 ? context.getString(titleRes) : title;
    }

    public Drawable getDrawable(Context context) {
        return drawableRes != 0 ? ContextCompat.getDrawable(context, drawableRes) : null;
    }
}
