/*
 * Shows one page of parameter inputs as a vertical list of sections inside a nested RecyclerView,
 * with a banner built from the page's first note. The constructor sets up the section adapter with
 * the view models, the fragment manager and the lifecycle owner. It also installs an item animator
 * whose reuse data reads the currently bound page. bind() uses the page's single full-screen input
 * and its sections to decide whether the list may scroll, and replaces the layout manager only
 * when its scroll mode must change. It then submits a title item followed by one item per non-null
 * section, and refreshes the banner. currentPage is the state that bind(), sectionId, getPage()
 * and the animator's reuse data all share.
 */
package app.parameter.page

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PageBinding
import app.custommap.CustomMapViewModel
import app.homepage.CarouselSectionView
import app.input.DialogFactory
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.parameter2.ParameterView
import app.reservationview.IndoorMapReservationWrapperViewModel
import app.resources2.OfflineModeManager
import report.page.PageViewHolderReuseManager
import report.page.PageViewHolderReuseData
import report.page.ViewHolderReuseDataProvider
import app.ui.util.ColorUtils2
import app.ui.util.DialogUtils
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.adapter.VerticalLayoutManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.utils.AccessibilityUtils

/**
 * Also serves as a CarouselSectionView, exposing the inner list and the bound page's id through
 * recyclerView and sectionId.
 */
internal class PageViewHolder(
    private val binding: PageBinding,
    private val sectionAdapter: SectionAdapter,
    private val fragmentManager: FragmentManager,
    private val actionsHandler: ParameterView?,
    private val viewModel: ParameterViewModel,
    private val parameterCustomMapViewModel: CustomMapViewModel?,
    private val indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
    private val indoorMapReservationViewModel: IndoorMapReservationViewModel?,
    private val lifecycleOwner: LifecycleOwner?,
    private val viewPool: RecyclerView.RecycledViewPool?,
    private val pageViewHolderReuseManager: PageViewHolderReuseManager,
    private val themeColors: ThemeColors,
    private val parameterDialogHelper: DialogFactory,
    private val offlineModeTracker: OfflineModeManager
) : InputViewHolder(binding.root), CarouselSectionView {

    /**
     * Last page passed to bind(). It is null until the first bind(), so sectionId and getPage()
     * return null before then. bind() compares it by equality to decide whether to skip rebinding.
     */
    private var currentPage: Page? = null

    init {
        binding.setThemeColors(themeColors)

        sectionAdapter.styleConfig = actionsHandler
        sectionAdapter.fragmentManager = fragmentManager
        sectionAdapter.viewModel = viewModel
        sectionAdapter.scope = parameterCustomMapViewModel
        sectionAdapter.uiHost = indoorMapReservationWrapperViewModel
        sectionAdapter.reservationCallback = indoorMapReservationViewModel
        sectionAdapter.lifecycleOwner = lifecycleOwner
        sectionAdapter.selectedPosition = bindingAdapterPosition

        binding.rvParameterSection.run {
            // The first manager is a plain LinearLayoutManager, so the first bind() always
            // replaces it. It is not a VerticalLayoutManager, so canScroll is false and both
            // branches there create a new manager.
            layoutManager = LinearLayoutManager(context)
            setRecycledViewPool(viewPool)
            adapter = sectionAdapter
            // The animator reads the page through getPage() each time it needs reuse data. It
            // therefore sees whatever page is bound at that moment, not the null page present at
            // construction.
            itemAnimator = PageItemAnimator(
                viewHolderReuseDataProvider = object : ViewHolderReuseDataProvider {
                    override val reuseData: PageViewHolderReuseData
                        get() = PageViewHolderReuseData(getPage())
                },
                pageViewHolderReuseManager = pageViewHolderReuseManager
            )
        }
    }

    override val recyclerView: RecyclerView
        get() = binding.rvParameterSection

    override val sectionId: String?
        get() = currentPage?.id

    /**
     * Marks every section as changed through a full data-set notification, without submitting a
     * new item list.
     */
    override fun refresh() {
        notifyAdapterChanged()
    }

    override fun release() {
    }

    fun getPage(): Page? = currentPage

    private fun notifyAdapterChanged() {
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the banner only when the page has at least one non-null note and offline mode is off.
     * The icon, message and action all come from the first note, even when that entry is null and
     * a later one is not.
     */
    private fun bindNotes(binding: PageBinding, page: Page) {
        val notes = page.notes
        if (notes.isNullOrEmpty()) {
            binding.genAiBanner.visibility = View.GONE
            return
        }
        // filterNotNull handles a list such as [null, null], which is not empty but holds no note
        // to show.
        if (notes.filterNotNull().isEmpty() || offlineModeTracker.isOfflineMode()) {
            binding.genAiBanner.visibility = View.GONE
            return
        }

        binding.genAiBanner.visibility = View.VISIBLE
        val context = binding.root.context
        val icon = page.notes?.getOrNull(0)?.iconModel
        if (icon != null) {
            // A blank icon colour is filled with the theme accent colour as hex. It is set on the
            // note's icon object taken from the page itself.
            if (icon.fontColor.isNullOrEmpty()) {
                icon.setFontColor(ColorUtils2.toHexColor(themeColors.accentColor))
            }
            binding.genAiIcon.setIcon(icon)
            binding.genAiIcon.visibility = View.VISIBLE
        } else {
            binding.genAiIcon.visibility = View.GONE
        }

        val notesAttributes = page.notes?.getOrNull(0)?.attributes
        // The message depends on the note's genAIState. "progress", "completed" and
        // "lens_completed" each format a string resource with the field label. For
        // "lens_completed" the label's first character is upper-cased, e.g. "photo" becomes
        // "Photo". Any other or null state gives an empty message.
        binding.genAiMessage.text = when (notesAttributes?.genAIState) {
            "progress" -> {
                LocaleStringFormatter.getStringFromContext(
                    context = context,
                    resId = R.string.parameter_screen_gen_ai_bar_message_progress,
                    notesAttributes?.genAIFieldLabel
                )
            }

            "completed" -> {
                LocaleStringFormatter.getStringFromContext(
                    context = context,
                    resId = R.string.parameter_screen_gen_ai_bar_message,
                    notesAttributes?.genAIFieldLabel
                )
            }

            "lens_completed" -> {
                LocaleStringFormatter.getStringFromContext(
                    context = context,
                    resId = R.string.ai_lens_banner_message,
                    notesAttributes?.genAIFieldLabel?.replaceFirstChar { c -> c.uppercase() })
            }

            else -> ""
        }
        val note = page.notes?.getOrNull(0)
        val action = note?.parameterAction
        // Three known labels are replaced by localized strings. Any other label is shown
        // unchanged, and a missing action gives empty text.
        binding.genAiActionButton.text = when(action?.label ?: "") {
           "Learn More" -> context.getString(R.string.parameter_screen_genai_action_message_text)
           "Dismiss" -> context.getString(LangR.string.common_dismiss)
           "Stop" -> context.getString(LangR.string.common_stop)
           else -> action?.label ?: ""
        }

        // Only one of these three ids can match, so at most one click listener is installed; a
        // button rebound with no matching id has no listener.
        binding.genAiActionButton.setOnClickListener(null)
        if(action?.attributes?.userActionId == "genAIDialog"){
            binding.genAiActionButton.setOnClickListener {
                // The dialog is built from the button's context at click time. The user action is
                // tracked after the dialog is shown.
                DialogUtils.show(parameterDialogHelper.genAiDialog(binding.genAiActionButton.context))
                viewModel.trackUserAction(action.attributes)
            }
        }

        if(action?.attributes?.userActionId == "genAIStop"){
            binding.genAiActionButton.setOnClickListener {
                viewModel.applyParameterAction(action.attributes)
            }
        }

        if(action?.attributes?.userActionId == "genAIDismiss"){
            binding.genAiActionButton.setOnClickListener {
                // Sends a copy of the action attributes with the first note's id set as
                // dismissedNote, so the note's own attributes object is not modified.
                viewModel.applyParameterAction(action.attributes?.copy(dismissedNote = note?.id))
            }
        }

        // Runs only after the banner is made visible, so each bind of a page with notes moves
        // accessibility focus to the banner.
        AccessibilityUtils.requestAccessibilityFocus(binding.genAiBanner)
    }

    /**
     * Returns early only when the same page is bound again and its single full-screen input is
     * neither REFERENCE nor SCREEN. Pages with those two input types always rebind.
     */
    fun bind(pageWithData: PageWithData) {
        val page = pageWithData.page

        // Determine fullscreen mode
        val singleInput = page.getSingleFullScreenInputInPage()
        val inputType = singleInput?.type
        val isReference = inputType == InputType.REFERENCE || inputType == InputType.SCREEN
        val isCustomMap = inputType == InputType.CUSTOM_MAP
        val isBarcode = inputType == InputType.BARCODE
        val isRanking = inputType == InputType.RANKING
        val isChoice = inputType == InputType.CHOICE
        // A CHOICE input counts as full screen only if it reports full-screen support. A single
        // CHOICE input without that support leaves isFullScreen false and the list scrolling.
        val isChoiceFull = isChoice && singleInput?.isFullScreenSupported() == true
        val isFullScreen = isReference || isCustomMap || isBarcode || isRanking || isChoiceFull

        // Skip rebinding an unchanged page, except for reference/screen inputs
        if (currentPage == pageWithData.page && !isReference) {
            return
        }
        currentPage = page

        binding.setPage(page)

        // Update RecyclerView cache size and adapter properties
        val sectionsSize = page.sections?.size ?: 2
        // Null sections fall back to a cache size of 2, while an empty section list gives 0.
        binding.rvParameterSection.setItemViewCacheSize(sectionsSize)
        // Set true for every full-screen input type above, not only BARCODE.
        sectionAdapter.barcodeEnabled = isFullScreen

        // True only for exactly one section whose type is "barcode". Null sections give false.
        val hasBarcodeSection = page.sections?.let { sections ->
            sections.size == 1 && sections[0]?.attributes?.sectionType == "barcode"
        } ?: false

        // An empty section list has no custom map; only the first section is checked for
        // a custom map.
        val hasCustomMap = page.sections?.getOrNull(0)?.inputs?.any { it?.type == InputType.CUSTOM_MAP } == true
        val noValidity = viewModel.validityMap[page.id] == null
        // Requires more than one section, a first section typed "barcode", and at least one
        // mandatory, visible input in that first section.
        val isMultiBarcode = page.sections?.let { sections ->
            sections.size > 1
                    && sections[0]?.attributes?.sectionType == "barcode"
                    && sections[0]?.inputs?.any { it != null && it.mandatory && !it.hidden } == true
        } ?: false
        // The locate flag also requires that the view model has no validity entry for this page
        // id. It goes to the adapter together with the last section's name, or an empty string
        // when the last section or its name is missing.
        val isBarcodeLocateSection = isMultiBarcode && noValidity
        sectionAdapter.resultPair = Pair(isBarcodeLocateSection, page.sections?.lastOrNull()?.name.orEmpty())

        // Resolve Layout Manager
        val currentLayoutManager = binding.rvParameterSection.layoutManager
        val isVerticalLayout = currentLayoutManager is VerticalLayoutManager
        // canScroll is true only for a VerticalLayoutManager that reports vertical scrolling, so
        // any other manager always gets replaced below.
        val canScroll = isVerticalLayout && currentLayoutManager?.canScrollVertically() == true

        val layoutManager: RecyclerView.LayoutManager?
        val shouldUpdateLayout: Boolean

        // Keeps the current manager when its scroll mode already matches. Example: a scrolling
        // VerticalLayoutManager followed by a full-screen page is replaced with one built with
        // false.
        if (isFullScreen || hasBarcodeSection) {
            // Need a non-scrolling layout manager
            if (isVerticalLayout && !canScroll) {
                layoutManager = currentLayoutManager
                shouldUpdateLayout = false
            } else {
                layoutManager = VerticalLayoutManager(binding.rvParameterSection.context, false)
                shouldUpdateLayout = true
            }
        } else {
            // Need a scrolling layout manager
            if (canScroll) {
                layoutManager = currentLayoutManager
                shouldUpdateLayout = false
            } else {
                layoutManager = VerticalLayoutManager(binding.rvParameterSection.context, true)
                shouldUpdateLayout = true
            }
        }

        // isChoiceFull already implies isFullScreen. The title is therefore added only to a
        // scrolling list with no custom map in the first section and a non-empty title.
        val addPageTitleAsFirstItem = !isFullScreen &&
                !hasCustomMap &&
                !hasBarcodeSection &&
                !isChoiceFull &&
                !page.title.isNullOrEmpty()

        // A custom map in the first section forces the manager and pool to be reapplied, and a
        // layout requested, even when the manager was kept.
        if (shouldUpdateLayout || hasCustomMap) {
            binding.rvParameterSection.run {
                this.layoutManager = layoutManager
                setRecycledViewPool(viewPool)
                requestLayout()
            }
        }

        val items = mutableListOf<SectionItem>()

        if (addPageTitleAsFirstItem) {
            page.title?.let { title -> items.add(SectionItem.PageTitle(title)) }
        }

        // Null sections are dropped. Item positions follow the non-null sections, shifted by one
        // when the title item comes first.
        page.sections?.filterNotNull()?.forEach { section ->
            items.add(
                SectionItem.PageSection(
                    section = section
                )
            )
        }

        sectionAdapter.submitList(items)

        bindNotes(binding, page)

        // Applies setPage and the theme binding immediately rather than on the next frame.
        binding.executePendingBindings()
    }

    /**
     * The position indexes the submitted items, where 0 is the page title whenever one was added.
     */
    fun scrollToPosition(position: Int) {
        binding.rvParameterSection.smoothScrollToPosition(position)
    }
}
