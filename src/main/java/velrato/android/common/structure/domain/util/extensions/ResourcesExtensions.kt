package velrato.android.common.structure.domain.util.extensions

import android.content.res.Resources
import velrato.android.common.structure.domain.ui.view.util.extensions.statusBarHeight

/** Height of the system status bar in pixels; 0 where the system names none. */
val Resources.statusBarHeightCompat: Int
    get() = statusBarHeight
