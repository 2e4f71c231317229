package app.sgv

import android.content.Context
import android.view.View

/**
 * Interface class that is responsible for creating the SGV view and it's corresponding styling items.
 * @see SgvViewFactoryImpl
 */
interface SgvViewFactory {
    /**
     *  Builds the view object from the [SGItem] recorded from [SgvItemStore.findItem]
     */
    fun createView(context: Context, id: String): Result<View>
}
