/*
 * onCreate builds the screen from the app graph and loads the activity asynchronously by its local
 * and definition ids. play then makes one playlist item per set and wires the history graph, the
 * video button and the cardio view. Next clicks walk position through the playlist. The presenter
 * is the shared state: play binds the info to it, and the last Next writes the finished activity
 * back through it.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.activity.db.Activity2;
import app.client.feature.activity.statistics.history.graph.ActivityQuery;
import app.client.feature.activity.statistics.history.graph.CardioGraphAdapter;
import app.client.feature.activity.statistics.history.graph.StatisticsGraphAdapter;
import app.client.feature.activity.statistics.history.graph.StrengthGraphAdapter;
import app.component.ComponentImpl;
import app.model.activity.ActivityInfo;
import app.player.injection.DependencyFactory;
import app.player.injection.SoundSettings;
import app.player.playlist.ActivityPlaylistItem;
import app.player.playlist.PlaylistItem;
import app.player.retrieve.ActivityPlayerPresenter;
import app.video.download.FileDownloadCall;
import rx.functions.Action1;
import app.video.storage.VideoDownloadUseCase;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The activity player: one activity of the diary, played set by set. "Next" announces the next set
 * (ActivityPlayerPresenter); after the last one the activity is stored as done. The exercise's
 * history graph is shown and its video can be stored for offline play; a cardio activity shows its figures and heart rate
 * (ActivityCardioDataView); the sound switches are SoundSettings.
 */
public class ActivityPlayerActivity extends AppCompatActivity implements ActivityPlayerPresenter.View {

    /**
     * Intent extra keys: createIntent writes them, and onCreate and play read them, using 0 when
     * an extra is absent.
     */
    private static final String EXTRA_LOCAL_ID = "extra_activity_local_id";
    private static final String EXTRA_DEFINITION_ID = "extra_activity_definition_id";

    public ActivityPlayerPresenter presenter;
    /**
     * Filled by play with one item per set, in set order; onNextClicked indexes it by position.
     */
    public final List<PlaylistItem> playlist = new ArrayList<>();
    /**
     * Index of the current item; it starts at 0, so the first set is current before any Next
     * click.
     */
    private int position;

    /** The stored activity; its definition's server id is in timestamp (ActivityMapper). */
    public static Intent createIntent(Context context, Activity2 activity) {
        return new Intent(context, ActivityPlayerActivity.class)
                .putExtra(EXTRA_LOCAL_ID, activity.getLocalId())
                .putExtra(EXTRA_DEFINITION_ID, activity.actDefId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_player);
        // The cast requires the app graph to be a ComponentImpl; any other type throws
        // ClassCastException here.
        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        presenter = graph.getActivityPlayerPresenter();
        // The presenter calls back into this activity through its View interface, so the view is
        // set before any loading starts.
        presenter.view = this;
        // Each switch starts from the stored setting, and every toggle writes straight back to it.
        SoundSettings sounds = new SoundSettings();
        sounds.resourceRetriever = graph.getResourceRetriever();
        bindSwitch(R.id.player_sound_countdown, sounds.isCountdownSoundEnabled(), (box, on) -> sounds.setCountdownSoundEnabled(on));
        bindSwitch(R.id.player_sound_motivation, sounds.isMotivationSoundEnabled(), (box, on) -> sounds.setMotivationSoundEnabled(on));
        bindSwitch(R.id.player_sound_progress, sounds.isProgressSoundEnabled(), (box, on) -> sounds.setProgressSoundEnabled(on));
        findViewById(R.id.player_next).setOnClickListener(v -> onNextClicked());
        // Missing extras become id 0; the result arrives in play, which closes the screen when it
        // gets null.
        AppComponentHolder.subscribe(AppComponentHolder.schedule(presenter.getInteractor().activityInfoRepository.findActivityInfo(
                getIntent().getLongExtra(EXTRA_LOCAL_ID, 0), getIntent().getLongExtra(EXTRA_DEFINITION_ID, 0))), this::play);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * setChecked runs before the listener is attached, so setting the start state does not fire a
     * write back to the settings.
     */
    private void bindSwitch(int id, boolean on, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton box = findViewById(id);
        box.setChecked(on);
        box.setOnCheckedChangeListener(listener);
    }

    private void play(ActivityInfo info) {
        // A null info means no stored activity matched the ids, so the screen closes without
        // showing anything.
        if (info == null) {
            finish();
            return;
        }
        ActivityPlayerPresenter.bindActivityInfo(presenter, info);
        ActivityPlayerPresenter.refreshTitle(presenter, info);
        // Null or empty sets still give one item. Example: three sets give items for sets 0, 1 and
        // 2; a null list gives only set 0.
        for (int set = 0; set < (info.activity.sets == null ? 1 : Math.max(1, info.activity.sets.size())); set++) {
            playlist.add(new ActivityPlaylistItem(info, set));
        }
        // An activity with no definition is treated as strength, not cardio.
        boolean isCardio = info.definition != null && info.definition.isCardio();
        // the exercise's history graph: distance per session (cardio), else reps per session
        ActivityQuery query = new ActivityQuery();
        // The query gets a new UserDetails, not the session's details.
        query.userDetails = new UserDetails();
        // Read again from the intent, so the graph uses the launch id even when info.definition is
        // null.
        long definitionId = getIntent().getLongExtra(EXTRA_DEFINITION_ID, 0);
        StatisticsGraphAdapter graph = isCardio ? new CardioGraphAdapter() : new StrengthGraphAdapter();
        // Mode 1 for cardio and 0 for strength, matching the adapter chosen on the line above.
        graph.setMode(isCardio ? 1 : 0);
        graph.changeCursor(isCardio ? query.queryCardio(definitionId, false) : query.queryStrength(definitionId, false));
        RecyclerView graphView = findViewById(R.id.player_history_graph);
        graphView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        graphView.setAdapter(graph);
        // The download button is shown only for a non-empty video value; otherwise it keeps the
        // visibility set in the layout.
        if (info.definition != null && info.definition.getVideo() != null && !info.definition.getVideo().isEmpty()) {
            View download = findViewById(R.id.player_download_video);
            download.setVisibility(View.VISIBLE);
            download.setOnClickListener(v -> downloadVideo(info));
        }
        if (isCardio) {
            ActivityCardioDataView cardio = findViewById(R.id.player_cardio_data);
            // The cardio presenter comes from the DependencyFactory component for this activity,
            // not from the app graph, and receives the view and the info together.
            cardio.presenter = DependencyFactory.getComponent(this).getCardioActivityPresenter();
            cardio.setVisibility(View.VISIBLE);
            cardio.presenter.onViewCreated(cardio, info);
        }
    }

    /** The exercise's video is stored in the app's files for playing offline. */
    private void downloadVideo(ActivityInfo info) {
        // The use case is wired by hand here: the application context, a new downloader, and the
        // graph's resource retriever as the downloader's string resolver.
        VideoDownloadUseCase useCase = new VideoDownloadUseCase();
        // The application context, not this activity, is what the use case keeps.
        useCase.context = getApplicationContext();
        useCase.downloader = new FileDownloadCall();
        useCase.downloader.stringResolver = ((ComponentImpl) AppComponentHolder.getAppGraph()).getResourceRetriever();
        // The Boolean result picks the toast text: true shows the stored message, false the
        // not-stored one.
        AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(useCase.saveVideo(info.definition)),
                (Action1<Boolean>) stored -> Toast.makeText(this, stored ? R.string.player_video_stored : R.string.player_video_not_stored, Toast.LENGTH_SHORT).show());
    }

    /** The next set is announced; after the last one the activity is stored as done. */
    private void onNextClicked() {
        // Arguments are evaluated left to right, so the current item is read before position
        // advances. Example with three items: clicks at position 0 and 1 announce items 1 and 2;
        // at position 2 the check fails, and the activity is finished instead.
        if (position + 1 < playlist.size()) {
            presenter.onNextPlaylistItem(playlist.get(position), playlist.get(++position));
        } else if (presenter.activityInfo != null) {
            // The active flag is set before the presenter is told of the change, so the stored
            // activity is marked done before the screen closes.
            presenter.activityInfo.activity.active = true;
            presenter.onActivityInfoChanged(presenter.activityInfo);
            finish();
        }
    }

    @Override
    public void showTitle(String title) {
        // The window title and the on-screen title view get the same text.
        setTitle(title);
        ((TextView) findViewById(R.id.player_title)).setText(title);
    }

    /**
     * Shows the title and subtitle on two lines, joined by a newline.
     */
    @Override
    public void showNextUp(ActivityInfo next, int restPeriod, String title, String subtitle) {
        ((TextView) findViewById(R.id.player_next_up)).setText(title + "\n" + subtitle);
    }
}
