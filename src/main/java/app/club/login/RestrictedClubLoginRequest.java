package app.club.login;

import androidx.annotation.Nullable;

import app.data.common.NamedValue;
import app.user.repository.UserRepository;
import app.user.repository.UserRepositoryImpl;
import user.model.UserModel;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import app.core.common.AppConfig;
import app.club.url.BrandedClubUrl;

import velrato.android.virtuagym.pro.exerk.R;

import rx.Single;

/**
 * {@link UserRepositoryImpl} subclass that requests the current user through the club url when
 * login is restricted to the club.
 */
public class RestrictedClubLoginRequest extends UserRepositoryImpl implements UserRepository {

    public NamedValue appPackage;

    public ResourceRetriever settings;

    /**
     * Uses {@link BrandedClubUrl} if login is restricted to the club.
     */
    @Override
    public @Nullable Single<UserModel> getCurrent() {
        // settings must be a ResourceRetrieverImpl, because it is cast before the flag is read.
        if (((ResourceRetrieverImpl) settings).getBoolean(R.bool.is_login_restricted_to_club)) {
            // Passing null means no deactivate_install_guid parameter is sent. When login is not
            // restricted, the parent's request is used unchanged.
            return createGetRequestSingle(new BrandedClubUrl(appPackage, AppConfig.clubId, null));
        }

        return super.getCurrent();
    }
}
