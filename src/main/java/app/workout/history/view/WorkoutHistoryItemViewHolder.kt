/*
 * Binds one workout history entry into a RecyclerView row: the plan name, a relative start/end
 * date range, a plan image, either a progress or a completed state, a remove button and a row
 * click. Its dependencies are taken from the component attached to the item view in init, so that
 * component must be in place before the holder is built. bind is called per item and sets both the
 * shown and hidden state of the progress and completed views each time, since rows are reused.
 * Plans whose end day is before today are greyed and faded.
 */
package app.workout.history.view

import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.color.ColorFilterFactory
import velrato.android.common.structure.domain.ui.view.util.extensions.hide
import velrato.android.common.structure.domain.ui.view.util.extensions.show
import velrato.android.common.structure.presentation.image.loader.ImageLoader
import velrato.android.common.structure.presentation.image.loader.ImageSize
import app.resources.ResourceRetriever
import app.component.AppComponentImpl2
import app.data.common.time.Timestamp
import app.ids.ViewIds
import app.injection.getViewComponent
import app.navigation.Navigator
import app.workout.history.model.WorkoutHistoryItem
import dagger.internal.Preconditions
import velrato.android.virtuagym.pro.exerk.R

class WorkoutHistoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Replaced on every bind and read by the remove button's click lambda only when it fires.
     */
    private var onItemClickListener: WorkoutHistoryItemViewHolder.OnItemClickListener? = null

    //dependencies
    lateinit var imageLoader : ImageLoader
    lateinit var resourceRetriever: ResourceRetriever
    lateinit var colorFilterFactory: ColorFilterFactory
    lateinit var navigator: Navigator

    /**
     * Built once per holder in init and reused for every expired row.
     */
    private var greyFilter: ColorMatrixColorFilter

    init {
        // Throws ClassCastException if the view's component is some other implementation.
        val component = getViewComponent(itemView) as AppComponentImpl2
        imageLoader = component.createImageModule()
        // Throws NullPointerException with this message if the component returns no retriever.
        resourceRetriever = Preconditions.checkNotNull(component.applicationComponent.resourceRetriever(), "Cannot return null from a non-@Nullable component method")
        colorFilterFactory = ColorFilterFactory()
        navigator = component.createNavigator()

        greyFilter = colorFilterFactory.generateGreyFilter()
    }

    fun bind(item: WorkoutHistoryItem, onRemoveItemClickListener: OnItemClickListener?) {
        onItemClickListener = onRemoveItemClickListener

        //Title
        val title = itemView.findViewById<TextView>(ViewIds.title)
        title!!.text = item.planName

        //Duration
        val duration = itemView.findViewById<TextView>(ViewIds.duration)
        val start = formatDateString(item.startDate)
        val end = formatDateString(item.endDate)
        val now = Timestamp.now()
        // True only when the plan starts after today ends, meaning a future plan.
        val betweenViewFormat = now.endOfDay.isBefore(item.startDate.startOfDay)
        val now2 = Timestamp.now()
        val afterViewFormat = now2.startOfDay.isAfter(item.endDate.endOfDay)
        var stringDuration = R.string.current_workout_start_end
        // Expired wins over future; for example, an end date of yesterday gives the expired text,
        // a start of tomorrow gives the future text, and anything overlapping today keeps the
        // current text.
        if (afterViewFormat) {
            stringDuration = R.string.current_workout_start_end_expired
        } else {
            if (betweenViewFormat) {
                stringDuration = R.string.current_workout_start_end_future
            }
        }
        val durationText = itemView.resources.getString(stringDuration)
        // The chosen template receives the relative start string as its first argument and the
        // relative end string as its second.
        val startEndText = String.format(durationText, start, end)
        duration!!.text = startEndText

        //Image
        val imageUrl = item.planDescription
        // isEmpty is true for both null and an empty string, and either case falls back to the
        // bundled drawable.
        if (!TextUtils.isEmpty(imageUrl)) {
            val imageRequest = imageLoader.load(imageUrl, ImageSize.IMAGE_1280_720)
            imageRequest.prepare()
            imageRequest.into(itemView.findViewById(ViewIds.image))
        } else {
            itemView.findViewById<ImageView>(ViewIds.image)!!.setImageDrawable(resourceRetriever.getDrawable(R.drawable.workout_fallback_image))
        }

        //Grey
        val now3 = Timestamp.now()
        val afterViewFormat2 = now3.startOfDay.isAfter(item.endDate.endOfDay)
        // Passing null clears a grey filter left on a reused row by an earlier expired item.
        itemView.findViewById<ImageView>(ViewIds.image)!!.setColorFilter(if (afterViewFormat2) greyFilter else null)
        itemView.setAlpha(if (afterViewFormat2) 0.8f else 1f)

        //Progress
        val percent = Math.round(item.durationMinutes / item.activityCount.toDouble()*100.toFloat()).toInt()
        val durationMinutes = item.durationMinutes
        val doneExercises = resourceRetriever.getString(R.string.current_workout_exercises_done)
        val doneExercisesArgs = doneExercises.format(durationMinutes)

        // Below 100 shows the bar and percentage; 100 or more swaps them for the checkmark and
        // completed text.
        if (percent < 100) {

            itemView.findViewById<ProgressBar>(ViewIds.progress)!!.progress = percent
            itemView.findViewById<TextView>(ViewIds.done_exercises)!!.text = doneExercisesArgs
            itemView.findViewById<TextView>(ViewIds.done_percentage)!!.text = resourceRetriever.getString(R.string.percentage).format(percent)

            itemView.findViewById<ProgressBar>(ViewIds.progress).show()
            itemView.findViewById<TextView>(ViewIds.done_exercises).show()
            itemView.findViewById<TextView>(ViewIds.done_percentage).show()

            itemView.findViewById<ImageView>(ViewIds.checkmark).hide()
            itemView.findViewById<TextView>(ViewIds.completed_text).hide()
        } else {
            val completed = resourceRetriever.getString(R.string.completed)
            // Joins the completed label and the formatted minutes with a dash.
            itemView.findViewById<TextView>(ViewIds.completed_text)!!.text = "$completed - $doneExercisesArgs"

            itemView.findViewById<ProgressBar>(ViewIds.progress).hide()
            itemView.findViewById<TextView>(ViewIds.done_exercises).hide()
            itemView.findViewById<TextView>(ViewIds.done_percentage).hide()

            itemView.findViewById<ImageView>(ViewIds.checkmark).show()
            itemView.findViewById<TextView>(ViewIds.completed_text).show()
        }

        //Remove button
        if (onItemClickListener != null) {
            itemView.findViewById<ImageView>(ViewIds.remove_button)!!.setOnClickListener { onItemClickListener?.onRemoveButtonClicked(item) }
        } else {
            // Without a listener the remove button is hidden.
            itemView.findViewById<ImageView>(ViewIds.remove_button).hide()
        }

        //Item on click
        itemView.setOnClickListener { navigator.openWorkoutOverview() }
    }

    /**
     * Compares the start of the given day with the start of today at day resolution, so the time
     * of day has no effect; a date one day back yields the platform's relative phrase for
     * yesterday, lowercased.
     */
    fun formatDateString(date: Timestamp): String {
        val start = date.startOfDay.toMillis()
        val now = Timestamp.now().startOfDay.toMillis()

        return DateUtils.getRelativeTimeSpanString(start, now, DateUtils.DAY_IN_MILLIS).toString().toLowerCase()
    }

    /**
     * Implemented by the owner of the list to handle removal of the tapped entry.
     */
    interface OnItemClickListener {
        fun onRemoveButtonClicked(feedItem: WorkoutHistoryItem)
    }

}
