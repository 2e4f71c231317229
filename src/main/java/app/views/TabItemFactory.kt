/*
 * Creates tab items that read text attribute resource ids at inflation, pass the first found id to
 * RewordTabItem and tag the view with the map.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import app.tags.AttributeKeys
import com.google.android.material.tabs.TabItem
import dev.b3nedikt.reword.util.AttributeResourceReader
import dev.b3nedikt.reword.views.RewordTabItem

object TabItemFactory: ViewFactory<TabItem> {

    /**
     * Covers both unprefixed and android-prefixed text attribute names.
     */
    private val textAttributes = setOf("text", "android:text")
    private val tabItemTag = TabItem::class.simpleName.toString()

    override fun getViewName(): String = tabItemTag

    override fun createView(context: Context, attrs: AttributeSet?): TabItem {

        // Null attrs leave the map null, giving no text id and a null tag.
        val attributeMap: Map<String, Int>? = attrs?.let { AttributeResourceReader.readResourceIds(it, textAttributes) }

        // value of the first matched text attribute, if any
        val textAttr = attributeMap?.toList()?.firstOrNull()?.second

        return RewordTabItem(context, attrs, textAttr).also {
            it.setTag(AttributeKeys.ATTRIBUTES, attributeMap)
        }
    }
}
