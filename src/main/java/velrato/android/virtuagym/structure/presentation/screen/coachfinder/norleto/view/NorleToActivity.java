/*
 * Lists the club's coaches; the presenter loads them and calls back through showCoaches,
 * showNoCoaches, showError and showCoachPicture. onCreate wires the list and adapter, then fills
 * in the presenter's repository, API client, club id and picture view id by hand from the
 * application component. Only after that does it start the presenter with onViewCreated. onDestroy
 * stops the presenter before the activity's own teardown. A tap on a picture opens the coach's
 * thumbnail in an external image viewer, with a shared-element transition when the picture view is
 * found.
 */
package velrato.android.virtuagym.structure.presentation.screen.coachfinder.norleto.view;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.exerk.R;

import app.android.common.structure.domain.url.PlatformUrl;
import app.ids.ViewIds;
import app.norleto.adapter.NorleToActivityHolder;
import app.norleto.adapter.NorleToAdapter;
import app.norleto.model.NorleToItem;
import app.norleto.model.NorleToRepository;
import app.component.ApplicationComponent;
import app.player.injection.DependencyFactory;
import app.norleto.presenter.NorleToPresenter;
import coach.profile.CoachProfile;

import java.util.List;

/**
 * Coach finder: the coaches of the club; a tap on a coach's picture shows it large. The
 * presenter's repository and club id are injected before onCreate.
 */
public class NorleToActivity extends AppCompatActivity implements NorleToPresenter.View {

    /**
     * Created with the activity; its dependencies are assigned in onCreate, not injected.
     */
    public NorleToPresenter presenter = new NorleToPresenter();
    public NorleToAdapter adapter;

    public final NorleToPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_finder);
        adapter = new NorleToAdapter(new NorleToActivityHolder(this));
        RecyclerView list = (RecyclerView) findViewById(ViewIds.coach_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ApplicationComponent component = (ApplicationComponent) DependencyFactory.getApplicationComponent(this);
        // Each dependency is assigned before onViewCreated, which is the last step of onCreate.
        presenter.repository = new NorleToRepository();
        presenter.repository.mApiClient = component.createApiClient();
        presenter.clubId = component.getUserDetails().getClubId();
        // The presenter hands this id back in showCoachPicture, where the picture view is looked
        // up in the tapped row.
        presenter.pictureId = ViewIds.coach_picture;
        presenter.onViewCreated(this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showCoaches(List<NorleToItem> coaches) {
        // Hides any earlier no-coaches message before the rows are shown.
        findViewById(ViewIds.no_content).setVisibility(View.GONE);
        adapter.setItems(coaches);
    }

    @Override
    public void showNoCoaches() {
        TextView noContent = (TextView) findViewById(ViewIds.no_content);
        noContent.setText(R.string.coach_finder_no_coaches);
        noContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.error_something_wrong_try_again, Toast.LENGTH_SHORT).show();
    }

    /** Opens the picture in an image viewer; the picture view in the row is the shared element. */
    @Override
    public void showCoachPicture(CoachProfile coach, RelativeLayout holder, int pictureId) {
        // A coach without a thumbnail has nothing to open.
        if (coach.thumbId == null || coach.thumbId.isEmpty()) {
            return;
        }
        // A value containing "://" is used as a full URL. Anything else is treated as a path under
        // the platform URL prefix, joined with a slash.
        String url = coach.thumbId.contains("://") ? coach.thumbId : new PlatformUrl().getPrefix() + "/" + coach.thumbId;
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*");
        View picture = holder.findViewById(pictureId);
        // Nothing opens when no installed app handles images; startActivity would otherwise throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        // If the row has no picture view, the viewer opens without a transition. Otherwise that
        // view animates under the name "coach_picture".
        startActivity(intent, picture == null ? null
                : ActivityOptions.makeSceneTransitionAnimation(this, picture, "coach_picture").toBundle());
    }
}
