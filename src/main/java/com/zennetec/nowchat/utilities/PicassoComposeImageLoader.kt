/*
 * Shows a network image in Compose: Picasso loads it off the main thread, and the loaded bitmap
 * replaces a blank placeholder painter. The url is converted once per url value through
 * UrlUtils.absolutePathifyUrlString, and that converted string keys a LaunchedEffect that runs the
 * load. The optional onState callback hears Loading(true), then Success or Error, then
 * Loading(false). In inspection mode no load runs, and a bundled drawable is shown instead.
 */
package com.zennetec.nowchat.utilities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.UrlUtils
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PicassoComposeImageLoader(
    private val urlUtils: UrlUtils,
    private val picasso: Picasso,
) : ComposeImageLoader() {

    @Composable
    @ExcludeFromJacocoGeneratedReport
    override fun _NetworkImage(modifier: Modifier, url: String, contentDescription: String?, alignment: Alignment, scale: ContentScale, alpha: Float, colorFilter: ColorFilter?, onState: ((ComposeImageState) -> Unit)?, size: Dp) {
        // LocalInspectionMode is true in layout previews, where a static drawable sized by size is
        // drawn in place of a network load.
        if (LocalInspectionMode.current) {
            Image(painter = painterResource(id = R.drawable.ic_photo_size_select_large_black_24dp), "Default image", modifier = Modifier.size(size))
        }
        else {
            // Keyed on url, so the path is recomputed only when url changes; its value then keys
            // the effect below.
            val fullUrl = remember(url) { mutableStateOf(urlUtils.absolutePathifyUrlString(url)) }
            // Empty 1x1 placeholder shown until the bitmap has been loaded
            val painter =
                remember(url) {
                    mutableStateOf<Painter>(
                        object : Painter() {
                            override val intrinsicSize: Size
                                get() = Size(1f, 1f)

                            override fun DrawScope.onDraw() {
                            }
                        }
                    )
                }
            // Compose cancels the running load and starts a new one whenever the converted url
            // changes, and cancels it when this call leaves the composition.
            LaunchedEffect(fullUrl.value) {
                onState?.invoke(ComposeImageState.Loading(true))
                try {
                    val result =
                        withContext(Dispatchers.IO) {
                            // Picasso's get() loads synchronously and blocks the calling thread,
                            // hence the IO dispatcher.
                            val bitmap = picasso.load(fullUrl.value).get()
                            val value = BitmapPainter(bitmap.asImageBitmap())
                            // Writing this state schedules recomposition, so the Image below draws
                            // the bitmap in place of the placeholder.
                            painter.value = value
                            Pair(bitmap, value)
                        }
                    onState?.invoke(ComposeImageState.Success(ComposeImageState.Result(result.first, result.second)))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Falls back to the exception class name when there is no message.
                    onState?.invoke(ComposeImageState.Error(e.message ?: e.javaClass.name))
                }
                // Reported after both success and failure, so a load that is not cancelled pairs
                // Loading(true) with Loading(false).
                onState?.invoke(ComposeImageState.Loading(false))
            }
            // The caller's modifier applies here; the size parameter is used only by the preview
            // branch.
            Image(painter.value, contentDescription, modifier, alignment, scale, alpha, colorFilter)
        }
    }
}
