package app.android.common.structure.domain.api.user.request;

import android.net.Uri;

import app.android.common.AppBase;
import app.android.common.structure.data.auth.AuthType;
import app.club.url.BrandedClubUrl;
import app.core.common.AppConfig;
import app.settings.GuidGenerator;
import app.data.common.AppPackage;
import app.user.request.GetCurrentUserRequest;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * GET user/current with credentials of its own (a login): subclasses give the auth type and, for
 * basic auth, the email and password.
 */
public class UserCurrentApiRequestGet extends GetCurrentUserRequest {

    public UserCurrentApiRequestGet(AppPackage appPackage) {
        super(appPackage);
    }

    public String getEmail() {
        return null;
    }

    public String getPassword() {
        return null;
    }

    /** The install given up for this one when the account is at its device limit; null for none. */
    public String getDeactivateInstallGuid() {
        return null;
    }

    /**
     * The login names this install (the server counts an account's devices by it) and the install
     * to swap out; an app restricted to its club logs in through the club's branded url.
     */
    @Override
    public String getPath() {
        String deactivate = getDeactivateInstallGuid();
        if (AppBase.instance.getResources().getBoolean(R.bool.is_login_restricted_to_club)) {
            return new BrandedClubUrl(mAppPackage, AppConfig.clubId, deactivate).getPath();
        }
        Uri.Builder uri = Uri.parse(super.getPath()).buildUpon()
                .appendQueryParameter("install_guid", new GuidGenerator().getInstallId());
        if (deactivate != null) {
            uri.appendQueryParameter("deactivate_install_guid", deactivate);
        }
        return uri.build().toString();
    }

    public AuthType getAuthType() {
        return AuthType.AUTH_TYPE_BASIC_AUTH;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public void setHeaders() {
        super.setHeaders();
        AuthType.authorize(this, getAuthType(), getEmail(), getPassword());
    }
}
