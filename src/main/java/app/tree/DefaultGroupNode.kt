/*
 * Wraps a child list in a composite markdown node whose type is always LIST_ITEM.
 */
package app.tree

import org.intellij.markdown.ast.CompositeASTNode as GroupNode
import org.intellij.markdown.ast.ASTNode as Node
import org.intellij.markdown.MarkdownElementTypes as NodeTypes

class DefaultGroupNode(children: List<Node>) :
    GroupNode(NodeTypes.LIST_ITEM, children)
