/*
 * Holds the state behind a PIN entry screen. Digits from the keyboard view collect in a buffer
 * that is mirrored to pinLiveData. Once the buffer reaches pinLength, a 100 ms timer on the main
 * thread passes the PIN to the subclass through onPinSubmitted. Fingerprint login runs alongside
 * through the inner PinFingerprintCallback, which shares the cancellation signal and error
 * LiveData with the view model and routes results to the overridable onFingerprintSuccess and
 * onFingerprintFailed. PinLockManager supplies the fingerprint manager, the attempt checks and
 * session clearing.
 */
package com.zennetec.mobilesky.ui.pin.fragment

import android.app.Application
import android.hardware.fingerprint.FingerprintManager
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.pin.PinLockManager
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.livedata.BooleanLiveData
import logging.RxErrorLogger
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

abstract class PinViewModel : AndroidViewModel, PinKeyboardView.KeyListener {

    /**
     * Error handler for the submit timer subscription, which forwards any throwable to
     * RxErrorLogger.
     */
    private object PinErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            RxErrorLogger.logError(t)
        }
    }

    protected val pinManager: PinLockManager

    /**
     * Number of digits at which input stops growing and submission is scheduled; both constructors
     * take it from the manager's lockoutAttempts.
     */
    val pinLength: Int

    private val pinText = MutableLiveData<String>()
    private val errorText = MutableLiveData<String>()
    private val canCloseData = MutableLiveData(false)
    /**
     * Set to true whenever tryFingerprintLogin finds fingerprint usable, even when the attempts
     * turn out to be exhausted.
     */
    val singleEvent = BooleanLiveData()

    /**
     * A var because clearPin swaps in a fresh builder rather than clearing this one.
     */
    private var pinInput = StringBuilder()
    /**
     * Non-null while a submit timer is pending, which stops further key presses from scheduling a
     * second submission.
     */
    private var pendingTimer: Disposable? = null

    /**
     * Shared with PinFingerprintCallback; it is non-null only between startListening and
     * stopListening.
     */
    private var cancellationSignal: CancellationSignal? = null
    private val keyFeedback = PinKeyFeedback(getApplication<Application>())
    private val fingerprintHelper: PinFingerprintCallback

    val canCloseState: LiveData<Boolean> = canCloseData

    var isDismissed: Boolean = false
        private set

    constructor(application: Application, pinManager: PinLockManager) : super(application) {
        this.pinManager = pinManager
        fingerprintHelper = PinFingerprintCallback(pinManager.fingerprintManager)
        pinLength = pinManager.lockoutAttempts
        setPinText("")
    }

    /**
     * Lets a caller supply the fingerprint callback instead of building one from the manager's
     * fingerprint manager.
     */
    constructor(application: Application, pinManager: PinLockManager, fingerprintHelper: PinFingerprintCallback) : super(application) {
        this.pinManager = pinManager
        this.fingerprintHelper = fingerprintHelper
        pinLength = pinManager.lockoutAttempts
        setPinText("")
    }

    protected abstract fun onPinSubmitted(pin: String)

    protected open fun onFingerprintSuccess() {
    }

    /**
     * Runs for each unrecognised finger; once the manager reports no attempts left, listening
     * stops and the too-many-attempts message is shown.
     */
    protected open fun onFingerprintFailed() {
        pinManager.clearPinSession()
        if (!pinManager.hasAttemptsLeft()) {
            stopFingerprint()
            showError(getApplication<Application>().getString(R.string.login_fingerprint_error_too_many_attempts))
        }
    }

    /**
     * Called from doFinally, so it runs after the timer completes, fails or is disposed, which
     * allows a later submission to be scheduled.
     */
    private fun clearPendingTimer() {
        pendingTimer = null
    }

    private fun setPinText(pin: String) {
        pinText.value = pin
    }

    private fun refreshPinText() {
        pinText.value = pinInput.toString()
    }

    /**
     * Reads the buffer when the timer fires, so a backspace inside the 100 ms window submits the
     * shortened string.
     */
    private fun submitPin() {
        onPinSubmitted(pinInput.toString())
    }

    fun updateDismissed(dismissed: Boolean) {
        isDismissed = dismissed
    }

    fun canCloseLiveData(): LiveData<Boolean> {
        return canCloseData
    }

    fun errorLiveData(): LiveData<String> {
        return errorText
    }

    fun pinLiveData(): LiveData<String> {
        return pinText
    }

    /**
     * Unlike the setValue used elsewhere, postValue may be called off the main thread; the value
     * is applied on a later main-thread pass.
     */
    fun postCanClose(canClose: Boolean) {
        canCloseData.postValue(canClose)
    }

    protected fun showError(error: String?) {
        errorText.value = error
    }

    /**
     * Does nothing unless fingerprint is usable; otherwise it fires singleEvent, then either
     * listens or shows the lockout message when no attempts remain.
     */
    fun tryFingerprintLogin() {
        if (pinManager.canUseFingerprint) {
            singleEvent.value = true

            if (pinManager.hasAttemptsLeft()) {
                fingerprintHelper.startListening()
            } else {
                showError(getApplication<Application>().getString(R.string.login_fingerprint_error_too_many_attempts))
            }
        }
    }

    fun stopFingerprint() {
        fingerprintHelper.stopListening()
    }

    override fun onDigitPressed(digit: Char) {
        keyFeedback.onKey(digit)
        // The key is announced even when the buffer is full and the digit is dropped.
        if (pinInput.length < pinLength) {
            pinInput.append(digit)
            refreshPinText()
        }
        // With pinLength 4, the fourth digit makes the length 4 and starts the timer; a fifth
        // press adds nothing and, while the timer is pending, schedules nothing.
        if (pinInput.length >= pinLength && pendingTimer == null) {
            pendingTimer = Completable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .doFinally { clearPendingTimer() }.subscribe({ submitPin() }, PinErrorLogger)
        }
    }

    override fun onBackspacePressed() {
        if (pinInput.isNotEmpty()) {
            pinInput.deleteCharAt(pinInput.length - 1)
        }
        refreshPinText()
    }

    fun clearPin() {
        pinInput = StringBuilder()
        refreshPinText()
    }

    /**
     * Cancels a pending submission and any fingerprint session so that neither outlives the view
     * model.
     */
    override fun onCleared() {
        pendingTimer?.dispose()
        stopFingerprint()
    }

    /**
     * Declared inner so it can use the view model's cancellation signal, error text and pin
     * manager.
     */
    inner class PinFingerprintCallback(private val fingerprintManager: FingerprintManagerCompat) :
        FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
            Timber.d("onAuthenticationError {%d, %s}", errMsgId, errString)
            when (errMsgId) {
                // This error follows a cancel from stopListening, so no message is shown.
                FingerprintManager.FINGERPRINT_ERROR_CANCELED -> {}
                FingerprintManager.FINGERPRINT_ERROR_LOCKOUT -> {
                    pinManager.clearPinSession()
                    showError(getApplication<Application>().getString(R.string.login_fingerprint_error_too_many_attempts))
                }
                else -> {
                    pinManager.clearPinSession()
                    showError(errString.toString())
                }
            }

            // Checked after every error, including cancellation, so exhausted attempts also end
            // listening.
            if (!pinManager.hasAttemptsLeft()) {
                stopListening()
            }
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            onFingerprintSuccess()
        }

        override fun onAuthenticationFailed() {
            onFingerprintFailed()
        }

        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        }

        fun startListening() {
            Timber.d("startListeningForFingerprint()")
            errorText.value = null
            cancellationSignal = CancellationSignal()
            // Registers the view model's fingerprintHelper field as the callback, with no crypto
            // object, no flags and the default handler.
            fingerprintManager.authenticate(null, 0, cancellationSignal, fingerprintHelper, null)
        }

        /**
         * Does nothing when no session is active; otherwise it cancels the session and drops the
         * signal, so a repeated call does nothing.
         */
        fun stopListening() {
            if (cancellationSignal != null) {
                Timber.d("stopListeningForFingerprint()")
                cancellationSignal?.cancel()
                cancellationSignal = null
            }
        }

    }
}
