/*
 * Binds one page section of a parameter template into a card that holds a nested RecyclerView of
 * the section's inputs. The constructor hands the fragment manager, view models, lifecycle owner
 * and view pool to the ParameterTemplateAdapter it receives. It also tints a divider decoration
 * from the theme and attaches the adapter and the decoration to the nested list. On each bind,
 * showSectionElement filters the section's elements and sets the label's visibility. It then picks
 * a layout manager for inline or regular display and pushes inputs and merged values into the
 * adapter. Last, it registers the adapter with the actions handler and sets the card's margins and
 * corner clipping.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder.section

import app.parameter2.ParameterView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.parameter.adapter.VerticalLayoutManager
import com.zennetec.mobilesky.utils.DividerItemDecoration2
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.utils.ViewUtils
import app.custommap.CustomMapViewModel
import app.binding2.SectionBinding
import app.parameter.page.InputAdapterItem
import app.parameter.page.SectionItem
import app.parameter.page.ParameterTemplateAdapter
import app.resources2.ResourceIdTable
import app.resources2.ResourceIdTableTwo
import app.model.ThemeColors
import app.reservationview.IndoorMapReservationWrapperViewModel

internal class SectionInputsViewHolder(
  private val binding: SectionBinding,
  private val inputAdapter: ParameterTemplateAdapter,
  private val actionsHandler: ParameterView?,
  private val fragmentManager: FragmentManager,
  private val viewModel: ParameterViewModel,
  private val parameterCustomMapViewModel: CustomMapViewModel?,
  private val indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
  private val indoorMapReservationViewModel: IndoorMapReservationViewModel?,
  private val lifecycleOwner: LifecycleOwner?,
  private val viewPool: RecyclerView.RecycledViewPool?,
  private val themeColorsLiveData: LiveData<ThemeColors>,
  isDark: LiveData<Boolean>,
) : SectionViewHolder(binding) {
  /**
   * Built once in init from the tinted divider drawable; every bind reuses it and only changes the
   * positions it skips.
   */
  private lateinit var itemDividerDecorator: DividerItemDecoration2

  init {
    inputAdapter.fragmentManager = fragmentManager
    inputAdapter.bindingHandler = actionsHandler
    inputAdapter.viewModel = viewModel
    inputAdapter.coroutineScope = parameterCustomMapViewModel
    inputAdapter.indoorMapHost = indoorMapReservationWrapperViewModel
    inputAdapter.indoorMapReservationController = indoorMapReservationViewModel
    inputAdapter.lifecycleOwner = lifecycleOwner
    inputAdapter.recycledViewPool = viewPool
    // The adapter can hide or restore this section's label. Restoring shows it whenever the bound
    // model has a non-null label, even an empty one, which is looser than the rule applied in
    // showSectionElement.
    inputAdapter.hideParentSectionLabel = { hideContainer(this) }
    inputAdapter.showParentSectionLabel = {
      binding.containerSectionLabel.visibility =
        if (binding.model?.label != null) View.VISIBLE else View.GONE
    }
    inputAdapter.sectionHeaderModel = binding

    // The tint is chosen from isDark and the theme colors as read once here, so later changes to
    // either LiveData do not retint the divider. A missing theme color leaves the drawable's own
    // tint.
    val drawable = AppCompatResources.getDrawable(binding.root.context, ResourceIdTableTwo.sectionItemDivider)
    binding.setIsDark(isDark)
    if (drawable != null) {
      if (isDark.value == true) {
        themeColorsLiveData.value?.dialogBackgroundColor?.let { drawable.setTint(it) }
      } else {
        themeColorsLiveData.value?.themeColorLowerAltG?.let { drawable.setTint(it) }
      }
      itemDividerDecorator = DividerItemDecoration2(drawable, DividerItemDecoration.VERTICAL)
      itemDividerDecorator.setSkipLast(true)
    }

    with(binding.recyclerView) {
      layoutManager = LinearLayoutManager(context)
      addItemDecoration(itemDividerDecorator)
      setRecycledViewPool(viewPool)
      adapter = inputAdapter
    }
  }

  override fun showSectionElement(
    sectionElement: SectionItem.PageSection,
    showingOnlyInlineInput: Boolean,
  ) {
    val sectionBindingModel = sectionElement.section
    var layoutManager = binding.recyclerView.layoutManager
    // Each flag is true only when the custom-map view model exists and reports a single input of
    // that type in the section; a null view model makes all three false.
    val hasCustomMap =
      parameterCustomMapViewModel?.hasSingleInput(
        sectionBindingModel,
        InputType.CUSTOM_MAP,
      ) == true
    val hasScreen =
      parameterCustomMapViewModel?.hasSingleInput(
        sectionBindingModel,
        InputType.SCREEN,
      ) == true
    val hasReference =
      parameterCustomMapViewModel?.hasSingleInput(
        sectionBindingModel,
        InputType.REFERENCE,
      ) == true

    // With hideSectionIfDescriptiveOnly set, a section whose elements are all non-Input or hidden
    // Inputs yields an empty list. For example, two text blocks and one hidden Input give no
    // items, which also hides the label below.
    val sectionInputItems =
      if (sectionBindingModel.attributes?.hideSectionIfDescriptiveOnly == true) {
        if (sectionBindingModel.getAllInputElements().any { it is Input && !it.hidden }) {
          sectionBindingModel.allVisibleInputElements
        } else {
          listOf()
        }
      } else {
        sectionBindingModel.allVisibleInputElements
      }
    binding.containerSectionLabel.visibility =
      if (sectionBindingModel.label?.isNotEmpty() == true && sectionInputItems.isNotEmpty()) {
        View.VISIBLE
      } else {
        View.GONE
      }
    var shouldUpdateLayout = false

    var isManagerNotVertical = true
    if (layoutManager is VerticalLayoutManager) {
      isManagerNotVertical = false
    }
    // Replace the layout manager when its scrolling mode does not fit the current display mode
    if (showingOnlyInlineInput) {
      // Inline mode wants a VerticalLayoutManager that cannot scroll vertically. A section with a
      // single custom map, screen or reference input gets a fresh manager on every bind, even when
      // the current one already fits.
      if (isManagerNotVertical ||
        (layoutManager as VerticalLayoutManager).canScrollVertically() ||
        hasCustomMap ||
        hasScreen ||
        hasReference
      ) {
        layoutManager = VerticalLayoutManager(binding.recyclerView.context, false)
        shouldUpdateLayout = true
      }
    } else {
      // Regular mode wants one that can scroll vertically, and a single custom map input again
      // forces a fresh manager on every bind.
      if (isManagerNotVertical ||
        !(layoutManager as VerticalLayoutManager).canScrollVertically() ||
        hasCustomMap
      ) {
        layoutManager = VerticalLayoutManager(binding.recyclerView.context, true)
        shouldUpdateLayout = true
      }
    }
    // Reset on every bind because a recycled holder shows different sections through the same
    // decorator.
    itemDividerDecorator.setExcludedPositions(sectionBindingModel.dividerPositionsToSkip)
    // The layout manager and view pool are reapplied only when a replacement was built, so
    // ordinary rebinds do not relayout the nested list.
    if (shouldUpdateLayout) {
      binding.recyclerView.apply {
        setLayoutManager(layoutManager)
        setRecycledViewPool(viewPool)
        requestLayout()
      }
    }
    binding.sectionContainer.apply {
      layoutParams.height =
        if (showingOnlyInlineInput) {
          ViewGroup.LayoutParams.MATCH_PARENT
        } else {
          ViewGroup.LayoutParams.WRAP_CONTENT
        }
      requestLayout()
    }
    binding.setModel(sectionBindingModel)
    // Missing inputs, template or values fall back to empty collections, so the adapter never
    // receives null.
    val inputs = viewModel.getInputs3() ?: emptyList()
    val savedValues =
      viewModel.getParameterTemplateLiveData().value?.parameterData?.inputValues
        ?: emptyMap()
    // In the merged map, descriptive element values override saved input values on a shared key,
    // because Map plus keeps the right-hand entry.
    val dataLoadedTemplate =
      (viewModel.getParameterTemplateLiveData().value as? ParameterTemplateModel)?.descriptiveElementValues
        ?: emptyMap()
    inputAdapter.updateInputs(
      inputs,
      sectionInputItems,
      savedValues + dataLoadedTemplate,
      showingOnlyInlineInput,
    )
    inputAdapter.focusedPosition = layoutPosition
    // Registers the adapter with the handler on each bind, passing only the non-hidden items and
    // the section id.
    actionsHandler?.addInputAdapterItem(
      InputAdapterItem(
        inputAdapter,
        sectionInputItems.filter { !it.hidden },
        sectionBindingModel.id,
      ),
    )
    applyCardMargins(sectionBindingModel, showingOnlyInlineInput)
    binding.executePendingBindings()
  }

  /**
   * In inline mode there are no side margins, the top margin equals the vertical padding only for
   * a non-empty label, and corners are square. Otherwise both sides get horizontal padding and
   * corners are rounded. A null or non-empty label puts vertical padding on top, while an empty
   * label uses horizontal padding there. Layout params that are not MarginLayoutParams are left
   * untouched.
   */
  private fun applyCardMargins(
    sectionBindingModel: Section,
    showingOnlyInlineInput: Boolean,
  ) {
    (binding.cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { businessCardParams ->
      val verticalPadding =
        binding.root.resources
          .getDimension(ResourceIdTable.sectionVerticalPadding)
          .toInt()
      if (showingOnlyInlineInput) {
        val topMargin = if (sectionBindingModel.label.isNullOrEmpty()) 0 else verticalPadding
        businessCardParams.setMargins(0, topMargin, 0, 0)
        ViewUtils.clipWithRoundedCorners(binding.cardView, 0f, 0)
      } else {
        val horizontalPadding =
          binding.root.resources
            .getDimension(ResourceIdTable.sectionHorizontalPadding)
            .toInt()
        when {
          sectionBindingModel.label == null ->
            businessCardParams.setMargins(horizontalPadding, verticalPadding, horizontalPadding, 0)
          sectionBindingModel.label?.isEmpty() == true ->
            businessCardParams.setMargins(
              horizontalPadding,
              horizontalPadding,
              horizontalPadding,
              0,
            )
          else ->
            businessCardParams.setMargins(horizontalPadding, verticalPadding, horizontalPadding, 0)
        }
        val radius =
          binding.root.context.resources
            .getDimension(ResourceIdTable.sectionCornerRadius)
        ViewUtils.clipWithRoundedCorners(binding.cardView, radius, 0)
      }
    }
  }

  companion object {
    /**
     * Used by the adapter's hide callback set in init.
     */
    private fun hideContainer(sectionInputsViewHolder: SectionInputsViewHolder) {
      sectionInputsViewHolder.binding.containerSectionLabel.visibility = View.GONE
    }
  }
}
