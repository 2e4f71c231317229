/*
 * Helpers for walking a view hierarchy and for reading a view's current touch listener by
 * reflection, since View has a public setter for it but no getter. forEachView does an iterative
 * depth-first walk. getOnTouchListener goes through getPrivateField, which first reads a holder
 * object stored on the view and then the wanted field from that holder, and, if any step of that
 * path throws, reads the field straight off the view class instead.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.View
import android.view.ViewGroup

object ViewTreeUtils {

    /**
     * Uses the same alternating XOR walk as TouchDispatcher.unscramble, with different constants.
     */
    fun unscramble(o: Any): String {
        val s = o as String
        val chars = CharArray(s.length)
        val p = s.length - 1
        for (i in p downTo 0 step 2) {
            chars[i] = (s[i].code xor 54).toChar()
            if (i - 1 >= 0) {
                chars[i - 1] = (s[i - 1].code xor 15).toChar()
            } else {
                break
            }
        }
        return chars.concatToString()
    }

    fun forEachView(view: View, action: (View) -> Unit) {
        // An explicit stack avoids recursion on deep trees; children are pushed in index order and
        // popped last-first, so a group with children A, B and C is visited as the group, then C
        // with its subtree, then B, then A.
        val stack = ArrayList<View>()
        stack.add(view)

        while (stack.isNotEmpty()) {
            val current = stack.removeAt(stack.size - 1)
            action(current)

            if (current is ViewGroup) {

                for (i in 0 until current.childCount) {
                    stack.add(current.getChildAt(i))
                }
            }
        }
    }

    fun getOnTouchListener(view: View): View.OnTouchListener? {

        return getPrivateField(view, com.zennetec.analytics.internal.utils.observables.ObservableUtils.decodeString(""))
    }

    private fun <T> getPrivateField(view: View, fieldName: String): T? {
        val viewClassName = com.zennetec.analytics.internal.utils.observables.ObservableUtils.decodeString("")
        try {

            val fieldClassName = TouchDispatcher.unscramble("")

            val viewClass = Class.forName(viewClassName)

            val listenerInfoField = viewClass.getDeclaredField(com.zennetec.analytics.internal.utils.observables.ObservableUtils.decodeString(""))
            val listenerInfo = if (listenerInfoField != null) {
                listenerInfoField.isAccessible = true
                listenerInfoField.get(view)
            } else {
                null
            }

            val fieldClass = Class.forName(fieldClassName)
            val field = fieldClass.getDeclaredField(fieldName)

            // A null holder yields null here rather than falling back to the direct read.
            if (field != null && listenerInfo != null) {
                field.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                return field.get(listenerInfo) as? T
            }

            return null
        } catch (e: Exception) {

            val viewClass = Class.forName(viewClassName)
            val directField = viewClass.getDeclaredField(fieldName)
            return if (directField != null) {
                directField.isAccessible = true
                @Suppress("UNCHECKED_CAST")
                directField.get(view) as? T
            } else {
                null
            }
        }
    }
}
