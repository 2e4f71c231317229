/*
 * Builds its view in code: a selectable monospace TextView, filled with the safe-argument JSON
 * after prettyPrint, inside vertical and horizontal scroll views. When the provider is injected,
 * theme colours set the background and text colour for the view's lifetime. copyOrShare writes
 * large texts to a file in FileStore and records the file in tempFiles. onResume deletes every
 * recorded file when the user comes back from the share target.
 */
package com.zennetec.mobilesky.ui.debug

import android.content.ClipData
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import app.model.ThemeColors
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.utils.ClipboardHelper
import com.zennetec.storage.FileStore
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

/**
 * Debug screen that shows a JSON text (a request or response body of the network metrics screen)
 * pretty-printed. A long press copies it to the clipboard, or shares it as a file when it is 1 MiB
 * or more, like the network metrics details screen does.
 */
class JsonViewFragment : SafeArgsDaggerFragment() {

    /**
     * When this is not injected, every long press copies to the clipboard, whatever the size.
     */
    @JvmField
    @Inject
    var storage: FileStore? = null

    @JvmField
    @Inject
    var intentFactory: IntentFactory? = null

    /** The dark-theme flag. */
    @JvmField
    @Inject
    var enabledState: LiveData<Boolean>? = null

    @JvmField
    @Inject
    var stateProvider: Provider<LiveData<ThemeColors>>? = null

    /**
     * Files written for sharing. They are kept until onResume so the receiving app can still read
     * them while this screen is paused.
     */
    private val tempFiles = mutableListOf<File>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val json = getSafeArguments().getString(ARG_JSON).orEmpty()
        val textView = TextView(context).apply {
            typeface = Typeface.MONOSPACE
            setTextIsSelectable(true)
            // 16 dp in pixels: at density 2.0 this is 32 px on each side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = prettyPrint(json)
            setOnLongClickListener {
                copyOrShare(json)
                true
            }
        }
        val scrollView = ScrollView(context).apply {
            // The nested scrolls let long lines scroll sideways and long documents scroll down.
            addView(HorizontalScrollView(context).apply { addView(textView) })
        }
        stateProvider?.get()?.observe(viewLifecycleOwner) { colors ->
            colors?.let {
                scrollView.setBackgroundColor(it.backgroundColor)
                textView.setTextColor(it.primaryTextColor)
            }
        }
        return scrollView
    }

    private fun prettyPrint(json: String): String =
        try {
            // Parsing and re-serialising with pretty printing puts each member on its own indented
            // line. Text that Gson cannot parse raises an exception and falls into the catch.
            GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json))
        } catch (e: Exception) {
            // Not JSON: shown as it is.
            json
        }

    private fun copyOrShare(json: String) {
        val fileStore = storage
        // Size is counted in encoded bytes, not characters: 1,048,575 bytes are copied, while
        // 1,048,576 bytes are shared as a file.
        if (fileStore == null || json.toByteArray().size < SHARE_THRESHOLD_BYTES) {
            ClipboardHelper.copyClip(context, ClipData.newPlainText("response", json))
            Toast.makeText(context, R.string.debug_clipboard_text_copied, Toast.LENGTH_SHORT).show()
            return
        }
        // The name is fixed, so each share overwrites the file of the one before.
        val fileName = "json_view_record.txt"
        fileStore.openOutputStream(fileName).use { it.write(json.toByteArray()) }
        val file = fileStore.getFile(fileName)
        // Deleted in onResume, after the share target has taken it.
        tempFiles.add(file)
        val context = requireContext()
        try {
            val uri = FileProvider.getUriForFile(context, "com.example.mobile.requestor.fileprovider", file)
            // With no share intent, or no app to handle it, nothing is started and the file waits
            // for the next onResume.
            intentFactory?.shareStreamIntent("text/plain", uri)
                ?.takeIf { it.resolveActivity(context.packageManager) != null }
                ?.let { context.startActivity(it) }
        } catch (e: Exception) {
            // A failure while building the URI or starting the share removes the file at once and
            // shows the exception message.
            file.delete()
            Toast.makeText(context, "Could not share the JSON file: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        tempFiles.forEach { it.delete() }
    }

    companion object {
        private const val ARG_JSON = "json_string"
        private const val SHARE_THRESHOLD_BYTES = 1024 * 1024

        @JvmStatic
        fun newInstance(jsonString: String): JsonViewFragment =
            newInstance(Bundle().apply { putString(ARG_JSON, jsonString) })

        @JvmStatic
        fun newInstance(args: Bundle): JsonViewFragment =
            JsonViewFragment().apply { safeArguments = args }

        /**
         * Uses the same ARG_JSON key as newInstance, so a fragment built from this destination
         * reads the text the same way.
         */
        @JvmStatic
        fun destinationScreen(jsonString: String): DestinationScreen =
            DestinationFactory.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.JSON_VIEW,
                Bundle().apply { putString(ARG_JSON, jsonString) }
            )
    }
}
