/*
 * Defines a markdown composite node that checks whether its own children, or those of any direct
 * LIST_ITEM child, hold two pieces of content separated by more than one line end.
 */
package app.tree

import org.intellij.markdown.ast.CompositeASTNode as GroupNode
import org.intellij.markdown.ast.ASTNode as Node
import org.intellij.markdown.MarkdownTokenTypes as ChildNodeTypes
import org.intellij.markdown.IElementType as NodeType
import org.intellij.markdown.MarkdownElementTypes as NodeTypes

class ChildGroupCheck(
    type: NodeType,
    children: List<Node>
) :
    GroupNode(type, children) {
    private val hasMatchLazy: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) { matches() }

    private fun matches(): Boolean {
        // Checks the node itself first, then each list item, stopping at the first match.
        if (hasRepeatedRun(this)) {
            return true
        }

        for (child in children) {
            if (child.type == NodeTypes.LIST_ITEM && hasRepeatedRun(child)) {
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * Bullets, numbers and whitespace are ignored, and EOLs before the first content token
         * never count. So TEXT, EOL, EOL, TEXT returns true, while TEXT, EOL, TEXT returns false.
         */
        private fun hasRepeatedRun(node: Node): Boolean {
            var sawGap = false
            var runCount = 0

            for (child in node.children) {
                val type = child.type
                when (type) {
                    ChildNodeTypes.EOL -> {
                        runCount++
                    }

                    ChildNodeTypes.LIST_BULLET,
                    ChildNodeTypes.LIST_NUMBER,
                    ChildNodeTypes.WHITE_SPACE -> {
                        // skipped
                    }

                    else -> {
                        if (sawGap && runCount > 1) {
                            return true
                        }
                        sawGap = true
                        runCount = 0
                    }
                }
            }

            return false
        }
    }
}
