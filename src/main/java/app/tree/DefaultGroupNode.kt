package app.tree

import nodes.GroupNode
import nodes.Node
import types.NodeTypes

/**
 * A group always typed LIST_ITEM, so ChildGroupCheck looks inside it.
 */
class DefaultGroupNode(children: List<Node>) :
    GroupNode(NodeTypes.LIST_ITEM, children)
