package velrato.android.common.structure.domain.presentation.ui.extensions.view

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Hides the floating action buttons in [container] while the soft keyboard covers a quarter or
 * more of the window, and shows them again when it closes.
 */
fun Activity.makeFabAwareOf(container: ViewGroup) {
    val root = window.decorView
    var keyboardShown = false
    container.viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val shown = root.height > 0 && root.height - visible.bottom > root.height / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            container.forEachFab { if (shown) it.hide() else it.show() }
        }
    }
}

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
