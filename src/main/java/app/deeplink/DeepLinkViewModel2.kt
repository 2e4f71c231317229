/*
 * Turns an incoming link Uri into either an Intent to launch or a user-facing error string, each
 * exposed as read-only LiveData. openDeepLink has DeepLinkHandler2 resolve the Uri asynchronously.
 * An error or an empty result posts the invalid-link message, and a successful result goes to
 * handleMobileDeepLink, which asks MobileDeepLinkIntentGenerator whether an activity can take its
 * custom-scheme link. Subscriptions are kept in a CompositeDisposable and cleared in onCleared.
 */
package app.deeplink

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.utils.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import app.livedata.SingleEventLiveData

class DeepLinkViewModel2 @Inject constructor(
    private val deepLinkParser: DeepLinkHandler2,
    private val mobileDeepLinkIntentGenerator: MobileDeepLinkIntentGenerator,
    private val resources: Resources
) : ViewModel() {

    private val errorMessage = SingleEventLiveData<String>()
    val message: LiveData<String> = errorMessage
    private val intentLiveData = MutableLiveData<Intent>()
    val intent: LiveData<Intent> = intentLiveData
    private val disposables = CompositeDisposable()

    fun openDeepLink(linkUri: Uri?) {
        deepLinkParser.resolveDeepLink(linkUri)
            .subscribeBy(
                onError = { showMessage(R.string.deep_link_err_invalid_deep_link_message) },
                onComplete = { showMessage(R.string.deep_link_err_invalid_deep_link_message) },
                onSuccess = ::handleMobileDeepLink
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposing pending resolutions here stops their callbacks from posting to LiveData after
        // the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    fun handleMobileDeepLink(mobileDeepLink: MobileDeepLink) {
        when (val resolveResult =
            mobileDeepLinkIntentGenerator.resolveDeepLink(mobileDeepLink.customSchemeLink)) {
            is MobileDeepLinkIntentGenerator.ResolveResult.Success -> {
                // postValue lets this run on whatever thread the Maybe emits on, since no
                // scheduler is set in openDeepLink.
                intentLiveData.postValue(resolveResult.intent)
            }
            MobileDeepLinkIntentGenerator.ResolveResult.NoActivityFound -> {
                showMessage(R.string.deep_link_err_no_application_available)
            }
            // A link that some handler outside the app's package prefix could open gets the same
            // message as an unparseable link.
            MobileDeepLinkIntentGenerator.ResolveResult.ExternalAppFound -> {
                showMessage(R.string.deep_link_err_invalid_deep_link_message)
            }
        }
    }

    fun showMessage(@StringRes stringResId: Int) {
        errorMessage.postValue(resources.getString(stringResId))
    }
}
