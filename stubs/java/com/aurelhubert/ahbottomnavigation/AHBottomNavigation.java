// Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation.AHBottomNavigation): a bottom bar of tabs (title, icon, notification badge) with a current item; tapping a tab asks the listener and selects it. No animations.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub extends LinearLayout, while the library's AHBottomNavigation extends FrameLayout.
 */
public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        /** Returns false to refuse the selection. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int currentItem;
    private int accentColor = 0xFF3F51B5;
    private int inactiveColor = 0xFF747474;
    private int notificationBackgroundColor = 0xFFF63D2B;
    private boolean forceTint;

    /**
     * Only the XML constructor exists in this stub; the library also has a (Context) constructor
     * and a three-argument one.
     */
    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            items.add(item);
            notifications.add("");
        }
        render();
    }

    public void removeAllItems() {
        items.clear();
        notifications.clear();
        currentItem = 0;
        render();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    /** With useCallback the listener is asked first and may refuse; out-of-range positions are ignored. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (useCallback && tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        render();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /** An empty text hides the badge of that tab. */
    public void setNotification(String text, int position) {
        // An out-of-range position is ignored in this stub, while the library throws
        // IndexOutOfBoundsException.
        if (position >= 0 && position < items.size()) {
            notifications.set(position, text == null ? "" : text);
            render();
        }
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        render();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        render();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        render();
    }

    public void setNotificationBackgroundColor(int color) {
        notificationBackgroundColor = color;
        render();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        render();
    }

    /** The bar never hides on scroll here, so there is nothing to translate. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    private void render() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(color);
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
            tab.setText(showTitle ? items.get(i).getTitle(getContext()) : "");
            android.graphics.drawable.Drawable icon = items.get(i).getDrawable(getContext());
            if (icon != null && forceTint) {
                icon = icon.mutate();
                icon.setTint(color);
            }
            tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            tab.setSelected(selected);
            TextView badge = new TextView(getContext());
            badge.setText(notifications.get(i));
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(notificationBackgroundColor);
            badge.setVisibility(notifications.get(i).isEmpty() ? View.GONE : View.VISIBLE);
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(tab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            cell.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            cell.setOnClickListener(v -> setCurrentItem(position, true));
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
