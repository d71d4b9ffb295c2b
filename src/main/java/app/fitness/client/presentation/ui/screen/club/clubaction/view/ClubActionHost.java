package app.fitness.client.presentation.ui.screen.club.clubaction.view;

import app.fitness.client.presentation.ui.screen.club.clubaction.presenter.ClubActionPresenter;

/**
 * A screen that shows a club action; its clicks reach the presenter through this.
 */
public interface ClubActionHost {
    ClubActionPresenter getPresenter();
}
