/*
 * Click and keyboard helpers for views. onClick turns a lambda into a click listener.
 * makeFabAwareOf adds a layout listener to a container; whenever the keyboard's visibility
 * changes, it walks the container's view tree and hides or shows every floating action button it
 * finds.
 */
package velrato.android.common.structure.domain.presentation.ui.extensions.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Hides the floating action buttons in [container] while the soft keyboard (the window's IME
 * insets) shows, and shows them again when it closes.
 */
fun Activity.makeFabAwareOf(container: ViewGroup) {
    // Last keyboard state seen, shared by every call of the listener. It starts false, so a
    // keyboard already open at the first layout hides the buttons at once.
    var keyboardShown = false
    container.viewTreeObserver.addOnGlobalLayoutListener {
        // Missing root insets count as no keyboard.
        val shown = ViewCompat.getRootWindowInsets(container)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        // Layouts with no change in keyboard state do nothing, so the buttons are not hidden or
        // shown again on each layout.
        if (shown != keyboardShown) {
            keyboardShown = shown
            container.forEachFab { if (shown) it.hide() else it.show() }
        }
    }
}

/**
 * Depth-first walk. A button's own children are not searched, and buttons added later are found on
 * the next keyboard change.
 */
private fun ViewGroup.forEachFab(action: (FloatingActionButton) -> Unit) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is FloatingActionButton) {
            action(child)
        } else if (child is ViewGroup) {
            child.forEachFab(action)
        }
    }
}
