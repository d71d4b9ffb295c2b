/*
 * Final, so it cannot be subclassed. It gathers six public, mutable collaborators with no methods:
 * an Android Context, a ChartHelper, an activity formatter, a data mapper, a DeviceConnector and
 * UserDetails. Each must be assigned by its creator before use.
 */
package app.fit.member.feature.ui.screen.progress;

import android.content.Context;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.fit.common.structure.domain.model.syvevio.SyveVioDataMapper;
import app.fit.connect.domain.integration.fitness.device.model.DeviceConnector;
import app.fit.member.feature.ui.screen.progress.overview.chart.ChartHelper;
import velrato.android.common.structure.domain.UserDetails;

public final class ProgressCardFactory {
    public ActivityFormatter activityFormatter;
    public ChartHelper chartHelper;
    public Context context;
    public SyveVioDataMapper dataMapper;
    public DeviceConnector deviceConnector;
    public UserDetails userDetails;
}
