package payment.sync;

import app.android.common.prefs.PrefsStore;
import app.payment.google.purchase.InAppPurchasePoster;
import app.android.common.structure.domain.db.payment.iab.IABPaymentDataMapper;
import app.android.common.structure.domain.db.payment.iab.IABPaymentRepository;
import app.payment.PaymentPrefs;
import app.android.common.structure.domain.sync.MessageEvent;
import app.android.common.structure.domain.sync.SyncErrorHandler;
import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.android.common.structure.domain.sync.task.elralor.support.SyncTaskCombiner;
import app.util.CollectionUtils;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;
import rx.SingleSubscriber;

import java.util.ArrayList;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u0004\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\u0018B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00170\u0016H\u0016R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014\u00a8\u0006\u0019", d2 = {"Ldigifit/android/common/structure/domain/sync/task/payment/IABPaymentSyncTask;",
        "Ldigifit/android/common/structure/domain/sync/task/SyncTask;", "()V", "iabPaymentDataMapper",
        "Ldigifit/android/common/structure/domain/db/payment/iab/IABPaymentDataMapper;", "getIabPaymentDataMapper",
        "()Ldigifit/android/common/structure/domain/db/payment/iab/IABPaymentDataMapper;", "setIabPaymentDataMapper",
        "(Ldigifit/android/common/structure/domain/db/payment/iab/IABPaymentDataMapper;)V", "iabPaymentRepository",
        "Ldigifit/android/common/structure/domain/db/payment/iab/IABPaymentRepository;", "getIabPaymentRepository",
        "()Ldigifit/android/common/structure/domain/db/payment/iab/IABPaymentRepository;", "setIabPaymentRepository",
        "(Ldigifit/android/common/structure/domain/db/payment/iab/IABPaymentRepository;)V", "iabPaymentRequester",
        "Ldigifit/android/common/structure/domain/api/iabpayment/requester/IABPaymentRequester;",
        "getIabPaymentRequester",
        "()Ldigifit/android/common/structure/domain/api/iabpayment/requester/IABPaymentRequester;",
        "setIabPaymentRequester",
        "(Ldigifit/android/common/structure/domain/api/iabpayment/requester/IABPaymentRequester;)V", "sync",
        "Lrx/Single;", "", "SyncIABPayments", "common_release"}, k = 1, mv = {1, 1, 16})
public final class IabPaymentSyncTask extends BaseSyncTask {
    public IABPaymentRepository iabPaymentRepository;
    public InAppPurchasePoster iabPaymentRequester;
    public IABPaymentDataMapper iabPaymentDataMapper;

    @Override
    public Single<Number> createSyncSingle() {
        return Single.create(new IabPaymentSyncAction(this));
    }

    public final class IabPaymentSyncAction implements Single.OnSubscribe {
        public final IabPaymentSyncTask this$0;

        public IabPaymentSyncAction(IabPaymentSyncTask iabPaymentSyncTask) {
            this.this$0 = iabPaymentSyncTask;
        }

        @Override
        public void call(Object o) {
            SingleSubscriber singleSubscriber = (SingleSubscriber) o;
            if (singleSubscriber == null) {
                Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");
                throw null;
            }
            MessageEvent messageEvent = new MessageEvent<>(singleSubscriber, "iab payment sync task finished");
            SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber);
            if (this.this$0.iabPaymentRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iabPaymentRepository");
                throw null;
            }
            // Collects the stored payments that still have to be sent
            Iterable keys = CollectionUtils.listOf(new String[]{"profile.prefs_profile_payment_data",
                    "coach.coach_membership_payment_data"});
            ArrayList payments = new ArrayList<>();
            for (String key : (Iterable<String>) keys) {
                String value = PrefsStore.getString(key, null);
                PaymentPrefs payment;
                if (value != null && value.length() != 0) {
                    payment = new PaymentPrefs(key, value);
                } else {
                    payment = null;
                }
                if (payment != null) {
                    payments.add(payment);
                }
            }
            ArrayList requests = new ArrayList<>(CollectionUtils.collectionSizeOrDefault((Iterable) payments, 10));
            for (PaymentPrefs payment : (ArrayList<PaymentPrefs>) payments) {
                InAppPurchasePoster iabPaymentRequester = this.this$0.iabPaymentRequester;
                if (iabPaymentRequester == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iabPaymentRequester");
                    throw null;
                }
                Single request = iabPaymentRequester.post(payment).map(new PaymentPersistFunc(this, payment));
                Intrinsics.checkNotNullExpressionValue(request, "iabPaymentRequester.post\u2026ent\n                    }");
                requests.add(request);
            }
            SyncTaskCombiner.combine(requests).map(ListCountMapper.INSTANCE).subscribe(messageEvent, syncErrorHandler);
        }
    }
}
