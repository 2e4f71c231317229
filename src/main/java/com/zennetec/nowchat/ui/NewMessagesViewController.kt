/*
 * Fades one clickable view, such as a new-messages indicator, in and out. configure must run
 * first; until then hide and show do nothing. Both share the hiding flag, so a show that arrives
 * during a fade-out cancels the pending switch to GONE.
 */
package com.zennetec.nowchat.ui

import android.animation.Animator
import android.view.View
import javax.inject.Inject

class NewMessagesViewController @Inject constructor() {

    private var view: View? = null

    /**
     * True only while a fade-out started by hide has neither finished nor been overridden by show.
     */
    private var hiding = false

    fun configure(view: View, listener: () -> Unit) {
        view.setOnClickListener { listener() }
        this.view = view
    }

    fun hide() {
        val view = view
        // Skips views that are already gone or not fully opaque, so a repeated hide, or one during
        // a fade-in, starts no new animation.
        if (view != null && view.visibility != View.GONE && view.alpha >= 1) {
            hiding = true
            view?.animate()?.alpha(0f)?.setListener(object : NoopAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    if (hiding) {
                        hiding = false
                        view.visibility = View.GONE
                    }
                }
            })?.start()
        }
    }

    fun show() {
        val view = view
        if (view != null && (view.visibility != View.VISIBLE || hiding)) {
            hiding = false
            view?.alpha = 0f
            view?.visibility = View.VISIBLE
            view?.animate()?.alpha(1f)?.setListener(object : NoopAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    view.alpha = 1f
                }
            })?.start()
        }
    }

    private open class NoopAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
