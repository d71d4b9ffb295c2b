package velrato.android.virtuagym.structure.presentation.screen.access.model;

import app.fit.common.structure.domain.activity.ActivitySyncHelper;
import app.fit.common.structure.domain.api.account.AccountRequester;
import app.fit.common.structure.domain.api.membership.requester.MembershipRequester;
import app.fit.common.structure.domain.purchase.PurchaseStore;
import app.fit.common.structure.domain.repository.instruction.InstructionRepository;
import app.fit.member.feature.ui.screen.auth.social.helper.SocialLoginHelper;
import app.resources.ResourceRetriever;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import app.access.DeviceSwapResponse;
import app.android.common.structure.domain.api.access.requester.IAccessRequester;
import app.session.impl.SessionHandlerImpl;

import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Login and sign-up of the access screens: the calls of the access requester, and on a
 * successful login the start of the user's session.
 */
public class AccessInteractor {
    public AccessPresenter accessPresenter;
    public AccountRequester accountRequester;
    public ActivitySyncHelper activitySyncHelper;
    public InstructionRepository instructionRepository;
    public MembershipRequester membershipRequester;
    public PurchaseStore purchaseStore;
    public ResourceRetriever resourceRetriever;
    public SocialLoginHelper socialLoginHelper;

    public IAccessRequester accessRequester;
    public SessionHandlerImpl userSession;

    /** For the activity graph, which sets the fields itself. */
    public AccessInteractor() {
    }

    public AccessInteractor(IAccessRequester accessRequester, SessionHandlerImpl userSession) {
        this.accessRequester = accessRequester;
        this.userSession = userSession;
    }

    /** Email login; deviceToDeactivate is the install given up for this one (may be null). */
    public Single<DeviceSwapResponse> login(String email, final String password, String deviceToDeactivate) {
        return accessRequester.getUserCurrentWithBasicAuth(email, password, deviceToDeactivate)
                .doOnSuccess(new StartSession(password, SessionHandlerImpl.AUTH_TYPE_BASIC));
    }

    /** Login with the current Facebook session. */
    public Single<DeviceSwapResponse> login() {
        return accessRequester.getUserCurrentWithFacebookAuth()
                .doOnSuccess(new StartSession(null, SessionHandlerImpl.AUTH_TYPE_FACEBOOK));
    }

    /** Creates the account, then logs in with it; an unsuccessful sign-up answers as it is. */
    public Single<DeviceSwapResponse> register(final String email, final String password, Boolean sendWelcomeEmail) {
        return accessRequester.putUserWithBasicAuth(email, password, sendWelcomeEmail)
                .flatMap(new Func1<DeviceSwapResponse, Single<DeviceSwapResponse>>() {
                    @Override
                    public Single<DeviceSwapResponse> call(DeviceSwapResponse response) {
                        return response.isSuccessful() ? login(email, password, null) : Single.just(response);
                    }
                });
    }

    private final class StartSession implements Action1<DeviceSwapResponse> {
        private final String password;
        private final String authType;

        StartSession(String password, String authType) {
            this.password = password;
            this.authType = authType;
        }

        @Override
        public void call(DeviceSwapResponse response) {
            if (response.isSuccessful() && response.getUser() != null) {
                userSession.onLoggedIn(response.getUser(), password, authType);
            }
        }
    }
}
