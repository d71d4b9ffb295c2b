package velrato.android.virtuagym.structure.presentation.widget.fab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import rx.functions.Action1;
import app.navigation.NavigationItemView;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.model.NavigationItem;
import velrato.android.virtuagym.structure.presentation.widget.fab.listener.NavigationFabListener;

/**
 * The home screen's navigation button. Its menu is a column of {@link NavigationItemView}s above
 * the button on a dimmed layer over the parent, scrolling where it is taller than the room there;
 * tapping the layer closes the menu.
 */
public class NavigationFab extends FloatingActionButton {

    private static final int DIM_COLOR = Color.argb(0x99, 0, 0, 0);

    private ViewGroup parent;
    private FrameLayout menu;
    private LinearLayout column;

    public NavigationFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view the menu layer is laid over. */
    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    public void showItems(List<NavigationItem> items, NavigationFabListener listener) {
        hideItems();
        menu = new FrameLayout(getContext());
        menu.setBackgroundColor(DIM_COLOR);
        menu.setOnClickListener(v -> {
            hideItems();
            listener.onClosed();
        });
        column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        for (NavigationItem item : items) {
            column.addView(new NavigationItemView(getContext(), item, listener));
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(column);
        FrameLayout.LayoutParams columnParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // Above the button, so the button stays free to close the menu again.
        columnParams.bottomMargin = parent.getHeight() - getTop();
        menu.addView(scroll, columnParams);
        parent.addView(menu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bringToFront();
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** The club's own items below those of showItems, each a button with its label. */
    public void addClubItems(List<velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem> items,
            Action1<velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem> onClick) {
        for (velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem item : items) {
            Button button = new Button(getContext());
            button.setText(item.title);
            button.setOnClickListener(v -> onClick.call(item));
            column.addView(button);
        }
    }

    public void hideItems() {
        if (menu != null) {
            parent.removeView(menu);
            menu = null;
        }
    }
}
