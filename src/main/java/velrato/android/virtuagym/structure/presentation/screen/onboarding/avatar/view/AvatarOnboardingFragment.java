/*
 * An onboarding page that shows a title and adds a coach selector to the page's content area. The
 * fragment itself saves nothing: on next it only marks the page completed, so any storing of the
 * pick happens in the selector.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.avatar.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import velrato.android.common.structure.presentation.screen.breadcrumbfragment.BreadCrumbFragment;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.widget.coachselection.MyCoachSelectorView;

/**
 * The virtual coach of the user (the avatar type): the coach selector stores each pick in
 * "usersettings.avatar_type" and sends it to the platform, so next only moves on.
 */
public final class AvatarOnboardingFragment extends BreadCrumbFragment {
    /**
     * newInstance ignores its context and returns a new fragment with no arguments.
     */
    public static final Companion companion = new Companion();
    public MyCoachSelectorView coachSelector;

    public static final class Companion {
        public final AvatarOnboardingFragment newInstance(Context context) {
            return new AvatarOnboardingFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_page, container, false);
        ((TextView) view.findViewById(R.id.onboarding_page_title)).setText(R.string.onboarding_avatar_title);
        // Built with the inflater's context and kept in a public field; a new selector is made
        // each time the view is created.
        coachSelector = new MyCoachSelectorView(inflater.getContext());
        ((LinearLayout) view.findViewById(R.id.onboarding_page_content)).addView(coachSelector);
        return view;
    }

    @Override
    public void onNextClicked() {
        // There is no check, so the page can always be left.
        pageCompleted();
    }
}
