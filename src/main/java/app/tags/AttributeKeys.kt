package app.tags

import com.zennetec.mobilesky.R

/**
 * Keys of the view tags under which inflation keeps what it read from a view's layout attributes.
 */
object AttributeKeys {
    /**
     * The map of text attribute name to the string resource id the view was inflated with; a
     * resource id, as View.setTag(int, Object) requires.
     */
    @JvmField
    val ATTRIBUTES: Int = R.id.tag_layout_attributes
}
