/*
 * A TextView that reports every onLayout call to a single replaceable LayoutListener, after the
 * superclass has laid it out. Setting the listener to null stops the reports.
 */
package com.zennetec.nowviews

import android.content.Context
import com.zennetec.sdk.mam.ui.views.TextView

public class CustomTextView(context: Context) : TextView(context) {

    private var layoutListener : LayoutListener? = null

    public interface LayoutListener{
        public fun onLayoutChanged(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int): Unit
    }


    public fun getOnLayoutListener(): LayoutListener? {
        return this.layoutListener
    }

    public fun setOnLayoutListener(listener: LayoutListener?) {
        this.layoutListener = listener
    }

    protected override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) : Unit{
        super.onLayout(changed, left, top, right, bottom)
        // Called after super so the listener sees the finished layout and positions.
        layoutListener?.onLayoutChanged(changed, left, top, right, bottom)
    }
}
