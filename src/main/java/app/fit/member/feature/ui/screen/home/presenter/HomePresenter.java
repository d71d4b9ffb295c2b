/*
 * Collects twenty-one public collaborators without any methods of its own, from access, plan and
 * metric loaders to sync, analytics and dev settings. Several of these objects also hold each
 * other. FlowNavigator and ProgressInteractor both appear here, and a ProgressInteractor also sits
 * inside FlowNavigator. SyncLauncher likewise sits both here and in ProgressInteractor, so
 * matching fields agree only when callers assign the same objects.
 */
package app.fit.member.feature.ui.screen.home.presenter;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.core.intent.IntentLauncher;
import app.fit.common.structure.core.prefs.PreferenceHelper;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.fit.common.structure.domain.sync.SyncLauncher;
import app.fit.common.structure.domain.sync.SyncStatus;
import app.fit.common.structure.presentation.component.syvevio.card.presenter.SyveVioCardPresenter;
import app.fit.common.structure.presentation.progress.detail.model.graph.GraphDataLoader;
import app.fit.common.structure.presentation.screen.devsettings.model.DevSettingsModel;
import app.fit.common.structure.presentation.string.StringHelper;
import app.fit.common.structure.presentation.validation.form.input.InputValidator;
import app.fit.member.feature.domain.model.access.result.AccessResultMapper;
import app.fit.member.feature.ui.flow.FlowNavigator;
import app.fit.member.feature.ui.flow.ProgressInteractor;
import velrato.android.virtuagym.structure.presentation.screen.access.model.AccessModel;
import app.braredex.model.ConnectionListModel;
import app.fit.member.feature.ui.screen.plan.PlanDeviceSync;
import app.fit.member.feature.ui.screen.plan.presenter.PlanLoader;
import app.fit.member.feature.ui.screen.plan.presenter.PlanUploader;
import app.fit.member.feature.ui.screen.progress.overview.model.MetricItemLoader;
import velrato.android.common.structure.domain.UserDetails;

public class HomePresenter {
    public AccessModel accessModel;
    public AccessResultMapper accessResultMapper;
    public ActivityFormatter activityFormatter;
    public AnalyticsTracker analyticsTracker;
    public SyveVioCardPresenter cardPresenter;
    public PlanDeviceSync deviceSync;
    /**
     * flowNavigator carries its own progressInteractor field, a different reference from the
     * progressInteractor field here unless callers assign the same object to both.
     */
    public FlowNavigator flowNavigator;
    public GraphDataLoader graphLoader;
    public InputValidator inputValidator;
    public IntentLauncher intentLauncher;
    public MetricItemLoader itemLoader;
    /**
     * Typed DevSettingsModel despite the plain name; the ConnectionListModel lives in syncModel.
     */
    public DevSettingsModel model;
    public PlanLoader planLoader;
    public PlanUploader planUploader;
    public PreferenceHelper preferenceHelper;
    public ProgressInteractor progressInteractor;
    public StringHelper stringHelper;
    /**
     * ProgressInteractor has its own syncLauncher field too; the two point to one launcher only if
     * both are assigned it.
     */
    public SyncLauncher syncLauncher;
    public ConnectionListModel syncModel;
    public SyncStatus syncStatus;
    public UserDetails userDetails;
}
