package ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import sync.elralor.download.AppComponentHolder
import velrato.android.common.ui.dialog.base.BaseChoiceDialog
import velrato.android.virtuagym.pro.exerk.R

/**
 * A dialog that displays a message in a [TextView], featuring a title and optional button texts.
 */
open class TextPairDialog : BaseChoiceDialog {

    // The dialog's message string.
    val text: String

    /**
     * Create a new dialog with an optional title resource, a message string and two button text resource IDs.
     */
    constructor(context: Context, titleResId: Int?, textRes: String, secondTextResId: Int, thirdTextResId: Int) : super(context) {
        titleResId?.let { setTitle(it) }
        this.text = textRes
        // Both button texts are resolved once here; later locale changes do not update them.
        positiveButtonText = context.getString(secondTextResId)
        negativeButtonText = context.getString(thirdTextResId)
    }

    /**
     * Create a new dialog with an optional title resource, the specified message string and just one button.
     */
    constructor(context: Context, titleResId: Int?, textRes: String, secondTextResId: Int) : super(context) {
        titleResId?.let { setTitle(it) }
        text = textRes
        // Only the positive button text is set, so this dialog offers a single choice.
        positiveButtonText = context.getString(secondTextResId)
    }

    /**
     * Create a new dialog with an optional title resource, a message string resource ID and one button text resource ID.
     */
    constructor(context: Context, titleResId: Int?, textResId: Int, secondTextResId: Int) : super(context) {
        titleResId?.let { setTitle(it) }
        // The message is resolved to a plain String, so any styling in the string resource is
        // dropped.
        this.text = context.getString(textResId)
        positiveButtonText = context.getString(secondTextResId)
    }

    /**
     * Create a new dialog with the specified title and message string resource ID.
     */
    constructor(context: Context, titleResId: Int, textResId: Int) : super(context) {
        // getText keeps any styling in the title resource, unlike getString used for the message.
        // It reads through the dialog's own context rather than the parameter.
        titleText = this.context.getText(titleResId)
        text = context.getString(textResId)
    }

    /**
     * Create a new dialog with the specified title resource ID and message string.
     */

    constructor(context: Context, titleResId: Int, text: String) : super(context) {
        titleText = this.context.getText(titleResId)
        this.text = text
    }

    /**
     * Create a new dialog with the specified message string and no title.
     */
    constructor(context: Context, text: String) : super(context) {
        // Neither a title nor button texts are set here.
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
