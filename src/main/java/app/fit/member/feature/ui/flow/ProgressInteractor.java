/*
 * Extends Navigator and implements ProgressHandler while adding fourteen public collaborator
 * fields, from account and membership requesters to a purchase store. The class is concrete and
 * declares no methods, so Navigator or default methods must supply everything ProgressHandler
 * requires. Each added field stays null until outside code assigns it.
 */
package app.fit.member.feature.ui.flow;

import app.navigation.Navigator;
import app.analytics.AnalyticsTracker;
import app.fit.common.structure.domain.activity.ActivitySyncHelper;
import app.fit.common.structure.domain.api.account.AccountRequester;
import app.fit.common.structure.domain.api.membership.requester.MembershipRequester;
import app.fit.common.structure.domain.purchase.PurchaseStore;
import app.fit.common.structure.domain.repository.instruction.InstructionRepository;
import app.fit.common.structure.domain.repository.pro.pricing.PricingMapper;
import app.fit.common.structure.domain.sync.SyncLauncher;
import app.fit.common.structure.presentation.string.ProgressHandler;
import app.fit.common.structure.presentation.string.StringHelper;
import app.fit.member.feature.ui.screen.auth.social.helper.SocialLoginHelper;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;

/** The navigator of the sign-in and purchase flows, with what those flows need. */
public class ProgressInteractor extends Navigator implements ProgressHandler {
    public AccessPresenter accessPresenter;
    public AccountRequester accountRequester;
    public ActivitySyncHelper activitySyncHelper;
    public AnalyticsTracker analyticsTracker;
    public InstructionRepository instructionRepository;
    public MembershipRequester membershipRequester;
    public PricingMapper pricingMapper;
    public PurchaseStore purchaseStore;
    public ResourceRetriever resourceRetriever;
    /**
     * settings and userDetails share the type UserDetails but are distinct fields. Code reading
     * one sees nothing written to the other unless both are assigned the same object.
     */
    public UserDetails settings;
    /**
     * SocialLoginHelper in turn holds its own FragmentActivity, DialogHelper and EventBus.
     */
    public SocialLoginHelper socialLoginHelper;
    public StringHelper stringHelper;
    public SyncLauncher syncLauncher;
    public UserDetails userDetails;
}
