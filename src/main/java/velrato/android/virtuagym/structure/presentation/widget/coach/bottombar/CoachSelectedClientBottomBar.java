/*
 * Shows a bottom bar with the name of the client a coach has selected, or hides itself for users
 * who are not coaches. init inflates the layout and builds the presenter by hand, filling in its
 * navigator and user details. It also pads the label holder for the navigation bar and wires its
 * click listener. The view then registers itself as the presenter's View, which calls back into
 * setLabelText or hideView. Every child lookup goes through a lazily created id-to-view cache.
 */
package velrato.android.virtuagym.structure.presentation.widget.coach.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dagger.internal.Preconditions;

import app.android.common.AppBase;
import velrato.android.common.structure.domain.ui.view.util.extensions.ViewExtensions;
import app.player.injection.DependencyFactory;
import app.component.DialogComponentImpl;
import velrato.android.virtuagym.pro.exerk.R;
import app.ids.ViewIds;

import java.util.HashMap;

public final class CoachSelectedClientBottomBar extends RelativeLayout implements CoachSelectedClientBottomBarPresenter.View {

    public CoachSelectedClientBottomBarPresenter presenter;
    public HashMap viewCache;

    /**
     * This constructor does not call init, so the layout is not inflated and presenter stays null
     * until init(context) is called.
     */
    public CoachSelectedClientBottomBar(Context context) {
        super(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_coach_client_bottom_bar, this, true);
        DialogComponentImpl component = DependencyFactory.createComponent(this);
        CoachSelectedClientBottomBarPresenter coachSelectedClientBottomBarPresenter = new CoachSelectedClientBottomBarPresenter();
        // Injects the presenter's dependencies
        Preconditions.checkNotNull(component.appGraph.resourceRetriever(), "Cannot return null from a non-@Nullable component method");
        // A null resource retriever or null user details throws a NullPointerException with this
        // message before any presenter field is set.
        Preconditions.checkNotNull(component.appGraph.userDetails(), "Cannot return null from a non-@Nullable component method");
        // The context must be a FragmentActivity or the cast throws ClassCastException. The
        // navigator comes from the activity's component, not from the view's component.
        coachSelectedClientBottomBarPresenter.navigator = DependencyFactory.getComponent((androidx.fragment.app.FragmentActivity) context).getNavigator();
        coachSelectedClientBottomBarPresenter.userDetails = component.appGraph.userDetails();
        this.presenter = coachSelectedClientBottomBarPresenter;
        // Both lookups return the same cached label holder, so the new bottom padding is that
        // view's current bottom padding plus the navigation bar height.
        LinearLayout linearLayout = (LinearLayout) findCachedViewById(ViewIds.label_holder);
        LinearLayout linearLayout2 = (LinearLayout) findCachedViewById(ViewIds.label_holder);
        int paddingBottom = linearLayout2.getPaddingBottom();
        Context context2 = getContext();
        // For example, a bottom padding of 16 px and a navigation bar of 48 px give 64 px. A
        // second call to init would add the bar height again.
        linearLayout.setPadding(linearLayout.getPaddingLeft(), linearLayout.getPaddingTop(), linearLayout.getPaddingRight(), paddingBottom + ViewExtensions.getNavigationBarHeight(context2));
        ((LinearLayout) findCachedViewById(ViewIds.label_holder)).setOnClickListener(new LabelHolderClickListener(this));
        CoachSelectedClientBottomBarPresenter coachSelectedClientBottomBarPresenter2 = this.presenter;
        // The view must be assigned before the coach check, because both branches call back into
        // this view.
        coachSelectedClientBottomBarPresenter2.view = this;
        if (coachSelectedClientBottomBarPresenter2.userDetails.isCoach()) {
            CoachSelectedClientBottomBarPresenter.View bottomBarView = coachSelectedClientBottomBarPresenter2.view;
            // A missing key yields null, and the label then shows empty text.
            String string = AppBase.prefs.preferences.getString("selected_coach_client.name", null);
            bottomBarView.setLabelText(string);
        } else {
            hideView();
        }
    }

    public final CoachSelectedClientBottomBarPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void setLabelText(String str) {
        TextView textView = (TextView) findCachedViewById(ViewIds.label);
        textView.setText(str);
    }

    public final void setPresenter(CoachSelectedClientBottomBarPresenter coachSelectedClientBottomBarPresenter) {
        this.presenter = coachSelectedClientBottomBarPresenter;
    }

    public CoachSelectedClientBottomBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CoachSelectedClientBottomBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    @Override
    public void hideView() {
        ViewExtensions.hide(this);
    }

    /**
     * The cache map is created on first use and keyed by the boxed id. A lookup that finds nothing
     * stores null, so the next call searches the hierarchy again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
