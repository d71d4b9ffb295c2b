/*
 * Shows the schedule as a web page inside a wrapped fragment. createIntent stores a string
 * schedule id and a start date, and getFragment turns them into a ScheduleWebFragment with a
 * toolbar, a back button and a week path built from the date. onCreate sets up the session
 * settings and the analytics tracker, which onResume uses to record the screen view.
 */
package velrato.android.virtuagym.structure.presentation.screen.schedule.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.data.common.time.Timestamp
import sync.elralor.download.AppComponentHolder
import app.player.injection.DependencyFactory
import app.component.ApplicationComponent
import velrato.android.virtuagym.pro.exerk.R
import app.android.fitness.structure.presentation.base.FragmentWrapperActivity
import kotlinx.android.synthetic.main.activity_schedule.*
import dagger.internal.Preconditions as NullChecks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleWebviewActivity : FragmentWrapperActivity() {

    companion object {
        fun createIntent(context: Context, scheduleId: String?, openOnDate: Timestamp): Intent {
            val intent = Intent(context, ScheduleWebviewActivity::class.java)
            // The id is written even when null; getStringExtra then returns null and the fragment
            // receives no id.
            intent.putExtra("extra_schedule_id", scheduleId)
            intent.putExtra("extra_schedule_open_on_date", openOnDate)
            return intent
        }
    }

    private var scheduleId: String? = null
    /**
     * Holds the current time until getFragment overwrites it from the intent extras.
     */
    private var openOnDate = Timestamp.now()

    override fun getLayoutId() = R.layout.activity_schedule
    override fun setupToolbar() = setStatusBarTransparent(true)

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun getFragment(): Fragment {
        scheduleId = intent.getStringExtra("extra_schedule_id")
        // The cast needs the date extra, which createIntent always adds; an intent built without
        // it makes the cast fail.
        openOnDate = intent.getSerializableExtra("extra_schedule_open_on_date") as Timestamp
        return ScheduleWebFragment().apply {
            showToolbar = true
            showBackButton = true
            this.scheduleId = this@ScheduleWebviewActivity.scheduleId
            // The date is formatted in the device's default time zone, and Locale.US keeps the
            // digits ASCII. The path is "/week/" followed by a four-digit year, a two-digit month
            // and a two-digit day, joined by hyphens.
            url = "/week/" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(openOnDate.toMillis()))
        }
    }

    /**
     * Assigned in onCreate and read in onResume, which the lifecycle runs later.
     */
    lateinit var analyticsInteractor: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject the base activity's dependencies
        val component = DependencyFactory.createActivityComponent(this) as ApplicationComponent
        // checkNotNull throws a NullPointerException with this message when the value is null, so
        // missing dependencies fail here.
        NullChecks.checkNotNull(component.coreComponent, "Cannot return null from a non-@Nullable component method")
        val settings = component.coreComponent.apiSettings()
        NullChecks.checkNotNull(settings, "Cannot return null from a non-@Nullable component method")
        sessionProvider = settings

        analyticsInteractor = component.firebaseAnalyticsInteractor()

        setNonGestureBarColor(R.color.white, screen_container)

        AppComponentHolder.setupContentPadding(content)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the front, so each return records another SCHEDULE_WEB view.
        analyticsInteractor.trackScreen(AnalyticsScreen.SCHEDULE_WEB)
    }
}
