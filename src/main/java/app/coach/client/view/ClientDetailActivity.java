/*
 * Fills one coach client's detail texts, each from its own Rx read, which runs on the io scheduler
 * and is delivered on the main thread. onCreate starts the selected-client sync and loads the
 * client. It then hands the client to each provider from the app graph before that provider reads:
 * food plans, plans, body metrics, booked events after an event sync, and heart rates. All reads
 * share one CompositeSubscription, which onDestroy unsubscribes. Heart rates are read again
 * whenever a sync finishes, and a failed read puts the connection error text in its view.
 */
package app.coach.client.view;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.activity.db.ActivityMapper;
import app.briberio.BribeRio;
import app.coach.client.provider.ClientRequestFactory;
import app.coach.client.provider.ClientSingleRequestProvider;
import app.coach.client.provider.EventSyncProvider;
import app.coach.client.provider.LorvaTraRequestProvider;
import app.coach.client.provider.LorvaTraUseCase;
import app.component.ComponentImpl;
import app.db.coach.client.CoachClientRepository;
import app.model.activity.ActivityInfo;
import app.android.common.App;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import food.plan.model.FoodPlanModel;
import model.heartrate.HeartRate;
import model.heartrate.HeartRateSession;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The client the coach picked in the client list: the client's food plan (goal), plans, body
 * metrics, heart rate of the stored activities and booked events, read as that client. Opening it
 * fetches the client's activities (the selected-client sync); the bar's label opens the member menu.
 */
public class ClientDetailActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any provider is used. Each provider is given it as its coachClient
     * before its get or sync call.
     */
    public CoachClient coachClient;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /** The client's own booked events, kept apart from the coach's clubevent table. */
    private SQLiteDatabase events;
    /** The heart rates being read for the text. */
    private Subscription heartRateLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail);
        new SyncCommander(this).startSync(SyncService.SyncType.SELECTED_COACH_CLIENT_SYNC);
        // toBlocking().value() holds the main thread until the repository's Single emits, and
        // throws if that Single fails.
        coachClient = new CoachClientRepository().getCoachClient().toBlocking().value();
        setSupportActionBar(findViewById(R.id.toolbar));
        // The title comes from preferences under the repository's PREFIX plus "name". It is empty
        // when nothing is stored.
        setTitle(App.prefs.preferences.getString(CoachClientRepository.PREFIX + "name", ""));
        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();

        LorvaTraUseCase foodPlans = graph.getLorvaTraUseCase();
        foodPlans.coachClient = coachClient;
        // Each plan becomes a line of diet id, comma, calories and "kcal". A plan without a diet
        // gives a line such as ", 1800 kcal".
        show(foodPlans.get(), R.id.coach_client_goal, plans -> {
            StringBuilder text = new StringBuilder();
            for (FoodPlanModel plan : plans) {
                text.append(plan.diet == null ? "" : plan.diet.id).append(", ").append(plan.calories).append(" kcal\n");
            }
            return text;
        });
        LorvaTraRequestProvider planProvider = graph.getClientPlanProvider();
        planProvider.coachClient = coachClient;
        show(planProvider.get(), R.id.client_plans, plans -> {
            StringBuilder text = new StringBuilder();
            for (BribeRio plan : plans) {
                text.append('#').append(plan.remoteElraLorId).append('\n');
            }
            return text;
        });
        ClientSingleRequestProvider metricProvider = graph.getClientBodyMetricProvider();
        metricProvider.coachClient = coachClient;
        show(metricProvider.get(), R.id.client_body_metrics, result -> {
            StringBuilder text = new StringBuilder();
            for (SyveVio metric : result.getMeltaTo()) {
                text.append(metric.type).append(": ").append(metric.value).append('\n');
            }
            return text;
        });
        EventSyncProvider eventProvider = graph.getClientEventProvider();
        eventProvider.coachClient = coachClient;
        // This is the processor's database. bookedEvents queries it and onDestroy closes it.
        events = eventProvider.processor.database;
        // The sync's count is ignored. Once the sync emits, the booked events are read from the
        // database it filled.
        show(eventProvider.sync(coachClient.userId).map(count -> bookedEvents()), R.id.client_booked_events, text -> text);
        showHeartRates(graph);
        // the selected-client sync started above stores the client's activities: their heart rates show once it ends
        subscriptions.add(new SyncBus().subscribe(SyncBus.SYNC_FINISHED, value -> showHeartRates(graph)));
    }

    /** The names of the booked events the sync stored, one a line. */
    StringBuilder bookedEvents() {
        // Only joined events of the client's club are listed. No rows gives an empty text, which
        // blanks the view.
        StringBuilder text = new StringBuilder();
        try (Cursor events = this.events.rawQuery(
                "SELECT name FROM clubevent WHERE joined = 1 AND club_id = ?", new String[]{String.valueOf(coachClient.clubId)})) {
            while (events.moveToNext()) {
                text.append(events.getString(0)).append('\n');
            }
        }
        return text;
    }

    /** The average heart rate of each of the client's stored activities that has a recording, in place of what showed before. */
    void showHeartRates(ComponentImpl graph) {
        // Builds one heart rate read per stored activity of the client whose actinstid is
        // positive. It maps each cursor row to an activity before its cursor closes.
        ClientRequestFactory heartRates = graph.getClientHeartRateProvider();
        heartRates.coachClient = coachClient;
        ActivityMapper mapper = graph.getActivityMapper();
        List<Single<String>> rates = new ArrayList<>();
        // The activities come from the app graph's database, not from the events database.
        try (Cursor activities = AppComponentHolder.getAppGraph().database().rawQuery(
                "SELECT * FROM actinst WHERE user_id = ? AND actinstid > 0", new String[]{String.valueOf(coachClient.userId)})) {
            while (activities.moveToNext()) {
                // The Singles are only built here. No request runs until show subscribes to the
                // combined read.
                rates.add(heartRates.get(new ActivityInfo(mapper.mapCursor(activities), null)).map(ClientDetailActivity::average));
            }
        }
        // one reading for all of them (none clears the text); the reading before it, if still running, is dropped
        subscriptions.remove(heartRateLoad);
        // concatMap runs one request at a time in cursor order, so the lines follow the
        // activities' order. If any single request fails, the whole text becomes the connection
        // error.
        heartRateLoad = show(Observable.from(rates).concatMap(Single::toObservable).reduce("", String::concat).toSingle(), R.id.client_heart_rate, text -> text);
    }

    /**
     * Integer division truncates the average. For example, 120, 125 and 131 sum to 376, and 376 /
     * 3 gives "125 bpm". A null or empty session adds nothing to the text.
     */
    static String average(HeartRateSession session) {
        if (session == null || session.heartRates.isEmpty()) {
            return "";
        }
        int sum = 0;
        for (HeartRate rate : session.heartRates) {
            sum += rate.bpm;
        }
        return sum / session.heartRates.size() + " bpm\n";
    }

    /**
     * Turns a loaded value into the text for its view.
     */
    interface Text<T> {
        CharSequence of(T value);
    }

    <T> Subscription show(Single<T> read, final int viewId, final Text<T> text) {
        // The read runs on the io scheduler and setText runs on the main thread. Errors replace
        // the view's text with the connection error string.
        Subscription load = read.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                ((TextView) findViewById(viewId)).setText(text.of(value));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                ((TextView) findViewById(viewId)).setText(R.string.api_get_connection_error);
            }
        });
        // The subscription is kept so onDestroy can cut it. It is returned so showHeartRates can
        // drop an earlier heart rate read.
        subscriptions.add(load);
        return load;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cut before the events database closes, so no later result reaches the
        // views.
        subscriptions.unsubscribe();
        events.close();
        super.onDestroy();
    }
}
