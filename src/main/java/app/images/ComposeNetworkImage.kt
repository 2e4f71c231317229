/*
 * Loads a network image for Compose by resolving the URL, fetching a bitmap through Glide on the
 * IO dispatcher, and swapping it into a painter state that the Image draws. Until a load succeeds,
 * the Image shows an empty placeholder painter. In preview or inspection mode, a bundled drawable
 * is drawn instead and no load starts. The Glide request is bridged to a suspending call: the
 * listener resumes the coroutine with the bitmap or the failure, and cancelling the coroutine
 * cancels the Glide future. Progress goes to the optional onState callback.
 */
package app.images

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zennetec.nowchat.R
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.ComposeImageLoader.ComposeImageState
import com.zennetec.sdk.auth.GlideManagers
import com.zennetec.sdk.rest.models.general.UrlModel
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ComposeNetworkImage @Inject constructor() : ComposeImageLoader()
{
    // Draws nothing; shown until the bitmap has been loaded.
    private class PlaceholderPainter : Painter()
    {
        /**
         * The intrinsic size is 1x1 rather than unspecified, so the placeholder gives layout and
         * content scaling a square aspect ratio.
         */
        override val intrinsicSize: Size = Size(1f, 1f)

        override fun DrawScope.onDraw()
        {

        }
    }

    @Composable
    override fun _NetworkImage(
        modifier: Modifier,
        url: String,
        contentDescription: String?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        onState: (ComposeImageState.() -> Unit)?,
        imageSize: Dp
    )
    {
        // In preview and inspection tools, a bundled drawable sized to imageSize is shown;
        // imageSize is not used on the network branch.
        if (LocalInspectionMode.current)
        {
            Image(painterResource(R.drawable.ic_photo_size_select_large_black_24dp), "Default image", Modifier.size(imageSize))
        }
        else
        {
            // The full URL is rebuilt only when url changes, so recomposing with the same url does
            // not restart the effect keyed on it.
            val fullUrl = remember(url) { UrlModel(url).fullUrl }
            // This state is not keyed on url, so after a url change the previous bitmap stays on
            // screen until the new one loads, and it stays if that load fails.
            val state = remember { mutableStateOf<Painter>(PlaceholderPainter()) }
            val context = LocalContext.current

            // Restarts only when the resolved URL changes; each run that is not cancelled reports
            // Loading(true), then Success or Error, then Loading(false).
            LaunchedEffect(fullUrl) {
                onState?.invoke(ComposeImageState.Loading(true))
                try
                {
                    // Both the wait for Glide and the creation of the BitmapPainter run on the IO
                    // dispatcher.
                    val result = withContext(Dispatchers.IO)
                    {
                        val bitmap = awaitBitmap(context, fullUrl)
                        val painter = BitmapPainter(bitmap.asImageBitmap())
                        // Writing the state recomposes the Image below with this painter in place
                        // of the placeholder or the earlier bitmap.
                        state.value = painter

                        Pair(bitmap, painter)
                    }

                    // Success carries both the raw bitmap and the painter being drawn.
                    onState?.invoke(ComposeImageState.Success(ComposeImageState.Result(result.first, result.second)))
                }
                catch (exc: CancellationException)
                {
                    // Cancellation, from a new fullUrl or from leaving composition, is rethrown so
                    // it is not reported as Error, and the Loading(false) below is skipped.
                    throw exc
                }
                catch (exc: Throwable)
                {
                    // The exception's class name stands in when there is no message, so Error
                    // always gets a non-null string.
                    onState?.invoke(ComposeImageState.Error(exc.message ?: exc.javaClass.name))
                }

                onState?.invoke(ComposeImageState.Loading(false))
            }

            Image(state.value, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
        }
    }

    /**
     * Suspends until the listener resumes it; submit() starts the request without a view target.
     */
    private suspend fun awaitBitmap(context: Context, fullUrl: String): Bitmap
    {
        return suspendCancellableCoroutine { cont ->
            val future = GlideManagers.withContext(context).asBitmap().load(fullUrl).listener(GlideRequestListener(cont)).submit()
            // Cancelling the coroutine cancels the submitted Glide future, interrupting a load
            // that is still running.
            cont.invokeOnCancellation { future.cancel(true) }
        }
    }

    private class GlideRequestListener(private val cont: CancellableContinuation<Bitmap>) : RequestListener<Bitmap>
    {
        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean
        {
            // If the coroutine was cancelled while Glide delivered the bitmap, the cancellation
            // handler clears the request so the bitmap is released, posted because Glide forbids
            // clearing a request from within its own callbacks.
            cont.resume(resource, { _, _, _ -> Handler(Looper.getMainLooper()).post { target?.request?.clear() } })
            // Returning true tells Glide the result was handled here, so the target itself is not
            // notified.
            return true
        }

        override fun onLoadFailed(exc: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean
        {
            // A null GlideException is replaced by a generic Exception, so the coroutine still
            // fails instead of staying suspended.
            cont.resumeWithException(exc ?: Exception("Unknown error loading image"))
            return true
        }
    }
}
