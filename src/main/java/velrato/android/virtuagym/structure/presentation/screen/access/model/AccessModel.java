package velrato.android.virtuagym.structure.presentation.screen.access.model;

import app.session.impl.SessionHandlerImpl;

/**
 * What the access presenters work with: the login/sign-up calls and the user's session.
 */
public class AccessModel {

    public AccessInteractor accessRequester;
    public SessionHandlerImpl userSession;

    public AccessModel(AccessInteractor accessRequester, SessionHandlerImpl userSession) {
        this.accessRequester = accessRequester;
        this.userSession = userSession;
    }
}
