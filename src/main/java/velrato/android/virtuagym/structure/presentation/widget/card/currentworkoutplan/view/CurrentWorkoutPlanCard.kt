package velrato.android.virtuagym.structure.presentation.widget.card.currentworkoutplan.view

import app.component.AppComponentImpl2
import app.injection.getViewComponent
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.currentplan.presenter.CurrentWorkoutPlanPresenter
import app.currentplan.presenter.LoadWorkoutPlanCoroutine
import kotlinx.coroutines.launch
import velrato.android.common.structure.presentation.image.loader.ImageLoader
import velrato.android.common.structure.presentation.image.loader.ImageSize
import velrato.android.virtuagym.pro.exerk.R

/**
 * Home card of the plan the user follows today: its name, dates, picture and how many of its
 * exercises are done. Without a plan, pro users see an empty state and others no card.
 */
class CurrentWorkoutPlanCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Set by the screen's component before [load] is called. */
    lateinit var presenter: CurrentWorkoutPlanPresenter

    private val loader = ProgressBar(context)
    private val content = LinearLayout(context)
    private val name = TextView(context)
    private val duration = TextView(context)
    private val image = ImageView(context)
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val exercisesDone = TextView(context)
    private val emptyState = TextView(context)

    init {
        orientation = VERTICAL
        content.orientation = VERTICAL
        progress.max = 100
        listOf(image, name, duration, progress, exercisesDone).forEach { content.addView(it) }
        emptyState.setText(R.string.current_workout_empty)
        addView(loader)
        addView(content)
        addView(emptyState)
        content.visibility = View.GONE
        emptyState.visibility = View.GONE
    }

    /** On the home cards tab: the card takes its presenter from the graph and loads; a tap opens the workout history. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!this::presenter.isInitialized) {
            (getViewComponent(this) as AppComponentImpl2).inject(this, context as AppCompatActivity)
            setOnClickListener { presenter.helper.openWorkoutHistory() }
            load()
        }
    }

    /** Shows the loader and loads today's plan in the screen's lifecycle. */
    fun load() {
        presenter.view = this
        visibility = View.VISIBLE
        loader.visibility = View.VISIBLE
        presenter.activity.lifecycleScope.launch { LoadWorkoutPlanCoroutine(presenter).loadWorkoutPlan() }
    }

    fun hideLoader() {
        loader.visibility = View.GONE
    }

    fun showContent() {
        emptyState.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    fun showEmptyState() {
        content.visibility = View.GONE
        emptyState.visibility = View.VISIBLE
    }

    fun hideCard() {
        visibility = View.GONE
    }

    fun setName(text: String?) {
        name.text = text
    }

    fun setDuration(text: String) {
        duration.text = text
    }

    /** The plan's picture, a full url or a platform image path; none leaves the picture empty. */
    fun setImage(url: String?) {
        if (url.isNullOrBlank()) {
            image.setImageDrawable(null)
        } else {
            ImageLoader(context).load(url, ImageSize.IMAGE_1280_720).into(image)
        }
    }

    fun setProgressPercentage(percentage: Int) {
        progress.progress = percentage.coerceIn(0, 100)
    }

    fun setExercisesDone(text: String) {
        exercisesDone.text = text
    }
}
