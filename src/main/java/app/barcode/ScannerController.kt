package app.barcode

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.add
import androidx.fragment.app.commitNow
import androidx.lifecycle.LiveData
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.ui.LifecycleAwareViewHolder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

/**
 * Manages the lifecycle of a [QrScannerFragment] hosted in [scannerContainer].
 *
 * On construction, a generated view ID is assigned to [scannerContainer]
 * and used as the fragment's container ID. The fragment is added to [fragmentManager] when
 * [scannerContainer] attaches to the window and removed when it detaches.
 *
 * When the active page's inputs match one of [getBoundInputs], the fragment is notified via
 * [QrScannerFragment.resumeIfRestartPending]. For all other pages, it is notified via
 * [QrScannerFragment.markRestartPending].
 *
 * @param lifecycleAwareViewHolder The [LifecycleAwareViewHolder] that scopes
 *   the [activePageLiveData] observer.
 * @param activePageLiveData [LiveData] emitting the currently active [Page].
 * @param scannerContainer The [android.view.View] that hosts the scanner fragment. A generated
 *   [android.view.View.id] is assigned to this view in [init].
 * @param fragmentManager The [FragmentManager] used to add and remove the [QrScannerFragment].
 * @param isBarcodeScanCameraToggleEnabled Lambda that returns whether the barcode scan camera
 *   toggle is enabled. When `false`, scanning is paused as soon as the fragment has been added.
 * @param getBoundInputs Lambda returning the list of [Input]s bound to this instance, re-evaluated
 *   on each page change.
 * @param setupFragment Called with the [QrScannerFragment] once it has been added.
 */
class ScannerController(
    lifecycleAwareViewHolder: LifecycleAwareViewHolder,
    activePageLiveData: LiveData<Page>,
    scannerContainer: View,
    private val fragmentManager: FragmentManager,
    private val isBarcodeScanCameraToggleEnabled: () -> Boolean,
    private val getBoundInputs: () -> List<Input>,
    private val setupFragment: (QrScannerFragment) -> Unit,
) {

    /**
     * Generated [View.getId] assigned to the scanner container and used as the
     * [QrScannerFragment]'s container ID.
     */
    private val containerId: Int = View.generateViewId()

    /** The [QrScannerFragment] currently added in the scanner container, or `null` if absent. */
    val scannerFragment: QrScannerFragment?
        get() = fragmentManager.findFragmentByTag(QR_FRAGMENT_TAG + containerId) as? QrScannerFragment

    init {
        // The container needs this ID before any fragment transaction, since onScannerAttached
        // adds the fragment to containerId.
        scannerContainer.id = containerId

        // Add and remove follow window attachment, so a recycled or re-attached container gets a
        // fresh fragment each time it attaches.
        scannerContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = onScannerAttached()
            override fun onViewDetachedFromWindow(v: View) = onScannerDetached()
        })

        // Bound inputs are re-read on every emission, so a change in bindings takes effect on the
        // next page change; when no fragment is added, both branches do nothing.
        activePageLiveData.observe(lifecycleAwareViewHolder) { page ->
            if (page.getAllInputsElements().any { el -> getBoundInputs().any { el.id == it.id } }) {
                scannerFragment?.resumeIfRestartPending()
            } else {
                scannerFragment?.markRestartPending()
            }
        }
    }

    private fun onScannerAttached() {
        // The tag includes containerId so several controllers sharing one FragmentManager each
        // find only their own fragment.
        val tag = QR_FRAGMENT_TAG + containerId

        // commitNow runs synchronously, so the fragment exists when this returns; allowStateLoss
        // lets attach happen after state has been saved without throwing.
        fragmentManager.commitNow(allowStateLoss = true) {
            setReorderingAllowed(true)
            add<QrScannerFragment>(containerId, tag)
            // runOnCommit runs after the add has executed, so findFragmentByTag can see the new
            // fragment here.
            runOnCommit {
                val fragment = fragmentManager.findFragmentByTag(tag) as? QrScannerFragment
                // Setup runs before the pause check, so the pause is applied to an already
                // configured fragment.
                fragment?.let { setupFragment(it) }
                // Without the camera toggle, scanning starts paused
                if (!isBarcodeScanCameraToggleEnabled()) {
                    fragment?.pauseScanning()
                }
            }
        }
    }

    /**
     * Only a fragment found under this controller's tag is removed; detaching with none added does
     * nothing.
     */
    private fun onScannerDetached() {
        scannerFragment?.let { fragment ->
            fragmentManager.commitNow(allowStateLoss = true) { remove(fragment) }
        }
    }

    companion object {
        private const val QR_FRAGMENT_TAG = "QrScannerFragmentTag"
    }
}
