package velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.view

import app.component.ApplicationComponent
import velrato.android.virtuagym.injection.component.DaggerActivityComponent

/** The splash/login screen's objects from the screen's graph; kept beside the screen so the graph does not need it to compile. */
fun ApplicationComponent.inject(activity: AccessActivity) {
    val accessComponent = DaggerActivityComponent(fragmentActivityProvider.get())
    activity.accentColor = appGraph.accentColor()
    activity.accessPresenter = accessComponent.accessPresenter()
    activity.accessView = accessComponent.accessView()
    activity.callbackManager = callbackManagerProvider.get()
}
