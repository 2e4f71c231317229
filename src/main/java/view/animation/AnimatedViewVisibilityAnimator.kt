/*
 * Animates views in and out, returning early when the view already has the target visibility so no
 * animation replays.
 */
package view.animation

import android.view.View
import android.view.animation.AnimationUtils
import app.resources2.ThemeAttrs

/**
 * Hides/shows views with animations
 */
internal class AnimatedViewVisibilityAnimator : ViewVisibilityAnimator {
    override fun hide(view: View) {
        if (view.visibility == View.GONE) {
            return
        }

        val animation = AnimationUtils.loadAnimation(view.context, ThemeAttrs.secondaryColorAttr)
        view.startAnimation(animation)
        // hide starts the animation before setting GONE, so the exit animation still plays.
        view.visibility = View.GONE
    }

    override fun show(view: View) {
        if (view.visibility == View.VISIBLE) {
            return
        }

        val animation = AnimationUtils.loadAnimation(view.context, ThemeAttrs.primaryColorAttr)
        // show sets VISIBLE first so that the entering animation can be seen.
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
