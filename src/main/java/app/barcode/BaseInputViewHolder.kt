/*
 * Holds the dependencies that both input view holders in this package share, and on construction
 * hands the actions handler, value listener and context to the ParameterValidator through
 * setHandlers. Subclasses receive the same arguments and do their own binding setup in init
 * blocks, which run only after this one has finished.
 */
package app.barcode

import android.content.Context
import android.os.Handler
import androidx.lifecycle.LiveData
import app.di.factories.SliderModelFactory
import app.input.DialogFactory
import app.model.ThemeColors
import app.parameter.ParameterValidator
import app.parameter.page.InputValueListener
import app.parameter2.ParameterView
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.parameter.ParameterViewModel

open class BaseInputViewHolder(
    val actionsHandler: ParameterView?,
    val valueUpdater: InputValueListener,
    private val context: Context,
    val viewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    val themeColorsLiveData: LiveData<ThemeColors>,
    val offlineModeTracker: OfflineModeManager,
    val parameterDialogHelper: DialogFactory,
    val currentPositionInRecyclerView: Int,
    val sliderModelFactory: SliderModelFactory,
    val isDarkLiveData: LiveData<Boolean>,
    val parameterNumberItemHelper: ParameterValidator,
) {

    init {
        parameterNumberItemHelper.setHandlers(actionsHandler, valueUpdater, context)
    }
}
