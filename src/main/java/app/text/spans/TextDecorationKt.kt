/*
 * Set-like operations on Compose text decorations. Non-strict intersect returns whichever
 * decoration is nested in the other, or null; strict intersect needs equality.
 */
package app.text.spans

import androidx.compose.ui.text.style.TextDecoration

fun TextDecoration.intersect(other: TextDecoration?, strict: Boolean): TextDecoration? {
    return if (other == null) {
        null
    } else {
        if (strict) {
            if (this == other) this else null
        } else if (other.contains(this))
            this
        else if (this.contains(other))
            other
        else null
    }
}

fun TextDecoration.subtract(decoration: TextDecoration): TextDecoration {
    return when {
        this == decoration -> {
            TextDecoration.None
        }

        this.contains(decoration) -> {
            // Removing LineThrough from the combined value leaves Underline, and removing anything
            // else leaves LineThrough.
            if (decoration.mask == TextDecoration.LineThrough.mask) {
                TextDecoration.Underline
            } else TextDecoration.LineThrough
        }

        else -> TextDecoration.None
    }
}
