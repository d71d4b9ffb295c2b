/*
 * Collects a ProgressDetailModel, the MetricItemFactory, a SyveVioMapper with its repository, and
 * UserDetails as public fields, and it defines no methods.
 */
package app.fit.member.feature.ui.screen.progress.overview.model;

import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import syvevio.repository.SyveVioRepository;
import app.fit.common.structure.presentation.progress.detail.model.ProgressDetailModel;
import velrato.android.common.structure.domain.UserDetails;

public class MetricItemLoader {
    public ProgressDetailModel detailModel;
    public MetricItemFactory itemFactory;
    public SyveVioMapper syveVioMapper;
    public SyveVioRepository syveVioRepository;
    public UserDetails userDetails;
}
