/*
 * Glide transcoder that turns a resource holding a BitmapResource into a plain bitmap resource.
 */
package app.images

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class BitmapResourceTranscoder : ResourceTranscoder<BitmapResource, Bitmap>
{
    override fun transcode(toTranscode: Resource<BitmapResource>, options: Options): Resource<Bitmap>
    {
        // Nothing is converted, because the wrapped BitmapResource is itself a Resource<Bitmap>.
        return toTranscode.get()
    }
}
