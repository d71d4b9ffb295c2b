package app.platform.club.feature.domain.presentation.screen.notification;

import app.notification.api.NotificationApi;
import app.platform.club.feature.domain.data.coach.client.ClientRepository;
import app.platform.club.feature.domain.data.notification.NotificationDataMapper;
import app.platform.club.feature.domain.data.notification.NotificationRepository;
import app.platform.common.core.domain.data.activitydefinition.ActivityDefinitionDataMapper;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.domain.UserDetails;

public class NotificationInteractor {
    public ActivityDefinitionDataMapper activityDefinitionDataMapper;
    public ClientRepository clientRepository;
    public ClubFeatureFlags clubFeatureFlags;
    public NotificationApi notificationApi;
    public NotificationDataMapper notificationDataMapper;
    public NotificationRepository notificationRepository;
    public UserDetails userDetails;
}
