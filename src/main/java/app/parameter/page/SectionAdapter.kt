/*
 * Turns a page's SectionItem list into RecyclerView rows: getItemViewType picks a barcode,
 * barcode-group, title or input-section type, onCreateViewHolder builds the matching holder from
 * injected providers and host-set properties, and onBindViewHolder hands the item plus
 * barcodeEnabled to holders that implement SectionElementBinder. The barcode type depends on how
 * many PageSection items the whole current list holds. fragmentManager and viewModel are lateinit
 * and must be set before any non-title holder is created.
 */
package app.parameter.page

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BannerScanBinding
import app.binding2.SectionBinding
import app.binding2.SectionFormBinding
import app.binding2.TitleBinding
import app.custommap.CustomMapViewModel
import app.input.DialogFactory
import app.model.ThemeColors
import app.parameter2.ParameterView
import app.reports.parameters.MultiScanBottomSheet
import app.reports.parameters.MultiScanReviewAdapter
import app.reports.parameters.MultiScanScanAdapter
import app.reservationview.IndoorMapReservationWrapperViewModel
import app.resources2.ResourceIds
import app.toolbar.ParameterListAdapterBase
import app.barcode.di.ViewModelFactory2
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.adapter.viewholder.section.BaseSectionViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.section.SectionBarcodeGroupModalOpenerViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.section.SectionBarcodeViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.section.SectionInputsViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.section.TitleViewHolder
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder
import javax.inject.Inject
import javax.inject.Provider

/**
 * Adapter for the sections of a page.
 * Inside there can be input sections, barcode sections or titles.
 */
internal class SectionAdapter @Inject constructor(
    private val inputAdapterProvider: Provider<ParameterTemplateAdapter>,
    private val scanAdapterProvider: Provider<MultiScanScanAdapter>,
    private val reviewAdapterProvider: Provider<MultiScanReviewAdapter>,
    private val barcodeMultiScanHelper: ScanScreenBinder,
    private val viewModelFactoryProvider: Provider<ViewModelFactory2>,
    private val barcodeBottomSheetManager: MultiScanBottomSheet,
    private var isDark: LiveData<Boolean>,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: DialogFactory
) : ParameterListAdapterBase<SectionItem, BaseSectionViewHolder>(
    SectionDiffCallback
) {

    /**
     * Except barcodeEnabled, these values are read only when a holder is created and passed into
     * its constructor, so later changes do not reach holders that already exist.
     */
    lateinit var fragmentManager: FragmentManager
    var styleConfig: ParameterView? = null
    lateinit var viewModel: ParameterViewModel
    var scope: CustomMapViewModel? = null
    var uiHost: IndoorMapReservationWrapperViewModel? = null
    var reservationCallback: IndoorMapReservationViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Read on every bind, so a change shows up in rows bound afterwards.
     */
    var barcodeEnabled: Boolean = false
    var resultPair: Pair<Boolean, String>? = null
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    /**
     * Starts at -1 and is passed as is to barcode-group holders when they are created.
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: BaseSectionViewHolder, position: Int) {
        // Holders that do not implement SectionElementBinder get no bind call at all; the
        // unchecked cast assumes each binder accepts any SectionItem, so a binder declared for a
        // narrower subtype would throw ClassCastException when handed another one.
        if (holder is SectionElementBinder<*>) {
            @Suppress("UNCHECKED_CAST")
            (holder as SectionElementBinder<SectionItem>).showSectionElement(getItem(position), barcodeEnabled)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // Each barcode holder gets new scan and review adapters from the providers, while the
            // scan helper and bottom-sheet manager are single injected instances shared by all
            // holders of this adapter.
            ResourceIds.sectionBarcode -> {
                val binding: BannerScanBinding =
                    BannerScanBinding.inflate(inflater, parent, false).apply {
                        setThemeData(themeColorsLiveData)
                    }
                SectionBarcodeViewHolder(
                    binding,
                    lifecycleOwner,
                    barcodeMultiScanHelper,
                    viewModel,
                    fragmentManager,
                    viewModelFactoryProvider,
                    scanAdapter = scanAdapterProvider.get(),
                    reviewAdapter = reviewAdapterProvider.get(),
                    barcodeBottomSheetManager = barcodeBottomSheetManager,
                    viewPool = recycledViewPool
                )
            }

            // Titles need only the binding and theme colours, so they can be created before
            // fragmentManager or viewModel is set.
            ResourceIds.sectionTitle -> {
                val binding = TitleBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding, themeColorsLiveData)
            }

            ResourceIds.sectionBarcodeGroup -> {
                val binding = SectionFormBinding.inflate(inflater, parent, false).apply {
                    setStateData(themeColorsLiveData)
                }
                // The local copy shadows the property; the holder receives whatever value the
                // property holds at this moment.
                val lifecycleOwner = lifecycleOwner
                SectionBarcodeGroupModalOpenerViewHolder(
                    binding,
                    isDark,
                    viewModel,
                    styleConfig,
                    lifecycleOwner,
                    resultPair,
                    mainThreadHandler,
                    parameterDialogHelper,
                    selectedPosition
                )
            }

            else -> {
                // The default branch covers ResourceIds.sectionInputs and any other type; each
                // input-section holder gets its own ParameterTemplateAdapter from the provider.
                val binding: SectionBinding =
                    SectionBinding.inflate(inflater, parent, false).apply {
                        themeData = themeColorsLiveData
                    }
                SectionInputsViewHolder(
                    binding,
                    inputAdapterProvider.get(),
                    styleConfig,
                    fragmentManager,
                    viewModel,
                    scope,
                    uiHost,
                    reservationCallback,
                    lifecycleOwner,
                    recycledViewPool,
                    themeColorsLiveData,
                    isDark
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is SectionItem.PageSection -> {
                // Counts PageSection items only, titles excluded, across the whole currentList on
                // every call.
                val itemCount = currentList.count { it is SectionItem.PageSection }
                // Example: [title, barcode] gives count 1 and sectionBarcode; [barcode, inputs]
                // gives count 2, so the barcode section becomes sectionBarcodeGroup and the other
                // sectionInputs. Missing attributes or sectionType falls through to sectionInputs.
                if (itemCount > 1 && item.section.attributes?.sectionType == "barcode") {
                    ResourceIds.sectionBarcodeGroup
                } else if (item.section.attributes?.sectionType == "barcode") {
                    ResourceIds.sectionBarcode
                } else {
                    ResourceIds.sectionInputs
                }
            }

            is SectionItem.PageTitle ->
                ResourceIds.sectionTitle
        }
}
