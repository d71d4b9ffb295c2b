package app.schedule.detail.presenter;

import rx.functions.Action1;

/**
 * For an event without a thumbnail: the header keeps the fallback image, and an event without a
 * location of its own shows the club's name there.
 */
public final class ClubNameLoadedAction implements Action1<String> {
    public final ScheduleEventDetailPresenter presenter;

    public ClubNameLoadedAction(ScheduleEventDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(String clubName) {
        presenter.view.showEventThumbnail(null);
        String location = presenter.scheduleEvent != null ? presenter.scheduleEvent.location : null;
        if ((location == null || location.isEmpty()) && clubName != null) {
            presenter.view.setEventLocation(clubName);
        }
    }
}
