/*
 * Holds an Activity, a Context and a SyveVioDataMapper as public fields, and ProgressCardFactory
 * reaches it through chartHelper.
 */
package app.fit.member.feature.ui.screen.progress.overview.chart;

import android.app.Activity;
import android.content.Context;
import app.fit.common.structure.domain.model.syvevio.SyveVioDataMapper;

public class ChartHelper {
    public Activity activity;
    public Context context;
    public SyveVioDataMapper dataMapper;
}
