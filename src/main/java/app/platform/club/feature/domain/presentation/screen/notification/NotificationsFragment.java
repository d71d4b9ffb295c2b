/*
 * onCreate takes the interactor, a deeplink handler with its navigator, and the analytics tracker
 * from the activity's component. Each onResume reloads the notifications and rebuilds the rows
 * inside one LinearLayout: schedule rows go before the social header and all others after it. A
 * tap marks the notification opened, redraws, follows its link, and refreshes the home screen's
 * unread count once the server answers. Pending calls are cleared when the view goes.
 */
package app.platform.club.feature.domain.presentation.screen.notification;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.component.ApplicationComponent;
import app.component.ComponentImpl;
import app.data.common.ApiClientHelper;
import app.domain.notification.NotificationModel;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import rx.subscriptions.CompositeSubscription;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.structure.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.structure.presentation.widget.bottomnavigation.model.BottomNavItem;

/**
 * The home screen's notifications tab: the user's notifications under the schedule and social
 * headers, unread ones in bold. Opening one marks it viewed on the server, follows its link and
 * brings the home screen's unread badge down.
 */
public class NotificationsFragment extends Fragment implements BottomNavItem.BottomNavItemView {

    /**
     * Taken from the component's app graph in onCreate, which must run before onResume uses it.
     */
    public NotificationInteractor interactor;
    /**
     * Created here, not injected. Its navigator is set in onCreate before any tap can reach
     * handle.
     */
    private DeeplinkHandler deeplinkHandler;
    private AnalyticsTracker tracker;
    /**
     * Holds the load and mark calls. Cleared, not unsubscribed, in onDestroyView, so it can take
     * new calls when the view comes back.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent component = DependencyFactory.getComponent(requireActivity());
        // The app graph is cast to ComponentImpl to reach the notification interactor.
        interactor = ((ComponentImpl) component.appGraph).getNotificationInteractor();
        deeplinkHandler = new DeeplinkHandler();
        deeplinkHandler.navigator = component.getNavigator();
        tracker = component.getAnalyticsInteractor();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, for example when returning from a screen a
        // notification opened.
        subscriptions.add(interactor.getNotifications().subscribe(this::showNotifications, ApiClientHelper::logException));
    }

    @Override
    public void onDestroyView() {
        // Drops calls still running, so no answer touches a view that no longer exists.
        subscriptions.clear();
        super.onDestroyView();
    }

    private void showNotifications(List<NotificationModel> notifications) {
        // The layout keeps a fixed first child, then the schedule rows, the social header and the
        // social rows.
        LinearLayout list = requireView().findViewById(ViewIds.notifications);
        View socialHeader = list.findViewById(ViewIds.notification_header_social);
        // Removes every view between the first child and the social header, which clears the
        // schedule rows.
        while (list.getChildAt(1) != socialHeader) {
            list.removeViewAt(1);
        }
        // With the social header now at index 1, this removes everything after it, which clears
        // the social rows.
        list.removeViews(2, list.getChildCount() - 2);
        for (NotificationModel notification : notifications) {
            View row = getLayoutInflater().inflate(R.layout.view_holder_notification, list, false);
            TextView text = row.findViewById(ViewIds.notification_text);
            text.setText(notification.text);
            // Unread notifications are bold. After a tap, markOpened has already set viewed, so
            // the redraw shows the row in normal weight.
            text.setTypeface(null, notification.viewed ? Typeface.NORMAL : Typeface.BOLD);
            ((TextView) row.findViewById(ViewIds.notification_time)).setText(
                    DateUtils.getRelativeTimeSpanString(notification.timestamp * 1000L));
            // The listener keeps the whole list, so opening one notification can redraw all of
            // them.
            row.setOnClickListener(v -> open(notification, notifications));
            // Schedule rows are inserted just before the social header, which keeps them in list
            // order. Example: starting from [first, social], schedule A, social B and schedule C
            // give [first, A, C, social, B].
            list.addView(row, NotificationInteractor.isScheduleNotification(notification) ? list.indexOfChild(socialHeader) : list.getChildCount());
        }
    }

    private void open(NotificationModel notification, List<NotificationModel> notifications) {
        // markOpened sets viewed and clicked on the model as soon as it is called. The unread
        // badge reloads only after the server answers.
        subscriptions.add(interactor.markOpened(notification).subscribe(response -> {
            ((HomeActivity) requireActivity()).getNavigationPresenter().loadUnreadNotifications();
        }, ApiClientHelper::logException));
        // Redraws at once from the changed models, without waiting for the server.
        showNotifications(notifications);
        // A notification with a null or empty link is only marked opened, with no navigation.
        if (notification.deeplink != null && !notification.deeplink.isEmpty()) {
            deeplinkHandler.handle(Uri.parse(notification.deeplink));
        }
    }

    @Override
    public void onBottomNavTabSelected() {
        // The screen is tracked each time this tab is selected, not on resume.
        tracker.trackScreen(AnalyticsScreen.NOTIFICATION_CENTER);
    }

    @Override
    public void onBottomNavTabDeselected() {
    }

    @Override
    public void onBottomNavTabReselected() {
    }
}
