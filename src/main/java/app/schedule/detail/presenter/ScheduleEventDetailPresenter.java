/*
 * Runs the detail screen for one scheduled class. It fetches the event through the schedule
 * requester, fills the View field by field, and picks what the single action button does. The
 * loaded event and its state are kept in scheduleEvent and eventState, which later actions and
 * analytics read, so a load must succeed before the action button does anything. Booking and
 * cancelling go through changeEventParticipation, which chains a sync after the server call.
 * Waiting-list changes reload the event instead. Every subscription goes into one
 * CompositeSubscription, and any failed action falls back to onEventActionFailed.
 */
package app.schedule.detail.presenter;

import com.crashlytics.android.Crashlytics;

import velrato.android.virtuagym.structure.domain.model.schedule.Instructor;

import velrato.android.ui.activity.presentation.screen.activity.browser.Flow;
import app.activitydefinition.ActivityDefinition;
import app.analytics.AnalyticsAction;
import app.analytics.AnalyticsParameter;
import app.analytics.EventParametersBuilder;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.api.response.ApiResponse;
import velrato.android.virtuagym.structure.domain.db.ixbedor.sync.IxbeDorSyncTask;
import velrato.android.common.structure.domain.db.club.ClubRepository;
import app.data.common.time.Timestamp;
import app.common.base.domain.model.time.Duration;
import velrato.android.common.structure.domain.UserDetails;
import app.profile.ActivityCalorieCalculator;
import app.navigation.Navigator;
import velrato.android.virtuagym.structure.domain.api.schedule.requester.ScheduleRequester;
import app.schedule.detail.model.FirstScheduleEventFunction;
import app.schedule.detail.model.ScheduleEventRetrieveFunction;
import velrato.android.virtuagym.structure.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEvent;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventState;
import velrato.android.common.structure.presentation.base.ScreenPresenter;
import velrato.android.common.structure.domain.sync.SyncCommander;
import club.solbevex.ClubFeatureFlags;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import rx.Single;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ScheduleEventDetailPresenter implements ScreenPresenter<ScheduleEventDetailPresenter.View> {
    /**
     * Set only by a successful load and null until then; the click handlers check for null, but
     * getEventDetailsAnalyticsParameters and logInstructorCountOutOfRange dereference it directly.
     */
    public ScheduleEvent scheduleEvent;
    public View view;
    public ScheduleEventRetrieveInteractor scheduleEventRetrieveInteractor;
    /**
     * Holds every subscription this presenter starts, including the nested club-name lookup, so
     * they can be released together.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public UserDetails userDetails;
    public ClubFeatureFlags clubFeatures;
    public IxbeDorSyncTask ixbeDorSync;
    public SyncCommander syncCommander;
    public ClubRepository clubRepository;
    public ActivityCalorieCalculator activityCalorieCalculator;
    public Navigator navigator;
    /**
     * Written only when a non-guest user loads an event, so it stays null for guests and
     * onActionButtonClicked then returns without acting.
     */
    public ScheduleEventState eventState;
    public AnalyticsTracker analyticsInteractor;

    public final ScheduleEventRetrieveInteractor getScheduleEventRetrieveInteractor() {
        return scheduleEventRetrieveInteractor;
    }

    /**
     * Appends the current instructor count to the Crashlytics log; it reads scheduleEvent, so it
     * needs a loaded event.
     */
    public final void logInstructorCountOutOfRange() {
        StringBuilder builder = new StringBuilder().append("Amount of instructors is out of range: ");
        Crashlytics.log(builder.append(scheduleEvent.instructors.size()).toString());
    }

    /**
     * Shared failure path for both participation and waiting-list calls: the progress indicator is
     * hidden first, the reload then shows its own loader, and the error dialog comes last.
     */
    public final void onEventActionFailed() {
        view.hideActionProgress();
        // Reload the event so the screen reflects the server state again
        loadEventDetails(view.getScheduleEventGuid());
        view.showEventActionErrorDialog();
    }

    /**
     * The content name falls back to "undefined" when the event has none, and only the first
     * instructor's id is sent, so an event with instructors 12 and 40 reports 12; with no
     * instructors the parameter is left out.
     */
    public final EventParametersBuilder getEventDetailsAnalyticsParameters() {
        EventParametersBuilder builder = new EventParametersBuilder();
        String name = scheduleEvent.name;
        builder.addParameter(AnalyticsParameter.CONTENT_NAME, name == null ? "undefined" : name);
        builder.addParameter(AnalyticsParameter.CONTENT_ID, scheduleEvent.id);
        if (!scheduleEvent.instructors.isEmpty()) {
            int instructorId = CollectionsKt.first(scheduleEvent.instructors).getId();
            builder.addParameter(AnalyticsParameter.INSTRUCTOR_ID, String.valueOf(instructorId));
        }
        return builder;
    }

    /**
     * Uses the EVENT_CANCELLED flow, so the join analytics in changeEventParticipation are not
     * sent, and the reason string is handed to CancelEventFunction along with the event guid.
     */
    public final void cancelEvent(String reason) {
        changeEventParticipation(Flow.EVENT_CANCELLED, new CancelEventFunction(this, reason));
    }

    /**
     * The video button is only shown here and never hidden, so it stays visible once a load has
     * found a non-empty male YouTube id.
     */
    public final void bindScheduleEvent(ScheduleEvent scheduleEvent) {
        view.setTitle(scheduleEvent.name);
        ActivityDefinition activityDefinition = scheduleEvent.activityDefinition;
        CharSequence youtubeId = activityDefinition != null ? activityDefinition.getYoutubeIdMale() : null;
        if (youtubeId != null && youtubeId.length() != 0) {
            view.showActivityVideoButton();
        }
        view.setEventLocation(scheduleEvent.location);
    }

    /**
     * The requester's response is flattened through ScheduleEventRetrieveFunction and reduced to
     * its first event, so the success callback receives a single ScheduleEvent; that callback
     * stores it before any other step, because the analytics and later actions read the field.
     */
    public final void loadEventDetails(String eventId) {
        view.showLoader();
        ScheduleEventRetrieveInteractor interactor = scheduleEventRetrieveInteractor;
        long clubId = view.getClubId();
        ScheduleRequester scheduleRequester = interactor.scheduleRequester;
        Single eventSingle = scheduleRequester.getEvents(clubId, eventId)
                .flatMap(new ScheduleEventRetrieveFunction(interactor))
                .map(FirstScheduleEventFunction.INSTANCE);
        Subscription subscription = AppComponentHolder.applySchedulers(eventSingle).subscribe(new Action1<ScheduleEvent>() {
            @Override
            public void call(ScheduleEvent event) {
                scheduleEvent = event;
                view.hideLoader();
                bindScheduleEvent(event);
                // Duration and calories are only shown for fitness clubs.
                if (!clubFeatures.isNonFitness()) {
                    view.showCaloriesHeader();
                    // The span is taken from the two timestamps in milliseconds; a 45-minute class
                    // gives 2,700,000, which feeds both the minutes label and the calorie
                    // calculation.
                    long durationMillis = event.endTime.getMillis() - event.startTime.getMillis();
                    Duration duration = new Duration(durationMillis, TimeUnit.MILLISECONDS);
                    view.setEventDuration(duration.getMinutes());
                    if (event.getActivity() != null) {
                        // The calculation uses the user's weight, the duration in milliseconds and
                        // the activity's MET value; with no activity the calories stay unset.
                        int calories = activityCalorieCalculator.calculate(
                                userDetails.getWeight().value, duration.getMillis(), event.getActivity().met);
                        view.setCalories(calories);
                    }
                }
                view.showAllEventDetails();
                view.setEventTime(event.startTime, event.getEndTimestamp());
                String thumbnailUrl = event.thumbnailUrl;
                if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
                    view.showEventThumbnail(thumbnailUrl);
                } else {
                    // Without a thumbnail the header shows the club name
                    Single<String> clubName = clubRepository.findNameById(Long.valueOf(view.getClubId()));
                    Subscription clubNameSubscription = AppComponentHolder.subscribe(
                            AppComponentHolder.applySchedulers(clubName),
                            new ClubNameLoadedAction(ScheduleEventDetailPresenter.this));
                    subscriptions.add(clubNameSubscription);
                }
                Boolean participantsHidden = event.participantsHidden;
                // A null participantsHidden counts as hidden, so participants appear only when the
                // flag is explicitly false and the maximum is above zero; hidden false with a
                // maximum of 20 shows them, while a maximum of 0 does not.
                boolean showParticipants = participantsHidden != null && !participantsHidden
                        && event.maxParticipants != null && event.maxParticipants.intValue() > 0;
                if (showParticipants) {
                    view.setParticipants(event.getParticipantCount(), event.maxParticipants);
                }
                Number credits = event.credits;
                if (credits != null) {
                    // intValue drops any fraction, so if the Number holds 0.5 the amount counts as
                    // 0 and no cost is shown.
                    int creditAmount = credits.intValue();
                    if (creditAmount > 0) {
                        view.setEventCosts(creditAmount, event.getCostLabel());
                    }
                }
                if (!event.instructors.isEmpty()) {
                    view.setInstructors(event.instructors);
                }
                CharSequence description = event.getDescription();
                if (description != null && description.length() != 0) {
                    view.setEventDescription(event.getDescription());
                }
                view.finishLoadingDetails();
                // Guests never get a stored state or any booking controls.
                if (!userDetails.isGuest()) {
                    eventState = event.getState();
                    // NOT_BOOKABLE skips all booking controls, and BOOKABLE is the only other
                    // state that skips the basic details.
                    if (eventState != ScheduleEventState.NOT_BOOKABLE) {
                        if (eventState != ScheduleEventState.BOOKABLE) {
                            view.showBasicDetails(event);
                        }
                        // States in which the book action is not available
                        boolean canBook;
                        // Any state not listed, such as BOOKABLE, BOOKED or FULL, leaves the book
                        // action enabled.
                        switch (eventState) {
                            case TOO_LATE_TO_BOOK:
                            case TOO_LATE_TO_CANCEL:
                            case NOT_CANCELABLE:
                            case TOO_EARLY_TO_BOOK:
                            case NOT_ENOUGH_CREDITS:
                                canBook = false;
                                break;
                            default:
                                canBook = true;
                                break;
                        }
                        if (canBook) {
                            view.enableBookAction();
                        } else {
                            view.disableBookAction();
                        }
                        view.setActionButton(event);
                    }
                }
                // Runs after every successful load, including the reloads triggered by
                // waiting-list changes and failed actions, so the screen can be tracked more than
                // once per visit.
                if (scheduleEvent != null) {
                    analyticsInteractor.trackScreenWithExtras(AnalyticsScreen.SCHEDULE_EVENT_DETAIL, getEventDetailsAnalyticsParameters());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On a load error scheduleEvent and eventState keep their previous values, so the
                // action button still acts on the last successful load.
                view.showLoadError();
                view.hideLoader();
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * The action receives the event guid and returns the server call; its response is discarded in
     * favour of the sync result, so success means both the call and the sync finished. Non-fitness
     * clubs then close the screen, while others hear the flow and the cached, unreloaded event.
     */
    public final void changeEventParticipation(final Flow flow, Function1<? super String, ? extends Single<ApiResponse>> action) {
        view.showActionProgress();
        Single participationSingle = action.invoke(view.getScheduleEventGuid()).flatMap(new Func1() {
            @Override
            public Object call(Object response) {
                // Chaining the sync makes a sync failure land in onEventActionFailed just as a
                // failed server call does.
                return ixbeDorSync.sync();
            }
        });
        Subscription subscription = AppComponentHolder.applySchedulers(participationSingle).subscribe(new Action1<Number>() {
            @Override
            public void call(Number syncResult) {
                view.hideActionProgress();
                // Requests a further general sync once the targeted sync has completed.
                syncCommander.requestSync();
                if (flow == Flow.EVENT_BOOKED) {
                    analyticsInteractor.trackAction(AnalyticsAction.ACTION_JOIN_CLASS, getEventDetailsAnalyticsParameters());
                }
                if (clubFeatures.isNonFitness()) {
                    view.finish();
                } else {
                    view.onEventActionComplete(flow, scheduleEvent);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onEventActionFailed();
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Waiting-list changes skip the sync step and reload the event instead, so the new state comes
     * from the server.
     */
    public final void changeWaitingListPosition(Function1<? super String, ? extends Single<ApiResponse>> action) {
        view.showActionProgress();
        Subscription subscription = AppComponentHolder.applySchedulers(action.invoke(view.getScheduleEventGuid())).subscribe(new Action1<ApiResponse>() {
            @Override
            public void call(ApiResponse response) {
                view.hideActionProgress();
                // eventState still holds the state from before the action, since only the reload
                // replaces it, so FULL here means the user has just joined the waiting list.
                if (eventState == ScheduleEventState.FULL) {
                    analyticsInteractor.trackAction(AnalyticsAction.ACTION_JOIN_WAITINGLIST_CLASS, getEventDetailsAnalyticsParameters());
                }
                // The reload refreshes eventState, which changes what the next click does.
                loadEventDetails(view.getScheduleEventGuid());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onEventActionFailed();
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * The one action button does what the last loaded state allows: book, cancel (warning first
     * when the cancel is not free), join or leave the waiting list, or go buy credits.
     */
    public final void onActionButtonClicked() {
        // Without a loaded event or a stored state, as for guests or before the first load
        // completes, the click does nothing.
        if (scheduleEvent == null || eventState == null) {
            return;
        }
        // The requester and club id are captured at click time for the lambdas, which run later
        // with the guid from the view.
        final ScheduleRequester requester = scheduleEventRetrieveInteractor.scheduleRequester;
        final long clubId = view.getClubId();
        switch (eventState) {
            case BOOKABLE:
                // Only this branch books; the lambda becomes the join call for the current guid
                // and club.
                changeEventParticipation(Flow.EVENT_BOOKED, guid -> requester.join(guid, clubId));
                break;
            // Cancelling goes through the options dialog, whose choice reaches cancelEvent.
            case BOOKED:
                view.showCancelOptionsDialog();
                break;
            // These two states only clear the shown details and make no server call.
            case BOOKED_LIMITED_CANCEL_TIME:
            case TOO_LATE_TO_CANCEL:
                view.clearEventDetails();
                break;
            case FULL:
                changeWaitingListPosition(guid -> requester.joinWaitingList(guid, clubId));
                break;
            case ON_WAITING_LIST:
                changeWaitingListPosition(guid -> requester.leaveWaitingList(guid, clubId));
                break;
            // Sends the user to payments to get more credits.
            case NOT_ENOUGH_CREDITS:
                view.gotoPayments();
                break;
            default:
                break;
        }
    }

    /** Plays the class's activity video, when it has one. */
    public final void onEventThumbnailClicked() {
        // Needs a loaded event with a non-empty male YouTube id and a navigator with an activity;
        // if any is missing the click is ignored.
        ActivityDefinition definition = scheduleEvent != null ? scheduleEvent.activityDefinition : null;
        String youtubeId = definition != null ? definition.getYoutubeIdMale() : null;
        if (youtubeId != null && !youtubeId.isEmpty() && navigator != null && navigator.activity != null) {
            navigator.activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("https://www.youtube.com/watch?v=" + youtubeId)));
        }
    }

    /**
     * The screen implements this; the presenter reads the guid and club id from it and pushes
     * every field and control change through it.
     */
    public interface View {
        void clearEventDetails();

        void showActivityVideoButton();

        ScheduleEvent getScheduleEvent();

        void showLoadError();

        void setInstructors(List<Instructor> instructors);

        String getScheduleEventGuid();

        long getClubId();

        void setCalories(int calories);

        void showCancelOptionsDialog();

        void setEventLocation(String location);

        void showEventActionErrorDialog();

        void enableBookAction();

        void setEventDescription(String description);

        void gotoPayments();

        void showEventThumbnail(String thumbnailUrl);

        void showLoader();

        void setEventCosts(int credits, String costLabel);

        void setEventTime(Timestamp start, Timestamp end);

        void onEventActionComplete(Flow flow, ScheduleEvent scheduleEvent);

        void showAllEventDetails();

        void setActionButton(ScheduleEvent scheduleEvent);

        void showBasicDetails(ScheduleEvent scheduleEvent);

        void setParticipants(int participantCount, int maxParticipants);

        void finish();

        void disableBookAction();

        void hideActionProgress();

        void hideLoader();

        void showActionProgress();

        void showCaloriesHeader();

        void setEventDuration(int duration);

        void finishLoadingDetails();

        void setTitle(String title);
    }
}
