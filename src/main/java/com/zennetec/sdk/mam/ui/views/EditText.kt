package com.zennetec.sdk.mam.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.di5.AppComponent

/**
 * The app's text field, the one its layouts use. Where the device management policy keeps the
 * session's data in the app (the [Host] says so), the field keeps its text out of the
 * autofill service.
 */
open class EditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The application, as the fields see it. */
    interface Host {
        fun getAppComponent(): AppComponent

        /** True while the instance keeps the user's session data on the device only. */
        fun isSessionStoreEnabled(): Boolean
    }

    init {
        val host = context.applicationContext as? Host
        if (host != null && host.isSessionStoreEnabled()) {
            importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }
}
