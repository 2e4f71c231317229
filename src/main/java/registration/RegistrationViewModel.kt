package registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.FormViewModel
import app.auth.device.DeviceRegistrationManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Device registration by QR code: the code carries the app id (client-to-app mapping id) and the
 * trust key (one-time secret); both land in the form's inputs (app id first, trust key second),
 * so they can also be typed by hand. Registering sends the form's values.
 */
class RegistrationViewModel @Inject constructor(
    private val deviceRegistrationManager: DeviceRegistrationManager
) : FormViewModel() {

    private val mutableScanState = MutableLiveData<ScanState?>()
    val scanState: LiveData<ScanState?> = mutableScanState

    /** Expected code text: "<app id>:<trust key>" (base32 key, spaces allowed). */
    fun processQrCode(qrCode: String) {
        val parts = qrCode.trim().split(':', limit = 2)
        val appId = parts.getOrNull(0)?.trim().orEmpty()
        val trustKey = parts.getOrNull(1)?.trim().orEmpty()
        if (appId.isEmpty() || !BASE32.matches(trustKey)) {
            mutableScanState.value = ScanState.QR_FORMAT_ERROR
            return
        }
        inputText.value = appId
        secondaryInputText.value = trustKey
        mutableScanState.value = ScanState.QR_FORMAT_GOOD
    }

    fun registerDevice(environmentUrl: String) {
        val appId = inputText.value?.trim().orEmpty()
        val trustKey = secondaryInputText.value.orEmpty().replace(" ", "").uppercase()
        progressVisible.value = true
        viewModelScope.launch {
            try {
                deviceRegistrationManager.saveEnvironmentUrl(environmentUrl)
                deviceRegistrationManager.registerDevice(environmentUrl, trustKey, appId)
                mutableScanState.value = ScanState.COMPLETE
            } catch (e: Exception) {
                Timber.e(e, "Device registration failed")
                mutableScanState.value = ScanState.NETWORK_ERROR
            } finally {
                progressVisible.value = false
            }
        }
    }

    /** Clears the state, so the observer does not see it again. */
    fun resetState() {
        mutableScanState.value = null
    }

    private companion object {
        val BASE32 = Regex("[A-Za-z2-7 ]+")
    }
}
