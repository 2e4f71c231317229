/*
 * Renders a descriptive rich-text parameter item in a list, either as HTML in a WebView or as
 * plain text in a TextView. bindInput chooses the mode from each value and pushes state into data
 * binding. For HTML it calls loadHtml, which sets up the WebView client, themes the markup and
 * loads it. Each finished page event from the offline client then runs the companion's
 * adjustWebViewHeight to resize the shimmer wrapper to the content. The shimmer controller is
 * built once per holder and receives every new input value on bind.
 */
package com.zennetec.mobilesky.parameter.adapter.viewholder

import android.graphics.Color
import android.os.Handler
import android.text.InputFilter
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.barcode.ClientScriptAffectedInputViewHolder
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.ui.documents.templates.cells.OfflineWebViewClient
import com.zennetec.mobilesky.utils.containsHtmlTag
import com.zennetec.mobilesky.utils.themeHtml
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement
import app.resources2.OfflineModeManager
import app.resources2.ResourceIdTable
import app.binding2.ParameterRichTextBinding
import app.parameter.page.InputValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.nio.charset.StandardCharsets
import app.ui.util.ObservableUtil as ViewHolderLifecycle
import app.model.ThemeColors
import webview.WebViewClientDelegates

internal class ParameterRichTextItemViewHolder(
        private val binding: ParameterRichTextBinding,
        private val viewModel: ParameterViewModel?,
        private val mainThreadHandler: Handler,
        private val mediaHtmlWebViewClient: OfflineWebViewClient?,
        private val webViewClientDelegates: WebViewClientDelegates,
        private val offlineModeTracker: OfflineModeManager,
        themeColorsLiveData: LiveData<ThemeColors>
) : DescriptiveElementViewHolder(binding) {
    /**
     * Created once in init and reused across rebinds; when there is no view model it observes an
     * empty MutableLiveData instead of the input names.
     */
    private val shimmerController: ClientScriptAffectedInputViewHolder<DescriptiveElement>

    init {
        shimmerController = ClientScriptAffectedInputViewHolder(binding.shimmerView,
                offlineModeTracker, themeColorsLiveData, viewModel?.getInputNames() ?: MutableLiveData(),
                this, binding)
    }

    private fun loadHtml(html: String, themeColorsLiveData: LiveData<ThemeColors>?) {
        with(binding.webView) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            isVerticalScrollBarEnabled = false

            // The client is initialized with the delegates before it is assigned, so the WebView
            // never holds an uninitialized client.
            if (mediaHtmlWebViewClient != null) {
                mediaHtmlWebViewClient.initialize(this, webViewClientDelegates)
                webViewClient = mediaHtmlWebViewClient
            }

            // Events are tied to this holder's lifecycle and moved to the main thread, because
            // adjustWebViewHeight changes layout params on views.
            mediaHtmlWebViewClient?.pageFinishedEvents?.let { pageFinishedEvents ->
                ViewHolderLifecycle.bindToLifecycle(this@ParameterRichTextItemViewHolder, pageFinishedEvents)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy { o -> adjustWebViewHeight(this@ParameterRichTextItemViewHolder, o) }
            }

            // Fully transparent, so the card behind the page shows through instead of the
            // WebView's default white.
            setBackgroundColor(Color.TRANSPARENT)

            // If the theme LiveData has no value yet, or themeHtml returns null, nothing is
            // loaded, but the WebView is still made visible below.
            themeColorsLiveData?.value?.let {
                val description: String? = themeHtml(html, it, true)
                val mimeType = "text/html"
                description?.let {
                    loadDataWithBaseURL(null, it, mimeType, StandardCharsets.UTF_8.name(), null)
                }
            }

            visibility = View.VISIBLE
        }
    }

    override fun bindInput(inputValue: InputValue<DescriptiveElement>, isInputAloneInPage: Boolean,
                           isInputFirstInPage: Boolean, themeColorsLiveData: LiveData<ThemeColors>) {
        shimmerController.setInputValue(inputValue)

        val descriptiveElement: DescriptiveElement = inputValue.inputElement
        val value: String? = inputValue.value as? String

        binding.item = descriptiveElement
        binding.shimmerController = shimmerController
        binding.offlineMode = offlineModeTracker.isOffline()

        val richTextAttr: Attributes? = descriptiveElement.attributes
        val isInline = richTextAttr?.inline == false
        if (isInline) {
            super.focusIfPending(descriptiveElement, viewModel, mainThreadHandler)
        }
        binding.inline = isInline
        binding.expanded = false

        // A missing or non-numeric maxLength means no practical limit; for example "200" gives
        // 200, while "abc" gives Integer.MAX_VALUE.
        val maxLength = richTextAttr?.maxLength?.toIntOrNull() ?: Integer.MAX_VALUE
        binding.aloneInPage = isInputAloneInPage

        binding.labelView.visibility = if (descriptiveElement.label.isNullOrEmpty())
            View.GONE else View.VISIBLE

        binding.themeColors = themeColorsLiveData
        // HTML mode needs a non-null value that contains a tag; a null value takes the plain path
        // and sets empty text.
        if (value != null && containsHtmlTag(value)) {
            binding.htmlMode = true
            loadHtml(value, themeColorsLiveData)
        } else {
            binding.htmlMode = false
            binding.value = value
            with(binding.textView) {
                // Any earlier LengthFilter is removed before the new one is appended, so a
                // recycled holder does not keep an older, smaller limit alongside the current one.
                filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
                        InputFilter.LengthFilter(maxLength)
                text = value
                visibility = View.VISIBLE
            }
        }
        // Spacing depends on whether the attributes ask to merge with the next element and on
        // whether this holder is last in its group.
        applyMargins(binding.itemContainer, richTextAttr?.mergeWithNextUIElement,
                lastInGroup)

        // Applies the binding variables set above right away rather than on the next frame, so the
        // row is laid out with the current values.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * The emitted value is ignored; the height is the larger of the minimum dimension and the
         * WebView's contentHeight, e.g. a 120 minimum with 80 content gives 120, and 400 content
         * gives 400.
         */
        private fun adjustWebViewHeight(holder: ParameterRichTextItemViewHolder, viewHeight: Any) {
            // Size the shimmer card to the rendered content, keeping the default height as a minimum
            val fixedHeight = holder.binding.root.resources.getDimension(ResourceIdTable.richTextMinHeight).toInt()
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    fixedHeight.coerceAtLeast(holder.binding.webView.contentHeight))
            holder.binding.shimmerView.layoutParams = params
            holder.binding.shimmerView.requestLayout()
        }
    }
}
