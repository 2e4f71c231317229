/*
 * Fans touch events out to registered TouchCallback observers. Constructing a dispatcher creates
 * and registers a ViewLayoutHook, which walks view trees and has ForwardingTouchListener wrappers
 * installed; those wrappers call dispatchTouch, which loops over the observer list. attachedViews
 * is shared with ViewTouchAttacher through getAttachedViews and records which views are already
 * wrapped, so each view is wrapped once per dispatcher.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.MotionEvent
import android.view.View
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchGestureRules
import com.zennetec.analytics.internal.utils.AnalyticsLogger
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TouchDispatcher(
    private val host: GestureDetectionHost
) {

    companion object {
        fun getAttachedViews(dispatcher: TouchDispatcher) = dispatcher.attachedViews

        /**
         * Walks the string from its last index down in steps of two, XOR-ing each character with
         * one constant and the character before it with another; a non-String argument makes the
         * cast throw.
         */
        fun unscramble(o: Any): String {
            val s = o as String
            val chars = CharArray(s.length)
            var p = s.length - 1
            for (i in p downTo 0 step 2) {
                chars[i] = (s[i].code xor 4).toChar()
                if (i - 1 >= 0) {
                    chars[i - 1] = (s[i - 1].code xor 26).toChar()
                } else {
                    break
                }
            }
            return chars.concatToString()
        }
    }

    /**
     * Backed by a WeakHashMap, so an entry disappears once its view is garbage collected and needs
     * no explicit removal.
     */
    private val attachedViews = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

    /**
     * Copy-on-write lets observers be added or removed while dispatchTouch is iterating, since
     * each iteration works on a snapshot.
     */
    protected var observers = CopyOnWriteArrayList<TouchCallback>()

    private var attacher: DetectionLayer = ViewLayoutHook(this, host)

    /**
     * Registration happens during construction, so view hooking starts as soon as the dispatcher
     * exists.
     */
    init {
        attacher.register()
    }

    fun addObserver(observer: TouchCallback) {
        observers.add(observer)
    }

    fun removeObserver(observer: TouchCallback) {
        observers.remove(observer)
    }

    fun dispatchTouch(view: View, event: MotionEvent) {
        try {

            observers.forEach { it.onTouch(view, event) }
        } catch (e: Exception) {
            AnalyticsLogger.logError(e, TouchGestureRules.decode(""))
        }
    }
}
