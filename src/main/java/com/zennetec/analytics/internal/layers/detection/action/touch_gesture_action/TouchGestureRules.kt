/*
 * Resolves whether a touched view consumes a touch. resolveTouchTarget first applies a global
 * switch and visibility gates, then runs the fixed rule list in order. The first result other than
 * UNDECIDED wins, and the constructor's defaultResult is used if every rule is undecided. The
 * companion's decode turns encoded literals into log labels.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig
import com.zennetec.analytics.internal.utils.Logger
import com.zennetec.analytics.internal.utils.ViewUtils

/**
 * Centralized view-context rules used by touch decision evaluation.
 */
class TouchGestureRules(
    private val defaultResult: TouchResult,
) {
    /**
     * Order matters because the first decisive rule wins. For example, a tapped Button inside a
     * ScrollView with isButtonActive true is CONSUMED by InteractiveViewRule before
     * ScrollContainerRule sees it.
     */
    private val rules: List<GestureRule> =
        listOf(
            InteractiveViewRule,
            ClickableRule,
            ScrollContainerRule,
            SwipeRefreshAncestorRule,
            TextMovementRule,
            ScrollableListRule,
        )

    private fun evaluateRules(view: View, touchInfo: TouchInfo): TouchResult {
        rules.forEach { rule ->
            val result = rule.evaluate(view, touchInfo)
            if (result != TouchResult.UNDECIDED) {
                Logger.logValues(0, TouchGestureRules.decode(""), ViewUtils.describeView(view), result.name, rule.toString())
                return result
            }
        }
        // Reached only when every rule returned UNDECIDED.
        return defaultResult
    }

    /**
     * Entry point for touch decisioning.
     */
    fun resolveTouchTarget(view: View?, touchInfo: TouchInfo): TouchResult {
        // While NetworkConfig reports the device enabled, every touch is CONSUMED without looking
        // at the view, even when the view is null.
        if (NetworkConfig.getInstance().isDeviceEnabled) {
            return TouchResult.CONSUMED
        }

        if (view == null) {
            return TouchResult.UNDECIDED
        }
        Logger.logValues(0, TouchGestureRules.decode(""), ViewUtils.describeView(view))
        // Views that are not shown, which includes views with a hidden ancestor, and disabled
        // views are NOT_CONSUMED without running any rule.
        val resolved =
            if (!view.isShown) {
                Logger.logValues(0, TouchGestureRules.decode(""), ViewUtils.describeView(view))
                TouchResult.NOT_CONSUMED
            } else if (!view.isEnabled) {
                Logger.logValues(0, TouchGestureRules.decode(""), ViewUtils.describeView(view))
                TouchResult.NOT_CONSUMED
            } else {
                evaluateRules(view, touchInfo)
            }
        return resolved
    }

    companion object {
        /**
         * Decodes an encoded string literal by XOR-ing alternating characters.
         */
        @JvmStatic
        fun decode(value: Any?): String {
            // Throws if value is null or not a String.
            val text = value as String
            val length = text.length
            val chars = CharArray(length)
            // Walks back from the last character two at a time: the character at index is XORed
            // with 1, and the one before it with 0x20. For length 4, indices 3 and 1 get xor 1 and
            // indices 2 and 0 get xor 0x20. For an odd length, index 0 gets xor 1 and the loop
            // breaks.
            var index = length - 1
            while (index >= 0) {
                val current = text[index]
                val previous = index - 1
                chars[index] = (current.code xor 1).toChar()
                if (previous < 0) {
                    break
                }
                index -= 2
                chars[previous] = (text[previous].code xor 0x20).toChar()
            }
            return String(chars)
        }
    }
}
