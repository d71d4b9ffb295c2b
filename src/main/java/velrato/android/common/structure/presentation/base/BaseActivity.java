package velrato.android.common.structure.presentation.base;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.HashMap;

import app.permission.PermissionResult;
import app.permission.dispatch.PermissionDispatcher;

/**
 * Base of the app's screens: toolbar navigation icons, status and navigation bar colours, a view
 * cache for lookups by id, and permission results handed to the PermissionDispatcher.
 */
public class BaseActivity extends AppCompatActivity {
    private HashMap<Integer, View> viewCache;

    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /** Shows a back arrow on the toolbar that acts as the back key. */
    public void displayBackArrow(Toolbar toolbar) {
        setNavigationIcon(toolbar, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }

    /** Shows a close (cross) icon on the toolbar that acts as the back key. */
    public void displayCancel(Toolbar toolbar) {
        setNavigationIcon(toolbar, androidx.appcompat.R.drawable.abc_ic_clear_material);
    }

    private void setNavigationIcon(Toolbar toolbar, int iconRes) {
        if (toolbar == null) {
            return;
        }
        toolbar.setNavigationIcon(iconRes);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /** The title is drawn by the collapsing layout, so the action bar shows none. */
    public void setSupportActionBarForCollapsingToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /** Colours the status bar with the theme's dark primary colour. */
    public void setStatusBarColor() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true)) {
            getWindow().setStatusBarColor(value.data);
        }
    }

    public void setStatusBarTransparent() {
        setStatusBarTransparent(true);
    }

    /** Lets the content draw under a transparent status bar, or restores the coloured bar. */
    public void setStatusBarTransparent(boolean transparent) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
            setStatusBarColor();
        }
    }

    public void setNavigationBarColor(int colorResId) {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, colorResId));
    }

    /**
     * With button navigation the bar gets the colour; with gesture navigation the bar stays
     * transparent over the container, which is padded by the bar's height instead.
     */
    public void setNonGestureBarColor(int colorResId, View container) {
        if (!isGestureNavigation()) {
            setNavigationBarColor(colorResId);
            return;
        }
        getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        if (container != null) {
            int left = container.getPaddingLeft();
            int top = container.getPaddingTop();
            int right = container.getPaddingRight();
            int bottom = container.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(container, (v, insets) -> {
                int inset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                v.setPadding(left, top, right, bottom + inset);
                return insets;
            });
        }
    }

    private boolean isGestureNavigation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        int id = getResources().getIdentifier("config_navBarInteractionMode", "integer", "android");
        // Mode 2 is full gesture navigation.
        return id != 0 && getResources().getInteger(id) == 2;
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionDispatcher.getInstance().dispatch(new PermissionResult(permissions, grantResults));
    }
}
