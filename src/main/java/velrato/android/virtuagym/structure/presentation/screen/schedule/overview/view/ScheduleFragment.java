/*
 * Shows a club's schedule for one day: a date line, previous and next day buttons, a schedule
 * picker filled from the server, and a child ScheduleDayFragment that loads the classes. Its state
 * is day and scheduleId. stepDay and the picker change them and call showDay, which replaces the
 * child with a new one built for the current values and hands it this fragment's requester and
 * repository. onAttach builds these collaborators from the application component unless the host
 * has set them. The schedule-list request starts in onViewCreated and is dropped in onDestroyView.
 */
package velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.api.response.ApiResponse;
import app.component.ApplicationComponent;
import app.player.injection.DependencyFactory;
import app.data.common.time.Timestamp;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleCache;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleLocalSource;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleRemoteSource;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEvent;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventRepository;
import velrato.android.virtuagym.structure.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;
import velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.day.ScheduleDayFragment;

/**
 * The club's schedule: a picker of its schedules, a day to step through and that day's classes.
 * A tapped class opens its details; their result comes back to the hosting activity (request 27).
 */
public final class ScheduleFragment extends Fragment implements ScheduleDayFragment.OnEventItemClickedListener {

    /**
     * Argument keys read back in onViewCreated.
     */
    private static final String ARG_SCHEDULE_ID = "arg_schedule_id";
    private static final String ARG_OPEN_ON_DATE = "arg_open_on_date";

    public boolean hostedInActivity;
    public ScheduleRequester scheduleRequester;
    public ScheduleEventRepository eventRepository;
    public UserDetails userDetails;
    /** The shown day and schedule (below 0: all schedules). */
    public Timestamp day;
    /**
     * Set from the arguments, with -1 when that argument is absent.
     */
    public long scheduleId;
    /**
     * Runs parallel to the picker entries: position i of the spinner selects scheduleIds.get(i),
     * and position 0 holds -1.
     */
    private final List<Long> scheduleIds = new ArrayList<>();
    /**
     * Holds the schedule-list request, so it can be dropped when the view goes away.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * openOnDate must not be null, as its millis are read straight away.
     */
    public static ScheduleFragment newInstance(long scheduleId, Timestamp openOnDate) {
        Bundle args = new Bundle();
        args.putLong(ARG_SCHEDULE_ID, scheduleId);
        args.putLong(ARG_OPEN_ON_DATE, openOnDate.getMillis());
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Unless the host set them, the requester, repository and user come from the activity's graph. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the requester is checked. A host that sets it must also set eventRepository and
        // userDetails, since all three are filled together only here.
        if (scheduleRequester == null) {
            ApplicationComponent component = DependencyFactory.getApplicationComponent(requireActivity());
            ScheduleRequester requester = new ScheduleRequester();
            requester.mApiClient = component.createApiClient();
            requester.remoteSource = new ScheduleRemoteSource();
            requester.localSource = new ScheduleLocalSource();
            requester.cache = new ScheduleCache();
            scheduleRequester = requester;
            eventRepository = new ScheduleEventRepository();
            eventRepository.logger = component.createLoggerHelper();
            userDetails = component.getUserDetails();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // day is filled from the arguments only while still null. A view recreated for a fragment
        // that is kept keeps the day and schedule the user moved to. Without the argument, the day
        // defaults to now.
        Bundle args = requireArguments();
        if (day == null) {
            day = Timestamp.fromMillis(args.getLong(ARG_OPEN_ON_DATE, Timestamp.now().getMillis()));
            scheduleId = args.getLong(ARG_SCHEDULE_ID, -1);
        }
        view.findViewById(R.id.schedule_previous_day).setOnClickListener(v -> stepDay(-1));
        view.findViewById(R.id.schedule_next_day).setOnClickListener(v -> stepDay(1));
        // Loads the club's schedules each time the view is created. Errors are ignored, leaving
        // the picker as inflated.
        subscriptions.add(AppComponentHolder.applySchedulers(scheduleRequester.getSchedules(getClubId()))
                .subscribe(this::showSchedules, error -> { }));
        // Runs before the schedule list arrives, so the day's classes start loading at once.
        showDay();
    }

    @Override
    public void onDestroyView() {
        // clear unsubscribes the running request but keeps the composite usable for the next
        // onViewCreated.
        subscriptions.clear();
        super.onDestroyView();
    }

    public long getClubId() {
        // userDetails must be set, by the host or by onAttach, before any call.
        return userDetails.getPrimaryClubId();
    }

    private void stepDay(int days) {
        Calendar calendar = day.toCalendar();
        // Calendar carries over month and year ends: stepping forward from 31 December gives 1
        // January.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        day = Timestamp.fromMillis(calendar.getTimeInMillis());
        showDay();
    }

    /** Shows the date and puts the classes of the day and schedule in the container. */
    public void showDay() {
        ((TextView) requireView().findViewById(R.id.schedule_date)).setText(DateFormat.getLongDateFormat(requireContext()).format(day.toDate()));
        // A fresh child each time. The requester and repository are set as fields because they
        // cannot go into its arguments.
        ScheduleDayFragment dayFragment = ScheduleDayFragment.newInstance(getClubId(), scheduleId, day);
        dayFragment.scheduleRequester = scheduleRequester;
        dayFragment.eventRepository = eventRepository;
        // commit is asynchronous, so the new day's fragment is attached after this method returns.
        getChildFragmentManager().beginTransaction().replace(R.id.schedule_day_container, dayFragment).commit();
    }

    /** "All schedules" and the club's schedules by name; picking one shows only its classes. */
    public void showSchedules(ApiResponse response) {
        List<String> names = new ArrayList<>();
        scheduleIds.clear();
        // The first entry means all schedules, and its id -1 matches the default scheduleId.
        names.add(getString(R.string.schedule_all_schedules));
        scheduleIds.add(-1L);
        try {
            // Expects a JSON object whose "result" array lists the schedules. Without that array,
            // only the "all schedules" entry is built.
            JSONArray schedules = new JSONObject(response.body).optJSONArray("result");
            for (int i = 0; schedules != null && i < schedules.length(); i++) {
                JSONObject schedule = schedules.getJSONObject(i);
                names.add(schedule.optString("name"));
                // Takes "schedule_id", falls back to "id", and gives 0 when neither is present.
                scheduleIds.add(schedule.optLong("schedule_id", schedule.optLong("id")));
            }
        } catch (JSONException e) {
            // A body that does not parse returns before the spinner is touched.
            return;
        }
        Spinner selector = requireView().findViewById(R.id.schedule_selector);
        selector.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        // Example: if scheduleId 7 sits at index 2, entry 2 is preselected; an id not in the list
        // gives -1 and falls back to entry 0. Passing false means no animation.
        selector.setSelection(Math.max(0, scheduleIds.indexOf(scheduleId)), false);
        selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compares the ids by value, so picking the schedule already shown, as with an
                // initial selection callback, does not reload the day.
                if (scheduleIds.get(position) != scheduleId) {
                    scheduleId = scheduleIds.get(position);
                    showDay();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Shown only when there are at least two real schedules next to "all schedules"; with one
        // or none the picker is hidden.
        selector.setVisibility(scheduleIds.size() > 2 ? View.VISIBLE : View.GONE);
    }

    /** Opens the class; the hosting activity receives its result under request code 27. */
    @Override
    public void onEventItemClicked(ScheduleEvent item) {
        // Uses the event's own club when it has a positive id, and otherwise the user's primary
        // club.
        long clubId = item.clubId > 0 ? item.clubId : getClubId();
        // Started from the activity, so the activity's onActivityResult receives the result, not
        // this fragment's.
        requireActivity().startActivityForResult(
                ScheduleEventDetailActivity.Companion.createIntent(requireContext(), item.guid, clubId), 27);
    }
}
