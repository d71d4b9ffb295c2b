/*
 * Routes the club finder's events through one static subject, so every new ClubFinderBus() posts
 * to and reads from the same stream. post pushes an object of any type, and each subscribe method
 * filters the stream by class with ofType before handing matches to the action. Each returns the
 * Subscription the caller must unsubscribe. Events go out synchronously with no replay, so a
 * subscriber added after a post does not see it.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.finder.view;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.footer.FooterGestureListener;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list.ClubFinderListItemClicked;
import velrato.android.virtuagym.structure.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog;

/**
 * The events of the club finder's parts (dialog, footer, list, state). All instances share one
 * stream, so each part can create its own; events reach subscribers on the posting thread.
 */
public class ClubFinderBus {

    /**
     * The SerializedSubject lets posts from several threads reach subscribers one at a time.
     */
    private static final Subject<Object, Object> EVENTS = new SerializedSubject<>(PublishSubject.create());

    /**
     * An event whose class no subscribe method filters for reaches no one.
     */
    public void post(Object event) {
        EVENTS.onNext(event);
    }

    public Subscription subscribeToStateChanged(Action1<ClubFinderStateHandler.StateChanged> action) {
        return EVENTS.ofType(ClubFinderStateHandler.StateChanged.class).subscribe(action);
    }

    public Subscription subscribeToClubListItemClicked(Action1<ClubFinderListItemClicked> action) {
        return EVENTS.ofType(ClubFinderListItemClicked.class).subscribe(action);
    }

    public Subscription subscribeToSearchClicked(Action1<ClubFinderSearchDialog.SearchResult> action) {
        return EVENTS.ofType(ClubFinderSearchDialog.SearchResult.class).subscribe(action);
    }

    public Subscription subscribeToFooterDraggedUp(Action1<FooterGestureListener.DraggedUp> action) {
        return EVENTS.ofType(FooterGestureListener.DraggedUp.class).subscribe(action);
    }

    public Subscription subscribeToFooterSingleTapUp(Action1<FooterGestureListener.SingleTapUp> action) {
        return EVENTS.ofType(FooterGestureListener.SingleTapUp.class).subscribe(action);
    }
}
