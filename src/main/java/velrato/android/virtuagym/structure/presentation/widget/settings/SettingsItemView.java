package velrato.android.virtuagym.structure.presentation.widget.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import velrato.android.virtuagym.pro.exerk.R;

import velrato.resources.generated.values.Styleables;
import app.ids.ViewIds;

import velrato.android.common.structure.domain.ui.view.util.extensions.ViewExtensions;

import kotlin.Metadata;

import java.util.HashMap;

/**
 * Settings row that holds a title, an optional subtitle and a divider.
 * The divider is shown by default but can be hidden through a styled attribute.
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\n\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0006\u0010\u0010\u001a\u00020\u0011J\u0006\u0010\u0012\u001a\u00020\u0011J\b\u0010\u0013\u001a\u00020\u0011H\u0002J\u0014\u0010\u0013\u001a\u00020\u00112\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0002J\b\u0010\u0014\u001a\u00020\u0011H\u0002J\b\u0010\u0015\u001a\u00020\u0011H\u0002J\b\u0010\u0016\u001a\u00020\u0011H\u0002J\b\u0010\u0017\u001a\u00020\u0011H\u0002J\u000e\u0010\u0018\u001a\u00020\u00112\u0006\u0010\u0019\u001a\u00020\fJ\u000e\u0010\u001a\u001a\u00020\u00112\u0006\u0010\u0019\u001a\u00020\fR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b"}, d2 = {"Ldigifit/android/virtuagym/structure/presentation/widget/settings/SettingsItemView;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "itemSubtitle", "", "itemTitle", "showDivider", "", "disable", "", "enable", "init", "initDivider", "initSubtitle", "initTitle", "initView", "setSubtitle", "string", "setTitle", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class SettingsItemView extends androidx.constraintlayout.widget.ConstraintLayout {
    public boolean showDivider = true;
    public java.lang.String itemTitle;
    public java.lang.String itemSubtitle;
    public java.util.HashMap viewCache;
    
    public final void disable() {
        setClickable(false);
        TextView title = (TextView) getCachedView(ViewIds.title);
        title.setAlpha(0.25F);
        TextView subtitle = (TextView) getCachedView(ViewIds.subtitle);
        subtitle.setAlpha(0.25F);
    }
    
    public final void enable() {
        setClickable(true);
        TextView title = (TextView) getCachedView(ViewIds.title);
        title.setAlpha(1.0F);
        TextView subtitle = (TextView) getCachedView(ViewIds.subtitle);
        subtitle.setAlpha(1.0F);
    }
    
    public final void init(@org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        if (attrs != null) {
            Context context = getContext();
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, Styleables.SettingsItemView, 0, 0);
            try {
                // Indices follow the attribute order of the styleable
                itemTitle = array.getString(1);
                itemSubtitle = array.getString(0);
                showDivider = array.getBoolean(2, true);
            } finally {
                array.recycle();
            }
        }
        initView();
    }
    
    public final void initView() {
        View.inflate(getContext(), R.layout.widget_settings_item, this);
        TextView title = (TextView) getCachedView(ViewIds.title);
        title.setText(itemTitle);
        java.lang.String subtitle = this.itemSubtitle;
        if (subtitle != null) {
            setSubtitle(subtitle);
        }
        if (showDivider) {
            View divider = getCachedView(ViewIds.divider);
            ViewExtensions.makeVisible(divider);
        } else {
            View divider = getCachedView(ViewIds.divider);
            ViewExtensions.makeInvisible(divider);
        }
    }
    
    public final void setTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String string) {
        TextView title = (TextView) getCachedView(ViewIds.title);
        title.setText(string);
        ViewExtensions.makeVisible((TextView) getCachedView(ViewIds.title));
    }
    
    public final void setSubtitle(@org.jetbrains.annotations.NotNull()
    java.lang.String string) {
        TextView subtitle = (TextView) getCachedView(ViewIds.subtitle);
        subtitle.setText(string);
        ViewExtensions.makeVisible((TextView) getCachedView(ViewIds.subtitle));
    }
    
    public android.view.View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    public SettingsItemView(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
        initView();
    }
    
    public SettingsItemView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    
    public SettingsItemView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
