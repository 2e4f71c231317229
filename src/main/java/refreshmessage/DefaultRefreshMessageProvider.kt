package refreshmessage

import android.content.res.Resources
import com.zennetec.mobilesky.R
import javax.inject.Inject

/** The text an update message carries when its sender gives none. */
class DefaultRefreshMessageProvider @Inject constructor(
    private val resources: Resources,
) {
    fun defaultMessage(): String = resources.getString(R.string.common_refresh)
}
