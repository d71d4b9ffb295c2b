/*
 * Puts a Facebook login helper next to the same session and user requester pair that SessionLoader
 * holds; all three fields start null.
 */
package app.fit.common.structure.domain.login.social;

import app.auth.facebook.FacebookLoginHelper;
import app.fit.common.structure.domain.api.account.session.SessionRequester;
import app.fit.common.structure.domain.api.user.requester.UserRequester;

public class SocialLoginInteractor {
    public FacebookLoginHelper facebookLoginHelper;
    public SessionRequester sessionRequester;
    public UserRequester userRequester;
}
