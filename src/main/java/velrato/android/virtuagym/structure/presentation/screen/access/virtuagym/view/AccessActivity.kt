/*
 * Runs the access screen. onCreate inflates the layout, injects dependencies, drops the club logo
 * below the status bar and fills the embedded AccessFragment carousel with titles, subtitles and
 * four backgrounds. It then builds presenter settings and passes them, with the presenter, to the
 * injected view. Activity results go to the presenter, to the smart-lock presenter when enabled,
 * and to the Facebook callback manager. Pause, resume and back presses are forwarded as well, and
 * the logo rotates with the fragment's animation state.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.CallbackManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import velrato.android.common.structure.domain.ui.view.util.extensions.rotate180
import velrato.android.common.structure.domain.ui.view.util.extensions.rotate270
import velrato.android.common.structure.domain.ui.view.util.extensions.statusBarHeight
import velrato.android.common.structure.domain.branding.AccentColor
import velrato.android.common.structure.presentation.base.BaseActivity
import app.player.injection.DependencyFactory
import velrato.android.virtuagym.BuildConfig
import app.component.ApplicationComponent
import velrato.android.virtuagym.pro.exerk.R
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.structure.presentation.widget.splashscreen.view.AccessFragment
import app.access.virtuagym.view.AccessFragmentListener
import app.access.virtuagym.view.AccessView
import kotlinx.android.synthetic.main.activity_access.*
import javax.inject.Inject

class AccessActivity : BaseActivity() {
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var accessPresenter: AccessPresenter
    @Inject lateinit var accessView: AccessView
    @Inject lateinit var callbackManager: CallbackManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_access)

        val applicationComponent = DependencyFactory.getApplicationComponent(this) as ApplicationComponent
        // Injection must come before any @Inject field is read; accessView and accessPresenter are
        // used later in onCreate and would throw as uninitialized lateinit properties if this
        // moved down.
        applicationComponent.inject(this)

        setStatusBarColor()
        setNavigationBarColor(R.color.navigation_transparent)

        // Use actual statusbar height for the club logo
        club_logo.apply {
            // The cast assumes club_logo sits in a ConstraintLayout; the top margin equals the
            // status bar height, and reassigning layoutParams applies it.
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(
                0,
                this@AccessActivity.resources.statusBarHeight,
                0,
                0
            )
            layoutParams = lp
        }

        // A hard cast, unlike the safe cast in onBackPressed, so onCreate throws if this id holds
        // no AccessFragment.
        val accessFragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as AccessFragment

        // The !! on getDrawable throws if any of the four backgrounds cannot be loaded.
        accessFragment
            .enableBigTitles()
            .disableFacebookLogin()
            .addTitles(resources.getStringArray(R.array.fitness_welcome_titles).toList())
            .addSubtitles(resources.getStringArray(R.array.fitness_welcome_subtitles).toList())
            .addBackgroundImages(
                listOf(
                        R.drawable.fitness_frontpage_bg1,
                        R.drawable.fitness_frontpage_bg2,
                        R.drawable.fitness_frontpage_bg3,
                        R.drawable.fitness_frontpage_bg4)
                    .map { ContextCompat.getDrawable(this, it)!! }
                    .toMutableList())
            .setListener(AccessFragmentListener(this)).setCarousel()

        val settings = AccessPresenter.Settings.build {
            // Smart lock is enabled only when all three hold: the extra is true or absent, since
            // it defaults to true; the build is not debug; and Play services report SUCCESS. A
            // debug build never enables it, whatever the extra says.
            if (intent.getBooleanExtra("extra_use_google_smart_lock", true)
                && !BuildConfig.DEBUG
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@AccessActivity) == ConnectionResult.SUCCESS) {
                it.useGoogleSmartLock()
            }
        }

        accessView.initialize(accessPresenter, settings)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from an unlock account activity
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            accessPresenter.onAccountUnlocked()
        }

        super.onActivityResult(requestCode, resultCode, data)

        // The smart-lock presenter sees results only if the settings built in onCreate enabled it;
        // the callback manager gets every result.
        if (accessPresenter.settings.isGoogleSmartLockEnabled) {
            accessPresenter.googleSmartLockPresenter.onActivityResult(requestCode, resultCode, data)
        }

        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        accessPresenter.onViewPaused()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, paired with onViewPaused.
        accessPresenter.onViewResumed()
    }

    override fun onBackPressed() {
        val accessFragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as? AccessFragment

        // Ordinary back handling runs only when the fragment is missing or already INITIAL.
        // Otherwise the press animates back to INITIAL, so leaving takes a second press.
        if (accessFragment == null || accessFragment.animationState == AccessFragment.AnimationState.INITIAL)
            super.onBackPressed()
        else
            accessFragment.animateToInitial()
    }

    /** The presenter, for the fragment's listener. */
    fun getPresenter(): AccessPresenter = accessPresenter

    companion object {
        @JvmStatic
        fun onAnimationStateChanged(activity: AccessActivity, state: AccessFragment.AnimationState) {
            activity.animateClubLogo(state)
        }
    }

    private fun animateClubLogo(state: AccessFragment.AnimationState) {
        // Every state other than INITIAL rotates the logo by rotate270; INITIAL uses rotate180.
        if (state != AccessFragment.AnimationState.INITIAL) {
            club_logo.rotate270()
        } else {
            club_logo.rotate180()
        }
    }
}
