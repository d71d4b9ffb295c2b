@file:JvmName("ScreenExtensions")

package velrato.android.common.structure.data.android.ui.view.extensions

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.component.ActivityComponent
import sync.elralor.download.AppComponentHolder

/*
 * Setup shared by the Kotlin screens: their injection component, and lists and floating
 * buttons that sit together on one screen.
 */

/** The activity-scoped component that injects this screen. */
fun FragmentActivity.activityComponent(): ActivityComponent =
        AppComponentHolder.getApplicationComponent(this) as ActivityComponent

/** Room below the last row, so it can be scrolled out from under a floating button. */
fun RecyclerView.setupRecyclerView() {
    val fabRoom = Math.round(FAB_ROOM_DP * resources.displayMetrics.density)
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + fabRoom)
    clipToPadding = false
}

/** Lifts the floating button above the lists it floats over. */
fun View.setupFab() {
    elevation = FAB_ELEVATION_DP * resources.displayMetrics.density
    bringToFront()
    visibility = View.VISIBLE
}

private const val FAB_ROOM_DP = 88f
private const val FAB_ELEVATION_DP = 6f
