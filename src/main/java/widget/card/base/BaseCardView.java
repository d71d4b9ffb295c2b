package widget.card.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import velrato.android.common.structure.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.structure.presentation.widget.text.BrandAwareTextView;

import app.android.base.injection.component.ViewComponentImpl;
import velrato.android.common.structure.domain.branding.AccentColor;
import app.android.common.structure.domain.util.extensions.android.view.ViewKt;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import dagger.internal.Preconditions;

@Metadata(bv = {1, 0, 3}, d1 = "\0v\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0012\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\b\b&\u0018\u00002\u00020\u0001:\u0002JKB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0010\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u0012H\u0004J\u0010\u0010\u001a\u001a\n \u001b*\u0004\u0018\u00010\u00160\u0016H\u0004J\u0010\u0010\u001c\u001a\n \u001b*\u0004\u0018\u00010\u001d0\u001dH\u0004J\b\u0010\u001e\u001a\u00020\u0018H\u0004J\b\u0010\u001f\u001a\u00020\u0018H\u0004J\b\u0010 \u001a\u00020\u0018H\u0002J\b\u0010!\u001a\u00020\u0018H\u0002J\b\u0010\"\u001a\u00020\u0018H\u0004J\b\u0010#\u001a\u00020\u0018H\u0002J\u0010\u0010$\u001a\u00020\u00182\u0006\u0010\u0002\u001a\u00020\u0003H\u0002J\b\u0010%\u001a\u00020\u0018H\u0002J\b\u0010&\u001a\u00020\u0018H\u0002J\b\u0010'\u001a\u00020\u0018H\u0002J\b\u0010(\u001a\u00020\u0018H&J\b\u0010)\u001a\u00020\u0018H\u0002J\b\u0010*\u001a\u00020\u0018H&J\b\u0010+\u001a\u00020\u0018H\u0014J\u0006\u0010,\u001a\u00020\u0018J\b\u0010-\u001a\u00020\u0018H\u0004J\u0018\u0010.\u001a\u00020\u00182\u0006\u0010/\u001a\u0002002\u0006\u00101\u001a\u000202H\u0004J\u001c\u00103\u001a\u00020\u00182\u0012\u00104\u001a\u000e\u0012\u0004\u0012\u00020\u0012\u0012\u0004\u0012\u00020\u001805H\u0004J\u0010\u00106\u001a\u00020\u00182\u0006\u00107\u001a\u00020\u0012H\u0004J%\u00108\u001a\u00020\u00182\u000e\u00109\u001a\n\u0012\u0004\u0012\u000200\u0018\u00010:2\u0006\u00104\u001a\u00020;H\u0004\u00a2\u0006\u0002\u0010<J\"\u0010=\u001a\u00020\u00182\u0006\u0010>\u001a\u00020\t2\u0006\u0010?\u001a\u00020\t2\b\u00101\u001a\u0004\u0018\u000102H\u0004J\b\u0010@\u001a\u00020\u0018H\u0002J\u0012\u0010A\u001a\u00020\u00182\b\u0010/\u001a\u0004\u0018\u000100H\u0004J\u0018\u0010B\u001a\u00020\u00182\u0006\u0010/\u001a\u0002002\u0006\u00101\u001a\u000202H\u0004J\b\u0010C\u001a\u00020DH&J\b\u0010E\u001a\u00020\u0018H\u0002J\b\u0010F\u001a\u00020\u0018H\u0002J\b\u0010G\u001a\u00020\u0018H\u0002J\b\u0010H\u001a\u00020\u0018H\u0004J\b\u0010I\u001a\u00020\u0018H\u0002R\u001e\u0010\u000b\u001a\u00020\f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006L", d2 = {"Ldigifit/android/common/structure/presentation/widget/card/base/BaseCardView;",
        "Landroid/widget/RelativeLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V",
        "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V",
        "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "accentColor",
        "Ldigifit/android/common/structure/domain/branding/AccentColor;", "getAccentColor",
        "()Ldigifit/android/common/structure/domain/branding/AccentColor;", "setAccentColor",
        "(Ldigifit/android/common/structure/domain/branding/AccentColor;)V", "promotionHolder", "Landroid/view/View;",
        "promotionImage", "Landroid/widget/ImageView;", "promotionText", "Landroid/widget/TextView;", "addViewToRoot",
        "", "view", "getBottomActionTextView", "kotlin.jvm.PlatformType", "getTopActionTextView",
        "Ldigifit/android/common/structure/presentation/widget/text/BrandAwareTextView;", "hideBottomActionButton",
        "hideBottomActionChevron", "hideCard", "hidePromotionContent", "hideTopActionButton", "inflatePromotionView",
        "init", "initActionBottomColor", "initCard", "initContent", "inject", "injectDependencies", "loadDataOnResume",
        "onViewCreated", "onViewResumed", "removeCardClickListener", "setBottomActionButton", "title", "",
        "clickListener", "Landroid/view/View$OnClickListener;", "setCardClickListener", "listener",
        "Lkotlin/Function1;", "setContentView", "contentView", "setOverflowMenu", "menuItems", "",
        "Ldigifit/android/common/structure/presentation/widget/card/base/BaseCardView$OnOverflowClickedListener;",
        "([Ljava/lang/String;Ldigifit/android/common/structure/presentation/widget/card/base/BaseCardView$OnOverflowClickedListener;)V",
        "setPromotionView", "imageResId", "textResId", "setPromotionViewPosition", "setTitle", "setTopActionButton",
        "shouldShowView", "", "showCard", "showPromotionContent", "showTopActionButton", "switchToContentView",
        "switchToPromotionView", "OnOverflowClickListener", "OnOverflowClickedListener", "common_release"}, k = 1, mv = {1,
        1, 16})
public abstract class BaseCardView extends RelativeLayout {
    public HashMap _$_findViewCache;
    public AccentColor accentColor;
    public View promotionHolder;
    public ImageView promotionImage;
    public TextView promotionText;

    @Metadata(bv = {1, 0, 3}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0082\u0004\u0018\u00002\u00020\u0001B\u001b\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\b\u00a8\u0006\r", d2 = {"Ldigifit/android/common/structure/presentation/widget/card/base/BaseCardView$OnOverflowClickListener;",
            "Landroid/view/View$OnClickListener;", "menuItems", "", "", "listener",
            "Ldigifit/android/common/structure/presentation/widget/card/base/BaseCardView$OnOverflowClickedListener;",
            "(Ldigifit/android/common/structure/presentation/widget/card/base/BaseCardView;[Ljava/lang/String;Ldigifit/android/common/structure/presentation/widget/card/base/BaseCardView$OnOverflowClickedListener;)V",
            "[Ljava/lang/String;", "onClick", "", "v", "Landroid/view/View;", "common_release"}, k = 1, mv = {1, 1, 16})
    public final class OnOverflowClickListener implements View.OnClickListener {
        public final OnOverflowClickedListener listener;
        public final String[] menuItems;

        public OnOverflowClickListener(String[] menuItems, OnOverflowClickedListener listener) {
            if (menuItems == null) {
                Intrinsics.checkNotNullParameter(menuItems, "menuItems");
                throw null;
            } else if (listener != null) {
                this.menuItems = menuItems;
                this.listener = listener;
            } else {
                Intrinsics.checkNotNullParameter(null, "listener");
                throw null;
            }
        }

        @Override
        public void onClick(View view) {
            if (view != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseCardView.this.getContext());
                builder.setItems(this.menuItems, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        OnOverflowClickListener.this.listener.onItemClicked(which);
                    }
                });
                builder.show();
                return;
            }
            Intrinsics.checkNotNullParameter(null, "v");
            throw null;
        }
    }

    public interface OnOverflowClickedListener {
        void onItemClicked(int i);
    }

    public BaseCardView(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_base_card, this, true);
        // The accent color is taken from the view's injection component
        AccentColor injectedAccentColor = ((ViewComponentImpl) ViewKt.getAppComponent(this)).appComponent.accentColor();
        Preconditions.checkNotNull(injectedAccentColor, "Cannot return null from a non-@Nullable component method");
        this.accentColor = injectedAccentColor;
        injectDependencies();
        ((CardView) _$_findCachedViewById(R.id.card)).setClickable(false);
        TextView textView = (TextView) _$_findCachedViewById(R.id.bottom_action_button_text);
        AccentColor accentColor2 = this.accentColor;
        if (accentColor2 != null) {
            textView.setTextColor(accentColor2.getColor());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("accentColor");
            throw null;
        }
        ((FrameLayout) _$_findCachedViewById(R.id.content)).setClipToOutline(true);
        if (!shouldShowView()) {
            AppComponentHolder.hide(this);
        } else {
            onViewCreated();
        }
    }

    public final void setTitle(String title) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.card_title);
        Intrinsics.checkNotNullExpressionValue(textView, "card_title");
        textView.setText(title);
        if (title != null) {
            ((CardView) _$_findCachedViewById(R.id.card)).setTranslationY(-getResources().getDimension(R.dimen.content_spacing));
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.card_title);
            Intrinsics.checkNotNullExpressionValue(textView2, "card_title");
            AppComponentHolder.show(textView2);
            return;
        }
        ((CardView) _$_findCachedViewById(R.id.card)).setTranslationY(0.0f);
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.card_title);
        Intrinsics.checkNotNullExpressionValue(textView3, "card_title");
        AppComponentHolder.hide(textView3);
    }

    public final void showPromotionContent() {
        View view = this.promotionHolder;
        if (view != null) {
            AppComponentHolder.hide(view);
        }
        CardView cardView = (CardView) _$_findCachedViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(cardView, "card");
        AppComponentHolder.show(cardView);
        boolean hasOnClickListeners = _$_findCachedViewById(R.id.top_button).hasOnClickListeners();
        if (hasOnClickListeners) {
            showTopActionButton();
        } else {
            hideTopActionButton();
        }
    }

    public final AccentColor getAccentColor() {
        AccentColor accentColor2 = this.accentColor;
        if (accentColor2 != null) {
            return accentColor2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accentColor");
        throw null;
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void addViewToRoot(View view) {
        if (view != null) {
            ((CardView) _$_findCachedViewById(R.id.card)).addView(view, 0);
            view.setClipToOutline(true);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    public final TextView getBottomActionTextView() {
        return (TextView) _$_findCachedViewById(R.id.bottom_action_button_text);
    }

    public final BrandAwareTextView getTopActionTextView() {
        return (BrandAwareTextView) _$_findCachedViewById(R.id.top_action_text);
    }

    public final void hideBottomActionButton() {
        CardView cardView = (CardView) _$_findCachedViewById(R.id.bottom_action_button);
        Intrinsics.checkNotNullExpressionValue(cardView, "bottom_action_button");
        AppComponentHolder.hide(cardView);
    }

    public final void hideBottomActionChevron() {
        BrandAwareImageView brandAwareImageView = (BrandAwareImageView) _$_findCachedViewById(R.id.chevron);
        Intrinsics.checkNotNullExpressionValue(brandAwareImageView, "chevron");
        AppComponentHolder.hide(brandAwareImageView);
    }

    public final void hideTopActionButton() {
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) _$_findCachedViewById(R.id.top_action_text);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "top_action_text");
        AppComponentHolder.hide((View) brandAwareTextView);
        View topButton = _$_findCachedViewById(R.id.top_button);
        Intrinsics.checkNotNullExpressionValue(topButton, "top_button");
        AppComponentHolder.hide(topButton);
    }

    public abstract void injectDependencies();

    public abstract void loadDataOnResume();

    public void onViewCreated() {
    }

    public final void removeCardClickListener() {
        ((CardView) _$_findCachedViewById(R.id.card)).setOnClickListener((View.OnClickListener) null);
        CardView cardView = (CardView) _$_findCachedViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(cardView, "card");
        cardView.setClickable(false);
    }

    public final void setAccentColor(AccentColor accentColor2) {
        if (accentColor2 != null) {
            this.accentColor = accentColor2;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setBottomActionButton(String title, View.OnClickListener clickListener) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        } else if (clickListener != null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.bottom_action_button_text);
            Intrinsics.checkNotNullExpressionValue(textView, "bottom_action_button_text");
            textView.setText(title);
            ((CardView) _$_findCachedViewById(R.id.bottom_action_button)).setOnClickListener(clickListener);
            CardView cardView = (CardView) _$_findCachedViewById(R.id.bottom_action_button);
            Intrinsics.checkNotNullExpressionValue(cardView, "bottom_action_button");
            AppComponentHolder.show(cardView);
        } else {
            Intrinsics.checkNotNullParameter(null, "clickListener");
            throw null;
        }
    }

    public final void setCardClickListener(Function1<? super View, Unit> listener) {
        if (listener != null) {
            CardView cardView = (CardView) _$_findCachedViewById(R.id.card);
            Intrinsics.checkNotNullExpressionValue(cardView, "card");
            ViewKt.onClick((View) cardView, listener);
            CardView cardView2 = (CardView) _$_findCachedViewById(R.id.card);
            Intrinsics.checkNotNullExpressionValue(cardView2, "card");
            cardView2.setClickable(true);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "listener");
        throw null;
    }

    public final void setContentView(View view) {
        if (view != null) {
            ((FrameLayout) _$_findCachedViewById(R.id.content)).removeAllViews();
            ((FrameLayout) _$_findCachedViewById(R.id.content)).addView(view);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "contentView");
        throw null;
    }

    public final void setOverflowMenu(String[] menuItems, OnOverflowClickedListener listener) {
        if (listener != null) {
            boolean isEmpty = true;
            if (menuItems != null && menuItems.length != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                BrandAwareImageView brandAwareImageView = (BrandAwareImageView) _$_findCachedViewById(R.id.overflow_menu);
                Intrinsics.checkNotNullExpressionValue(brandAwareImageView, "overflow_menu");
                AppComponentHolder.show(brandAwareImageView);
                ((BrandAwareImageView) _$_findCachedViewById(R.id.overflow_menu)).setOnClickListener(new OnOverflowClickListener(menuItems, listener));
                return;
            }
            BrandAwareImageView brandAwareImageView2 = (BrandAwareImageView) _$_findCachedViewById(R.id.overflow_menu);
            Intrinsics.checkNotNullExpressionValue(brandAwareImageView2, "overflow_menu");
            ViewKt.invisible(brandAwareImageView2);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "listener");
        throw null;
    }

    public final void setPromotionView(int imageResId, int textResId, View.OnClickListener onClickListener) {
        if (this.promotionHolder == null) {
            View inflate = ((ViewStub) findViewById(R.id.promotion_stub)).inflate();
            Intrinsics.checkNotNullExpressionValue(inflate, "promotion_stub.inflate()");
            this.promotionHolder = inflate;
            View view = this.promotionHolder;
            if (view != null) {
                View findViewById = view.findViewById(R.id.promotion_content_image);
                Intrinsics.checkNotNullExpressionValue(findViewById, "promotionHolder.findView\u2026.promotion_content_image)");
                this.promotionImage = (ImageView) findViewById;
                View view2 = this.promotionHolder;
                if (view2 != null) {
                    View findViewById2 = view2.findViewById(R.id.promotion_content_text);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "promotionHolder.findView\u2026d.promotion_content_text)");
                    this.promotionText = (TextView) findViewById2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("promotionHolder");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("promotionHolder");
                throw null;
            }
        }
        ImageView imageView = this.promotionImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("promotionImage");
            throw null;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), imageResId));
        TextView textView = this.promotionText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("promotionText");
            throw null;
        }
        textView.setText(textResId);
        if (onClickListener != null) {
            View view3 = this.promotionHolder;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("promotionHolder");
                throw null;
            }
            view3.setOnClickListener(onClickListener);
        } else {
            // Without a click listener the text gets extra bottom padding
            TextView textView3 = this.promotionText;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("promotionText");
                throw null;
            }
            TextView textView4 = this.promotionText;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("promotionText");
                throw null;
            }
            int paddingLeft = textView4.getPaddingLeft();
            TextView textView5 = this.promotionText;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("promotionText");
                throw null;
            }
            int paddingTop = textView5.getPaddingTop();
            TextView textView6 = this.promotionText;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("promotionText");
                throw null;
            }
            textView3.setPadding(paddingLeft, paddingTop, textView6.getPaddingRight(), (int) getResources().getDimension(R.dimen.keyline1));
        }
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.card_title);
        Intrinsics.checkNotNullExpressionValue(textView2, "card_title");
        layoutParams.topToBottom = textView2.getId();
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.keyline1);
        layoutParams.setMargins(dimensionPixelSize, 0, dimensionPixelSize, 0);
        View view4 = this.promotionHolder;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("promotionHolder");
            throw null;
        }
        view4.setLayoutParams(layoutParams);
        View view5 = this.promotionHolder;
        if (view5 != null) {
            AppComponentHolder.show(view5);
        }
        CardView cardView = (CardView) _$_findCachedViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(cardView, "card");
        AppComponentHolder.hide(cardView);
        hideTopActionButton();
    }

    public abstract boolean shouldShowView();

    public BaseCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (attributeSet == null) {
            Intrinsics.checkNotNullParameter(attributeSet, "attrs");
            throw null;
        }
        init(context);
    }

    public BaseCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (attributeSet == null) {
            Intrinsics.checkNotNullParameter(attributeSet, "attrs");
            throw null;
        }
        init(context);
    }

    public final void setTopActionButton(String title, View.OnClickListener clickListener) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        } else if (clickListener != null) {
            BrandAwareTextView brandAwareTextView = (BrandAwareTextView) _$_findCachedViewById(R.id.top_action_text);
            Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "top_action_text");
            brandAwareTextView.setText(title);
            _$_findCachedViewById(R.id.top_button).setOnClickListener(clickListener);
            showTopActionButton();
        } else {
            Intrinsics.checkNotNullParameter(null, "clickListener");
            throw null;
        }
    }

    public final void showCard() {
        if (!shouldShowView()) {
            if (getVisibility() == 0) {
                AppComponentHolder.hide(this);
                return;
            }
            return;
        }
        if (getVisibility() != 0) {
            AppComponentHolder.show(this);
            onViewCreated();
        }
        loadDataOnResume();
    }

    public final void showTopActionButton() {
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) _$_findCachedViewById(R.id.top_action_text);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "top_action_text");
        AppComponentHolder.show((View) brandAwareTextView);
        View topButton = _$_findCachedViewById(R.id.top_button);
        Intrinsics.checkNotNullExpressionValue(topButton, "top_button");
        AppComponentHolder.show(topButton);
    }
}
