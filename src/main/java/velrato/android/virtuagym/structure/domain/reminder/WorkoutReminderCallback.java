/*
 * Callback for the workout reminder query. It counts today's activities whose active flag is false
 * and sends a workout reminder with that count. If there are none, it only logs a line to
 * Crashlytics.
 */
package velrato.android.virtuagym.structure.domain.reminder;

import com.crashlytics.android.Crashlytics;

import app.activity.db.Activity2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class WorkoutReminderCallback
  extends Lambda<Unit>
  implements Function1<List<? extends Activity2>, Unit>
{
  public final AlarmReceiver receiver;
  
  public WorkoutReminderCallback(AlarmReceiver receiver)
  {
    // The arity passed to Lambda is 1, matching the single list argument of invoke.
    super(1);
    this.receiver = receiver;
  }
  
  @Override
  public Unit invoke(List<? extends Activity2> activities)
  {
    int amountUnDone = 0;
    for (Activity2 activity : activities)
    {
      if (!activity.active) {
        amountUnDone++;
      }
    }
    // For example, three activities with one active give 2 and a notification for 2. An empty list
    // gives 0 and only the log line.
    if (amountUnDone > 0)
    {
      AlarmReceiver.sendWorkoutReminderNotification(receiver, amountUnDone);
    }
    else
    {
      Crashlytics.log("handleWorkoutReminderRequest: no activities planned!");
    }
    return Unit.INSTANCE;
  }
}
