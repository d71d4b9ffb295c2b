/*
 * An onboarding page for gender, birth date, height and weight. The view opens with the stored
 * gender checked and hints naming the user's units. On next, each text field is parsed and marked,
 * and only when all three are valid does it fetch the current user, set the four values and put
 * the profile, then post the weight as a body metric value. A returned user is stored locally and
 * the page completes; a null result shows an error dialog. Pending work is cleared when the view
 * is destroyed.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.personaldetails.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.android.client.structure.domain.sync.CurrentUserSyncTask;
import app.android.common.App;
import app.component.ComponentImpl;
import app.data.common.Gender;
import app.data.common.model.Length;
import app.data.common.model.Weight;
import app.data.common.time.Timestamp;
import app.player.injection.DependencyFactory;
import app.user.repository.UserRepositoryImpl;
import rx.Single;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;
import user.model.UserModel;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import velrato.android.common.structure.domain.sync.helper.rx.util.RxSubscriber;
import velrato.android.common.structure.presentation.screen.breadcrumbfragment.BreadCrumbFragment;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.OnboardingActivity;

/**
 * Gender, birth date, height and weight (in the user's units). The profile update sends gender
 * and birth date and pushes the height as a body metric; the weight goes as a body metric too.
 * Once the platform has them they are stored as the signed-in user's profile.
 */
public final class PersonalDetailsOnboardingFragment extends BreadCrumbFragment {
    public static final Companion companion = new Companion();
    public UserDetails userDetails;
    public UserRepositoryImpl userRepository;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public static final class Companion {
        public final PersonalDetailsOnboardingFragment newInstance(Context context) {
            return new PersonalDetailsOnboardingFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate because onCreateView reads userDetails for the gender and the unit
        // hints.
        userDetails = DependencyFactory.getComponent(requireActivity()).createUserDetails();
        // Assumes the app graph is a ComponentImpl whose SyveVio API is a UserRepositoryImpl;
        // otherwise a cast throws ClassCastException.
        userRepository = (UserRepositoryImpl) ((ComponentImpl) AppComponentHolder.getAppGraph()).createSyveVioApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After inflating, the radio for the stored gender is checked, with any gender but FEMALE
        // shown as male. The height and weight hints carry the initials of the user's units.
        View view = inflater.inflate(R.layout.fragment_onboarding_personal_details, container, false);
        ((RadioButton) view.findViewById(userDetails.getGender() == Gender.FEMALE
                ? R.id.onboarding_gender_female : R.id.onboarding_gender_male)).setChecked(true);
        ((EditText) view.findViewById(R.id.onboarding_length)).setHint(
                getString(R.string.onboarding_length_hint, userDetails.getLength().unit.getInitial()));
        ((EditText) view.findViewById(R.id.onboarding_weight)).setHint(
                getString(R.string.onboarding_weight_hint, userDetails.getWeight().unit.getInitial()));
        return view;
    }

    private EditText field(int id) {
        // getView is null once the view is destroyed, so this works only while the view exists.
        return getView().findViewById(id);
    }

    /** A past date as yyyy-MM-dd, else null. */
    private static String birthDate(String text) {
        // Non-lenient parsing rejects impossible dates such as 2001-02-30 instead of rolling them
        // over, and formatting again pads the result, so "2001-2-3" becomes "2001-02-03".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        format.setLenient(false);
        try {
            Date date = format.parse(text.trim());
            // A date of today parses to its midnight, which is before now, so it passes; any later
            // date gives null.
            return date.before(new Date()) ? format.format(date) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    private static float positive(String text) {
        try {
            // Empty, unreadable or negative input gives 0, which onNextClicked flags as invalid.
            // Examples: "-5" gives 0 and " 72.5 " gives 72.5.
            return TextUtils.isEmpty(text) ? 0f : Math.max(Float.parseFloat(text.trim()), 0f);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Checks every field (each wrong one gets its error), then saves; nothing is sent with an error. */
    @Override
    public void onNextClicked() {
        String birthday = birthDate(field(R.id.onboarding_birthday).getText().toString());
        // Height is rounded to a whole number, so "180.4" gives 180, while "0.4" gives 0 and is
        // flagged.
        int length = Math.round(positive(field(R.id.onboarding_length).getText().toString()));
        float weight = positive(field(R.id.onboarding_weight).getText().toString());
        // Each error is set or cleared on every click, so a corrected field loses its old error.
        field(R.id.onboarding_birthday).setError(birthday == null ? getString(R.string.onboarding_birthday_invalid) : null);
        field(R.id.onboarding_length).setError(length <= 0 ? getString(R.string.onboarding_value_invalid) : null);
        field(R.id.onboarding_weight).setError(weight <= 0 ? getString(R.string.onboarding_value_invalid) : null);
        if (birthday == null || length <= 0 || weight <= 0) {
            return;
        }
        Gender gender = ((RadioButton) getView().findViewById(R.id.onboarding_gender_female)).isChecked() ? Gender.FEMALE : Gender.MALE;
        Length userLength = new Length(length, userDetails.getLength().unit);
        Weight userWeight = new Weight(weight, userDetails.getWeight().unit);
        // Nothing is sent until getCurrent emits; the changes go onto that fetched user object.
        Single<UserModel> saved = userRepository.getCurrent().flatMap(user -> {
            user.setGender(gender);
            user.birthday = birthday;
            user.length = userLength;
            user.weight = userWeight;
            // commit writes the flag synchronously, before either request is made.
            App.prefs.preferences.edit().putBoolean("profile.need_to_push_height", true).commit();
            // The metric carries the typed weight, the initial of the user's unit and the user id
            // cast to int.
            SyveVio weightMetric = new SyveVio(null, "weight", (int) user.userId, Timestamp.now(), weight,
                    userWeight.unit.getInitial(), true);
            // The profile is put first and the weight is posted only after it; the post's response
            // is dropped and the same user is emitted.
            return userRepository.putCurrent(user)
                    .flatMap(response -> userRepository.mSyveVioRequester.post(weightMetric))
                    .map(response -> user);
        });
        subscriptions.add(RxSubscriber.subscribe(saved, user -> {
            // The callback treats a null user as failure, and the page stays open.
            if (user == null) {
                ((OnboardingActivity) requireActivity()).dialogFactory.createErrorDialog(R.string.error_something_wrong_try_again).show();
                return;
            }
            // The profile is stored locally only after the chain has delivered the user.
            new CurrentUserSyncTask().store(user);
            pageCompleted();
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes pending saves, so their callbacks do not reach a view that is gone; the
        // composite stays usable for the next view.
        subscriptions.clear();
    }
}
