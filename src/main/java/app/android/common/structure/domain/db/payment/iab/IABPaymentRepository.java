package app.android.common.structure.domain.db.payment.iab;

import javax.inject.Inject;

/**
 * The in-app payments not yet sent to the server. They are kept in the main preferences, one per
 * purchase kind, under the keys IabPaymentSyncTask reads through PrefsStore.
 */
public class IABPaymentRepository {

    @Inject
    public IABPaymentRepository() {
    }
}
