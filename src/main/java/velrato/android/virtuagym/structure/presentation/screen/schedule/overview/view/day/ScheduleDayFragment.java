/*
 * Loads and lists the classes of one day for a club and, when the id is not negative, for one
 * schedule. newInstance stores the club, schedule and day in the arguments. onViewCreated requests
 * that day's events through the requester the parent supplies and maps the response to events with
 * the repository. The result goes to showEvents, or to showLoadError on failure. Rows are plain
 * TextViews built in code, and taps go through onEventClicked.
 */
package velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.day;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.data.common.time.Timestamp;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEvent;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventRepository;

/**
 * The club's classes of one day, earliest first; a tap hands the class to the listener (the parent
 * fragment, else the activity). The parent sets the requester and repository.
 */
public final class ScheduleDayFragment extends Fragment {

    /**
     * Argument keys written in newInstance and read in onViewCreated.
     */
    private static final String ARG_CLUB_ID = "arg_club_id";
    private static final String ARG_SCHEDULE_ID = "arg_schedule_id";
    private static final String ARG_DAY_MILLIS = "arg_day_millis";

    /**
     * Set by the parent right after newInstance; while null, onViewCreated loads nothing.
     */
    public ScheduleRequester scheduleRequester;
    public ScheduleEventRepository eventRepository;
    /**
     * The list last passed to showEvents.
     */
    public List<ScheduleEvent> events = new ArrayList<>();
    /**
     * Holds the day's request, so it can be dropped in onDestroyView.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface OnEventItemClickedListener {
        void onEventItemClicked(ScheduleEvent item);
    }

    /** A schedule id below 0 means the classes of all the club's schedules. */
    public static ScheduleDayFragment newInstance(long clubId, long scheduleId, Timestamp day) {
        Bundle args = new Bundle();
        args.putLong(ARG_CLUB_ID, clubId);
        args.putLong(ARG_SCHEDULE_ID, scheduleId);
        args.putLong(ARG_DAY_MILLIS, day.getMillis());
        ScheduleDayFragment fragment = new ScheduleDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_day, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A copy restored by the fragment manager has no requester; the schedule puts a fresh one in.
        if (scheduleRequester == null) {
            return;
        }
        Bundle args = requireArguments();
        // Defaults to -1 when missing, which means all schedules.
        long scheduleId = args.getLong(ARG_SCHEDULE_ID, -1);
        // A negative schedule id is passed on as null and any other as itself, for example -1
        // becomes null and 12 stays 12. The repository's flatMap turns the raw response into the
        // event list inside the same scheduled chain.
        subscriptions.add(AppComponentHolder.applySchedulers(
                scheduleRequester.getEventsOfDay(args.getLong(ARG_CLUB_ID), Timestamp.fromMillis(args.getLong(ARG_DAY_MILLIS)),
                        scheduleId < 0 ? null : scheduleId)
                        .flatMap(response -> eventRepository.fromResponse(response)))
                .subscribe(this::showEvents, error -> showLoadError()));
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes the pending request, so no result is written into a view that no longer
        // exists.
        subscriptions.clear();
        super.onDestroyView();
    }

    /** A row per class: its times, name and, when booked or waiting, that state. */
    public void showEvents(List<ScheduleEvent> events) {
        this.events = events;
        View root = requireView();
        // The loader is hidden once data arrives. An empty list shows only the empty text and adds
        // no rows.
        root.findViewById(R.id.schedule_day_loader).setVisibility(View.GONE);
        root.findViewById(R.id.schedule_day_empty).setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
        LinearLayout list = root.findViewById(R.id.schedule_day_list);
        // Old rows are removed first, so repeated calls do not stack duplicate rows.
        list.removeAllViews();
        // The time format follows the device's 12 or 24 hour setting.
        java.text.DateFormat timeFormat = DateFormat.getTimeFormat(requireContext());
        for (final ScheduleEvent event : events) {
            TextView row = new TextView(requireContext());
            // startTime must be set, while endTime is optional. A row reads like "09:00 - 10:00
            // Yoga", or with "-" when there is no name.
            StringBuilder text = new StringBuilder(timeFormat.format(event.startTime.toDate()));
            if (event.endTime != null) {
                text.append(" - ").append(timeFormat.format(event.endTime.toDate()));
            }
            text.append("  ").append(event.name == null ? "-" : event.name);
            // Joined takes precedence over the waiting list, so a row gets at most one status
            // line.
            if (event.joined) {
                text.append("\n").append(getString(R.string.schedule_joined_this));
            } else if (event.onWaitingList) {
                text.append("\n").append(getString(R.string.schedule_on_waiting_list));
            }
            row.setText(text);
            // Padding values are raw pixels, not dp.
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> onEventClicked(event));
            list.addView(row);
        }
    }

    /**
     * Reuses the empty-state text view for the error message, replacing its text.
     */
    private void showLoadError() {
        View root = requireView();
        root.findViewById(R.id.schedule_day_loader).setVisibility(View.GONE);
        TextView message = root.findViewById(R.id.schedule_day_empty);
        message.setText(R.string.schedule_events_load_failed);
        message.setVisibility(View.VISIBLE);
    }

    private void onEventClicked(ScheduleEvent event) {
        // The parent fragment is asked first, so inside ScheduleFragment the activity is never
        // asked. With neither listener, the tap is ignored.
        if (getParentFragment() instanceof OnEventItemClickedListener) {
            ((OnEventItemClickedListener) getParentFragment()).onEventItemClicked(event);
        } else if (getActivity() instanceof OnEventItemClickedListener) {
            ((OnEventItemClickedListener) getActivity()).onEventItemClicked(event);
        }
    }
}
