/*
 * Defines a pluggable network-image loader for Compose. Subclasses implement _NetworkImage, while
 * callers use NetworkImage, which supplies defaults and passes every argument on in order. The
 * instance is handed down the composition through LocalComposeImageLoader. The optional onState
 * callback is passed through, so an implementation can report ComposeImageState values.
 */
package com.zennetec.nowchat.utilities

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

abstract class ComposeImageLoader {
    companion object {
        /**
         * Composing a NetworkImage with no loader provided above it throws this error.
         */
        val LocalComposeImageLoader = compositionLocalOf<ComposeImageLoader> {
            error("No ComposeImageLoader provided")
        }
    }
    
    @Composable
    abstract fun _NetworkImage(modifier: Modifier,
                        url: String,
                        contentDescription: String?,
                        alignment: Alignment,
                        scale: ContentScale,
                        alpha: Float,
                        colorFilter: ColorFilter?,
                        onState: ((ComposeImageState) -> Unit)?,
                        size: Dp)

    @Composable
    fun NetworkImage(
        modifier: Modifier = Modifier,
        url: String,
        contentDescription: String? = null,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1f,
        colorFilter: ColorFilter? = null,
        onState: ((ComposeImageState) -> Unit)? = null,
        size: Dp = 100.dp,
    ) {
        // contentScale is passed in the position of the abstract method's scale parameter, and
        // size defaults to 100.dp when the caller gives none.
        _NetworkImage(modifier, url, contentDescription, alignment, contentScale, alpha, colorFilter, onState, size)
    }


    /**
     * Being sealed, a when over these states can be exhaustive without an else branch.
     */
    sealed interface ComposeImageState {
        class Loading(val state: Boolean) : ComposeImageState
        class Success(val result: Result) : ComposeImageState
        class Error(val message: String) : ComposeImageState

        /**
         * Carries both the decoded Bitmap and a Painter, so a caller can draw the image or use its
         * pixels.
         */
        data class Result(val bitmap: Bitmap, val painter: Painter)
    }
}
