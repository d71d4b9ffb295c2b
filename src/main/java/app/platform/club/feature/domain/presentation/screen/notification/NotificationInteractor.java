package app.platform.club.feature.domain.presentation.screen.notification;

import android.net.Uri;

import java.util.List;

import app.api.response.ApiResponse;
import app.domain.notification.NotificationModel;
import app.notification.api.NotificationApi;
import app.platform.club.feature.domain.data.coach.client.ClientRepository;
import app.platform.club.feature.domain.data.notification.NotificationDataMapper;
import app.platform.club.feature.domain.data.notification.NotificationRepository;
import app.platform.common.core.domain.data.activitydefinition.ActivityDefinitionDataMapper;
import club.solbevex.ClubFeatureFlags;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import velrato.android.common.structure.domain.UserDetails;

/**
 * The notification center's data: the user's notifications from the server, kept in the
 * notification table (the kept ones show when the server can't be reached), and an opened one
 * marked viewed and clicked, on the device and on the server. Both answer on the main thread.
 */
public class NotificationInteractor {
    public ActivityDefinitionDataMapper activityDefinitionDataMapper;
    public ClientRepository clientRepository;
    public ClubFeatureFlags clubFeatureFlags;
    public NotificationApi notificationApi;
    public NotificationDataMapper notificationDataMapper;
    public NotificationRepository notificationRepository;
    public UserDetails userDetails;

    public Single<List<NotificationModel>> getNotifications() {
        return notificationApi.get()
                .flatMap(notifications -> notificationDataMapper.replaceAll(notifications))
                .onErrorReturn(error -> 0)
                .flatMap(written -> notificationRepository.findAll())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ApiResponse> markOpened(NotificationModel notification) {
        notification.viewed = true;
        notification.clicked = true;
        return notificationDataMapper.update(notification)
                .flatMap(written -> notificationApi.updateNotification(notification))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** A notification whose link opens the schedule goes under the schedule header; the others are social. */
    public static boolean isScheduleNotification(NotificationModel notification) {
        String host = notification.deeplink == null ? null : Uri.parse(notification.deeplink).getHost();
        return "schedule".equals(host);
    }
}
