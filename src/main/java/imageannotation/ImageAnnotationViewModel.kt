package imageannotation

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider
import app.resources2.ResourceIdTableTwo

/**
 * ViewModel for the Image Annotation feature.
 *
 * ### Responsibilities:
 * - Holds the state and logic related to image annotation including tools, colors, brush size, and save state.
 * - Communicates with a repository to save annotated images and tracks analytics events related to annotation usage.
 * - Emits UI-related signals such as errors, save triggers, and image save outcomes.
 *
 * ### Integration:
 * - Collaborates with `ImageVaultSaver` for storing annotated images.
 * - Publishes events consumed by the UI to update annotation state (e.g., enabling/disabling save).
 *
 * ### Key Members:
 * - `toolTypeLive`: Live data for the currently selected annotation tool (pencil, text, etc.).
 * - `primaryColorLive`, `secondaryColorLive`: Live data for the selected annotation colors.
 * - `brushSizeLive`: Live data for the current brush size.
 * - `actionStateLive`: Live data describing the current text annotation action (add/edit/none).
 * - `signalObservable`, `uriStream`: Streams for UI signals and image save outcomes.
 * - `enableSave()`, `onError()`, `setSaveEnabled()`: Functions to control UI save flow and error signaling.
 * - `sendAnnotationAnalytics()`: Sends analytics event for image annotation usage.
 *
 * ### Example Usage:
 * ```
 * viewModel.onSaveBitmap(bitmap)
 * viewModel.setToolType(DrawingTool.TEXT)
 * ```
 *
 * @param imageKey Unique key to associate annotated images.
 * @param imageAnnotationRepository Saver responsible for writing the image.
 * @param appseeAnalyticsTrackerProvider Provider of the analytics tracker for tracking user events.
 */
class ImageAnnotationViewModel(
    val imageKey: String,
    private val imageAnnotationRepository: ImageVaultSaver,
    private val appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>,
) : ViewModel() {

    /**
     * Tracks the selected drawing tool (pencil, text, etc.).
     */
    private val toolType = MutableLiveData(DrawingTool.PENCIL)
    /**
     * Read-only view of the mutable holder, so only this ViewModel can change the tool.
     */
    val toolTypeLive: LiveData<DrawingTool> = toolType

    /**
     * Primary color used for the drawing pencil.
     */
    private val primaryColor = MutableLiveData(ColorItem(Color.valueOf(Color.parseColor("#FE3838"))))
    /**
     * Starts with the same parsed red value used in the color descriptions, so the default color
     * is announced by name.
     */
    val primaryColorLive: LiveData<ColorItem> = primaryColor

    /**
     * Secondary color.
     */
    private val secondaryColor = MutableLiveData(ColorItem(Color.valueOf(Color.parseColor("#FE3838"))))
    val secondaryColorLive: LiveData<ColorItem> = secondaryColor

    /**
     * Tracks whether any changes have been made to the drawing tool.
     */
    private val hasChanges = MutableLiveData(false)
    val hasChangesLive: LiveData<Boolean> = hasChanges

    /**
     * Current brush size (defaults to 16f).
     */
    private val brushSize = MutableLiveData(BrushSize(16f, ResourceIdTableTwo.defaultBrush))
    /**
     * Starts at 16f, which maps to the medium weight description.
     */
    val brushSizeLive: LiveData<BrushSize> = brushSize

    /**
     * Tracks if the current action is for text tool.
     */
    private val actionState = MutableLiveData(TextEditMode.NONE)
    val actionStateLive: LiveData<TextEditMode> = actionState

    /**
     * Flow emitted when a final save action is triggered.
     */
    private val signalFlow = MutableSharedFlow<Any>()
    /**
     * No replay or buffer is configured, so emit suspends until collectors take the value, and a
     * signal sent with no collector is lost.
     */
    val signalObservable: SharedFlow<Any> = signalFlow.asSharedFlow()

    /**
     * Subject for error signals to the UI.
     */
    private val signalSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * Errors go through this separate stream rather than through signalObservable.
     */
    val signalStream: Observable<Any> = signalSubject.hide()

    /**
     * Subject for emitting the URI of a saved image.
     */
    private val uriSubject: PublishSubject<Uri> = PublishSubject.create()
    val uriStream: Observable<Uri> = uriSubject.hide()

    /**
     * Tracks if the image is eligible for saving.
     */
    private val isSaveEnabled = MutableLiveData(false)
    val isSaveEnabledLive: LiveData<Boolean> = isSaveEnabled

    /**
     * Tracks the current availability state.
     */
    private val isAvailable = MutableLiveData(false)
    val isAvailableLive: LiveData<Boolean> = isAvailable

    /**
     * Sends an annotation analytics event to indicate that an image annotation was applied.
     */
    private fun sendAnnotationAnalytics() {
        val props = mapOf(
            AnalyticsKey.SCOPE_ID.keyString to appseeAnalyticsTrackerProvider.get()?.getAppScope(),
            AnalyticsKey.SCOPE_NAME.keyString to appseeAnalyticsTrackerProvider.get()?.getAppName(),
            AnalyticsKey.ATTACHMENT_SOURCE.keyString to AnalyticsKey.ATTACHMENT_SOURCE_CAMERA.keyString,
        )
        // The provider is queried three times here, so a null tracker just skips the event. The
        // cast lets the nullable scope values through unchecked.
        appseeAnalyticsTrackerProvider.get()?.trackOrQueueEvent(
            AnalyticsEvent.ATTACHMENT_ANNOTATION_APPLIED.eventString,
            props as Map<String, Any>
        )
    }

    /**
     * Sets the current availability state (used to reflect checkbox state).
     *
     * @param isAvailable Whether the save checkbox should be available.
     */
    private fun setAvailable(isAvailable: Boolean) { this.isAvailable.value = isAvailable }

    /**
     * Indicates whether changes were made to the image annotation.
     *
     * @param hasChanges Boolean indicating if changes were made.
     */
    private fun setChanged(hasChanges: Boolean) { this.hasChanges.value = hasChanges }

    /**
     * Sets the current annotation action state.
     *
     * @param action The new action state (ADD, EDIT, NONE).
     */
    private fun setAction(action: TextEditMode) { this.actionState.value = action }

    /**
     * Enables or disables the Save button.
     *
     * @param isEnabled Boolean indicating if save is enabled.
     */
    private fun setSaveEnabled(isEnabled: Boolean) { isSaveEnabled.value = isEnabled }

    /**
     * Enters Text Add Mode.
     */
    fun enterAddMode() { setAction(TextEditMode.ADD) }

    /**
     * Enables the Save button and clears the availability state.
     */
    fun resetAvailability() {
        // This order turns save on while availability goes off, unlike updateSaveAvailable.
        setSaveEnabled(true)
        setAvailable(false)
    }

    /**
     * Sets the active color for the drawing pencil.
     *
     * @param color The color to apply.
     */
    fun setPenColor(color: ColorItem) {
        // postValue delivers the value later on the main thread, so reading primaryColorLive
        // straight after may still return the old color.
        primaryColor.postValue(color)
    }

    /**
     * Updates the brush size used for drawing.
     *
     * @param brushSize The selected pen brush size.
     */
    fun setBrushSize(brushSize: BrushSize) {
        this.brushSize.postValue(brushSize)
    }

    /**
     * Enables the save button.
     */
    fun enableSave() {
        setSaveEnabled(true)
    }

    /**
     * Signals an error state.
     */
    fun onError() {
        // onNext runs inside viewModelScope, so a call after the ViewModel is cleared never emits.
        viewModelScope.launch {
            signalSubject.onNext(Any())
        }
    }

    /**
     * Triggers the save flow and tracks the attachment-related analytics event.
     */
    fun onPostImageClicked() {
        viewModelScope.launch {
            // Emission comes first, so the save-enabled check runs only after collectors have
            // received the signal.
            signalFlow.emit(Any())
            // Check is save enabled and track attachment annotation applied event
            if (isSaveEnabled.value == true) {
                sendAnnotationAnalytics()
            }
        }
    }

    /**
     * Updates the availability state and enables the Save button.
     */
    fun onAvailabilityChanged(available: Boolean) {
        setAvailable(available)
        // Save is enabled whatever value available has.
        setSaveEnabled(true)
    }

    /**
     * Saves the finalized bitmap (with drawing) and emits the resulting URI.
     *
     * @param bitmap The final annotated bitmap.
     */
    fun onSaveBitmap(bitmap: Bitmap) {
        viewModelScope.launch {
            // saveImage runs in viewModelScope. If it throws, no URI is emitted and the failure is
            // not passed to signalStream.
            val uri = imageAnnotationRepository.saveImage(bitmap, imageKey)
            uriSubject.onNext(uri)
        }
    }

    /**
     * Updates the secondary color used for other annotation elements.
     *
     * @param color The selected color.
     */
    fun setSecondaryColor(color: ColorItem) {
        secondaryColor.postValue(color)
        // Only the secondary color marks a change, and it does so synchronously, while the color
        // itself is posted later. Pen color and brush size leave hasChanges alone.
        setChanged(true)
    }

    /**
     * Clears the flag indicating changes were made.
     */
    fun clearChanges() {
        setChanged(false)
    }

    /**
     * Clears the current action state (used when exiting edit mode).
     */
    fun clearAction() {
        setAction(TextEditMode.NONE)
    }

    /**
     * Enters Text Edit Mode.
     */
    fun enterEditMode() { setAction(TextEditMode.EDIT) }

    /**
     * Sets the active drawing tool.
     *
     * @param toolType The selected drawing tool (e.g., pencil, text).
     */
    fun setToolType(toolType: DrawingTool) {
        // The tool is posted, while enterAddMode sets the action at once, so actionState can
        // change before toolTypeLive does.
        this.toolType.postValue(toolType)
        // Switching to any other tool leaves the current action state unchanged.
        if (toolType == DrawingTool.TEXT) enterAddMode()
    }

    /**
     * Updates the save button state and marks the state as available.
     *
     * @param isEnabled Whether the save button should be enabled.
     */
    fun updateSaveAvailable(isEnabled: Boolean) {
        setSaveEnabled(isEnabled)
        // Availability is always set to true here, even when isEnabled is false.
        setAvailable(true)
    }
}
