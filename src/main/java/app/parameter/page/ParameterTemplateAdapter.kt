/*
 * Feeds template inputs and descriptive elements into a recycler view, choosing a row holder for
 * each from its type, render attributes and whether the page is in full-screen mode. Callers set
 * viewModel, fragmentManager, the section-label callbacks and the optional hosts before data
 * arrives. updateInputs rebuilds rows from the template and a value map, then submitInputElements
 * settles full-screen mode, drops hidden rows, sorts, resolves dependent choices and filters
 * before submitList. Edits in holders flow back through inputChangeListener into the current rows,
 * while string holders are tracked per input id so a stale one's focus listener can be cleared.
 */
package app.parameter.page

import android.content.res.Configuration
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.auth.device.WebViewClientNetworkTokenHandler
import app.barcode.BaseInputViewHolder
import app.barcode.SliderInputViewHolder
import app.barcode.StandardInputViewHolder
import app.di.factories.SliderModelFactory
import app.input.AccessibilityHelper
import app.input.DialogFactory
import app.injection.attachment.AttachmentViewModelAdapter
import app.parameter.ParameterDateFormatter
import app.parameter.ParameterDateValues
import app.parameter.ParameterValidator
import app.parameter.multiselect.PagedReferenceListAdapter
import app.parameter.multiselect.ReferenceListObserver
import app.parameter2.ParameterPerformanceTracker
import app.parameter2.ParameterView
import app.reports.parameters.MultiScanBottomSheet
import app.reports.parameters.MultiScanReviewAdapter
import app.reports.parameters.MultiScanScanAdapter
import app.reservationview.IndoorMapReservationWrapperViewModel
import app.reservationview.ReservationRenderer
import app.resources2.OfflineModeManager
import app.resources2.ResourceIds
import app.toolbar.ParameterListAdapterBase
import app.custommap.CustomMapViewModel
import app.binding2.BooleanItemBinding
import app.binding2.ActionDetailBinding
import app.binding2.BannerScanBinding
import app.binding2.DetailBinding
import app.binding2.InputParameterBinding2
import app.binding2.ItemDetailBinding3
import app.binding2.ListBinding
import app.binding2.ParameterBinding
import app.binding2.CardItemBinding2
import app.binding2.ParameterDetailBinding
import app.binding2.ParameterEditBinding
import app.binding2.ParameterFormBinding
import app.binding2.ParameterFormBinding2
import app.binding2.ParameterInputBinding6
import app.binding2.ParameterModalBaseBinding2
import app.binding2.ParameterRichTextBinding
import app.binding2.RankingItemBinding
import app.binding2.ReferenceListModalBinding2
import app.binding2.SectionBinding
import app.binding2.SingleScanBinding
import app.binding2.ParamsInputBinding
import app.binding2.ImageItemBinding2
import app.binding2.DescriptiveElementBaseBinding
import com.zennetec.mobilesky.deeplink.DeepLinkRouter
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.adapter.viewholder.DescriptiveElementViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterAttachmentItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterBarcodeModalOpenerViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterBarcodeMultiScanViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterBarcodeSingleScanViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterBooleanItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterChoiceInlineItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterChoiceItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterChoicePagingItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterCustomMapModalOpenerViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterDateItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterDescriptiveCardItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterImageItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterIndoorMapReservationWrapperInlineViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterInlineReferenceListViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterNumberItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterRankingItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterRankingPagingItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterReferenceListModalOpenerViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterRichTextItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterSignatureItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterStringItemViewHolder
import com.zennetec.mobilesky.parameter.adapter.viewholder.ParameterViewHolder
import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanBinder
import com.zennetec.mobilesky.ui.documents.templates.cells.OfflineWebViewClient
import com.zennetec.mobilesky.ui.utils.FontScale
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.findCommentAction
import app.barcode.InputBinder
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.ScanScreenBinder as MultiGroupScanBinder
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.offline.OfflineCacheManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElementType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import com.zennetec.storage.FileStore
import webview.WebViewClientDelegates
import kotlinx.coroutines.cancelChildren
import javax.inject.Inject
import javax.inject.Provider
import properties.InputFormScreenPropertyProvider
import cards.MobileCardsPropertyProvider
import app.barcode.di.ViewModelFactory2
import app.model.ThemeColors
import timber.log.Timber

/**
 * Every dependency arrives by injection and is handed on to the holders built in
 * onCreateViewHolder. Some holders get an object fetched from a Provider at the moment they are
 * created: the reference-list adapter, the scan and review adapters, the number validator and the
 * API version. Other holders receive the Provider itself. When offlineRepository is null,
 * rich-text holders get no web view client.
 */
class ParameterTemplateAdapter @Inject internal constructor(
    private val fileVault: FileStore,
    private val offlineModeTracker: OfflineModeManager,
    private val referenceListAdapterProvider: Provider<PagedReferenceListAdapter>,
    private val scanAdapterProvider: Provider<MultiScanScanAdapter>,
    private val reviewAdapterProvider: Provider<MultiScanReviewAdapter>,
    private val parameterPerformanceTracker: ParameterPerformanceTracker,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDark: LiveData<Boolean>,
    private val apiVersionProvider: Provider<ApiVersion>,
    private val indoorMapReservationConductor: ReservationRenderer,
    private val mainThreadHandler: Handler,
    private val referenceListHelper: ReferenceListObserver,
    private val barcodeSingleScanHelper: BarcodeSingleScanBinder,
    private val barcodeMultiScanHelper: MultiGroupScanBinder,
    private val viewModelFactoryProvider: Provider<ViewModelFactory2>,
    private val barcodeBottomSheetManager: MultiScanBottomSheet,
    private val inputFormScreenPropertyProvider: InputFormScreenPropertyProvider,
    private val parameterVoiceOver: AccessibilityHelper,
    private val parameterDialogHelper: DialogFactory,
    private val parameterNumberItemHelperProvider: Provider<ParameterValidator>,
    private val offlineRepository: OfflineCacheManager?,
    private val linkManager: DeepLinkHandler,
    private val linkHandlingResultRouter: DeepLinkRouter,
    private val webViewClientNetworkTokenHandler: WebViewClientNetworkTokenHandler,
    private val webViewClientDelegates: WebViewClientDelegates,
    private val sliderModelFactory: SliderModelFactory,
    private val mobileCardsPropertyProvider: MobileCardsPropertyProvider,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    private val parameterDateFormatter: ParameterDateFormatter
) : ParameterListAdapterBase<InputValue<InputElement>, ParameterViewHolder>(InputValueDiffCallback) {
    // Starts true and is cleared by trackInitialRender, so onInitialRender is reported at most
    // once for the life of this adapter.
    private var performanceTrackingPending = true

    // Passed unchanged to the indoor-map holder, together with the next three fields; any of them
    // may still be null when that holder is created.
    var indoorMapHost: IndoorMapReservationWrapperViewModel? = null
    internal var indoorMapReservationController: IndoorMapReservationViewModel? = null
    var bindingHandler: ParameterView? = null
    var coroutineScope: CustomMapViewModel? = null

    // Handed to several holders. When it is null, onCreateViewHolder also skips cancelling
    // coroutines before an indoor-map holder is built.
    var lifecycleOwner: LifecycleOwner? = null
    // Shared with the nested lists inside the paging-choice, inline reference list and multi-scan
    // holders, so their child views can be reused across rows.
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    // These four must be assigned before rows are submitted or holders are created; reading one
    // earlier throws UninitializedPropertyAccessException. fragmentManager is used only by the two
    // barcode scan holders. The label callbacks go to the inline reference list holder, and
    // hideParentSectionLabel also goes to the indoor-map holder.
    lateinit var fragmentManager: FragmentManager
    lateinit var viewModel: ParameterViewModel
    lateinit var hideParentSectionLabel: () -> Unit
    lateinit var showParentSectionLabel: () -> Unit

    // Handed to holders as their value updater. It mutates the value of the first row in
    // currentList whose element name matches, and it does not call submitList, so no diff or
    // rebind follows. If no row has that name, nothing changes; if several rows share the name,
    // only the first is updated.
    private val inputChangeListener = object : InputValueListener {
        override fun onInputValueChanged(
            input: Input,
            value: Any?,
        ) {
            currentList.find { it.inputElement.name == input.name }?.also { it.value = value }
        }
    }

    // Maps an input id to the string holder most recently bound for it. Entries are added in
    // registerStringViewHolder and removed in onViewRecycled.
    private var stringItemViewHolders: MutableMap<String, ParameterStringItemViewHolder> =
        mutableMapOf()

    lateinit var sectionHeaderModel: SectionBinding
    // Read only when a holder is created and passed as an Int. A holder therefore keeps the value
    // it got at construction and does not see later changes to this field.
    var focusedPosition: Int = RecyclerView.NO_POSITION
    // Keeps only the newest indoor-map binding. Each new map holder replaces it, while older
    // holders keep the binding they were built with.
    private var mapViewBinding: ItemDetailBinding3? = null
    // Written in submitInputElements before submitList runs, because filterRenderableElements,
    // getItemViewType and onBindViewHolder all read it to choose and bind rows.
    private var fullScreenMode: Boolean = false

    companion object {}

    // Called at the end of every bind, but only the first call passes through to the tracker.
    private fun trackInitialRender() {
        if (performanceTrackingPending) {
            performanceTrackingPending = false
            parameterPerformanceTracker.onInitialRender()
        }
    }

    // Inputs look up their value by name and descriptive elements by id; any other element kind
    // gets null. For example, with values {"age": 5}, an Input named "age" yields 5. A descriptive
    // element with no entry in the map gets null, and filterRenderableElements later drops it.
    private fun getInputValue(input: InputElement, values: Map<String, Any?>): Any? {
        return when (input) {
            is Input -> values[input.name]
            is DescriptiveElement -> values[input.id]
            else -> null
        }
    }

    // Finds the template input that has the same name and takes its comment action from
    // findCommentAction. It then looks in the payload input's parameterActions for the action with
    // the same id, copies the template's localValue into it, and returns that value. The result is
    // null unless both elements are Input and a matching action is found. If the template has no
    // comment action, a payload action whose id is null still matches and gets a null localValue.
    private fun syncParameterActionValue(
        allInputs: List<InputElement>,
        input: InputElement,
    ): String? {
        val inputFromTemplate = allInputs.find { it.name == input.name }
        if (input is Input && inputFromTemplate is Input) {
            val parameterAction =
                findCommentAction(inputFromTemplate)
            val parameterActionsInputFromPayload = input.parameterActions

            val foundAction =
                parameterActionsInputFromPayload?.find { it?.id == parameterAction?.id } ?: return null
            foundAction.localValue = parameterAction?.localValue
            return parameterAction?.localValue
        }
        return null
    }

    // Rows are removed in two steps. Descriptive elements without a value are always dropped, and
    // in full-screen mode only Input rows remain. Example: [Input a, descriptive d with null
    // value, descriptive e with "x"] becomes [a, e] normally and [a] in full-screen mode.
    private fun filterRenderableElements(
        inputValuesElements: List<InputValue<InputElement>>,
    ): List<InputValue<InputElement>> {
        val filteredElements =
            inputValuesElements.filterNot { it.inputElement is DescriptiveElement && it.value == null }

        return when (fullScreenMode) {
            true ->
                filteredElements.filter { it.inputElement is Input }
            else -> filteredElements
        }
    }

    // An explicit isInFullScreen always wins. When it is null, the mode is computed from the
    // incoming rows by isSingleFullScreenInput, and a null list means false. A null list also
    // submits an empty list, which clears the adapter.
    fun submitInputElements(
        inputs: List<InputValue<InputElement>>?,
        isInFullScreen: Boolean?,
    ) {
        fullScreenMode = isInFullScreen ?: run {
            if (inputs != null) {
                isSingleFullScreenInput(inputs.toList())
            } else {
                false
            }
        }

        // sortedBy is stable, so rows with equal order keep their incoming order.
        val sortedInputs =
            inputs?.toList()
                ?.filter { !it.inputElement.hidden }
                ?.sortedBy { it.inputElement.order }
                ?.map {
                    var data = it
                    val input = it.inputElement
                    // Choice inputs that name a dependent field are replaced by the view model's
                    // resolved input through copy, which keeps the row's value, comment and
                    // attachment flag. The cast assumes every CHOICE element here is an Input; any
                    // other element kind would throw ClassCastException.
                    if (input.type == InputType.CHOICE &&
                        !input.attributes?.dependentFieldName.isNullOrEmpty()
                    ) {
                        data =
                            it.copy(
                                inputElement = viewModel.resolveChoiceInput(input as Input),
                            )
                    }
                    return@map data
                } ?: emptyList()

        submitList(filterRenderableElements(sortedInputs))
    }

    // Rebuilds every row from scratch: the value comes from the values map, the comment from the
    // template's comment action, and the attachment flag from the view model. The result then goes
    // through the same path as a direct submitInputElements call.
    fun updateInputs(
        allInputs: List<InputElement>,
        currentInputs: List<InputElement>,
        values: Map<String, Any?>,
        isInFullScreen: Boolean?,
    ) {
        //Drop inputs that don't exist in the updated input list
        val filteredToUpdateInputListIncludingDescriptiveElement =
            currentInputs.toList().filter { currentInput ->
                currentInput in allInputs || currentInput is DescriptiveElement ||
                //Also keep inputs whose name matches the name of an input in the updated list
                    allInputs.any { origInputElement ->
                        currentInput.name == origInputElement.name
                    }
            }

        // Rows keep the order of currentInputs at this point; submitInputElements re-sorts them by
        // order.
        submitInputElements(
            inputs =
                filteredToUpdateInputListIncludingDescriptiveElement.map { input ->
                    val syncedParameterActionValue =
                        syncParameterActionValue(allInputs, input)
                    InputValue(
                        inputElement = input,
                        value = getInputValue(input, values),
                        commentValue = syncedParameterActionValue,
                        hasAttachments =
                            when (input.name) {
                                null -> false
                                else -> viewModel.isInputActionAvailable(input)
                            },
                    )
                },
            isInFullScreen = isInFullScreen,
        )
    }

    // The id is the element id's hash widened to Long. Kotlin's hashCode on null is 0, so every
    // element without an id gets 0, and different ids can share a hash. This matters only when
    // stable ids are enabled.
    override fun getItemId(position: Int): Long = getItem(position).inputElement.id.hashCode().toLong()

    // Returns false when the template is not loaded yet, when the number of visible Input rows is
    // not exactly one, when that input does not support full screen, or when its page has no
    // single full-screen input. Example: one visible string input plus two descriptive elements
    // gives one candidate, so the page checks run. Two visible inputs return false at once.
    fun isSingleFullScreenInput(
        inputValuesElements: List<InputValue<InputElement>>,
    ): Boolean {
        val templateModel =
            viewModel.getParameterTemplateLiveData().value ?: return false
        val inputs =
            inputValuesElements
                .filter {
                    it.inputElement.hidden.not() &&
                        it.inputElement !is DescriptiveElement &&
                        it.inputElement is Input
                }

        // if there are multiple inputs, don't allow full screen mode
        val input = if (inputs.size == 1) inputs[0].inputElement as Input else return false

        if (input.isFullScreenSupported().not()) {
            return false
        } else {
            val page = templateModel.getPageFromInput(input)
            return page?.getSingleFullScreenInputInPage() != null
        }
    }

    // Each id returned here must match a branch in onCreateViewHolder. For CHOICE, a null inline
    // counts as inline: an image render that is inline in full-screen mode gets the paging item.
    // Any other image render, or inline set to false, gets CHOICE_ITEM, and everything else gets
    // CHOICE_INLINE_ITEM.
    override fun getItemViewType(position: Int): Int {
        val inputElement = getItem(position).inputElement
        return when (inputElement.type) {
            InputType.STRING -> ResourceIds.STRING_ITEM
            InputType.DATE_TIME -> ResourceIds.DATE_ITEM
            // A literal rather than a ResourceIds constant. onCreateViewHolder matches it with the
            // same literal, so both places have to change together.
            InputType.NUMBER -> 1000
            InputType.BOOLEAN -> ResourceIds.BOOLEAN_ITEM
            InputType.ATTACHMENT -> ResourceIds.ATTACHMENT_ITEM
            InputType.CHOICE ->
                if (inputElement.attributes?.renderType == RenderType.IMAGE && inputElement.attributes?.inline != false && fullScreenMode) {
                    ResourceIds.CHOICE_PAGING_ITEM
                } else if (inputElement.attributes?.inline == false || inputElement.attributes?.renderType == RenderType.IMAGE) {
                    ResourceIds.CHOICE_ITEM
                } else {
                    ResourceIds.CHOICE_INLINE_ITEM
                }

            // Reference and screen inputs share one rule: an inline list in full-screen mode,
            // otherwise a modal opener.
            InputType.REFERENCE, InputType.SCREEN ->
                if (fullScreenMode) {
                    ResourceIds.INLINE_REFERENCE_LIST
                } else {
                    ResourceIds.REFERENCE_LIST_MODAL_OPENER
                }

            InputType.SIGNATURE -> ResourceIds.SIGNATURE_ITEM
            InputType.RANKING ->
                if (fullScreenMode) {
                    ResourceIds.RANKING_PAGING_ITEM
                } else {
                    ResourceIds.RANKING_ITEM
                }

            InputType.CUSTOM_MAP ->
                if (fullScreenMode) {
                    ResourceIds.INDOOR_MAP_RESERVATION
                } else {
                    ResourceIds.CUSTOM_MAP_MODAL_OPENER
                }

            // maxEntries is parsed from text. Missing or non-numeric text becomes 0, so "3" gives
            // multi-scan while "1", "abc" or null give single scan. Only inline or unset barcode
            // inputs in full-screen mode get a scan screen; all other barcode inputs get the modal
            // opener.
            InputType.BARCODE ->
                if (inputElement.attributes?.inline != false && fullScreenMode) {
                    val maxEntries = inputElement.attributes?.maxEntries?.toIntOrNull() ?: 0
                    if (maxEntries > 1) {
                        ResourceIds.BARCODE_MULTI_SCAN
                    } else {
                        ResourceIds.BARCODE_SINGLE_SCAN
                    }
                } else {
                    ResourceIds.BARCODE_MODAL_OPENER
                }

            DescriptiveElementType.Text, DescriptiveElementType.RICH_TEXT -> ResourceIds.RICH_TEXT_ITEM
            DescriptiveElementType.Image -> ResourceIds.IMAGE_ITEM
            // The view type is whatever id the view model returns for the card's viewId.
            // onCreateViewHolder reaches it only in its final else, so if that id equals an
            // earlier branch's id, that other holder is built instead.
            DescriptiveElementType.Card -> viewModel.getItemId(inputElement.attributes?.viewId)
            else -> {
                // -1 falls through to the final branch of onCreateViewHolder, which builds a
                // string holder unless -1 is a registered layout.
                Timber.d("ParameterTemplateAdapter Unknown type: ${inputElement.type}")
                -1
            }
        }
    }

    // Only the very last row of the whole list is marked as last in group. Holders that do not
    // implement InputBinder get no bind call. The first-in-page flag is false while the template
    // is not loaded. Rows with a null id skip string-holder registration, and every bind ends by
    // reporting the initial render once.
    override fun onBindViewHolder(
        holder: ParameterViewHolder,
        position: Int,
    ) {
        val input = getItem(position)
        (holder as? DescriptiveElementViewHolder)?.lastInGroup = position == itemCount - 1

        @Suppress("UNCHECKED_CAST")
        (holder as? InputBinder<InputElement>)?.bindInput(
            input,
            fullScreenMode,
            viewModel.getParameterTemplateLiveData().value?.isFirstInputInPage(input.inputElement) ?: false,
            themeColorsLiveData,
        )

        input.inputElement.id?.also { inputId ->
            registerStringViewHolder(holder, inputId)
        }

        trackInitialRender()
    }

    // The branches are checked in order and the first one whose id equals viewType wins. Every
    // binding is inflated with attachToParent false, because RecyclerView attaches the item view
    // itself. Bindings receive bindingHandler, which may be null.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ParameterViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == ResourceIds.RICH_TEXT_ITEM) {
            // Without an offline repository, the rich-text holder gets a null web view client.
            val webViewClient =
                offlineRepository?.let {
                    OfflineWebViewClient(
                        offlineRepository = it,
                        offlineModeTracker = offlineModeTracker,
                        linkManager = linkManager,
                        linkHandlingResultRouter = linkHandlingResultRouter,
                        fragmentStackManager = null,
                        webViewClientNetworkTokenHandler = webViewClientNetworkTokenHandler,
                    )
                }

            val richTextBinding = ParameterRichTextBinding.inflate(inflater, parent, false)
            richTextBinding.setParameterView(bindingHandler)
            ParameterRichTextItemViewHolder(
                binding = richTextBinding,
                viewModel = viewModel,
                mainThreadHandler = mainThreadHandler,
                mediaHtmlWebViewClient = webViewClient,
                webViewClientDelegates = webViewClientDelegates,
                offlineModeTracker = offlineModeTracker,
                themeColorsLiveData = themeColorsLiveData,
            )
        } else if (viewType == ResourceIds.IMAGE_ITEM) {
            val imageBinding = ImageItemBinding2.inflate(inflater, parent, false)
            imageBinding.setParameterView(bindingHandler)
            ParameterImageItemViewHolder(
                binding = imageBinding,
                viewModel = viewModel,
                mainThreadHandler = mainThreadHandler,
                offlineModeTracker = offlineModeTracker,
                themeColorsLiveData = themeColorsLiveData,
                isDark = isDark,
            )
        } else if (viewType == ResourceIds.STRING_ITEM) {
            val viewBinding = InputParameterBinding2.inflate(inflater, parent, false)
            viewBinding.setViewModel(bindingHandler)
            ParameterStringItemViewHolder(
                binding = viewBinding,
                isDarkLiveData = isDark,
                valueUpdater = inputChangeListener,
                viewModel = viewModel,
                mainThreadHandler = mainThreadHandler,
                parameterDialogHelper = parameterDialogHelper,
                offlineModeTracker = offlineModeTracker,
                themeColorsLiveData = themeColorsLiveData,
                currentPositionInRecyclerView = focusedPosition,
            )
        } else if (viewType == ResourceIds.DATE_ITEM) {
            val viewBinding = CardItemBinding2.inflate(inflater, parent, false)
            viewBinding.setParameterViewModel(bindingHandler)
            val dateValues =
                ParameterDateValues(
                    inputFormScreenPropertyProvider = inputFormScreenPropertyProvider,
                    parameterViewModel = viewModel,
                    parameterDateFormatter = parameterDateFormatter,
                )
            ParameterDateItemViewHolder(
                binding = viewBinding,
                mainThreadHandler = mainThreadHandler,
                themeColorsLiveData = themeColorsLiveData,
                isDarkLiveData = isDark,
                offlineModeTracker = offlineModeTracker,
                parameterDateItemHelper = dateValues,
                viewModel = viewModel,
                parameterDialogHelper = parameterDialogHelper,
                currentPositionInRecyclerView = focusedPosition,
            )
        } else if (viewType == ResourceIds.BOOLEAN_ITEM) {
            val viewBinding = BooleanItemBinding.inflate(inflater, parent, false)
            viewBinding.setParameterView(bindingHandler)
            ParameterBooleanItemViewHolder(viewBinding, isDark, themeColorsLiveData, offlineModeTracker, viewModel, parameterDialogHelper, focusedPosition, inputChangeListener)
        } else if (viewType == 1000) {
            // Uses the slider holder only when the font scale is at least the largest step and the
            // screen-size class is not exactly LARGE. A phone at the largest font gets the slider
            // and a LARGE tablet gets the standard holder. An XLARGE screen also gets the slider,
            // because only LARGE is excluded.
            val config = parent.context.resources.configuration
            val isLargeFonts = config.fontScale >= FontScale.Largest.value
            val isNotLargeScreen = (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_LARGE
            val shouldRenderSlider: Boolean = isLargeFonts && isNotLargeScreen
            // Each number holder gets its own validator from the provider, and both kinds are
            // wrapped in ParameterNumberItemViewHolder.
            val holder: BaseInputViewHolder =
                if (shouldRenderSlider) {
                    SliderInputViewHolder(
                        binding = ParameterEditBinding.inflate(inflater, parent, false),
                        actionsHandler = bindingHandler,
                        context = parent.context,
                        valueUpdater = inputChangeListener,
                        viewModel = viewModel,
                        mainThreadHandler = mainThreadHandler,
                        themeColorsLiveData = themeColorsLiveData,
                        offlineModeTracker = offlineModeTracker,
                        parameterDialogHelper = parameterDialogHelper,
                        currentPositionInRecyclerView = focusedPosition,
                        sliderModelFactory = sliderModelFactory,
                        isDarkLiveData = isDark,
                        parameterNumberItemHelper = parameterNumberItemHelperProvider.get(),
                    )
                } else {
                    StandardInputViewHolder(
                        binding = ParameterBinding.inflate(inflater, parent, false),
                        actionsHandler = bindingHandler,
                        context = parent.context,
                        valueUpdater = inputChangeListener,
                        viewModel = viewModel,
                        mainThreadHandler = mainThreadHandler,
                        themeColorsLiveData = themeColorsLiveData,
                        offlineModeTracker = offlineModeTracker,
                        parameterDialogHelper = parameterDialogHelper,
                        currentPositionInRecyclerView = focusedPosition,
                        sliderModelFactory = sliderModelFactory,
                        isDarkLiveData = isDark,
                        parameterNumberItemHelper = parameterNumberItemHelperProvider.get(),
                    )
                }

            ParameterNumberItemViewHolder(holder)
        } else if (viewType == ResourceIds.NUMBER_ITEM) {
            val viewBinding = ParameterBinding.inflate(inflater, parent, false)
            viewBinding.setSource(bindingHandler)
            val holder =
                StandardInputViewHolder(
                    binding = viewBinding,
                    actionsHandler = bindingHandler,
                    context = parent.context,
                    valueUpdater = inputChangeListener,
                    viewModel = viewModel,
                    mainThreadHandler = mainThreadHandler,
                    themeColorsLiveData = themeColorsLiveData,
                    offlineModeTracker = offlineModeTracker,
                    parameterDialogHelper = parameterDialogHelper,
                    currentPositionInRecyclerView = focusedPosition,
                    sliderModelFactory = sliderModelFactory,
                    isDarkLiveData = isDark,
                    parameterNumberItemHelper = parameterNumberItemHelperProvider.get(),
                )
            ParameterNumberItemViewHolder(holder)
        } else if (viewType == ResourceIds.ATTACHMENT_ITEM) {
            // Header, footer, storage and action state are all set on the binding before the
            // holder wraps it.
            val viewBinding = ParameterModalBaseBinding2.inflate(inflater, parent, false)
            viewBinding.setHeaderModel(bindingHandler)
            viewBinding.setFooterModel(bindingHandler)
            viewBinding.setStorage(fileVault)
            viewBinding.setActionState(AttachmentViewModelAdapter(viewModel))
            ParameterAttachmentItemViewHolder(
                binding = viewBinding,
                isDarkLiveData = isDark,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel,
                mainThreadHandler = mainThreadHandler,
                parameterDialogHelper = parameterDialogHelper,
                currentPositionInRecyclerView = focusedPosition,
            )
        } else if (viewType == ResourceIds.CHOICE_ITEM) {
            val viewBinding = DetailBinding.inflate(inflater, parent, false)
            viewBinding.setItem(bindingHandler)
            ParameterChoiceItemViewHolder(viewBinding, isDark, viewModel, mainThreadHandler, offlineModeTracker, themeColorsLiveData, parameterDialogHelper, focusedPosition)
        } else if (viewType == ResourceIds.CHOICE_INLINE_ITEM) {
            val viewBinding = ActionDetailBinding.inflate(inflater, parent, false)
            viewBinding.setIcon(bindingHandler)
            ParameterChoiceInlineItemViewHolder(viewBinding, isDark, viewModel, offlineModeTracker, themeColorsLiveData, bindingHandler, parameterDialogHelper, focusedPosition, inputChangeListener)
        } else if (viewType == ResourceIds.CHOICE_PAGING_ITEM) {
            val viewBinding = ParameterFormBinding2.inflate(inflater, parent, false)
            viewBinding.setFormState(bindingHandler)
            ParameterChoicePagingItemViewHolder(viewBinding, inputChangeListener, viewModel, recycledViewPool, themeColorsLiveData, offlineModeTracker)
        } else if (viewType == ResourceIds.REFERENCE_LIST_MODAL_OPENER) {
            val viewBinding = ReferenceListModalBinding2.inflate(inflater, parent, false)
            viewBinding.setParameterView(bindingHandler)
            ParameterReferenceListModalOpenerViewHolder(viewBinding, isDark, viewModel, mainThreadHandler, offlineModeTracker, parameterVoiceOver, themeColorsLiveData, parameterDialogHelper, focusedPosition)
        } else if (viewType == ResourceIds.INLINE_REFERENCE_LIST) {
            // The adapter and API version are fetched from their providers each time an inline
            // reference list holder is created.
            val viewBinding = ParamsInputBinding.inflate(inflater, parent, false)
            viewBinding.setValue(bindingHandler)
            val adapter = referenceListAdapterProvider.get()
            val apiVersion = apiVersionProvider.get()
            ParameterInlineReferenceListViewHolder(
                viewBinding,
                lifecycleOwner,
                viewModel,
                inputChangeListener,
                adapter,
                apiVersion,
                hideParentSectionLabel,
                showParentSectionLabel,
                recycledViewPool,
                offlineModeTracker,
                themeColorsLiveData = themeColorsLiveData,
                referenceListHelper = referenceListHelper,
            )
        } else if (viewType == ResourceIds.SIGNATURE_ITEM) {
            val viewBinding = ParameterFormBinding.inflate(inflater, parent, false)
            viewBinding.setItem(bindingHandler)
            viewBinding.setOption(viewModel)
            viewBinding.setStorage(fileVault)
            ParameterSignatureItemViewHolder(viewBinding, isDark, viewModel, parameterDialogHelper, focusedPosition)
        } else if (viewType == ResourceIds.RANKING_ITEM) {
            val viewBinding = RankingItemBinding.inflate(inflater, parent, false)
            viewBinding.setParameterView(bindingHandler)
            ParameterRankingItemViewHolder(viewBinding, viewModel, isDark, mainThreadHandler, parameterDialogHelper, focusedPosition)
        } else if (viewType == ResourceIds.RANKING_PAGING_ITEM) {
            val viewBinding = ListBinding.inflate(inflater, parent, false)
            viewBinding.setItem(bindingHandler)
            ParameterRankingPagingItemViewHolder(viewBinding)
        } else if (viewType == ResourceIds.CUSTOM_MAP_MODAL_OPENER) {
            val viewBinding = ParameterInputBinding6.inflate(inflater, parent, false)
            viewBinding.setTheme(bindingHandler)
            viewBinding.setOptions(offlineModeTracker)
            ParameterCustomMapModalOpenerViewHolder(viewBinding)
        } else if (viewType == ResourceIds.BARCODE_MODAL_OPENER) {
            val viewBinding = ParameterDetailBinding.inflate(inflater, parent, false)
            viewBinding.setItem(bindingHandler)
            ParameterBarcodeModalOpenerViewHolder(viewBinding, isDark, viewModel, mainThreadHandler, parameterDialogHelper, focusedPosition)
        } else if (viewType == ResourceIds.BARCODE_SINGLE_SCAN) {
            // Reads fragmentManager, so that field must already be set when a single-scan row
            // first appears; the multi-scan branch below has the same need.
            val viewBinding = SingleScanBinding.inflate(inflater, parent, false)
            viewBinding.setStatus(themeColorsLiveData)
            viewBinding.setEnabled(isDark)
            ParameterBarcodeSingleScanViewHolder(
                viewBinding,
                lifecycleOwner,
                barcodeSingleScanHelper,
                viewModel,
                inputChangeListener,
                viewModelFactoryProvider,
                fragmentManager,
            )
        } else if (viewType == ResourceIds.BARCODE_MULTI_SCAN) {
            // Each multi-scan holder gets scan and review adapters fetched at creation, and shares
            // the adapter's bottom sheet manager and view pool.
            val viewBinding = BannerScanBinding.inflate(inflater, parent, false)
            viewBinding.setThemeData(themeColorsLiveData)
            val scanAdapter = scanAdapterProvider.get()
            val reviewAdapter = reviewAdapterProvider.get()
            ParameterBarcodeMultiScanViewHolder(
                viewBinding,
                lifecycleOwner,
                barcodeMultiScanHelper,
                viewModel,
                inputChangeListener,
                viewModelFactoryProvider,
                fragmentManager,
                scanAdapter,
                reviewAdapter,
                barcodeBottomSheetManager,
                recycledViewPool,
            )
        } else if (viewType == ResourceIds.INDOOR_MAP_RESERVATION) {
            // Cancels the children of the shared lifecycle owner's scope before a new map holder is
            // built, so any coroutines started in that scope, not only map ones, stop here. The
            // scope itself stays active, so later launches in it, the new holder's among them, run.
            lifecycleOwner?.lifecycleScope?.coroutineContext?.cancelChildren()
            mapViewBinding = null
            // The new binding is stored in mapViewBinding before the holder is built, and
            // checkNotNull reads it back from that field.
            mapViewBinding = ItemDetailBinding3.inflate(inflater, parent, false)
            val viewBinding =
                checkNotNull(mapViewBinding) { "map view binding cannot be null" }
            ParameterIndoorMapReservationWrapperInlineViewHolder(
                viewBinding,
                indoorMapHost,
                indoorMapReservationController,
                coroutineScope,
                viewModel,
                indoorMapReservationConductor,
                lifecycleOwner,
                hideParentSectionLabel,
            )
        } else {
            // A registered layout id gets a card holder built from its SGV model. Any other
            // unmatched id, including -1, gets a plain string holder.
            if (viewModel.isLayoutRegistered(viewType)) {
                val model = viewModel.getSgvModelByLayoutId(viewType)
                createDescriptiveCardViewHolder(parent, inflater, model)
            } else {
                val viewBinding = InputParameterBinding2.inflate(inflater, parent, false)
                viewBinding.setViewModel(bindingHandler)
                ParameterStringItemViewHolder(
                    binding = viewBinding,
                    isDarkLiveData = isDark,
                    valueUpdater = inputChangeListener,
                    viewModel = viewModel,
                    mainThreadHandler = mainThreadHandler,
                    parameterDialogHelper = parameterDialogHelper,
                    offlineModeTracker = offlineModeTracker,
                    themeColorsLiveData = themeColorsLiveData,
                    currentPositionInRecyclerView = focusedPosition,
                )
            }
        }
    }

    /**
     * If another string item holder was registered for this input, clear its focus listener
     * before registering the new viewHolder
     * */
    private fun registerStringViewHolder(
        holder: ParameterViewHolder,
        inputId: String,
    ) {
        // A previously registered holder loses its focus listener only when it is a different
        // holder. The entry is then overwritten only if the new holder is a string holder;
        // otherwise the old entry stays, now without its listener.
        if (stringItemViewHolders.containsKey(inputId)) {
            val deletedViewHolder = stringItemViewHolders[inputId]

            if (deletedViewHolder != null && deletedViewHolder != holder) {
                val etInputString = deletedViewHolder.binding.inputField

                // Clearing the listener means a view still bound to an older row no longer reacts
                // to focus changes for this input.
                etInputString.onFocusChangeListener = null
            }
        }

        val updatedViewHolder = holder as? ParameterStringItemViewHolder

        updatedViewHolder?.also {
            stringItemViewHolders[inputId] = it
        }
    }

    // Returns the superclass's decision without any cleanup of its own.
    override fun onFailedToRecycleView(holder: ParameterViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
    }

    // onStart and onStop follow attach and detach, so a holder may start and stop several times
    // before it is recycled.
    override fun onViewAttachedToWindow(holder: ParameterViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onStart()
    }

    override fun onViewDetachedFromWindow(holder: ParameterViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onStop()
    }

    // Builds a new map on each recycle rather than removing keys in place.
    override fun onViewRecycled(holder: ParameterViewHolder) {
        super.onViewRecycled(holder)

        // Drops only entries whose holder is the one being recycled and keeps every other
        // registration, so the recycled holder is re-added only when it is next bound.
        stringItemViewHolders = stringItemViewHolders.filter { it.value != holder }.toMutableMap()
    }

    // rootView is the model found for the layout id and may be null; it is passed through
    // unchecked as rootSgView.
    private fun createDescriptiveCardViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        rootView: SGVModel?,
    ): ParameterDescriptiveCardItemViewHolder {
        val binding = DescriptiveElementBaseBinding.inflate(inflater, parent, false)
        binding.setData(themeColorsLiveData)
        return ParameterDescriptiveCardItemViewHolder(
            binding = binding,
            viewModel = viewModel,
            rootSgView = rootView,
            mainThreadHandler = mainThreadHandler,
            offlineModeTracker = offlineModeTracker,
            themeColorsLiveData = themeColorsLiveData,
            isDark = isDark,
            mobileCardsPropertyProvider = mobileCardsPropertyProvider,
            appseeAnalyticsTracker = appseeAnalyticsTracker,
        )
    }
}
