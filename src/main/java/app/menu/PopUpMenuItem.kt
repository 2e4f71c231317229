package app.menu

/**
 * This class represents the item used to render the Menu
 */
internal data class PopUpMenuItem(

    val menuItemId: Int,
    val order: Int,
    val title: String,
    val type: NodeType
)
