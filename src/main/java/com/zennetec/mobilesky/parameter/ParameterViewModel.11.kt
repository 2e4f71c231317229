package com.zennetec.mobilesky.parameter

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import attachment.AttachmentItem
import com.zennetec.mobilesky.parameter.input.barcode.multi_group_scan.BarcodeMultiScanViewModel
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache
import com.zennetec.mobilesky.repository.DocumentRepository2
import com.zennetec.mobilesky.repository.ParameterDocumentManager
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.offline.OutboxViewModel
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterActionAttributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import com.zennetec.sdk.rest.models.general.Redirection
import app.parameter.ControlType2
import comments.FragmentStateRegistry
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.input.KeyboardState
import app.livedata.SingleEventLiveData2
import app.lanvito.menu.HandleUiActionUseCase
import app.di.factories.SliderModel
import uiaction.UiAction
import app.upload.VideoThumbnailStore
import valuechange.ReferenceListValueChanger
import valuechange.SimpleValueChanger

class ParameterViewModel :

	TemplateFragmentBase(), ActionManager.ActionListener {

	// region  Fields
	private var customMapItems: Pair<Input, List<CustomMapTemplateItem>>? = null

	private var pendingReferenceListInputs: Pair<Input, ReferenceListSelection>? = null

	private var isEditing: Boolean = false

	private var failureRedirection: Redirection? = null

	private var lastInput: Input? = null

	private var inputList: List<Input>? = null

	private var inputs: List<Input>? = null

	private var currentCustomMapInput: Input? = null

	private var dataLoaded = false

	private val documentRepository: DocumentRepository2
	private val attachmentRepository: ParameterDocumentManager
	private val analyticsTracker: oy.b<AppseeAnalyticsTracker>
	private val offlineManager: oy.b<OutboxViewModel>
	private val handleUiActionUseCase: HandleUiActionUseCase

	private val simpleValueChanger: SimpleValueChanger
	private val referenceListValueChanger: ReferenceListValueChanger
	private val fragmentStateRegistry: FragmentStateRegistry

	private val inputActionAttachmentCache: InputActionAttachmentCache

	private val uploadManager2: VideoThumbnailStore

	private var currentDocumentId: String? = null

	private val requiredFlags: Map<String, Boolean>
	private val defaultValues: Map<String, String>

	private var currentDocumentKey: String? = null

	private val modalFragment: MutableLiveData<ParameterFragmentType>

	private val signatureBitmapPaths: MutableMap<String, String>

	private val barcodeViewAction: ky.c<Boolean>

	private val templateLiveData: MediatorLiveData<ParameterTemplateModel>
	private val templateModel: LiveData<ParameterTemplateModel>
	private val busyState: LiveData<Boolean>
	private val busy: LiveData<Boolean>
	private val alerts: MediatorLiveData<List<AlertModel>>
	private val isLoading: SingleEventLiveData2<Boolean>
	private val dismissSignal: SingleEventLiveData2<Boolean>
	private val isNavigating: MutableLiveData<Boolean>
	private val isSubmitEnabledLive: LiveData<Boolean>
	private val errorMessage: LiveData<String>

	private val multiGroupScan: LiveData<BarcodeMultiScanViewModel?>

	private val actionEvent: MutableLiveData<KeyboardState>

	private val actionLiveData: LiveData<Pair<Boolean, ParameterAction?>>

	private val currentPage: MutableLiveData<Page>
	private val pageLiveData: LiveData<Page>

	private var currentPageIndex: Int = 0
	private var dateIndex: Int = 0

	private val canSubmit: LiveData<Boolean>
	private val statusSubject: ky.a_2<Boolean>
	private val attachmentsObserver: Observer<List<String>>
	private val backPressSubject: ky.c<Any>
	private val clientScriptEventsFlow: lx.r<Any>
	// endregion

	fun appendLensAttachmentIds(
		responseString: kotlin.String,
		lensAttachmentIds: ArrayList<String>,
		shouldIgnoreUiRulesAfterLensUpdate: Boolean,
	) {
		// The lens response is applied only when a current page exists. The attachment ids below
		// are still merged even when no page is set.
		currentPage.value?.let { currentPage ->
			documentRepository.applyLensResponse(
				documentKey,
				responseString,
				currentPage,
				shouldIgnoreUiRulesAfterLensUpdate,
			)
		}

		// get parameterData from document response
		val parameterData =
			documentRepository
				.getDocument(documentKey)
				.value
				?.getParameterData()

		// get the variable values map
		parameterData?.variableValues?.let { valuesMap ->
			// get the attachment ids
			val attachmentIds = (valuesMap["LensAttachmentIds"] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
			// add the new ids to the list
			val newAttachmentIds = attachmentIds + lensAttachmentIds
			// replace the old list with the new list
			valuesMap["LensAttachmentIds"] = newAttachmentIds.toList()
		}
	}

	fun writeBackParameters(actionManager: ActionManager) {
		// Nothing is submitted when no parameter data is available for the document.
		prepareWritebackData()?.let { data ->
			actionManager.submitFormById(
				dateIndex,
				null,
				data,
			)
		}
	}

	/**
	 * Removes every attachment whose path matches [uri] from the input action cache
	 * and returns the last removed entry, or null if nothing matched.
	 */
	internal fun removeAttachmentByUri(uri: Uri?): Pair<String, Pair<Input, AttachmentItem>>? {
		if (uri == null) return null
		var pair: Pair<String, Pair<Input, AttachmentItem>>? = null
		// Every cache entry is scanned, not just the first match. When several items match, all of
		// them are removed and only the last one is returned.
		for ((key, value) in inputActionAttachmentCache.galleryCache) {
			value.second?.forEach { item ->
				if (item.uri.path.contains(uri.path)) {
					// Removal happens while forEach walks value.second, so this depends on
					// removeAttachment not modifying that same list in place.
					inputActionAttachmentCache.removeAttachment(key, item)
					pair = Pair(key, Pair(value.first, item))
					l70.a_2.a.a("#deleteTheItemFromTheInputToAttachmentsMap#pair = $pair")
				}
			}
		}
		return pair
	}

	fun getPageLiveData(): LiveData<Page> {
		return pageLiveData
	}
	fun getActionLiveData(): LiveData<Pair<Boolean, ParameterAction?>> = actionLiveData

	fun executePendingRedirect() {
		// Must run on the main thread because it changes isEditing and the shown template.
		checkMainThread()
		// This runs only once per edit. The flag is cleared before redirecting, so a repeated call
		// does nothing until isEditing is set again.
		if (isEditing) {
			isEditing = false
			showParameterTemplate()
			failureRedirection?.let { redirection ->
				compositeDisposable.a(
					documentRepository.followRedirection(redirection, documentKey)
						.B {
							actionManager.showProgress()
						}
						.x {
							// The page is reloaded when the redirection stream finishes, whether
							// it succeeds or fails. Errors are swallowed by the empty error
							// handler.
							reloadPage(this)
						}
						.Y(
							{ doNothing() },
							{ },
						),
				)
			}
		}
	}

	fun trackPageCount() {
		currentSdk()?.let { sdk ->
			sdk.analytics()?.let { trace ->
				val pageCount: Int = templateLiveData.value?.pages?.size ?: 0
				trace.setPageCount(pageCount)
			}
		}
	}

	fun onKeyboardVisibilityChanged(
		visibleDisplayFrame: Rect,
		screenHeight: Int,
	) {
		// Check where on the screen the keyboard top is - it appears at the bottom of the visible frame
		val keypadHeight = screenHeight - visibleDisplayFrame.bottom
		// If the height of the keypad is more than 15% of the screen then the keyboard is considered open
		val isOpen = keypadHeight > screenHeight * 0.15

		// postValue lets this be called off the main thread. The keyboard height is forwarded even
		// when the keyboard is considered closed.
		actionEvent.postValue(KeyboardState(isOpen, keypadHeight))
		dispatchAction(UiAction.KeyboardVisibilityChanged(isOpen))
	}

	fun getToolbarVisibleLiveData(): LiveData<Boolean> {
		return busy
	}

	fun getHasChangesLiveData(): LiveData<Boolean> {
		return canSubmit
	}

	fun refreshCustomMap() {
		// The refreshed input becomes the pending custom map input, so clearPendingInput2 can
		// later update its dependents.
		customMapItems?.let {
			currentCustomMapInput = it.first
			attachmentRepository.updateCustomMapItems(documentKey, it.first, it.second)
		}
	}

	fun trackUserAction(actionAttributes: ParameterActionAttributes?) {
		actionAttributes?.let { attributes ->
			analyticsTracker.get().trackUserAction(attributes.userActionId)
		}
	}

	fun getInputVisibilityMap(): Map<String, Boolean> = requiredFlags

	fun getNavigationEvents2(): lx.r<Any> {
		return clientScriptEventsFlow
	}

	internal fun setInputValue2(input: Input, value: Any?) {
		when (input.type) {
			InputType.SLIDER -> {
				simpleValueChanger.onValueChanged(input, value.toString()) {
					fireValueChanges(it)
				}
			}

			InputType.REFERENCE_LIST -> {
				referenceListValueChanger.onValueChanged(
					input,
					value.toString(),
					templateModel.value?.parameterData,
				) {
					fireValueChanges(it)
				}
			}

			else -> saveInputValue(input, value)
		}
	}

	fun showProgress() {
		isLoading.postValue(true)
	}

	fun hideProgress() {
		isNavigating.value = false
	}

	fun getInputErrorMap(): Map<String, String> {
		return defaultValues
	}

	fun getTitleLiveData2(): LiveData<String> {
		return errorMessage
	}

	/**
	 * Sets the input value and, for signature inputs, stores the bitmap path.
	 */
	fun setSignatureValue(input: Input, value: Any?, bitmapPath: Any?) {
		setInputValue2(input, value)
		if (input.type == InputType.SIGNATURE) {
			// The path is stored as the string form of bitmapPath, so a null path is stored as
			// "null".
			signatureBitmapPaths[input.name] = bitmapPath.toString()
		}
	}

	/**
	 * Handles a back press depending on the fragment that is currently shown.
	 */
	fun handleBackPress() {
		// When no fragment type is set, the back press is ignored.
		when (modalFragment.value ?: return) {
			ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT,
			-> {
				// At the template root the back press is passed on to subscribers of
				// backPressSubject. Deeper inside, the inputs are published instead.
				if (isAtTemplateRoot()) {
					backPressSubject.onNext(Unit)
				} else {
					publishInputsValid()
				}
				return
			}
			ParameterFragmentType.PARAMETER_COMMENT_MODAL_FRAGMENT,
			-> {
				clearPendingInput()
				modalFragment.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
			ParameterFragmentType.PARAMETER_STRING_MODAL_FRAGMENT,
			ParameterFragmentType.PARAMETER_BARCODE_SINGLE_SCAN_MODAL_FRAGMENT,
			-> {
				clearLastInput()
				modalFragment.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
			ParameterFragmentType.PARAMETER_BARCODE_MULTI_SCAN_MODAL_FRAGMENT,
			-> {
				closeMultiScanModal()
				modalFragment.value = ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
			ParameterFragmentType.PARAMETER_INDOOR_MAP_MODAL_FRAGMENT,
			-> {
				// Closing the indoor map shows progress and clears the refresh state before
				// returning to the template.
				showProgress()
				clearRefresh()
				modalFragment.value =
					ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
			ParameterFragmentType.PARAMETER_ATTACHMENT_MODAL_FRAGMENT,
			ParameterFragmentType.PARAMETER_CHOICE_MODAL_FRAGMENT,
			ParameterFragmentType.PARAMETER_RANKING_MODAL_FRAGMENT,
			ParameterFragmentType.PARAMETER_SIGNATURE_DIALOG_FRAGMENT,
			ParameterFragmentType.PARAMETER_SIGNATURE_MODAL_FRAGMENT,
			ParameterFragmentType.INPUT_ACTION_ATTACHMENT_FRAGMENT,
			ParameterFragmentType.PARAMETER_REFERENCE_LIST_MODAL_FRAGMENT,
			-> {
				modalFragment.value =
					ParameterFragmentType.PARAMETER_TEMPLATE_FRAGMENT
				return
			}
		}
	}

	fun notifyDismissed() {
		dismissSignal.postValue(true)
	}

	/**
	 * Sets the currently shown page; a null page is ignored.
	 */
	fun setCurrentPage(page: Page?) {
		// Assigning to value requires the main thread. A null page leaves the current page
		// unchanged.
		currentPage.value = page ?: return
	}

	/**
	 * Returns the inputs of [sections] that are neither hidden nor read-only,
	 * flattened into one list, or null if [sections] is null.
	 */
	internal fun getVisibleInputs(sections: List<Section>?): List<Input>? {
		// Sections whose inputs list is null are dropped by mapNotNull. A section whose inputs are
		// all hidden or read-only still adds nothing, so the result can be an empty list even when
		// sections is non-null.
		return sections?.toList()?.let { list ->
			list.mapNotNull { section ->
				// Visible inputs
				section.inputs
					?.toList()
					?.filter { input -> !input.hidden && !input.readOnly }
			}
				.flatten()
		}
	}

	/**
	 * @return The zero-based index of the current page.
	 */
	fun getCurrentPageIndex(): kotlin.Int {
		return currentPageIndex
	}

	/**
	 * Get the current signature bitmap paths map.
	 */
	fun getSignatureBitmapPaths(): Map<String, String> = signatureBitmapPaths

	/**
	 * Sets an input value.
	 * Routes to complex handlers for SLIDER/REFERENCE_LIST types, otherwise saves directly.
	 */
	fun setInputValueWithCallback(input: Input, value: Any?) {
		when (input.type) {
			InputType.SLIDER -> {
				simpleValueChanger.onValueCommitted(input, value.toString()) {
					fireValueChanges(it)
				}
			}

			InputType.REFERENCE_LIST -> {
				referenceListValueChanger.onValueCommitted(
					input,
					value.toString(),
					templateModel.value?.parameterData,
				) {
					fireValueChanges(it)
				}
			}

			else -> saveInputValue(input, value)
		}
	}

	/**
	 * Routes an activity result to the matching handler and re-selects the current page.
	 */
	fun onActivityResult(requestCode: kotlin.Int, data: Intent?) {
		// The error state is reset before any result is handled. Unknown request codes change
		// nothing except the re-selection of the page.
		setError()
		when (requestCode) {
			102 -> captureImage()
			103 -> captureVideo()
			104 -> handleGalleryResult(data)
			105 -> handleCameraResult2(data)
			107 -> handleCameraResult(data)
			108 -> handleFailureCenterResult(data)
		}
		// The current page is re-selected after every result so the page reflects values changed
		// by the handler.
		onPageSelected(currentPage.value)
	}

	/**
	 * Tracks a slider interaction together with details of the slider, its input and the form.
	 */
	fun trackSliderInteraction(
		sliderModel: SliderModel.VisibleSliderModel?,
		input: Input?,
		eventType: ControlType2,
	) {
		// Any slider that is not a ProgressSliderModel is reported as "Decorated", including a
		// null model.
		val type = if (sliderModel is SliderModel.VisibleSliderModel.ProgressSliderModel) "Basic" else "Decorated"
		// Visual steps count as enabled only for a progress slider whose number of steps is
		// greater than zero.
		val hasVisualStepsEnabled = (sliderModel as? SliderModel.VisibleSliderModel.ProgressSliderModel)?.numberOfSteps?.let { it > 0 } ?: false
		val map =
			mapOf(
				AppseeAnalyticsTracker.AnalyticsKey.INPUT_FORM_ID.keyString to (templateModel.value?.id ?: ""),
				AppseeAnalyticsTracker.AnalyticsKey.INPUT_FORM_NAME.keyString to (templateModel.value?.name ?: ""),
				AppseeAnalyticsTracker.AnalyticsKey.INPUT_NAME.keyString to (input?.name ?: ""),
				AppseeAnalyticsTracker.AnalyticsKey.INPUT_LABEL.keyString to (input?.label ?: ""),
				AppseeAnalyticsTracker.AnalyticsKey.ENFORCE_STEP_SIZE_ENABLED.keyString to (input?.attributes?.enforceStepSize ?: false),
				AppseeAnalyticsTracker.AnalyticsKey.HAS_DEFAULT_VALUE.keyString to (sliderModel?.defaultValue != null),
				AppseeAnalyticsTracker.AnalyticsKey.VISUAL_STEPS_ENABLED.keyString to hasVisualStepsEnabled,
				AppseeAnalyticsTracker.AnalyticsKey.SLIDER_TYPE.keyString to type,
			)

		val event =
			when (eventType) {
				ControlType2.SliderType -> AppseeAnalyticsTracker.AnalyticsEvent.NUMBER_SLIDER_INTERACTION.eventString
				ControlType2.TextType2 -> AppseeAnalyticsTracker.AnalyticsEvent.NUMBER_SLIDER_TEXT_INTERACTION.eventString
			}

		analyticsTracker.get().trackEvent(event, map)
	}

	/** Set alerts model to be used when binding alert list. */
	fun setAlerts(alertModels: List<AlertModel>) {
		this.alerts.value = alertModels
	}

	fun getRefreshSubject(): ky.c<Boolean> = barcodeViewAction

	fun getEnabledLiveData(): LiveData<kotlin.Boolean> = busyState

	/**
	 * Returns true if the input action attachment cache holds any attachments.
	 */
	fun hasInputAttachments(): Boolean = inputActionAttachmentCache.hasAnyAttachments()

	/**
	 * Updates the fragment state registry with current unsaved changes detection.
	 */
	fun saveUnsavedChangesState() {
		// Modal presentations never record unsaved-change state.
		if (presentationStyle == PresentationStyle.MODAL) return
		val parameterTemplate = currentTemplate() as? ParameterTemplateModel ?: return
		// The registry is updated only when an entry for this fragment already exists. It never
		// creates one.
		val currentState = fragmentStateRegistry[fragmentTag] ?: return

		val hasChanges = hasPendingAdditionalInputUpdates()

		fragmentStateRegistry[fragmentTag] = currentState.copy(
			trackInputUpdateTimestamps = parameterTemplate.trackInputUpdateTimestamps,
			dirty = hasChanges,
			unsavedChangesInfo = parameterTemplate.unsavedChangesConfirmationDialogInfo
		)
	}

	/**
	 * Utility method to parse date values from various input types.
	 * Supports Date objects, date-only strings and strings in [serverToLocalDateFormat].
	 *
	 * @param value The value to parse - can be a Date object, date string, or other type
	 * @param serverToLocalDateFormat The date format to use for parsing date strings
	 * @return Parsed Date object, or null if parsing fails or value is not parseable
	 */
	fun parseDate(
		value: Any?,
		serverToLocalDateFormat: DateFormat,
	): Date? {
		return when (value) {
			is Date -> value
			is String ->
				when {
					// Matches date-only strings such as "2024-3-07" or "2024-03-07": month 1–12
					// and day 1–31, with an optional leading zero. Day validity per month is not
					// checked here.
					value.matches(Regex("^\\d{4}-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01])$")) ->
						SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
							.parse("$value 00:00:00")

					else ->
						try {
							// Any other string goes through the caller's format. A parse failure
							// yields null instead of throwing, so callers must handle a missing
							// date.
							serverToLocalDateFormat.parse(value)
						} catch (e: ParseException) {
							null
						}
				}
			else -> null
		}
	}

	/** Clears the pending custom map input after updating its dependents. */
	fun clearPendingInput2() {
		// Nothing happens when no custom map input is pending. The input is cleared only after its
		// dependent page and reference list are refreshed.
		val input = currentCustomMapInput ?: return

		focusDependentPage(input)

		refreshDependentReferenceList(currentCustomMapInput)

		currentCustomMapInput = null
	}

	fun getMultiScanLiveData(): LiveData<BarcodeMultiScanViewModel?> {
		return multiGroupScan
	}

	internal fun prepareWritebackData(): ParameterData? {
		return documentRepository.getDocument(documentKey).value?.getParameterData()?.prepareForWritebackAction(inputs)
	}

	/**
	 * Checks if an input action is currently available by looking up the input's
	 * entry in the input action attachment cache.
	 *
	 * @param input The input element to check
	 * @return True if the input has attachments, false otherwise
	 */
	fun isInputActionAvailable(input: InputElement): Boolean {
		// Check if input has any attachments using the cache key
		val cacheKey = inputActionAttachmentCache.buildCacheKey(
			currentDocumentKey,
			parameterDocumentId,
			input.id.orEmpty(),
		)
		return inputActionAttachmentCache.hasAttachments(cacheKey)
	}

}
