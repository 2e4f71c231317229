/*
 * View holder around a ParameterBinding. It forwards all shared dependencies unchanged to
 * BaseInputViewHolder, then gives the actions handler to the binding as its source. The base init
 * runs before this class's init, so the validator already has its handlers when setSource is
 * called.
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
import app.binding2.ParameterBinding
import com.zennetec.mobilesky.parameter.ParameterViewModel

class StandardInputViewHolder(
    val binding: ParameterBinding,
    actionsHandler: ParameterView?,
    valueUpdater: InputValueListener,
    context: Context,
    viewModel: ParameterViewModel,
    mainThreadHandler: Handler,
    themeColorsLiveData: LiveData<ThemeColors>,
    offlineModeTracker: OfflineModeManager,
    parameterDialogHelper: DialogFactory,
    currentPositionInRecyclerView: Int,
    sliderModelFactory: SliderModelFactory,
    isDarkLiveData: LiveData<Boolean>,
    parameterNumberItemHelper: ParameterValidator,
):BaseInputViewHolder(
    actionsHandler,
    valueUpdater,
    context,
    viewModel,
    mainThreadHandler,
    themeColorsLiveData,
    offlineModeTracker,
    parameterDialogHelper,
    currentPositionInRecyclerView,
    sliderModelFactory,
    isDarkLiveData,
    parameterNumberItemHelper
) {
    init {
        // actionsHandler may be null here; it reaches setSource unchanged.
        binding.setSource(actionsHandler);
    }

}
