/*
 * Keeps a session requester and a user requester in public fields, both null until assigned from
 * outside.
 */
package app.fit.common.structure.domain.login.session;

import app.fit.common.structure.domain.api.account.session.SessionRequester;
import app.fit.common.structure.domain.api.user.requester.UserRequester;

public class SessionLoader {
    public SessionRequester sessionRequester;
    public UserRequester userRequester;
}
