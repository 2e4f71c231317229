/*
 * Animates bounds and transform changes together over 300 ms with a fast-out-slow-in curve,
 * packaged as a single injectable TransitionSet.
 */
package app.globalsearch

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

class SearchTransition @javax.inject.Inject constructor() : TransitionSet() {
    private val changeTransform: ChangeTransform

    init {
        setOrdering(ORDERING_TOGETHER)
        setInterpolator(FastOutSlowInInterpolator())
        setDuration(300)

        addTransition(ChangeBounds())
        changeTransform = ChangeTransform()
        addTransition(changeTransform)
    }
}
