/*
 * Wraps the presenter's refresh in a Task so that it can be run wherever a Task is expected.
 */
package app.group.detail.presenter;

import common.task.Task;

public final class ReloadTask extends Task {
    public final GroupDetailPresenter presenter;

    public ReloadTask(GroupDetailPresenter groupDetailPresenter) {
        this.presenter = groupDetailPresenter;
    }

    @Override
    public void execute() {
        this.presenter.refresh();
    }
}
