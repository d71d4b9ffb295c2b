/*
 * Shows a club's name and city from the ClubDetailItem in the intent, then fills in today's
 * opening hours once the repository's club list arrives. The list is fetched on an IO thread and
 * delivered on the main thread, and onDestroy ends that subscription. The hours view is made
 * visible only for a listed club with the item's id and opening periods.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.detail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.data.common.ApiClientHelper;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import club.dormerex.OpeningHours;
import club.solbevex.ClubDetails;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.club.detail.model.ClubDetailItem;

/**
 * A club's detail (the item the navigator hands in): its name, city and today's opening hours,
 * which come from the club list when it holds the club and lists opening periods.
 */
public class ClubDetailActivity extends FitnessBaseActivity {

    private Subscription clubListSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_detail);
        // getSerializableExtra gives null when the intent lacks this key, and the name line below
        // then throws, so the item must arrive here as a Serializable.
        ClubDetailItem item = (ClubDetailItem) getIntent().getSerializableExtra("extra_club_detail_item");
        ((TextView) findViewById(ViewIds.club_name)).setText(item.name);
        ((TextView) findViewById(ViewIds.club_location)).setText(item.city);
        TextView openingHours = findViewById(ViewIds.club_opening_hours_today);
        clubListSubscription = DependencyFactory.getComponent(this).clubRepository().clubListSource.get()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(clubs -> {
                    for (ClubDetails club : clubs) {
                        if (club.clubId == item.clubId && club.hasOpeningPeriods()) {
                            openingHours.setText(new OpeningHours(club.openingPeriods).getOpeningHoursForToday());
                            openingHours.setVisibility(View.VISIBLE);
                        }
                    }
                }, ApiClientHelper::logException);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late list from writing to the views of a destroyed activity; the
        // null check covers an onCreate that failed before the subscribe.
        if (clubListSubscription != null) {
            clubListSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
