package velrato.android.common.structure.domain.util.extensions

import android.content.res.Resources

/** Height of the system status bar in pixels; 0 where the system names none. */
val Resources.statusBarHeightCompat: Int
    get() {
        val id = getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) getDimensionPixelSize(id) else 0
    }
