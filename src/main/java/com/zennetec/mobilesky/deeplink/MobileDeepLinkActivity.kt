/*
 * Entry activity for deep links: onCreate gets DeepLinkViewModel2 from the injected factory,
 * passes it the link URI, then observes two outputs. A resolved intent is started and this
 * activity finishes, while an error message is shown in a themed dialog whose OK button finishes
 * it. start() wraps the URI with Parceler under the key that deepLinkUri reads.
 */
package com.zennetec.mobilesky.deeplink

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zennetec.lang.R
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.nowviews.baseactivity.BaseDaggerActivity
import app.deeplink.DeepLinkViewModel2
import app.resources2.AlertDialogFactory
import androidx.lifecycle.LiveData
import javax.inject.Inject
import org.parceler.Parcels
import app.barcode.di.ViewModelFactory2

/**
 * Receives deep link intents, resolves them through [DeepLinkViewModel2] and either starts the
 * resulting intent or shows an error dialog.
 */
class MobileDeepLinkActivity : BaseDaggerActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var isDark: LiveData<Boolean>

    private lateinit var viewModel: DeepLinkViewModel2

    private val deepLinkUri: Uri?
        // Falls back to the intent data when no wrapped URI extra is present
        get() = Parcels.unwrap<Uri>(intent.getParcelableExtra("extra_deep_link_uri"))
                ?: intent.data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created through viewModelStore, so the same view model survives configuration changes.
        // openDeepLink below still runs on every onCreate, including re-creation.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(DeepLinkViewModel2::class.java)
        loadDeepLink()
        observeViewModel()
    }

    private fun loadDeepLink() {
        viewModel.openDeepLink(deepLinkUri)
    }

    private fun observeViewModel() {
        viewModel.message.observe(this, ::showError)
        viewModel.intent.observe(this) { intent ->
            startActivity(intent)
            // Finishing after startActivity keeps this routing screen out of the back stack.
            finish()
        }
    }

    private fun showError(errorMessage: String) {
        // Falls back to the light theme when the LiveData has no value yet.
        val isDark = isDark.value ?: false
        val dialog = AlertDialogFactory.ThemedAlertDialogBuilder(
            this,
            isDark
        )
                .setPositiveButton(R.string.common_ok, { _: DialogInterface, _: Int -> finish() })
                .setTitle(getString(R.string.common_error))
                .setMessage(errorMessage)
                .create()
        dialog.addRtlSupport()
        dialog.show()
    }

    companion object {

        /**
         * Returns MobileDeepLinkActivity intent
         */
        private fun buildIntent(context: Context, uri: Uri): Intent {
            return Intent(context, MobileDeepLinkActivity::class.java).apply {
                // Uses the same extra key that the deepLinkUri getter reads, so the two must
                // change together.
                putExtra("extra_deep_link_uri", Parcels.wrap(uri))
            }
        }

        fun start(context: Context, uri: Uri) {
            context.startActivity(buildIntent(context, uri))
        }
    }
}
