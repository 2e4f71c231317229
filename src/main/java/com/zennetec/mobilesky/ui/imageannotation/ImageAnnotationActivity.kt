/*
 * Hosts a Compose screen for drawing and adding text on one image, then hands the result back to
 * the fragment that launched it. start packs the media path, content type and title into the
 * intent. onCreate applies the window policy, builds the view model keyed by the media path, and
 * only then sets the composable content. Choices made in the bottom bar flow into the view model,
 * and its LiveData states feed the editor and the bars. Any emission on the view model's uri
 * stream or signal stream sets RESULT_OK and finishes; without a media path the activity finishes
 * at once.
 */
package com.zennetec.mobilesky.ui.imageannotation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.nowchat.utilities.dpToPx
import com.zennetec.nowviews.ComposableTextView as TextView
import com.zennetec.sdk.DeviceCapabilities as AttachmentPolicy
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.storage.FileStore
import io.reactivex.rxjava3.kotlin.subscribeBy
import imageannotation.BrushSize
import imageannotation.ImageAnnotationBrushSizeView as BrushSizeView
import imageannotation.ColorItem
import imageannotation.ImageAnnotationColorPickerView as ColorPicker
import imageannotation.ComposePhotoEditorView
import imageannotation.ImageAnnotationFactoryProvider
import imageannotation.ImageAnnotationToolsView
import imageannotation.ImageAnnotationViewModel
import imageannotation.DrawingTool as ToolType
import javax.inject.Inject
import app.model.ThemeColors
import app.ui.util.ObservableUtil
import theme.NowThemeLiveData
import theme.color
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ImageAnnotationActivity : PinPromptingDaggerActivity() {

    /**
     * Applied to the window in onCreate before any content is set.
     */
    @Inject
    lateinit var securityPolicy: AttachmentPolicy

    /**
     * Drives NowThemeLiveData, and through it every color { ... } lookup in the composables below.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var storage: FileStore

    @Inject
    lateinit var intentFactory: IntentFactory


    /**
     * Builds a ViewModelProvider factory for a given media path, so the view model is created
     * around that path.
     */
    @Inject
    lateinit var imageAnnotationViewModelAssistedFactory: ImageAnnotationFactoryProvider


    /**
     * Assigned in initViewModel only when a media path is present, and read by every composable on
     * this screen.
     */
    lateinit var viewModel: ImageAnnotationViewModel

    /**
     * Read from the launching intent on each access; it is null when the caller passed no path,
     * because start puts the extra as-is.
     */
    private val mediaPath: String?
        get() {
            return intent.getStringExtra(MEDIA_PATH_KEY)
        }

    /**
     * A null title makes the top bar fall back to the image_annotation_activity_title resource.
     */
    private val toolbarTitle: String?
        get() {
            return intent.getStringExtra(TOOLBAR_TITLE_KEY)
        }


    /**
     * The Disposables returned by subscribeBy are not kept; both streams are wrapped by
     * ObservableUtil.bindToLifecycle with this activity instead.
     */
    @SuppressLint("CheckResult")
    private fun initViewModel() {

        // The media path doubles as the factory key; ViewModelProvider returns the same instance
        // for this activity across configuration changes.
        mediaPath?.let { key ->
            viewModel = ViewModelProvider(
                this,
                imageAnnotationViewModelAssistedFactory.createFactory(
                    key
                )
            )[ImageAnnotationViewModel::class.java]

            // Each emitted uri becomes the result data, typed image/jpeg; observeOn moves
            // setResult and finish onto the main thread.
            ObservableUtil.bindToLifecycle(this, viewModel.uriStream)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { uri: Uri ->
                    val intent = Intent().apply {
                        setDataAndType(uri, "image/jpeg")
                    }
                    // The result must be set before finish so that the launching fragment receives
                    // it.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            // Errors are reported to the caller as RESULT_OK with an error extra
            ObservableUtil.bindToLifecycle(this, viewModel.signalStream)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // The emitted value is ignored: every signal reports the empty-file message
                    // under IMAGE_ANNOTATION_ERROR.
                    val intent = Intent().apply {
                        putExtra(
                            "IMAGE_ANNOTATION_ERROR", getString(com.zennetec.mobilesky.R.string.upload_manager_err_empty_file)
                        )
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }

            // Returning here skips the finish below, which runs only when mediaPath is null.
            return
        }
        finish()
    }



    /**
     * These three handlers pass bottom bar choices unchanged to the view model, whose LiveData
     * then updates both the editor and the bar.
     */
    private fun onBrushColorClick(color: ColorItem) {
        viewModel.setPenColor(color)
    }

    private fun onBrushSizeClicked(brushSize: BrushSize) {
        viewModel.setBrushSize(brushSize)
    }

    private fun onToolClicked(toolType: ToolType) {
        viewModel.setToolType(toolType)
    }


    /**
     * The order matters: the window policy goes first, and initViewModel must run before
     * setContent because the composables dereference viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        securityPolicy.applyToWindow(window)
        initViewModel()
        setContent {
            ImageAnnotationScreenView()
        }
    }

    @Composable
    fun ImageAnnotationScreenView() {
        // The status bar color is reassigned every time this themed block recomposes, so it tracks
        // theme changes.
        NowThemeLiveData(themeColorsLiveData) {
            window.statusBarColor = color { statusBarColor }.toArgb()
            // The bottom bar gets isPencil only when the current tool equals PENCIL; a null tool
            // before the first value counts as false.
            Scaffold(
                topBar = {
                    val title = toolbarTitle ?: resources.getString(R.string.image_annotation_activity_title)
                    TopBar(title)
                },
                bottomBar = {
                    val isPencil = viewModel.toolTypeLive.observeAsState().value == ToolType.PENCIL
                    ShowImageAnnotationBottomBar(isPencil)
                },
                backgroundColor = Color.Black,
                content = { padding ->
                    Box(
                        modifier = Modifier
                            .padding(padding)
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // ColorItems are mapped to ARGB ints, or to null when an item has no
                        // color. The editor reports edits back through the callbacks, which are
                        // wired to view model method references. onPostImage starts from null
                        // until signalObservable emits.
                        ComposePhotoEditorView(
                            imageUri = viewModel.imageKey,
                            brushColorState = viewModel.primaryColorLive.map { it.color?.toArgb() }.observeAsState(),
                            brushSizeState = viewModel.brushSizeLive.observeAsState(),
                            textColorState = viewModel.secondaryColorLive.map { it.color?.toArgb() }
                                .observeAsState(),
                            onPostImage = viewModel.signalObservable.collectAsState(null),
                            selectedTool = viewModel.toolTypeLive.observeAsState(),
                            undoAvailable = viewModel.isSaveEnabledLive.observeAsState(),
                            redoAvailable = viewModel.isAvailableLive.observeAsState(),
                            textColorChanged = viewModel.hasChangesLive.observeAsState(),
                            textDialogAction = viewModel.actionStateLive.observeAsState(),
                            onSaveBitmap = viewModel::onSaveBitmap,
                            onTextLongClick = viewModel::enterEditMode,
                            onAddTextClick = viewModel::enterAddMode,
                            onTextDone = viewModel::clearAction,
                            onAddView = viewModel::resetAvailability,
                            onEditTextChange = viewModel::enableSave,
                            onUndoClicked = viewModel::updateSaveAvailable,
                            onRedoClicked = viewModel::onAvailabilityChanged,
                            onTextColorUpdated = viewModel::clearChanges,
                            onTextColorClick = viewModel::setSecondaryColor,
                            onError = viewModel::onError
                        )
                    }
                }
            )
        }
    }

    /**
     * Marking the column as a traversal group makes accessibility services visit the brush size,
     * color and tool controls together, in order.
     */
    @Composable
    fun ShowImageAnnotationBottomBar(isPencil: Boolean) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.Black)
                .semantics { isTraversalGroup = true },
        ) {
            // The brush size view receives the view model itself along with isPencil; picking a
            // size goes through onBrushSizeClicked.
            BrushSizeView(viewModel, isPencil) { onBrushSizeClicked(it) }
            // This is the same primary color mapping that the editor uses, so the picker
            // highlights the color actually applied to strokes.
            val color = viewModel.primaryColorLive.map { it.color?.toArgb() }.observeAsState()
            ColorPicker(color, isPencil) { onBrushColorClick(it) }
            // The tools view shows the selected tool together with the current brush color and
            // size.
            ImageAnnotationToolsView(
                selectedTool = viewModel.toolTypeLive.observeAsState(),
                selectedBrushColor = viewModel.primaryColorLive.map { it.color?.toArgb() }.observeAsState(),
                selectedBrushSize = viewModel.brushSizeLive.observeAsState()
            ) { onToolClicked(it) }
        }
    }

    @Composable
    fun TopBar(title: String) {
        // These strings are resolved here because the semantics lambda below is not a composable
        // scope and cannot call stringResource.
        val contentDescription = stringResource(LangR.string.common_back_button)
        val addButtonContentDescription = stringResource(LangR.string.common_add)
        TopAppBar(
            title = {
                TextView(
                    text = title,
                    textColor = color { screenHeaderTextColor }.toArgb(),
                    textSize = 16.dpToPx,
                    typeface = Typeface.create("roboto_regular", Typeface.NORMAL)
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = { onBackPressed() },
                    modifier = Modifier.semantics {
                        // The back label set here overrides nothing else; the icon inside carries
                        // its own description that includes the title.
                        this.contentDescription = contentDescription
                        this.role = Role.Button
                    },
                ) {
                    // The icon description formats the screen title into the back-button
                    // accessibility string.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(
                            LangR.string.common_accessibility_parameter_back_button,
                            title
                        ),
                        tint = color { screenHeaderTextColor }
                    )
                }
            },
            actions = {
                TextView(
                    text = stringResource(LangR.string.common_add),
                    modifier = Modifier
                        .padding(end = 16.dp),
                    onClick = { viewModel.onPostImageClicked() },
                    textColor = color { screenHeaderTextColor }.toArgb(),
                    textSize = 16.dpToPx,
                    typeface = Typeface.create("roboto_regular", Typeface.NORMAL),
                ) {
                    // Tapping Add calls viewModel.onPostImageClicked, and its outcome arrives
                    // later through uriStream or signalStream. This block gives the text element
                    // the common_add description.
                    it.contentDescription = addButtonContentDescription
                    // Announce the add action as a button to accessibility services
                    with(AccessibilityUtils) {
                        it.setAccessibilityNodeInfo {
                            setClassName(Button::class.java.name)
                        }
                    }
                }
            },
            backgroundColor = color { statusBarColor },
            contentColor = color { screenHeaderTextColor }
        )
    }


    /**
     * These are the intent extra names shared by start and the getters above.
     */
    companion object {
        private val IMAGE_URL_MODEL_KEY = "image_url_model"
        private val MEDIA_PATH_KEY = "media_path"
        private val CONTENT_TYPE_KEY = "content_type"
        private val TOOLBAR_TITLE_KEY = "toolbar_title"

        /**
         * It launches for a result, so the outcome comes back to the fragment under requestCode,
         * either a uri with image/jpeg type or the error extra.
         */
        fun start(
            fragment: Fragment,
            mediaPath: String?,
            mediaType: PreviewMediaActivity.MediaItem?,
            requestCode: Int,
            title: String?
        ) {

            // If the fragment has no context, for example when it is not attached, nothing is
            // launched and the call does nothing.
            fragment.context?.let { context: Context ->
                val intent = Intent(context, ImageAnnotationActivity::class.java).apply {
                    // A null path is stored as-is, and the activity then finishes straight away in
                    // initViewModel.
                    putExtra(MEDIA_PATH_KEY, mediaPath)
                    putExtra(CONTENT_TYPE_KEY, mediaType)
                    putExtra(TOOLBAR_TITLE_KEY, title)
                }
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }
}
