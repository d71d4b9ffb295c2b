package app.water.animation

import android.animation.ValueAnimator
import app.ids.ViewIds
import velrato.android.common.structure.presentation.widget.percentagecircle.PercentageCircle

// Applies the animated value as alpha to the fragment's water PercentageCircle, if it is present.
class WaterAlphaUpdater(private val fragment: WaterFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The view is null once the fragment's view is destroyed, so late frames are dropped. The
        // animator must produce Float values.
        fragment.view?.findViewById<PercentageCircle>(ViewIds.water)?.alpha = animation.animatedValue as Float
    }
}
