package app.indoormap.view

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel

/**
 * Creates the map view an indoor map screen shows for a template. The view follows the given
 * lifecycle; a failure to create it comes back in the Result.
 */
interface MapViewProvider {
    fun createView(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        indoorMapTemplateModel: IndoorMapTemplateModel,
    ): Result<MapViewResult>
}
