/*
 * Holds a ProgressChartMapper and a SyveVioMapper in public fields; the class declares no methods.
 */
package app.android.common.core.presentation.progress.detail.interactor;

import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;

public class ProgressChartInteractor {
    public ProgressChartMapper progressChartMapper;
    public SyveVioMapper syveVioMapper;
}
