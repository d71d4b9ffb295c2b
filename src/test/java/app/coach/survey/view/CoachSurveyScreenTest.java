package app.coach.survey.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.coach.feature.model.CoachSurveyAmountOfClientsOption;
import app.coach.feature.model.CoachingFeature;
import app.ids.ViewIds;
import rx.Subscription;

/** The register-coach survey: Register is offered once every question is answered, and a goal can be taken back. */
@RunWith(RobolectricTestRunner.class)
public class CoachSurveyScreenTest {

    @Test
    public void registerIsOfferedOnlyWhenEveryQuestionIsAnswered() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoachSurveyScreen survey = new CoachSurveyScreen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, survey).commitNow();
        View root = survey.requireView();
        View register = root.findViewById(ViewIds.register_button);
        AtomicInteger registrations = new AtomicInteger();
        Subscription subscription = survey.presenter.registerNewCoachBus.onRegister(registered -> registrations.incrementAndGet());
        assertFalse(register.isEnabled());

        ViewGroup amounts = root.findViewById(ViewIds.question_amount_of_clients);
        amounts.getChildAt(1).performClick();
        amounts.getChildAt(2).performClick();
        assertEquals("one amount only", CoachSurveyAmountOfClientsOption.UP_TO_50, survey.presenter.selectedAmountOfClientsOption);
        assertFalse(amounts.getChildAt(1).isSelected());
        root.findViewById(ViewIds.nutrition_coaching_button).performClick();
        root.findViewById(ViewIds.physical_location_no_button).performClick();
        assertTrue(register.isEnabled());
        assertFalse(survey.presenter.hasPhysicalLocation);

        // taking the only goal back leaves a question unanswered
        root.findViewById(ViewIds.nutrition_coaching_button).performClick();
        assertFalse(register.isEnabled());
        root.findViewById(ViewIds.scheduling_button).performClick();
        root.findViewById(ViewIds.physical_location_yes_button).performClick();
        assertTrue(root.findViewById(ViewIds.physical_location_yes_button).isSelected());
        assertFalse(root.findViewById(ViewIds.physical_location_no_button).isSelected());
        assertTrue(survey.presenter.coachGoals.contains(CoachingFeature.SCHEDULING));
        assertEquals(1, survey.presenter.coachGoals.size());
        assertTrue(register.isEnabled());

        register.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, registrations.get());
        subscription.unsubscribe();
    }
}
