@file:JvmName("ViewExtensions")

package velrato.android.common.structure.domain.ui.view.util.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

/*
 * Small view helpers: visibility, enabling, click listeners, tinting and the system bar heights.
 * Kotlin code calls them as extensions; Java code as ViewExtensions.show(view) and so on.
 */

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View?.show() { this?.makeVisible() }

fun View?.hide() { this?.makeGone() }

/** Stays visible but no longer reacts to touches. */
fun View.disable() {
    isEnabled = false
}

fun View.setOnClick(listener: View.OnClickListener) {
    setOnClickListener(listener)
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Enables the view and tints its background with the given colour. */
fun View.tint(@ColorInt color: Int) {
    isEnabled = true
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

/** The system status bar height in pixels; 0 when the system does not define it. */
val Resources.statusBarHeight: Int
    get() = systemDimension("status_bar_height")

/** The system navigation bar height in pixels; 0 when the system does not define it. */
val Context.navigationBarHeight: Int
    get() = resources.systemDimension("navigation_bar_height")

private fun Resources.systemDimension(name: String): Int {
    val id = getIdentifier(name, "dimen", "android")
    return if (id > 0) getDimensionPixelSize(id) else 0
}

/** Turns the view to half a turn, animated. */
fun View.rotate180() {
    animate().rotation(180f).start()
}

/** Turns the view to three quarters of a turn, animated. */
fun View.rotate270() {
    animate().rotation(270f).start()
}
