package app.access.presenter.callbacks;

import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import velrato.android.common.structure.domain.db.clubmember.ClubMemberRepository;
import app.cma.customaccess.CmaCustomAccessPresenter;
import app.cma.customaccess.CmaCustomAccessPresenter.CreatedAccessListener;
import app.cma.customaccess.NumberActionFunction;
import app.cma.customaccess.SwitchClubObservableFunc;
import app.sync.OnSyncFinishedAction;
import sync.elralor.download.AppComponentHolder;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Subscription;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u0011\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000*\u0001\u0000\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016¨\u0006\u0004"}, d2 = {"velrato/android/virtuagym/structure/presentation/screen/access/virtuagym/presenter/AccessPresenter$subscribeToOnSyncFinished$subscription$1", "Ldigifit/android/common/structure/domain/sync/OnSyncFinishedAction;", "onSyncFinished", "", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 16})
public final class SyncFinishedSubscription extends OnSyncFinishedAction {
    public final AccessPresenter presenter;

    public final class SyncRetryAction extends Lambda implements Function0 {
        public SyncRetryAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            AccessPresenter.navigateAfterLogin(SyncFinishedSubscription.this.presenter);
            return Unit.INSTANCE;
        }
    }

    public SyncFinishedSubscription(AccessPresenter accessPresenter) {
        super();
        this.presenter = accessPresenter;
    }

    @Override
    public void onSyncFinished() {
        AccessPresenter accessPresenter = this.presenter;
        if (accessPresenter.startNextSyncAfterLogin()) return;
        AccessPresenter.Listener listener = accessPresenter.listener;
        if (listener != null) {
            if (listener != null) {
                SyncRetryAction syncRetryAction = new SyncRetryAction();
                CreatedAccessListener createdAccessListener = (CreatedAccessListener) listener;
                CmaCustomAccessPresenter cmaPresenter = createdAccessListener.cmaPresenter;
                long clubId = 28026;
                ClubMemberRepository clubMemberRepository = cmaPresenter.clubMemberRepository;
                if (clubMemberRepository != null) {
                    rx.Single switchClub = clubMemberRepository.findByClubId(clubId).toObservable().flatMap(new SwitchClubObservableFunc(cmaPresenter, clubId)).toSingle();
                    Intrinsics.checkExpressionValueIsNotNull(switchClub, "clubMemberRepository.fin\u2026\n            }\n\n        }");
                    Subscription p1 = AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(switchClub), new NumberActionFunction(syncRetryAction));
                    createdAccessListener.cmaPresenter.subscriptions.add(p1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("clubMemberRepository");
                throw null;
            }
            return;
        }
        accessPresenter.navigateOnAccessGranted();
    }
}
