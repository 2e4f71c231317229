package com.zennetec.nowchat.ui.menu

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * While long-click mode is active, tapping anywhere that is not a message with a string
 * representation exits long-click mode.
 */
class TouchOffLongClickItemTouchListener(recyclerView: RecyclerView,
      private val longClickMenuManager: LongClickMenuManager) : RecyclerView.OnItemTouchListener {

    private val simpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
            if (!longClickMenuManager.isLongClickActive()) {
                return false
            }
            // A tap on empty space or on a row without copyable text ends the selection and
            // consumes the tap.
            val child = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
            // The row's tag is expected to hold its InlineViewModel; any other tag counts as
            // non-copyable.
            val inlineViewModel : InlineViewModel? = child?.tag as? InlineViewModel
            if (child == null || inlineViewModel?.stringRepresentation == null) {
                val context = recyclerView.context
                longClickMenuManager.reset(context)
                return true
            }

            // consider handling as onClick since long-click is active
            return false
        }

    }

    private val detector = GestureDetector(recyclerView.context, simpleOnGestureListener)

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        // Only the single-tap-up path returns true, so scrolls and other gestures pass through to
        // the list and its rows.
        return detector.onTouchEvent(motionEvent)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Nothing to do here.
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Nothing to do here.
    }

}
