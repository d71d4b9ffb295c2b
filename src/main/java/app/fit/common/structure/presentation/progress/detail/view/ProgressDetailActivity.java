package app.fit.common.structure.presentation.progress.detail.view;

import app.fit.common.structure.domain.event.EventBus;
import app.fit.common.structure.domain.model.syvevio.SyveVioDataMapper;
import app.fit.common.structure.presentation.component.dialog.alert.DialogNavigator;
import app.fit.common.structure.presentation.progress.detail.presenter.ProgressDetailPresenter;
import app.fit.common.structure.presentation.string.ProgressHandler;
import app.fit.common.ui.dialog.DialogHelper;

public class ProgressDetailActivity {
    public SyveVioDataMapper dataMapper;
    public DialogHelper dialogHelper;
    public DialogNavigator dialogNavigator;
    public EventBus eventBus;
    public ProgressDetailPresenter presenter;
    public ProgressHandler progressHandler;
}
