/*
 * Renders bottom buttons as one child view per VelvirexButton in this LinearLayout and forwards
 * each click to velvirexBridge. The layout hides itself when the list is empty.
 */
package com.zennetec.velvirex

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class VelvirexBottomButtonLayout : LinearLayout {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    /**
     * Must be assigned before any rendered button is clicked, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var velvirexBridge: VelvirexBridge

    fun renderBottomButtons(buttons: List<VelvirexButton>,
                            primaryColor: Int,
                            textActionableColor: Int) {
        // Each call rebuilds from scratch, so with an empty list the layout ends up both empty and
        // GONE.
        removeAllViews()

        val params: LayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every child shares this one params object with weight 1, so the buttons split the space
        // equally.
        params.weight = 1.0f

        if (buttons.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            for (button in buttons) {
                val btnView = VelvirexButtonView.create(context,
                        button,
                        primaryColor,
                        textActionableColor)
                btnView.setOnClickListener {
                    velvirexBridge.executeButton(button)
                }
                addView(btnView, params)
            }
        }
    }
}
