package app.player.playlist;

import rx.Observable;
import rx.subjects.PublishSubject;

/** Tells the player's views which set of the coming exercise is up next. */
public class ActivityPlayerBus {
    private final PublishSubject<Integer> setPositions = PublishSubject.create();

    public void publish(int setPosition) {
        setPositions.onNext(setPosition);
    }

    public Observable<Integer> setPositions() {
        return setPositions.asObservable();
    }
}
