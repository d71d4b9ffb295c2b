/*
 * Hosts the coach sign-up flow in the activity's content container, first the introduction pager
 * and then the survey, both reporting Register through one shared RegisterNewCoachBus. The
 * activity subscribes to the bus and decides by the fragment on screen: from the pager it opens
 * the survey, from the survey it sends the answers to create the coach's portal. A successful
 * response moves to the next screen through the navigator; a failed one or an error shows a
 * connection error toast.
 */
package app.coach.pager.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.api.response.ApiResponse;
import app.coach.feature.model.CoachingFeature;
import app.coach.pager.model.RegisterNewCoachBus;
import app.coach.survey.presenter.RegisterCoachSurveyPresenter;
import app.coach.survey.view.CoachSurveyScreen;
import app.component.ApplicationComponent;
import app.navigation.Navigator;
import app.player.injection.DependencyFactory;
import app.portal.api.PortalCreateApi;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * The coach sign-up screen: the coach introduction pages; their Register opens the survey, and the
 * survey's Register creates the coach's portal with its answers, then opens the coach home.
 */
public class RegisterNewCoachActivity extends AppCompatActivity {

    public final RegisterNewCoachBus registerNewCoachBus = new RegisterNewCoachBus();
    public final PortalCreateApi portalCreateApi = new PortalCreateApi();
    public final Navigator navigator = new Navigator();
    public UserDetails userDetails;
    private Subscription registrations;
    private Subscription portalCreation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies come from the application component before any fragment is built.
        ApplicationComponent component = (ApplicationComponent) DependencyFactory.getApplicationComponent(this);
        portalCreateApi.mApiClient = component.createApiClient();
        userDetails = component.getUserDetails();
        navigator.activity = this;
        // On recreation the restored fragment is already in the container, so adding another would
        // stack two pagers.
        if (savedInstanceState == null) {
            CoachPagerFragment pages = new CoachPagerFragment();
            pages.presenter.navigator = navigator;
            pages.presenter.registerNewCoachBus = registerNewCoachBus;
            // commitNow puts the pager in place before onCreate goes on.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages).commitNow();
        }
        // Subscribed on every creation; onDestroy undoes it, so the old instance gets no events.
        registrations = registerNewCoachBus.onRegister(registered -> onRegister());
    }

    @Override
    protected void onDestroy() {
        registrations.unsubscribe();
        if (portalCreation != null) {
            portalCreation.unsubscribe();
        }
        super.onDestroy();
    }

    void onRegister() {
        // The same bus event comes from the pager and from the survey, so the fragment in the
        // container tells which step sent it.
        Fragment shown = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (shown instanceof CoachSurveyScreen) {
            createPortal(((CoachSurveyScreen) shown).presenter);
            return;
        }
        CoachSurveyScreen survey = new CoachSurveyScreen();
        survey.presenter.registerNewCoachBus = registerNewCoachBus;
        // On the back stack, so Back from the survey returns to the pager.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, survey).addToBackStack(null).commit();
    }

    /** The portal is named after the coach; the tree asks the coach for no phone number. */
    void createPortal(RegisterCoachSurveyPresenter answers) {
        List<String> goals = new ArrayList<>();
        for (CoachingFeature goal : answers.coachGoals) {
            goals.add(goal.getTechnicalValue());
        }
        // The amount option must be chosen before this runs; the survey enables Register only once
        // every question is answered.
        portalCreation = portalCreateApi.createPortal(userDetails.getName(), "", answers.selectedAmountOfClientsOption.getTechnicalValue(),
                answers.hasPhysicalLocation, goals)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPortalCreated, error -> onPortalCreated(null));
    }

    void onPortalCreated(ApiResponse response) {
        if (response != null && response.isSuccessful()) {
            navigator.navigateToNextScreen();
        } else {
            Toast.makeText(this, R.string.api_get_connection_error, Toast.LENGTH_LONG).show();
        }
    }
}
