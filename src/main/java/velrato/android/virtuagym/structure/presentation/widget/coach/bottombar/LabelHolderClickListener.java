package velrato.android.virtuagym.structure.presentation.widget.coach.bottombar;

import android.view.View;

/**
 * Passes a tap on the bar's label to its presenter.
 */
public final class LabelHolderClickListener implements View.OnClickListener {

    public final CoachSelectedClientBottomBar bar;

    public LabelHolderClickListener(CoachSelectedClientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View view) {
        bar.getPresenter().onLabelClicked();
    }
}
