package app.social.search.groups.bus;

import app.social.search.groups.model.SearchGroupItem;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Carries the group tapped in the group search list to the screen that shows the list. One stream
 * for the app, so the rows need no reference to their screen.
 */
public class SearchGroupsBus {

    public static final PublishSubject<SearchGroupItem> groupClicks = PublishSubject.create();

    public Subscription subscribeToGroupClicks(Action1<SearchGroupItem> onClick) {
        return groupClicks.subscribe(onClick);
    }
}
