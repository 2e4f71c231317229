/*
 * Handles taps on clickable spans in a TextView. A touch down over a span selects its text, a
 * touch up over one calls its onClick, and touches elsewhere clear the selection. Each event is
 * hit-tested on its own, and actions other than down and up, such as moves, are not handled. The
 * companion lazily creates one shared instance.
 */
package app.richtext

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.widget.TextView

/**
 * A movement method which simply notifies the [ClickableSpan] if just tapped,
 * and doesn't handle any other selection logic which might occur with [LinkMovementMethod].
 */
class SpanClickMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent,
    ) = when (val action = event.action) {

        ACTION_DOWN, ACTION_UP -> {
            // Hit testing as in [LinkMovementMethod].
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Converts view coordinates to layout coordinates by removing padding and adding the
            // scroll offset. For example, x 50 with 10 left padding and scrollX 0 gives 40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // These are the spans covering the character offset under the touch; only the first is
            // used.
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            when {
                links.isNotEmpty() -> {
                    when (action) {
                        ACTION_DOWN -> Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0])
                        )
                        ACTION_UP -> links[0].onClick(widget)
                    }
                    // Returning true consumes the event, while false leaves it for the widget's
                    // own handling.
                    true
                }
                else -> {
                    Selection.removeSelection(buffer)
                    false
                }
            }
        }
        else -> false
    }

    companion object {
        private var instance: SpanClickMovementMethod? = null

        fun getMovementMethod(): MovementMethod {
            if (instance == null) {
                instance = SpanClickMovementMethod()
            }
            return instance!!
        }
    }
}
