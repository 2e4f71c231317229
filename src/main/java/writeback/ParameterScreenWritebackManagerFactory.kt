/*
 * Adapts the parameter screen's view model to the writeback manager the reservation map uses. The
 * factory's create wraps a ParameterViewModel in a private manager, and each getter of that
 * manager asks the view model at call time instead of keeping a copy, so the values follow the
 * screen as it changes. Writing back joins the selected places into one value on the view model.
 */
package writeback

import app.indoormap.reservation2.ReservationPointOfInterestItem
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.general.Redirection

/**
 * The factory name is an alias for the parameterscreen package's ParameterScreenWritebackManager,
 * whose create this class overrides.
 */
typealias ParameterScreenWritebackManagerFactory = parameterscreen.ParameterScreenWritebackManager

/**
 * Builds managers that read straight from the parameter screen's view model.
 */
class ParameterScreenWritebackManagerFactoryImpl : ParameterScreenWritebackManagerFactory {
    override fun create(parameterViewModel: ParameterViewModel): ParameterScreenWritebackManager =
        ViewModelWritebackManager(parameterViewModel)

    private class ViewModelWritebackManager(
        private val parameterViewModel: ParameterViewModel,
    ) : ParameterScreenWritebackManager {
        override val buttonId: String?
            get() = parameterViewModel.getButtonId()

        override fun redirection(): Redirection? = parameterViewModel.getRedirection()

        override fun parameterData(): ParameterData? = parameterViewModel.prepareWritebackData()

        // A null input list from the view model becomes an empty list.
        override fun inputs(): List<Input> = parameterViewModel.getInputs3().orEmpty()

        override fun parameterValueFor(input: Input): Any? = parameterViewModel.getInputValue(input)

        /** The ids of the selected places, comma separated, become the map input's value (as ReservationData stores them). */
        override fun writeBack(input: Input, selectedItems: List<ReservationPointOfInterestItem>): Result<Unit> = runCatching {
            // runCatching turns any exception thrown while setting the value into a failed Result;
            // items with ids "a" and "b" are written as "a,b".
            parameterViewModel.setInputValueWithCallback(input, selectedItems.joinToString(",") { it.id })
        }
    }
}
