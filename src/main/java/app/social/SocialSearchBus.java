package app.social;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Carries the query typed in the social search bar to the search pages. One stream for the whole
 * app, so every bus instance sees what any instance publishes.
 */
public class SocialSearchBus {
    private static final PublishSubject<String> QUERIES = PublishSubject.create();

    public void publish(String query) {
        QUERIES.onNext(query);
    }

    public Subscription subscribe(Action1<String> onQuery) {
        return QUERIES.subscribe(onQuery);
    }
}
