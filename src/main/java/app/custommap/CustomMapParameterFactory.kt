/*
 * Builds a ParameterCustomMapManager for injection sites. The factory keeps no state, so each
 * create call yields a new manager wired only from its arguments.
 */
package app.custommap

import androidx.lifecycle.LifecycleOwner
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.custommap.ItemParameterCustomMapBinding
import app.binding2.MapBinding2

class CustomMapParameterFactory @javax.inject.Inject constructor(

) {
    /**
     * The two bindings and the lifecycle owner may be null; nullness is passed through unchanged,
     * so the manager must cope with it.
     */
    fun create(
        parameterBinding: ItemParameterCustomMapBinding?,
        mapBinding: MapBinding2?,
        viewModel: CustomMapViewModel,
        parameterViewModel: ParameterViewModel,
        carouselAdapter: CarouselAdapter,
        selectedItemsAdapter: SelectedItemsAdapter,
        floorSwitcherAdapter: FloorSwitcherAdapter,
        input: Input,
        lifecycleOwner: LifecycleOwner?,
        mapListenerFactory: MapListenerFactory,
        customMapViewManagerFactory: CustomMapViewBinderFactory
    ): ParameterCustomMapManager {
        // Arguments go through as named, with three renamed: parameterBinding becomes the item
        // binding, mapBinding the fragment template binding, and mapListenerFactory the map view
        // listener factory.
        return ParameterCustomMapManager(
            itemParameterCustomMapBinding = parameterBinding,
            fragmentParameterCustomMapTemplateBinding = mapBinding,
            viewModel = viewModel,
            parameterViewModel = parameterViewModel,
            carouselAdapter = carouselAdapter,
            selectedItemsAdapter = selectedItemsAdapter,
            floorSwitcherAdapter = floorSwitcherAdapter,
            input = input,
            lifecycleOwner = lifecycleOwner,
            mapViewListenerFactory = mapListenerFactory,
            customMapViewManagerFactory = customMapViewManagerFactory
        )
    }
}
