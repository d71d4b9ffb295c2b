/*
 * Receives the loaded settings, already on the main thread. A non-null model is stored on the
 * presenter, shown field by field, and the loader is replaced by the content; a null result takes
 * the presenter's load-failed path.
 */
package app.privacy.settings.presenter;

import velrato.android.common.structure.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

import rx.functions.Action1;

public final class PrivacyLoadAction implements Action1 {
    public final UserPrivacySettingsPresenter presenter;

    public PrivacyLoadAction( UserPrivacySettingsPresenter presenter ) {
        this.presenter = presenter;    }

    @Override
    public void call( Object privacyObject ) {
        final UserPrivacyJsonModel userPrivacy = (UserPrivacyJsonModel) privacyObject;
        if ( userPrivacy != null ) {
            // Stored before it is shown, so that onSaveClicked has a model to send from this point
            // on.
            presenter.userPrivacy = userPrivacy;
            presenter.setPrivacySettings( presenter.userPrivacy );
            presenter.getView().hideLoader();
            presenter.getView().showLoaded();
            presenter.getView().showContent();        } else {
            presenter.showLoadFailed();        }
    }
}
