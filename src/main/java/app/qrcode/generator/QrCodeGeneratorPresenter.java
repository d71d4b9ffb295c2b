package app.qrcode.generator;

import app.analytics.AnalyticsTracker;

import app.api2.OptionalJsonObject;

import velrato.android.common.structure.domain.UserDetails;

import velrato.android.common.structure.domain.db.club.ClubRepository;

import velrato.android.common.structure.presentation.base.ScreenPresenter;
import app.security.crypto.Encryptor;

import velrato.android.common.structure.domain.branding.PrimaryColor;

import app.data.common.time.Timestamp;

import app.android.common.App;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

import app.analytics.AnalyticsScreen;
import app.data.common.ApiClientHelper;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Metadata(bv = {1, 0, 3}, d1 = "\0`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\u0002\b\f\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 :2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0002:;B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0003J\b\u0010'\u001a\u00020(H\u0002J\b\u0010)\u001a\u00020*H\u0002J\b\u0010+\u001a\u00020,H\u0002J\u0010\u0010-\u001a\u00020(2\u0006\u0010.\u001a\u00020(H\u0002J\b\u0010/\u001a\u00020(H\u0002J\u0006\u00100\u001a\u00020,J\u0010\u00101\u001a\u00020,2\u0006\u0010&\u001a\u00020\u0002H\u0016J\u0006\u00102\u001a\u00020,J\b\u00103\u001a\u00020,H\u0016J\b\u00104\u001a\u00020,H\u0016J\u0010\u00105\u001a\u00020,2\u0006\u0010&\u001a\u00020\u0002H\u0002J\b\u00106\u001a\u00020,H\u0002J\u0010\u00107\u001a\u00020,2\u0006\u00108\u001a\u000209H\u0002R\u001e\u0010\u0004\u001a\u00020\u00058\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001e\u0010\n\u001a\u00020\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\u00118\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u0014\u0010\u0016\u001a\u0004\u0018\u00010\u00178\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0018\u001a\u00020\u00198\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR\u000e\u0010\u001e\u001a\u00020\u001fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010 \u001a\u00020!8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010#\"\u0004\b$\u0010%R\u000e\u0010&\u001a\u00020\u0002X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006<", d2 = {"Ldigifit/android/virtuagym/structure/presentation/screen/qrcodegenerator/presenter/QrCodeGeneratorPresenter;",
        "Ldigifit/android/common/structure/presentation/base/ScreenPresenter;",
        "Ldigifit/android/virtuagym/structure/presentation/screen/qrcodegenerator/presenter/QrCodeGeneratorPresenter$View;",
        "()V", "analyticsInteractor", "Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;",
        "getAnalyticsInteractor", "()Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;",
        "setAnalyticsInteractor", "(Ldigifit/android/common/structure/data/analytics/FirebaseAnalyticsInteractor;)V",
        "clubMemberRepository", "Ldigifit/android/common/structure/domain/db/clubmember/ClubMemberRepository;",
        "getClubMemberRepository", "()Ldigifit/android/common/structure/domain/db/clubmember/ClubMemberRepository;",
        "setClubMemberRepository", "(Ldigifit/android/common/structure/domain/db/clubmember/ClubMemberRepository;)V",
        "clubRepository", "Ldigifit/android/common/structure/domain/db/club/ClubRepository;", "getClubRepository",
        "()Ldigifit/android/common/structure/domain/db/club/ClubRepository;", "setClubRepository",
        "(Ldigifit/android/common/structure/domain/db/club/ClubRepository;)V", "encryptor",
        "Ldigifit/android/common/structure/domain/encryption/CryptLib;", "primaryColor",
        "Ldigifit/android/common/structure/domain/branding/PrimaryColor;", "getPrimaryColor",
        "()Ldigifit/android/common/structure/domain/branding/PrimaryColor;", "setPrimaryColor",
        "(Ldigifit/android/common/structure/domain/branding/PrimaryColor;)V", "subscriptions",
        "Lrx/subscriptions/CompositeSubscription;", "userDetails",
        "Ldigifit/android/common/structure/domain/UserDetails;", "getUserDetails",
        "()Ldigifit/android/common/structure/domain/UserDetails;", "setUserDetails",
        "(Ldigifit/android/common/structure/domain/UserDetails;)V", "view", "buildQrCodeJsonObject", "",
        "calculateServerTimestamp", "", "createQrCode", "", "encryptData", "jsonString", "getEncryptionKey", "loadData",
        "onViewCreated", "onViewPaused", "onViewResumed", "sendScreenEvent", "setClubColors", "startQrCodeTimer",
        "updateView", "club", "Ldigifit/android/common/structure/domain/model/club/Club;", "Companion", "View",
        "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class QrCodeGeneratorPresenter implements ScreenPresenter<QrCodeGeneratorPresenter.View> {
    public PrimaryColor primaryColor;
    public ClubRepository clubRepository;
    public UserDetails userDetails;
    public AnalyticsTracker analyticsInteractor;
    public View view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public Encryptor encryptor;
    private Subscription timer;

    public final String encryptData(String jsonString) {
        String encrypted;
        if (this.encryptor != null) {
            StringBuilder builder = new StringBuilder("vg_checkin_qr=");
            long clubId = App.prefs.getSelectedClubId();
            if (clubId <= 0L) {
                clubId = App.prefs.getPrimaryClubId();
            }
            String encryptionKey = encryptor.deriveCode(Long.valueOf(clubId));
            encrypted = builder.append(encryptor.transform(jsonString, encryptionKey)).toString();
        } else {
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            view.showEncryptionError();
            encrypted = "";
        }
        return encrypted;
    }

    public final void createQrCode() {
        String qrCodeString = encryptData(buildQrCodeJsonObject());
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        view.showQrCode(qrCodeString);
    }

    public final String buildQrCodeJsonObject() {
        try {
            long memberId = App.prefs.preferences.getLong("member.member_id", 0L);
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            String clubMemberId;
            if (view.isClubMember()) {
                if (userDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
                clubMemberId = App.prefs.preferences.getString("member.club_dalvomex_id", "");
            } else {
                if (userDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
                clubMemberId = App.prefs.preferences.getString("member.external_member_id", "");
            }
            JSONObject qrCodeJsonObject = new OptionalJsonObject();
            // Server time is the device time corrected by the saved offset.
            long serverTimeOffset = App.prefs.preferences.getLong("device_server_time_offset_seconds", 0L);
            Timestamp now = Timestamp.now();
            qrCodeJsonObject.put("timestamp", now.getSeconds() - serverTimeOffset);
            qrCodeJsonObject.put("vg_member_id", memberId);
            qrCodeJsonObject.putOpt("club_dalvomex_id", clubMemberId);
            return qrCodeJsonObject.toString();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public QrCodeGeneratorPresenter() {
        super();
    }

    /** Seconds a check-in code is shown before the timer replaces it with a fresh one. */
    public static final int REFRESH_SECONDS = 30;

    @Override
    public void onViewCreated(View view) {
        this.view = view;
        setClubColors();
        loadData();
    }

    /** The club's phone number (else its city) under the code, and a first code, once the club is known. */
    public final void loadData() {
        subscriptions.add(clubRepository.getSelectedClub()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(club -> new QrCodeRefreshAction(this).invoke(club), ApiClientHelper::logException));
    }

    public final void onViewResumed() {
        startQrCodeTimer();
        sendScreenEvent();
    }

    public final void onViewPaused() {
        subscriptions.remove(timer);
    }

    /** Counts the seconds down each second; at the start of each period a new code (new timestamp) is shown. */
    public final void startQrCodeTimer() {
        QrCodeTimerAction<Long> timerAction = new QrCodeTimerAction<>(this);
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    view.setTimerSeconds(REFRESH_SECONDS - (int) (tick % REFRESH_SECONDS));
                    if (tick % REFRESH_SECONDS == 0) {
                        timerAction.call(tick);
                    }
                }, ApiClientHelper::logException);
        subscriptions.add(timer);
    }

    public final void setClubColors() {
        view.setTimerColor(primaryColor.getColor());
    }

    @Override
    public void sendScreenEvent() {
        analyticsInteractor.trackScreen(AnalyticsScreen.QR_GENERATOR);
    }

    public interface View {

        void showQrCode(String qrCodeString);

        void showUserName(String userName);

        void setTimerColor(int textColor);

        void setTimerSeconds(int timerSeconds);

        void hideTimer();

        void showEncryptionError();

        boolean isClubMember();
    }
}
