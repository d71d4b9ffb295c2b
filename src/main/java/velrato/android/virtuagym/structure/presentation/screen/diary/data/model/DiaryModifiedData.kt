package velrato.android.virtuagym.structure.presentation.screen.diary.data.model

import app.data.common.time.Timestamp
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import java.io.Serializable

/**
 * Handed back to the diary after a screen changed it: the day to open, how many items changed and,
 * for a booked or cancelled class, which one.
 */
data class DiaryModifiedData(
    val timestamp: Timestamp?,
    val modifiedItemsCount: Int = 0,
    val eventGuid: String? = null,
    val eventName: String? = null,
    val flow: Flow? = null
) : Serializable
