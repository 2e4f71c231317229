/*
 * Contract pairing a view name with a creator for that view type.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface ViewFactory<T : View> {

    fun getViewName(): String

    fun createView(context: Context, attrs: AttributeSet?): T
}
