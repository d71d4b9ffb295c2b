package app.injection

import android.view.View
import app.component.AppComponent
import app.component.AppComponentImpl2
import app.di.module.NetworkModule
import app.platform.client.injection.module.ClubFeaturesModule
import sync.elralor.download.AppComponentHolder

/** The graph of the client feature screens, for a view to take its dependencies from. */
fun getViewComponent(view: View): AppComponent =
        AppComponentImpl2(NetworkModule(view), ClubFeaturesModule(), AppComponentHolder.getAppGraph(), AppComponentImpl2.Builder())
