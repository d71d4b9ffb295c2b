package app.platform.client.ui.screens.sections.social.detail.screen.content.presenter;

import app.navigation.Navigator;
import app.platform.client.ui.screens.sections.social.detail.screen.content.model.SocialDetailInteractor;
import app.platform.client.ui.screens.sections.social.detail.screen.content.model.SocialDetailModel;

public class SocialDetailPresenter {
    public SocialDetailInteractor interactor;
    public SocialDetailModel model;
    public Navigator navigator;
}
