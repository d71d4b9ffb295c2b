package velrato.android.virtuagym.structure.presentation.screen.access.model;

import app.fit.common.structure.domain.login.session.SessionLoader;
import app.fit.common.structure.domain.login.social.SocialLoginInteractor;
import app.fit.member.feature.domain.account.AccountCleaner;
import app.session.impl.SessionHandlerImpl;

/**
 * What the access presenters work with: the login/sign-up calls and the user's session.
 */
public class AccessModel {
    public AccountCleaner accountCleaner;
    public SocialLoginInteractor loginInteractor;
    public SessionLoader sessionLoader;

    public AccessInteractor accessRequester;
    public SessionHandlerImpl userSession;

    /** For the activity graph, which sets the fields itself. */
    public AccessModel() {
    }

    public AccessModel(AccessInteractor accessRequester, SessionHandlerImpl userSession) {
        this.accessRequester = accessRequester;
        this.userSession = userSession;
    }
}
