package velrato.android.virtuagym.structure.presentation.widget.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velrato.android.virtuagym.pro.exerk.R;

import app.component.AppComponentImpl2;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import app.player.injection.DependencyFactory;
import velrato.resources.generated.values.Styleables;
import app.ids.ViewIds;

import velrato.android.common.structure.domain.ui.view.util.extensions.ViewExtensions;

import kotlin.Metadata;

import java.util.HashMap;

/**
 * Settings row with an optional icon, title, subtitle, error message and chevron.
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\u0007\n\u0002\b\b\u0018\0 /2\u00020\u0001:\u0001/B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0006\u0010\u0018\u001a\u00020\u0019J\u0006\u0010\u001a\u001a\u00020\u0019J\u000e\u0010\u001b\u001a\n \u001d*\u0004\u0018\u00010\u001c0\u001cJ\u0006\u0010\u001e\u001a\u00020\u0019J\b\u0010\u001f\u001a\u00020\u0019H\u0002J\u0014\u0010\u001f\u001a\u00020\u00192\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0002J\b\u0010 \u001a\u00020\u0019H\u0002J\b\u0010!\u001a\u00020\u0019H\u0002J\b\u0010\"\u001a\u00020\u0019H\u0002J\b\u0010#\u001a\u00020\u0019H\u0002J\b\u0010$\u001a\u00020\u0019H\u0002J\b\u0010%\u001a\u00020\u0019H\u0002J\u0010\u0010&\u001a\u00020\u00192\u0006\u0010'\u001a\u00020(H\u0002J\u000e\u0010)\u001a\u00020\u00192\u0006\u0010*\u001a\u00020\u000eJ\u000e\u0010+\u001a\u00020\u00192\u0006\u0010,\u001a\u00020\fJ\u000e\u0010-\u001a\u00020\u00192\u0006\u0010.\u001a\u00020\u000eR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0010\u001a\u00020\u00118\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00060"}, d2 = {"Ldigifit/android/virtuagym/structure/presentation/widget/settings/SettingsNavigationView;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "navigationIcon", "Landroid/graphics/drawable/Drawable;", "navigationSubtitle", "", "navigationTitle", "primaryColor", "Ldigifit/android/common/structure/domain/branding/PrimaryColor;", "getPrimaryColor", "()Ldigifit/android/common/structure/domain/branding/PrimaryColor;", "setPrimaryColor", "(Ldigifit/android/common/structure/domain/branding/PrimaryColor;)V", "showChevron", "", "disable", "", "enable", "getNavigationIcon", "Landroid/widget/ImageView;", "kotlin.jvm.PlatformType", "hideErrorMessage", "init", "initChevron", "initIcon", "initSubtitle", "initTitle", "initView", "inject", "setAlphaAllForViews", "alpha", "", "setErrorMessage", "message", "setNavigationIcon", "drawable", "setSubtitle", "string", "Companion", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class SettingsNavigationView extends androidx.constraintlayout.widget.ConstraintLayout {
    public android.graphics.drawable.Drawable navigationIcon;
    public java.lang.String navigationTitle;
    public java.lang.String navigationSubtitle;
    public boolean showChevron = true;
    public PrimaryColor primaryColor;
    public java.util.HashMap viewCache;
    
    public final void disable() {
        setClickable(false);
        setAlphaAllForViews(0.25F);
    }
    
    public final void enable() {
        setClickable(true);
        setAlphaAllForViews(1.0F);
    }
    
    public final void init(@org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        if (attrs != null) {
            Context context = getContext();
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, Styleables.SettingsNavigationView, 0, 0);
            try {
                // Indices follow the attribute order of the styleable
                navigationIcon = array.getDrawable(0);
                navigationTitle = array.getString(3);
                navigationSubtitle = array.getString(2);
                showChevron = array.getBoolean(1, true);
            } finally {
                array.recycle();
            }
        }
        initView();
    }
    
    public final void initView() {
        View.inflate(getContext(), R.layout.widget_settings_navigation, this);
        // Resolve the primary colour from the component attached to this view
        PrimaryColor color = DependencyFactory.createComponent(this).appGraph.primaryColor();
        dagger.internal.Preconditions.checkNotNull(color, "Cannot return null from a non-@Nullable component method");
        this.primaryColor = color;
        if (navigationIcon != null) {
            ((ImageView) getCachedView(ViewIds.icon)).setImageDrawable(navigationIcon);
            ImageView icon = (ImageView) getCachedView(ViewIds.icon);
            icon.setColorFilter(primaryColor.getColor(), PorterDuff.Mode.SRC_ATOP);
            ViewExtensions.makeVisible((ImageView) getCachedView(ViewIds.icon));
        } else {
            ViewExtensions.makeGone((ImageView) getCachedView(ViewIds.icon));
        }
        CharSequence title = navigationTitle;
        if (title != null && title.length() != 0) {
            TextView titleView = (TextView) getCachedView(ViewIds.title);
            titleView.setText(navigationTitle);
        }
        CharSequence subtitle = navigationSubtitle;
        if (subtitle != null && subtitle.length() != 0) {
            TextView subtitleView = (TextView) getCachedView(ViewIds.subtitle);
            subtitleView.setText(navigationSubtitle);
            ViewExtensions.makeVisible((TextView) getCachedView(ViewIds.subtitle));
        } else {
            ViewExtensions.makeGone((TextView) getCachedView(ViewIds.subtitle));
        }
        if (showChevron) {
            ViewExtensions.makeVisible((ImageView) getCachedView(ViewIds.chevron));
        } else {
            ViewExtensions.makeGone((ImageView) getCachedView(ViewIds.chevron));
        }
    }
    
    public final void setErrorMessage(@org.jetbrains.annotations.NotNull()
    java.lang.String message) {
        ViewExtensions.makeVisible((TextView) getCachedView(ViewIds.error_message));
        TextView errorMessage = (TextView) getCachedView(ViewIds.error_message);
        errorMessage.setText(message);
    }
    
    public final void hideErrorMessage() {
        ViewExtensions.makeGone((TextView) getCachedView(ViewIds.error_message));
    }
    
    public final android.widget.ImageView getNavigationIcon() {
        return (ImageView) getCachedView(ViewIds.icon);
    }
    
    public final void setNavigationIcon(@org.jetbrains.annotations.NotNull()
    android.graphics.drawable.Drawable drawable) {
        ((ImageView) getCachedView(ViewIds.icon)).setImageDrawable(drawable);
    }
    
    public final void setSubtitle(@org.jetbrains.annotations.NotNull()
    java.lang.String string) {
        TextView subtitle = (TextView) getCachedView(ViewIds.subtitle);
        subtitle.setText(string);
        ViewExtensions.makeVisible((TextView) getCachedView(ViewIds.subtitle));
    }
    
    private final void setAlphaAllForViews(float alpha) {
        ImageView icon = (ImageView) getCachedView(ViewIds.icon);
        icon.setAlpha(alpha);
        TextView title = (TextView) getCachedView(ViewIds.title);
        title.setAlpha(alpha);
        TextView subtitle = (TextView) getCachedView(ViewIds.subtitle);
        subtitle.setAlpha(alpha);
        ImageView chevron = (ImageView) getCachedView(ViewIds.chevron);
        chevron.setAlpha(alpha);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final PrimaryColor getPrimaryColor() {
        return primaryColor;
    }
    
    public final void setPrimaryColor(@org.jetbrains.annotations.NotNull()
    PrimaryColor primaryColor) {
        this.primaryColor = primaryColor;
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
    
    public SettingsNavigationView(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
        initView();
    }
    
    public SettingsNavigationView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    
    public SettingsNavigationView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
