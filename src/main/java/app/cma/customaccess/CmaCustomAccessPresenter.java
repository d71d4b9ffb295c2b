package app.cma.customaccess;

import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import app.access.virtuagym.view.AccessView;

import app.util.CollectionUtils;
import sync.elralor.download.AppComponentHolder;

import app.api.error.ApiException;
import app.api.response.ApiResponse;
import app.common.http.ApiErrorResponse;
import app.api2.ApiError;
import app.access.AccessRequester;
import app.club.member.body.ConnectMemberBody;
import club.dalvomex.api.ClubMembersApi;
import velrato.android.common.structure.domain.db.clubmember.ClubMemberRepository;
import app.security.crypto.Encryptor;
import app.club.member.ClubMemberIdentifier;
import velrato.android.common.structure.domain.multiclub.SwitchClub;
import app.presentation.base.Presenter;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import app.auth.api.Credentials;

import kotlin.Metadata;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u00b6\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001_B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0003J\u001e\u00107\u001a\u0002082\u0006\u0010$\u001a\u00020#2\u0006\u0010'\u001a\u00020#2\u0006\u00109\u001a\u00020#J0\u0010:\u001a\b\u0012\u0004\u0012\u00020<0;2\u0006\u0010=\u001a\u00020>2\u0006\u0010?\u001a\u00020@2\u0006\u0010A\u001a\u00020B2\b\b\u0002\u0010C\u001a\u00020DH\u0002J(\u0010E\u001a\u0002082\u0006\u0010$\u001a\u00020#2\u0006\u0010'\u001a\u00020#2\u0006\u00109\u001a\u00020#2\u0006\u0010F\u001a\u00020DH\u0002J\u0006\u0010G\u001a\u00020#J\b\u0010H\u001a\u0004\u0018\u00010IJ\u0016\u0010J\u001a\u0002082\u0006\u0010$\u001a\u00020#2\u0006\u0010'\u001a\u00020#J\u0012\u0010K\u001a\u0002082\b\u0010L\u001a\u0004\u0018\u00010MH\u0002J\u0012\u0010N\u001a\u0002082\b\u0010O\u001a\u0004\u0018\u00010<H\u0002J\b\u0010P\u001a\u000208H\u0002J\u0016\u0010Q\u001a\u0002082\f\u0010R\u001a\b\u0012\u0004\u0012\u00020T0SH\u0002J\u0010\u0010U\u001a\u0002082\u0006\u00106\u001a\u00020\u0002H\u0016J\u0006\u0010V\u001a\u000208J\u0006\u0010W\u001a\u000208J&\u0010X\u001a\u0002082\u0006\u0010$\u001a\u00020#2\u0006\u0010'\u001a\u00020#2\f\u0010Y\u001a\b\u0012\u0004\u0012\u0002080ZH\u0002J\u001e\u0010[\u001a\u0002082\u0006\u0010$\u001a\u00020#2\u0006\u0010'\u001a\u00020#2\u0006\u00109\u001a\u00020#J\b\u0010\\\u001a\u00020]H\u0002J\u000e\u0010^\u001a\b\u0012\u0004\u0012\u00020>0;H\u0002R\u001e\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001e\u0010\n\u001a\u00020\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\u00118\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001e\u0010\u0016\u001a\u00020\u00178\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u001e\u0010\u001c\u001a\u00020\u001d8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R\u000e\u0010\"\u001a\u00020#X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010$\u001a\u00020#X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010%\u001a\u0004\u0018\u00010&8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010'\u001a\u00020#X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010(\u001a\u00020)8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b*\u0010+\"\u0004\b,\u0010-R\u000e\u0010.\u001a\u00020/X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u00100\u001a\u0002018\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u00103\"\u0004\b4\u00105R\u000e\u00106\u001a\u00020\u0002X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006`"}, d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/cma/customaccess/CmaCustomAccessPresenter;",
        "Ldigifit/android/common/structure/presentation/base/Presenter;",
        "Ldigifit/android/virtuagym/structure/presentation/screen/cma/customaccess/CmaCustomAccessPresenter$View;",
        "()V", "accessPresenter",
        "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;",
        "getAccessPresenter",
        "()Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;",
        "setAccessPresenter",
        "(Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter;)V",
        "accessRequester", "Ldigifit/android/common/structure/domain/api/access/AccessRequester;", "getAccessRequester",
        "()Ldigifit/android/common/structure/domain/api/access/AccessRequester;", "setAccessRequester",
        "(Ldigifit/android/common/structure/domain/api/access/AccessRequester;)V", "accessView",
        "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/view/AccessView;", "getAccessView",
        "()Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/view/AccessView;", "setAccessView",
        "(Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/view/AccessView;)V",
        "clubMemberRepository", "Ldigifit/android/common/structure/domain/db/clubmember/ClubMemberRepository;",
        "getClubMemberRepository", "()Ldigifit/android/common/structure/domain/db/clubmember/ClubMemberRepository;",
        "setClubMemberRepository", "(Ldigifit/android/common/structure/domain/db/clubmember/ClubMemberRepository;)V",
        "clubMemberRequester", "Ldigifit/android/common/structure/domain/api/clubmember/requester/ClubMemberRequester;",
        "getClubMemberRequester",
        "()Ldigifit/android/common/structure/domain/api/clubmember/requester/ClubMemberRequester;",
        "setClubMemberRequester",
        "(Ldigifit/android/common/structure/domain/api/clubmember/requester/ClubMemberRequester;)V", "clubName", "",
        "email", "encryptor", "Ldigifit/android/common/structure/domain/encryption/CryptLib;", "password",
        "resourceRetriever", "Ldigifit/android/common/structure/presentation/resource/ResourceRetriever;",
        "getResourceRetriever", "()Ldigifit/android/common/structure/presentation/resource/ResourceRetriever;",
        "setResourceRetriever", "(Ldigifit/android/common/structure/presentation/resource/ResourceRetriever;)V",
        "subscriptions", "Lrx/subscriptions/CompositeSubscription;", "switchClub",
        "Ldigifit/android/common/structure/domain/multiclub/SwitchClub;", "getSwitchClub",
        "()Ldigifit/android/common/structure/domain/multiclub/SwitchClub;", "setSwitchClub",
        "(Ldigifit/android/common/structure/domain/multiclub/SwitchClub;)V", "view", "connectAndLogin", "", "customId",
        "connectUserToClubMember", "Lrx/Single;", "Ldigifit/android/common/structure/data/api/response/ApiResponse;",
        "clubId", "", "identifier", "Ldigifit/android/common/structure/domain/model/club/dalvomex/ClubMemberIdentifier;",
        "credentials", "Ldigifit/android/networking/api/auth/UserCredentials;", "force_connect_to_existing_user", "",
        "connectUserToMember", "isExistingUser", "getClubName", "getCustomIdType",
        "Ldigifit/android/common/structure/domain/model/club/dalvomex/ClubMemberIdentifier$Type;", "login",
        "onRegisterAndConnectFailed", "httpError",
        "Ldigifit/android/common/structure/data/api/errorhandling/HttpError;", "onRegisterAndConnectResult", "response",
        "onRegisterAndConnectSuccessful", "onUnsuccessfulResponse", "apiErrors", "",
        "Ldigifit/android/common/structure/domain/api/ApiError;", "onViewCreated", "onViewPaused", "onViewResumed",
        "showErrorDialogWhenCredentialsDontMatchElse", "onMatchAction", "Lkotlin/Function0;", "signUpAndConnect",
        "switchClubAfterSuccessFulLogin",
        "Ldigifit/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$Listener;",
        "switchToJustConnectedClub", "View", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class CmaCustomAccessPresenter implements Presenter<CmaCustomAccessPresenter.CmaCustomAccessView> {
    /**
     * Email and password are kept for the connect callback;
     * the club name is taken from the error response.
     */
    public String clubName = "";
    public String email = "";
    public String password = "";

    public AccessPresenter accessPresenter;

    public AccessRequester accessRequester;

    public AccessView accessView;

    public ClubMemberRepository clubMemberRepository;

    public ClubMembersApi clubMemberRequester;

    public Encryptor encryptor;

    public ResourceRetriever resourceRetriever;

    public SwitchClub switchClub;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public CmaCustomAccessView view;

    public final AccessView getAccessView() {
        if (accessView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accessView");
            throw null;
        }
        return accessView;
    }

    public final void connectUserToMember(String email, String password, String customId, boolean isExistingUser) {
        this.email = email;
        this.password = password;

        ClubMemberIdentifier.Type customIdType = getCustomIdType();
        if (customIdType == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ClubMemberIdentifier identifier = new ClubMemberIdentifier(customIdType, customId);
        long clubId = 28026;
        Credentials credentials = new Credentials(email, password, null, null, 12, null);
        if (encryptor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String username = credentials.getUsername();
        String credential = credentials.getPassword();

        List listOfIdentifiers = CollectionUtils.listOf(identifier);

        ConnectMemberBody body = new ConnectMemberBody(
                clubId, encryptor, username, credential, listOfIdentifiers, isExistingUser);

        if (clubMemberRequester == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubMemberRequester");
            throw null;
        }

        Subscription subscription = AppComponentHolder.applySchedulers(clubMemberRequester.connectUser(clubId, body)).subscribe(new Action1<ApiResponse>() {
            @Override
            public void call(ApiResponse response) {
                CmaCustomAccessPresenter presenter = CmaCustomAccessPresenter.this;
                AccessView accessView = presenter.accessView;
                if (accessView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accessView");
                    throw null;
                }
                accessView.hideLoadingDialog();

                if (response == null) {
                    AccessView timeoutView = presenter.accessView;
                    if (timeoutView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accessView");
                        throw null;
                    }
                    timeoutView.showServerTimeoutDialog();
                } else if (response.isSuccessful()) {
                    AccessPresenter accessPresenter = presenter.accessPresenter;
                    if (accessPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accessPresenter");
                        throw null;
                    }
                    AccessPresenter.loginWithEmailIfOnline$default(accessPresenter, presenter.email, presenter.password, null, 4);
                } else {
                    presenter.onRegisterAndConnectFailed(new ApiException(response));
                }
            }
        }, (new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                CmaCustomAccessPresenter.this.onRegisterAndConnectFailed(error instanceof ApiException ? (ApiException) error : null);
            }
        }));

        subscriptions.add(subscription);
    }

    /** Registration: creates the account for the club member the custom id names. */
    public final void connectUser(String email, String password, String customId) {
        getAccessView().showLoadingDialog(R.string.signing_up);
        connectUserToMember(email, password, customId, false);
    }

    /** Existing account: checks its credentials, then connects it to the club member and logs in. */
    public final void connectAndLogin(String email, String password, String customId) {
        getAccessView().showLoadingDialog(R.string.signuplogin_logging_in);
        Subscription subscription = AppComponentHolder.applySchedulers(accessRequester.getUserCurrentWithBasicAuth(email, password, null))
                .subscribe(new ConnectResultHandler(this, new ConnectAndLoginAction(this, email, password, customId)), new ConnectErrorHandler(this));
        subscriptions.add(subscription);
    }

    public final ClubMemberIdentifier.Type getCustomIdType() {
        ClubMemberIdentifier.Type.Companion companion = ClubMemberIdentifier.Type.Companion;

        if (resourceRetriever == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        }

        String custom_id_registration_type = ((ResourceRetrieverImpl) resourceRetriever)
                .getString(R.string.custom_id_registration_type);

        Intrinsics.checkNotNullExpressionValue(custom_id_registration_type, "resourceRetriever.getStr…tom_id_registration_type)");

        return companion.fromTechnicalName(
                custom_id_registration_type
        );
    }

    public final void onRegisterAndConnectFailed(ApiException httpError) {
        try {
            List list;

            if (accessView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accessView");
                throw null;
            }
            accessView.hideLoadingDialog();

            List arrayList = new ArrayList();
            if (httpError != null) {
                ApiErrorResponse httpResponse = httpError.response;
                Intrinsics.checkNotNullExpressionValue(httpResponse, "httpError.httpResponse");
                JSONArray optJSONArray;
                try {
                    optJSONArray = new JSONObject(httpResponse.body.toString()).optJSONArray("errors");
                } catch (JSONException e) {
                    optJSONArray = null;
                }
                if (optJSONArray != null) {
                    Iterable range = RangesKt.until(0, optJSONArray.length());

                    Collection collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(range, 10));
                    Iterator iterator = range.iterator();

                    while (iterator.hasNext()) {
                        int index = ((IntIterator) iterator).nextInt();
                        String errorType = optJSONArray.getJSONObject(index).getString("type");
                        if (Intrinsics.areEqual((Object) errorType, (Object) "email_in_use_connect_allowed")) {
                            JSONArray optJsonClubNameArray = optJSONArray.getJSONObject(index).optJSONArray("information");
                            if (optJsonClubNameArray != null) {
                                String optString = optJsonClubNameArray.optJSONObject(0).optString("value");
                                Intrinsics.checkNotNullExpressionValue(optString, "optJsonClubNameArray.opt…ect(0).optString(\"value\")");
                                clubName = optString;
                            }
                        }

                        collection.add(errorType);
                    }

                    arrayList = CollectionsKt.toMutableList(collection);
                }

                if (arrayList.isEmpty()) {
                    String errorMessage = httpError.getErrorMessage();
                    if (errorMessage != null) {
                        arrayList.add(errorMessage);
                    }
                }
            }

            list = ApiError.Companion.getListOfApiErrors(arrayList);

            if (list.isEmpty()) {
                list = CollectionUtils.listOf(ApiError.UNEXPECTED);
            }

            AccessView errorAccessView = this.accessView;
            if (errorAccessView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accessView");
                throw null;
            }
            errorAccessView.hideLoadingDialog();

            if (view != null) {
                view.onResponseErrors(list);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onViewCreated(CmaCustomAccessPresenter.CmaCustomAccessView view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        this.view = view;
        if (accessView != null) {
            if (accessPresenter != null) {
                AccessPresenter.Settings accessState = view.getAccessSettings();

                accessView.initialize(
                        accessPresenter,
                        accessState);
                accessPresenter.listener = switchClubAfterSuccessFulLogin();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("accessPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("accessView");
            throw null;
        }
    }

    public final void onViewResumed() {
        if (accessPresenter != null) {
            accessPresenter.onViewResumed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("accessPresenter");
            throw null;
        }
    }

    public final void onViewPaused() {
        if (accessPresenter != null) {
            accessPresenter.onViewPaused();
            this.subscriptions.clear();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accessPresenter");
        throw null;
    }

    /** The screen's access settings as they are now (intent extras, Smart Lock). */
    public final AccessPresenter.Settings createAccessSettings() {
        return view.getAccessSettings();
    }

    public final AccessPresenter.Listener switchClubAfterSuccessFulLogin() {
        return new CreatedAccessListener(this);
    }

    /** After the first sync of a connected account: switches to the account's club. */
    public static final class CreatedAccessListener implements AccessPresenter.Listener {
        public final CmaCustomAccessPresenter cmaPresenter;

        public CreatedAccessListener(CmaCustomAccessPresenter cmaPresenter) {
            this.cmaPresenter = cmaPresenter;
        }
    }

    /** The screen presenters that hand their input to this one and get its errors back. */
    public interface View extends CmaCustomAccessView {
    }

    public interface CmaCustomAccessView {
        void onResponseErrors(List<? extends ApiError> list);

        AccessPresenter.Settings getAccessSettings();
    }

}
