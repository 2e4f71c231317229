package app.menu

/**
 * Represents node type in the Menu. Some of the Nodes have children, some don't.
 */
internal enum class NodeType {
    /**
     * Leaf nodes have no children; Expandable nodes can have them.
     */
    Leaf,
    Expandable
}
