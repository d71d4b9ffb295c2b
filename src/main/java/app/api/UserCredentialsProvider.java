/*
 * Builds login credentials from userDetails. Facebook users get the current Facebook SDK access
 * token and its expiry; all other users get their email and the saved password.
 */
package app.api;

import app.android.common.core.domain.AppUtils;
import app.android.common.App;
import velrato.android.common.structure.domain.UserDetails;
import app.auth.api.Credentials;
import app.auth.api.CredentialsProvider;

import com.facebook.AccessToken;

import kotlin.jvm.internal.Intrinsics;

public final class UserCredentialsProvider implements CredentialsProvider {
    public AppUtils appUtils;

    public UserDetails userDetails;

    @Override
    public Credentials getCredentials() {
        // userDetails must be assigned before this call.
        if (userDetails.isFacebookUser()) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            Intrinsics.checkExpressionValueIsNotNull(accessToken, "accessToken");
            String token = accessToken.getToken();
            // The expiry is sent as epoch milliseconds in string form.
            String valueOf = String.valueOf(accessToken.getExpires().getTime());
            return new Credentials(null, null, token, valueOf, 3, null);
        } else {
            return new Credentials(userDetails.getEmail(), App.AppPrefs.getPassword(), null, null, 12, null);
        }
    }
}
