package com.zennetec.mobilesky.ui.documents.templates.url

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/**
 * State of a URL template screen (fragment_url_template): [isLoading] is true while the template
 * and its page are being loaded; the layout shows its progress view meanwhile.
 */
class UrlTemplateViewModel : ViewModel() {
    val isLoading: ObservableBoolean = ObservableBoolean(false)
}
