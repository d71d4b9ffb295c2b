package app.android.common.structure.domain.db.payment.iab;

import javax.inject.Inject;

/**
 * Writes the stored in-app payments; a sent payment is cleared through PrefsStore by
 * IabPaymentSyncTask.
 */
public class IABPaymentDataMapper {

    @Inject
    public IABPaymentDataMapper() {
    }
}
