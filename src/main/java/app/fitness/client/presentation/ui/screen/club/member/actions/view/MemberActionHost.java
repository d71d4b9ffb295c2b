package app.fitness.client.presentation.ui.screen.club.member.actions.view;

import app.fitness.client.presentation.ui.screen.club.member.actions.presenter.MemberActionPresenter;

/**
 * A screen that shows the member action menu; its clicks reach the presenter through this.
 */
public interface MemberActionHost {
    MemberActionPresenter getPresenter();
}
