/*
 * Turns reminder alarm broadcasts into local notifications. onReceive stores the broadcast's
 * context and intent, builds its dependencies with inject, then branches on the alarm_type extra
 * into workout or habit reminders, daily summaries or booked event reminders. Most branches
 * subscribe a callback to a data query, and the callback later calls back into the send methods
 * here. Those methods format the text and pass it to showNotification. The context field is set
 * only in onReceive, so the send methods and getResultIntent must run after a broadcast has
 * arrived.
 */
package velrato.android.virtuagym.structure.domain.reminder;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;

import velrato.android.virtuagym.Virtuagym;
import app.analytics.AnalyticsEvent;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.UserDetails;
import app.data.db.activity.ActivityRepository;
import app.activity.db.Activity2;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.domain.notification.NotificationType;
import sync.elralor.download.AppComponentHolder;
import velrato.android.features.habits.data.db.week.store.HabitDataStore;
import velrato.android.features.habits.data.db.week.store.HabitWeekDataSource;
import app.habits.HabitFactory;
import app.habits.HabitInteractor;
import app.habits.HabitReminderInteractor;
import app.habits.HabitWeekInteractor;
import app.habits.NonStepsWeekFilter;
import app.player.injection.DependencyFactory;
import app.component.ComponentImpl;
import app.reminder.ReminderNotificationController;
import app.reminder2.DailySummaryCallback;
import app.reminder2.HabitsReminderCallback;
import app.reminder2.ReminderNotificationCallback;

import java.util.List;

import rx.Single;
import rx.schedulers.Schedulers;

public final class AlarmReceiver
  extends BroadcastReceiver
{
  /**
   * Public fields with no other setter shown; inject fills them on every broadcast before any
   * branch reads them.
   */
  public ActivityRepository activityRepository;
  public ReminderNotificationController reminderNotificationController;
  public ClubFeatureFlags clubFeatures;
  public HabitReminderInteractor habitReminderInteractor;
  public UserDetails userDetails;
  /**
   * Set from the broadcast in onReceive; getResultIntent and sendHabitReminderNotification read it
   * directly, so they find it null before the first broadcast.
   */
  public Context context;
  public Intent intent;
  
  public static final Context getContext(AlarmReceiver receiver)
  {
    return receiver.context;
  }
  
  public static final Intent getIntent(AlarmReceiver receiver)
  {
    return receiver.intent;
  }
  
  public final Single<List<Activity2>> findAllForToday()
  {
    // Timestamp.now() is evaluated when this method is called, not when the Single is subscribed.
    // Both the query and the delivery of its result are placed on the io scheduler.
    return activityRepository.findAllForDay(Timestamp.now()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
  }
  
  // Wires up the dependencies from the application component.
  private final void inject()
  {
    // Reads the component through the application instance, not through the broadcast's context,
    // so it does not depend on the onReceive argument.
    Application application = Virtuagym.instance;
    ComponentImpl component = (ComponentImpl) DependencyFactory.getComponent(application.getApplicationContext());
    activityRepository = component.getActivityRepository();
    reminderNotificationController = component.getReminderNotificationController();
    clubFeatures = component.getClubFeatureFlags();
    // The habit reminder graph is assembled by hand. The reminder interactor needs a week
    // interactor, which needs a habit interactor (repository plus a factory) and a data store that
    // reads weeks from the database. The factory, store and interactor each get the component's
    // user details.
    HabitReminderInteractor reminderInteractor = new HabitReminderInteractor();
    HabitWeekInteractor habitWeekInteractor = new HabitWeekInteractor();
    HabitInteractor habitInteractor = new HabitInteractor();
    habitInteractor.habitRepository = component.habitRepository();
    HabitFactory habitFactory = new HabitFactory();
    habitFactory.userDetails = component.getUserDetails();
    habitInteractor.habitFactory = habitFactory;
    habitWeekInteractor.habitInteractor = habitInteractor;
    HabitDataStore habitDataStore = new HabitDataStore();
    habitDataStore.userDetails = component.getUserDetails();
    HabitWeekDataSource habitWeekDataSource = new HabitWeekDataSource();
    habitWeekDataSource.dao = component.getSqliteDatabase();
    habitDataStore.weekDataSource = habitWeekDataSource;
    habitWeekInteractor.dataStore = habitDataStore;
    reminderInteractor.habitWeekInteractor = habitWeekInteractor;
    reminderInteractor.userDetails = component.getUserDetails();
    habitReminderInteractor = reminderInteractor;
    userDetails = component.getUserDetails();
  }
  
  public static final void sendDailySummaryNotification(AlarmReceiver receiver, int amountKcal, int amountDone)
  {
    // The tap target is the diary for today, wrapped later by showNotification inside the home
    // intent.
    Intent targetIntent = receiver.getResultIntent();
    Context context = receiver.context;
    String title = context.getString(R.string.notification_reminder_workout, context.getString(R.string.app_name));
    // Text is the calories sentence, a space, then the activities sentence. For example,
    // amountKcal 350 and amountDone 2 give the calories text with 350, then the plural form chosen
    // for quantity 2 with 2 substituted.
    StringBuilder builder = new StringBuilder()
        .append(receiver.context.getString(R.string.notification_reminder_daily_summary_calories, Integer.valueOf(amountKcal)))
        .append(" ");
    String text = builder.append(receiver.context.getResources()
        .getQuantityString(R.plurals.notification_reminder_daily_summary_activities, amountDone, Integer.valueOf(amountDone)))
        .toString();
    // 192672 matches the daily summary alarm type, so a new summary replaces the previous one
    // in the tray.
    receiver.showNotification(receiver.context, targetIntent, title, text, 192672, NotificationType.SUMMARY);
  }
  
  public final void sendHabitReminderNotification(HabitReminderInteractor.HabitReminder reminder)
  {
    HomeActivity.Companion companion = HomeActivity.Companion;
    // Unlike the workout and summary notifications, the tap target here is the home screen itself,
    // not the diary.
    Intent targetIntent = companion.createIntent(context, true);
    String title = context.getString(R.string.notification_reminder_workout, context.getString(R.string.app_name));
    String text = new StringBuilder().append(reminder.getMessagePrefix()).append(context.getString(reminder.getMessageResId())).append(reminder.getMessageSuffix()).toString();
    // The unnamed text is built first and thrown away when the reminder is named; the named form
    // passes the user's name as a format argument to the message resource.
    if (reminder.getNamed())
    {
      text = new StringBuilder().append(reminder.getMessagePrefix()).append(context.getString(reminder.getMessageResId(), userDetails.getName())).append(reminder.getMessageSuffix()).toString();
    }
    // Uses the same id as the workout reminder, so a habit reminder and a workout reminder replace
    // each other in the tray.
    showNotification(context, targetIntent, title, text, 192671, NotificationType.HABIT);
  }
  
  public static final void sendWorkoutReminderNotification(AlarmReceiver receiver, int amountUnDone)
  {
    Intent targetIntent = receiver.getResultIntent();
    Context context = receiver.context;
    String title = context.getString(R.string.notification_reminder_workout, context.getString(R.string.app_name));
    // The count selects the plural form and is also the format argument; for example, 1 picks the
    // singular form.
    String text = receiver.context.getResources().getQuantityString(R.plurals.notification_reminder_workout_text, amountUnDone, Integer.valueOf(amountUnDone));
    receiver.showNotification(receiver.context, targetIntent, title, text, 192671, NotificationType.WORKOUT);
  }
  
  public final void showNotification(Context context, Intent targetIntent, String contentTitle, String contentText, int notificationId, NotificationType notificationType)
  {
    // Carries the shown text and the notification type as an extra, so the home screen can log
    // which notification was opened.
    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
    analyticsEvent.subtitle = contentText;
    analyticsEvent.event = notificationType;
    Intent homeIntent = HomeActivity.Companion.createIntent(context, true);
    homeIntent.setAction("android.intent.action.VIEW");
    // With a null target, only the home screen and the analytics data are sent.
    if (targetIntent != null) {
      homeIntent.putExtra("extra_target_intent", targetIntent);
    }
    homeIntent.putExtra("extra_notifications_analytics_data", analyticsEvent);
    // FLAG_ONE_SHOT lets the tap intent fire only once. The
    // notification id as request code keeps each notification's own tap; a later one of the same id
    // replaces it in the tray and updates its extras.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, homeIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    // The channel comes from the notification type, so each type appears under its own channel
    // settings.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationType.getNotificationChannel());
    NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle().bigText(contentText);
    // Auto-cancel removes the notification when tapped, and the big text style lets long text
    // expand beyond one line.
    builder.setSmallIcon(R.drawable.exercise_icon_white).setAutoCancel(true).setSound(Settings.System.DEFAULT_NOTIFICATION_URI).setContentTitle(contentTitle).setContentText(contentText).setStyle(style).setCategory("reminder").setContentIntent(pendingIntent);
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    notificationManager.notify(notificationId, builder.build());
  }
  
  public final Intent getResultIntent()
  {
    DiaryActivity.Companion companion = DiaryActivity.Companion;
    // Builds the diary intent for the current moment, so the diary opens on the day the
    // notification is built.
    return companion.createIntent(context, false, Timestamp.now(), null);
  }
  
  public final void handleWorkoutReminderRequest()
  {
    // The instance and static forms do the same thing; the callback counts today's activities and
    // may send a workout reminder.
    AppComponentHolder.subscribe(findAllForToday(), new WorkoutReminderCallback(this));
  }
  
  public static final void handleWorkoutReminderRequest(AlarmReceiver receiver)
  {
    AppComponentHolder.subscribe(receiver.findAllForToday(), new WorkoutReminderCallback(receiver));
  }
  
  public final HabitReminderInteractor getHabitReminderInteractor()
  {
    return habitReminderInteractor;
  }
  
  public final ReminderNotificationController getReminderNotificationController()
  {
    return reminderNotificationController;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    this.context = context;
    this.intent = intent;
    inject();
    // A missing alarm_type reads as 0 and falls to default, which shows nothing.
    switch (this.intent.getIntExtra("alarm_type", 0))
    {
    // workout reminder, or habit reminder when the club has habits enabled
    case 192671: 
      if (reminderNotificationController.areWorkoutRemindersEnabled())
      {
        if (clubFeatures.isWorkoutsEnabled())
        {
          // The next workout reminder is scheduled before any data is fetched, so the alarm chain
          // goes on even if the query fails or shows nothing.
          reminderNotificationController.scheduleWorkoutReminders();
          if (clubFeatures.isHabitsEnabled())
          {
            HabitWeekInteractor habitWeekInteractor = habitReminderInteractor.habitWeekInteractor;
            Timestamp now = Timestamp.now();
            // Fetches this week's habits and passes them through NonStepsWeekFilter before the
            // habits callback sees them.
            Single habitReminders = habitWeekInteractor.getHabitsOfWeek(now).map(NonStepsWeekFilter.INSTANCE);
            AppComponentHolder.subscribe(AppComponentHolder.applySchedulers(habitReminders), new HabitsReminderCallback(this));
            // Leaving here skips handleWorkoutReminderRequest, so with habits enabled the habit
            // reminder takes the place of the workout reminder.
            break;
          }
          handleWorkoutReminderRequest();
        }
      }
      break;
    // daily summary reminder
    case 192672: 
      if (reminderNotificationController.areDailySummaryRemindersEnabled())
      {
        if (clubFeatures.isWorkoutsEnabled())
        {
          // As with workouts, the next summary is scheduled first, then today's activities are
          // fetched for the summary callback.
          reminderNotificationController.scheduleDailySummaryReminders();
          AppComponentHolder.subscribe(findAllForToday(), new DailySummaryCallback(this));
        }
      }
      break;
    // booked event reminder
    case 192673: 
      // Booked event reminders depend on the schedule club feature; the callback shows the reminder
      // and schedules the next one.
      AppComponentHolder.subscribe(reminderNotificationController.isJoinedEventsRemindersFeatureEnabled(), new ReminderNotificationCallback(this));
      break;
    // Unknown alarm types are ignored without rescheduling anything.
    default: 
      break;
    }
  }
}
