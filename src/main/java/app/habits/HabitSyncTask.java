/*
 * Sends locally changed habits to the server. sync reads the user's stored habits, sends each
 * dirty one, clears the flag on success, writes the sent ones back through HabitDataMapper.replace
 * and emits the number of rows written. send posts a habit with no remote id and keeps the
 * returned guid; otherwise it puts to that guid. await blocks on each suspending API call. A
 * failed send stays dirty and is tried again on the next run.
 */
package app.habits;

import app.android.common.structure.domain.sync.task.BaseSyncTask;
import app.habit.api.HabitApi;
import app.habits.db.habit.HabitDataMapper;
import app.habits.db.habit.HabitRepository;
import app.habits.model.habit.Habit;
import app.data.common.time.Timestamp;
import habit.request.HabitPutRequestBody;
import habit.request.HabitRequestBody;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import rx.Single;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.api.habit.response.HabitPostResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The habits sync: each habit changed on the phone (dirty) goes to the server through
 * {@link HabitApi}, a new one posted (its guid kept), a known one put on its guid; a sent habit
 * is stored again with the flag cleared. Emits how many were sent.
 */
public class HabitSyncTask extends BaseSyncTask {
    public HabitApi habitApi;
    public HabitRepository habitRepository;
    public HabitDataMapper habitDataMapper;
    public UserDetails userDetails;

    @Override
    public Single<Number> sync() {
        return habitRepository.findForWeek(Timestamp.now()).map(habits -> {
            List<Habit> sent = new ArrayList<>();
            for (Habit habit : habits) {
                // The check is short-circuited, so a clean habit is never sent; a habit whose send
                // fails keeps its flag.
                if (habit.dirty && send(habit)) {
                    habit.dirty = false;
                    sent.add(habit);
                }
            }
            // Blocks inside the map until the rows are written; the emitted count is the rows
            // replace inserted, so it is 0 when nothing was sent.
            return habitDataMapper.replace(sent).toBlocking().value();
        });
    }

    boolean send(Habit habit) {
        long club = userDetails.getPrimaryClubId();
        long user = userDetails.getUserId();
        int enabled = habit.enabled ? 1 : 0;
        long edited = habit.modified.getSeconds();
        if (habit.remoteId == null) {
            StringBuilder days = new StringBuilder();
            for (Habit.HabitDay day : habit.preferredDays) {
                // Days are joined by getDayIndex, not by name: Monday and Wednesday give "2,4".
                days.append(days.length() == 0 ? "" : ",").append(day.getDayIndex());
            }
            HabitRequestBody body = new HabitRequestBody(habit.type, days.toString(), habit.dailyGoal, enabled, 0, habit.created.getSeconds());
            Response<HabitPostResponse> posted = await(c -> habitApi.postHabitAsync(body, club, user, c));
            if (posted.isSuccessful()) {
                // The guid is kept on the habit and saved by replace, so later runs put instead of
                // post.
                habit.remoteId = posted.body().getData().getGuid();
            }
            return posted.isSuccessful();
        }
        // A put sends only the enabled flag and the edit time in seconds.
        return await(c -> habitApi.putHabitAsync(new HabitPutRequestBody(enabled, 0, edited), club, user, habit.remoteId, c)).isSuccessful();
    }

    @SuppressWarnings("unchecked")
    static Response<HabitPostResponse> await(Function1<Continuation<? super Response<HabitPostResponse>>, Object> call) {
        try {
            // runBlocking holds the calling thread until the suspending call resumes; the result
            // is cast to the response type.
            return (Response<HabitPostResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> call.invoke((Continuation<? super Response<HabitPostResponse>>) continuation));
        } catch (InterruptedException e) {
            // An interrupt becomes an unchecked exception, which fails the sync's Single.
            throw new IllegalStateException(e);
        }
    }
}
