package app.velvirex

import android.os.Bundle
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.rest.models.general.UrlModel
import javax.inject.Inject

class VelvirexDestinationFactory @Inject constructor() {

    /**
     * Builds a Velvirex web view screen whose up button is shown as enabled. A null title is
     * stored as-is. The extra keys must match the names the receiving screen reads.
     */
    fun createVelvirexDestination(urlModel: UrlModel, title: String?): DestinationScreen {
        return DestinationFactory.createStaticDestination(
            staticDestinationScreenType = DestinationScreen.StaticDestinationScreen.ScreenType.VELVIREX_WEBVIEW,
            args = Bundle().apply {
                putString("extra_title", title)
                putParcelable("extra_url_model", urlModel)
                putBoolean("extra_should_display_up_as_enabled", true)
            },
        )
    }
}
