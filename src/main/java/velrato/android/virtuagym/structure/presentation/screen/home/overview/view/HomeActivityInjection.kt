/*
 * Builds the home screen's presenters and deeplink handler by hand from the application component
 * and sets them, with the brand colour and dialog factory, on the activity. The activity's
 * presenter, navigationPresenter and deeplinkHandler fields are set only here.
 */
package velrato.android.virtuagym.structure.presentation.screen.home.overview.view

import app.component.ApplicationComponent
import app.component.ComponentImpl
import velrato.android.virtuagym.structure.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.structure.presentation.screen.home.overview.presenter.HomeNavigationPresenter
import velrato.android.virtuagym.structure.presentation.screen.home.overview.presenter.HomePresenter

/** The home screen's objects from the screen's graph; kept beside the screen so the graph does not need it to compile. */
fun ApplicationComponent.inject(activity: HomeActivity) {
    // One navigator instance serves both the home presenter and the deeplink handler.
    val screenNavigator = getNavigator()
    val homePresenter = HomePresenter()
    homePresenter.navigator = screenNavigator
    homePresenter.analyticsTracker = getAnalyticsInteractor()
    homePresenter.clubFeatures = getClubFeatures()
    homePresenter.networkDetector = createNetworkHelper()
    homePresenter.resourceRetriever = getResourceRetriever()
    activity.presenter = homePresenter
    val navigationPresenter = HomeNavigationPresenter()
    navigationPresenter.clubFeatures = getClubFeatures()
    // Both the notification API and the club app settings come from the concrete ComponentImpl, so
    // this cast throws ClassCastException if appGraph is another implementation.
    navigationPresenter.notificationApi = (appGraph as ComponentImpl).getNotificationApi()
    activity.navigationPresenter = navigationPresenter
    val deeplinkHandler = DeeplinkHandler()
    deeplinkHandler.navigator = screenNavigator
    activity.deeplinkHandler = deeplinkHandler
    // Same handler instance as the activity's, so both route links through one navigator.
    homePresenter.deeplinkHandler = deeplinkHandler
    homePresenter.clubAppSettings = (appGraph as ComponentImpl).getClubAppSettingsDataMapper()
    activity.primaryColor = appGraph.primaryColor()
    activity.dialogFactory = getDialogFactory()
}
