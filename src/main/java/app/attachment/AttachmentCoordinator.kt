/*
 * Maps request codes to injected attachment collectors and lets a fragment choose and launch one.
 * showChooser keeps the collectors that accept the selection properties and turns them into
 * options. It then reports an error when none remain, launches a lone option directly, or shows a
 * dialog. Launches and failures go through the AttachmentHost set with setFileChosenHandler: when
 * it is unset or its fragment is gone, launchCollector and startCollector do nothing. A form child
 * is swapped for its parent FormFragment before a selection starts.
 */
package app.attachment

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment.AttachmentOption
import com.zennetec.mobilesky.ui.documents.templates.form.DocumentHost
import com.zennetec.mobilesky.ui.documents.templates.form.FormFragment
import com.zennetec.mobilesky.utils.CaptureMediaAction
import com.zennetec.sdk.utils.UploadSource
import java.io.FileDescriptor
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Coordinates launching appropriate attachment collectors within a fragment context.
 */
class AttachmentCoordinator @javax.inject.Inject constructor(private val collectors: Map<Int, AttachmentCollector>) {
    /**
     * Set by setFileChosenHandler; when null, failures and chosen file names are dropped.
     */
    private var fileChosenHandler: AttachmentHost? = null

    fun getRequestCodes(): Set<Int> {
        return collectors.map { it.key }.toSet()
    }

    fun getActiveCollectors(): List<AttachmentCollector> {
        // isAvailable defaults to true, so a collector is excluded here only when it overrides
        // that getter.
        return collectors.values.filter { it.isAvailable }
    }

    /**
     * Returns null when no collector is registered under the code.
     */
    fun resolveFileName(requestCode: Int, uri: Uri?): String? {
        return collectors[requestCode]?.getFileName(uri)
    }

    fun getUploadSource(requestCode: Int): UploadSource? {
        return collectors[requestCode]?.getUploadSource()
    }

    /**
     * Returns true only for a CaptureMediaAction whose host fragment is still alive. It returns
     * false for an unknown code, any other collector type, a missing host or a cleared weak
     * reference.
     */
    fun startCollector(requestCode: Int): Boolean {
        val collector = collectors[requestCode] ?: return false
        if (collector is CaptureMediaAction) {
            val hostFragment = fileChosenHandler?.getHostFragment()?.get()
            if (hostFragment != null) {
                collector.onPermissionResult(hostFragment, Consumer<Int> { failMessage ->
                    fileChosenHandler?.onFailure(failMessage)
                })
                return true
            }
        }
        return false
    }

    /**
     * Only whether a descriptor was obtained matters; it is closed straight away. If opening
     * throws, the error is logged, fd stays null and the result is false.
     */
    fun hasReadableContent(ctx: Context, data: Uri?): Boolean {
        val uri = data ?: return false
        var fd: FileDescriptor? = null
        try {
            val afd = ctx.contentResolver.openAssetFileDescriptor(uri, "r")
            fd = afd?.fileDescriptor
            afd?.close()
        } catch (e: Exception) {
            Timber.e(e)
        }
        return fd != null
    }

    /**
     * The file name and title travel in the extras bundle. The empty failure handler and the
     * ignored return value mean the host never hears about this launch. If no collector is
     * registered under 107, it returns silently.
     */
    fun launchFileUpload(fragment: Fragment, uploadFileName: String?, title: String) {
        val properties = AttachmentSelectionProperties(
            null,
            false,
            emptyList(),
            false,
            bundleOf(
                "file_name" to uploadFileName,
                "media_type" to title
            )
        )

        // 107 is the request code of the file upload collector
        (collectors[107]
            ?: return).startSelection(fragment.resolveHostFragment(), properties) {}
    }

    /**
     * An unknown code reports common_err_no_app_for_action to the host.
     */
    fun launchCollector(requestCode: Int, properties: AttachmentSelectionProperties) {
        val collector = collectors[requestCode]
        if (collector == null) {
            showFailure(com.zennetec.lang.R.string.common_err_no_app_for_action)
            return
        }

        // The selection starts only with a live host fragment. The host then always gets
        // onFileChosen, with null when startSelection returns no name.
        fileChosenHandler?.getHostFragment()?.get()?.resolveHostFragment()?.let { fragment ->
            collector.startSelection(
                fragment,
                properties
            ) { message ->
                showFailure(message)
            }?.let {
                fileChosenHandler?.onFileChosen(it)
            } ?: fileChosenHandler?.onFileChosen(null)
        }
    }

    fun showChooser(fragment: Fragment, properties: AttachmentSelectionProperties) {
        // A missing flag counts as allowed, so the multiple-selection labels are shown.
        val isMultipleSelectionAllowed = properties.isMultipleSelectionAllowed ?: true
        var options = collectors
            .filter { it.value.accepts(properties) }
            .map {
                toAttachmentOption(it.value, isMultipleSelectionAllowed)
            }
            .toSet()

        // Availability is checked only when several options remain, so a single accepted option is
        // launched even if its collector is unavailable.
        if (options.size > 1) {
            // Option ids are later used as request codes by launchCollector, so a collector is
            // found only if its optionId equals its map key.
            val availableCodes = getActiveCollectors().map { it.optionId }

            options = options.filter {
                availableCodes.contains(it.id)
            }.toSet()
        }

        showOptions(fragment, options, properties)
    }

    private fun showOptions(
        fragment: Fragment,
        options: Set<AttachmentOption>,
        properties: AttachmentSelectionProperties
    ) {
        // An empty set reports an error, and one option skips the dialog. Several options open
        // AttachmentOptionsFragment in the child fragment manager.
        when {
            options.isEmpty() -> {
                showFailure(R.string.alerts_no_sources_error)
            }
            options.size == 1 -> {
                launchCollector(options.first().id, properties)
            }
            else -> {
                AttachmentOptionsFragment.newInstance(options, properties)
                    .show(fragment.childFragmentManager, AttachmentOptionsFragment.TAG)
            }
        }
    }

    fun setFileChosenHandler(fileChosenHandler: AttachmentHost?) {
        this.fileChosenHandler = fileChosenHandler
    }

    /**
     * Drops the host so the coordinator holds no reference to it.
     */
    fun clearFileChosenHandler() {
        this.fileChosenHandler = null
    }

    fun hasCollector(requestCode: Int): Boolean {
        return collectors.containsKey(requestCode)
    }

    /**
     * False both for unregistered codes and for collectors of any other type.
     */
    fun isSingleSourceCollector(requestCode: Int): Boolean {
        return collectors[requestCode] is CaptureMediaAction.TakePhotoAction
    }

    fun isMultiSourceCollector(requestCode: Int): Boolean {
        return collectors[requestCode] is CaptureMediaAction.RecordVideoAction
    }

    // A form child hands its token to the parent form, which then hosts the selection
    private fun Fragment.resolveHostFragment(): Fragment {
        // Calls onTokenReceived each time it runs, including from launchFileUpload. A DocumentHost
        // without a FormFragment parent, or any other fragment, is returned unchanged.
        return when (this) {
            is DocumentHost -> {
                val parent = parentFragment as? FormFragment
                if (parent != null) {
                    parent.onTokenReceived(getToken())
                    parent as Fragment
                } else {
                    this
                }
            }
            else -> this
        }
    }

    private fun showFailure(failMessage: Int) {
        fileChosenHandler?.onFailure(failMessage)
    }

    interface AttachmentHost {
        fun getHostFragment(): WeakReference<Fragment>?
        fun onFileChosen(fileName: String?)
        /**
         * Receives a string resource id, the same one passed to a collector's failure handler.
         */
        fun onFailure(failMessage: Int?)
    }

    /**
     * startSelection returns the chosen file name or null. It reports errors as string resource
     * ids through failureHandler.
     */
    interface AttachmentCollector {
        val optionId: Int
        val singleLabelRes: Int
        val multipleLabelRes: Int
        val iconRes: Int

        val isAvailable: Boolean
            get() = true

        fun accepts(properties: AttachmentSelectionProperties): Boolean

        fun getFileName(uri: Uri?): String?

        fun startSelection(
            fragment: Fragment,
            properties: AttachmentSelectionProperties,
            failureHandler: Consumer<Int>
        ): String?

        fun getUploadSource(): UploadSource?
    }

    private fun toAttachmentOption(
        entry: AttachmentCollector,
        isMultipleSelectionAllowed: Boolean
    ): AttachmentOption {
        // Picks the multiple or single label resource according to the selection flag.
        return AttachmentOption(
            entry.optionId,
            if (isMultipleSelectionAllowed) entry.multipleLabelRes else entry.singleLabelRes,
            entry.iconRes
        )
    }
}
