/*
 * Enumerates the four annotation tools: pencil, text, eraser and shapes.
 */
package imageannotation

enum class DrawingTool {
    PENCIL,
    TEXT,
    ERASER,
    SHAPES
}
