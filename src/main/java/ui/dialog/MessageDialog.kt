package ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import sync.elralor.download.AppComponentHolder
import velrato.android.common.ui.dialog.base.BaseContentDialog
import velrato.android.virtuagym.pro.exerk.R

/**
 * A dialog that displays a [TextView], featuring a title and message string.
 */
class MessageDialog : BaseContentDialog {

    // The dialog's message string.
    val text: String

    /**
     * Create a new dialog with the specified title resource and message string resource ID.
     */
    constructor(context: Context, titleResId: Int?, textResId: Int) : super(context) {
        // A null titleResId leaves the title unset rather than failing.
        titleResId?.let { setTitle(it) }
        text = context.getString(textResId)
    }

    /**
     * Create a new dialog with the specified title string and message string.
     */
    constructor(context: Context, titleStr: String?, text: String) : super(context) {
        // A null titleStr is assigned directly to titleText, so the dialog shows no title.
        titleText = titleStr
        this.text = text
    }

    override fun getContentLayoutResId() = R.layout.dialog_content_text

    override fun bindContentView() {
        // Throws if dialog_content_text has no view with id text, because the cast is not
        // nullable.
        val textView = findViewById<View>(R.id.text) as TextView
        AppComponentHolder.applyText(textView, text)
    }
}
