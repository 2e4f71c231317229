package app.chart.bar

import com.github.mikephil.charting.buffer.BarBuffer
import logging.Logger

// Bar buffer that logs instead of throwing when a bar does not fit into the buffer.
class StackedBarBuffer(size: Int, dataSetCount: Int, containsStack: Boolean)
    : BarBuffer(size, dataSetCount, containsStack) {

    /**
     * A bar past the end of the buffer is logged, and its remaining values are dropped. index has
     * already moved by then, so every later write fails the same way.
     */
    override fun addBar(left: Float, top: Float, right: Float, bottom: Float) {
        try {
            buffer[index++] = left
            buffer[index++] = top
            buffer[index++] = right
            buffer[index++] = bottom
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
