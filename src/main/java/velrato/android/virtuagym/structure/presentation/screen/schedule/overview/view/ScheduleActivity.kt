/*
 * Hosts the schedule overview screen as one wrapped fragment. createIntent packs an optional
 * schedule id and a start date into extras, and getFragment unpacks them into a ScheduleFragment
 * that it keeps so event-item clicks can be forwarded to it. onCreate wires the session settings
 * and a presenter that carries the analytics tracker, which onResume uses to record the screen
 * view. A result for request code 27 with RESULT_OK is passed back to the caller and closes the
 * activity.
 */
package velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsScreen
import app.data.common.time.Timestamp
import app.player.injection.DependencyFactory
import app.component.ApplicationComponent
import velrato.android.virtuagym.pro.exerk.R
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEvent
import app.android.fitness.structure.presentation.base.FragmentWrapperActivity
import velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.day.ScheduleDayFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_schedule.*
import dagger.internal.Preconditions as NullChecks

class ScheduleActivity : FragmentWrapperActivity(), ScheduleDayFragment.OnEventItemClickedListener, SchedulePresenter.View {

    @Inject
    lateinit var presenter: SchedulePresenter

    companion object {
        fun createIntent(context: Context, scheduleId: Long?, openOnDate: Timestamp): Intent {
            val intent = Intent(context, ScheduleActivity::class.java)
            // The id extra is written only when non-null, so for a null id getFragment reads the
            // missing extra as the default -1 and hands -1 to ScheduleFragment.
            scheduleId?.let {
                intent.putExtra("extra_schedule_id", scheduleId)
            }
            intent.putExtra("extra_schedule_open_on_date", openOnDate)
            return intent
        }
    }

    /**
     * Assigned in getFragment, and onEventItemClicked depends on it, so a click arriving before
     * getFragment has run throws for an uninitialized lateinit property.
     */
    lateinit var scheduleFragment: ScheduleFragment

    override fun getLayoutId() = R.layout.activity_schedule
    override fun setupToolbar() = setStatusBarTransparent(true)

    override fun finish() {
        super.finish()
        // Called after super.finish so these slide animations replace the default exit transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onEventItemClicked(item: ScheduleEvent) {
        scheduleFragment.onEventItemClicked(item)
    }

    override fun getFragment(): Fragment {
        val scheduleId = intent.getLongExtra("extra_schedule_id", -1)
        // The cast needs the date extra; createIntent always adds it, but an intent built some
        // other way without it makes this cast fail.
        val openOnDate = intent.getSerializableExtra("extra_schedule_open_on_date") as Timestamp
        scheduleFragment = ScheduleFragment.newInstance(scheduleId, openOnDate)
        scheduleFragment.hostedInActivity = true

        return scheduleFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 27 is forwarded: its data goes unchanged to
        // this activity's caller and the screen closes. Other results are left to the superclass
        // call above.
        if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject the base activity's dependencies
        val component = DependencyFactory.createActivityComponent(this) as ApplicationComponent
        // checkNotNull throws a NullPointerException with this message when the value is null, so
        // a component without these dependencies fails here.
        NullChecks.checkNotNull(component.coreComponent, "Cannot return null from a non-@Nullable component method")
        val settings = component.coreComponent.apiSettings()
        NullChecks.checkNotNull(settings, "Cannot return null from a non-@Nullable component method")
        sessionProvider = settings

        // The presenter is built by hand and gets its tracker before attachView, so the tracker is
        // already in place when onResume reads it through the presenter.
        val schedulePresenter = SchedulePresenter()
        schedulePresenter.analyticsInteractor = component.firebaseAnalyticsInteractor()
        presenter = schedulePresenter
        setNonGestureBarColor(R.color.navigation_transparency_light, screen_container)
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // The lifecycle runs onResume after onCreate and again each time the screen returns to the
        // front, so every return records another view.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SCHEDULE_OVERVIEW)
    }
}
