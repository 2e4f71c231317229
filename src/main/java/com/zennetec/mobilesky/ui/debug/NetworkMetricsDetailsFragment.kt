/*
 * Shows the details of one recorded OkHttp call: its duration, URL, method, status code and
 * message, with the status label coloured by code range, plus request and response body frames
 * that open in a JSON viewer on tap and are saved, then shared or copied, on long press. The
 * record comes in as a Parceler-wrapped parcelable under one argument key, set by the companion
 * factories, and is unwrapped in onCreateView. The theme colour LiveData drives the status colour
 * map and the toolbar tint. A NetworkMetricsViewModel handles an optional follow-up request for
 * some paths, and its response and loading state feed the footer frame and progress bar.
 */
package com.zennetec.mobilesky.ui.debug

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.binding2.DetailsPanelBinding
import app.injection.debug.NetworkMetricsViewModel
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.ResourceIds
import app.resources2.DrawableIds
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.TabBadgeUtils
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.utils.ClipboardHelper
import com.zennetec.storage.FileStore
import javax.inject.Inject
import javax.inject.Provider
import org.parceler.Parcels
import java.io.File
import kotlin.math.log10

/**
 * A fragment that displays detailed information about a rest call.
 */
class NetworkMetricsDetailsFragment : SafeArgsDaggerFragment(), MenuProvider {

    /**
     * Each get() call fetches the theme LiveData from the provider; the observer in setupContent
     * and the value reads in applyHeaderTheme and applyFrameBackgrounds all go through it.
     */
    @Inject
    lateinit var themeColors: Provider<LiveData<ThemeColors>>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    private lateinit var binding: DetailsPanelBinding

    @Inject
    lateinit var fileVault: FileStore

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: NetworkMetricsViewModel

    /**
     * Files written by saveBodyToFile; they are deleted in onResume, so they stay on disk until
     * the user returns from a share.
     */
    private val tempFiles = mutableListOf<File>()

    @Inject
    lateinit var intentFactory: IntentFactory

    /**
     * Maps a list of status codes to a colour; it is empty until the theme LiveData first emits,
     * so applyStatusColor finds no match before then.
     */
    private var statusColors = mapOf<List<Int>, Int>()

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // No menu items of its own; only the home button is handled.
    }

    /**
     * Only the toolbar up arrow is consumed; it goes through the back dispatcher, so it acts the
     * same as the system back button.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu provider is tied to each new view lifecycle, so it is removed when the view is
        // destroyed and added again when the view is recreated.
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            // Parent activity is responsible for calling its options menu callback methods
            if (viewLifecycleOwner != null && context is ComponentActivity) {
                context.addMenuProvider(this, viewLifecycleOwner)
            }
        }
    }

    /**
     * binding must be assigned before setupToolbar and setupContent, because both read views from
     * it; setting the lifecycle owner lets the bound LiveData values refresh the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.details_panel, container, false)
        binding.setSummary(themeColors.get())
        binding.setLoading(isDark)
        binding.lifecycleOwner = viewLifecycleOwner
        setupToolbar()
        setupContent()
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun setupToolbar() {
        // Without an AppCompatActivity host, no action bar is set and the toolbar title stays
        // unset.
        val activity = (activity as? AppCompatActivity) ?: return

        activity.setSupportActionBar(binding.toolbar.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.toolbar.title = "Rest Call Details"
    }

    private fun getRestCallRecord(): OKHttpRecord? {
        return Parcels.unwrap(safeArguments.getParcelable<Parcelable>(ARG_REST_CALL_RECORD))
    }

    /**
     * The view model must exist before bindRecord, which calls isV1Path, and before
     * observeViewModel and the footer listeners, which read from it.
     */
    private fun setupContent() {
        initViewModel()

        val restCallDetails = getRestCallRecord()
        if (restCallDetails != null) {
            bindRecord(restCallDetails)
        }

        binding.tertiaryButton.label.setTextIsSelectable(true)

        val themeColors = themeColors.get()
        // On every theme emission the status map is rebuilt before applyStatusColor runs, so the
        // colours always come from the newest theme.
        themeColors.observe(viewLifecycleOwner) { colors ->

            statusColors = mapOf(
                    (100..103).toList() to colors.infoColor,  // Used 1XX
                    (200..308).toList() to colors.successColor, // Used 2XX and 3XX
                    (400..511).toList() to colors.errorColor  // Used 4XX and 5XX
            )

            val appCompatActivity = activity as? AppCompatActivity ?: return@observe
            appCompatActivity.supportActionBar?.apply {
                applyHeaderTheme(this)
            }

            // Only records with a response get a status colour; a request without a response keeps
            // the default label colour.
            if (restCallDetails != null) {
                restCallDetails.response?.let { applyStatusColor(it.code, colors) }
            }
        }

        observeViewModel()

        // Set click listeners for the request frame
        val requestBody = restCallDetails?.request?.body
        // Listeners are attached only for a non-empty body, so an empty or missing request body
        // leaves the frame inert.
        if (!requestBody.isNullOrEmpty()) {
            binding.headerLayout.setOnClickListener {
                openJsonView(requestBody)
            }
            binding.headerLayout.setOnLongClickListener {
                saveBodyToFile(requestBody)
                true
            }
        }

        val responseBody = restCallDetails?.response?.body
        if (!responseBody.isNullOrEmpty()) {
            binding.bodyLayout.setOnClickListener {
                openJsonView(responseBody)
            }
            binding.bodyLayout.setOnLongClickListener {
                saveBodyToFile(responseBody)
                true
            }
        }

        // The footer reads the view model's current response when it is clicked, not when the
        // listener is set.
        binding.footerLayout.setOnClickListener {
            openJsonView(viewModel.v1Response().value.toString())
        }
        binding.footerLayout.setOnLongClickListener {
            saveBodyToFile(viewModel.v1Response().value.toString())
            true
        }

        setupRecordActions(restCallDetails)

        applyFrameBackgrounds()

        // The right panel shows only when a response exists and its message is not empty; a
        // response with an empty message hides it.
        val panelVisibility = if (restCallDetails != null && restCallDetails.response != null &&
                restCallDetails.response?.message?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.rightPanel.visibility = panelVisibility
    }

    /**
     * The up arrow is tinted with the header text colour once the theme value is set; before that
     * it is shown untinted.
     */
    private fun applyHeaderTheme(actionBar: ActionBar) {
        val drawable = ResourcesCompat.getDrawable(binding.root.resources,
                DrawableIds.homeAsUpIndicator, null)
        val typeColor = themeColors.get().value?.screenHeaderTextColor
        if (typeColor != null) {
            drawable?.setTint(typeColor)
        }
        actionBar.setHomeAsUpIndicator(drawable)
    }

    /**
     * Saves the given JSON string to a file and offers the user options to share it based on its size.
     *
     * If the file size reaches 1 MB, it invokes [shareFile] to allow the user to share the file.
     * If the file is smaller, it copies the content to the clipboard.
     *
     * @param requestBody The JSON string to be saved and managed.
     *
     * @see shareFile
     * @see copyToClipboard
     */
    private fun saveBodyToFile(requestBody: String) {
        // A single fixed file name is used, so each save overwrites the previous one.
        val fileName = "network_metric_record.txt"
        val stream = fileVault.openOutputStream(fileName)
        // If the write throws, nothing is shared or copied and no file is tracked.
        try {
            stream.use { it.write(requestBody.toByteArray()) }
        } catch (e: Exception) {
            return
        }

        val tempFile = fileVault.getFile(fileName)
        val fileSizeInKB = tempFile.length()
        // The value is the floor of log base 1024 of the length in bytes. For 2,000,000 bytes it
        // is about 2.09, which becomes 2, so the file is shared. For 500,000 bytes it is about
        // 1.89, which becomes 1, so the text is copied. Sharing starts at 1,048,576 bytes.
        val size = (log10(fileSizeInKB.toDouble()) / log10(1024.0)).toInt()
        if (size > 1) {
            shareFile(tempFile)
        } else {
            copyToClipboard(requestBody)
        }

        // The file is tracked whichever branch ran, so the next onResume deletes it.
        tempFiles.add(tempFile)
    }

    /**
     * Copies the given text to the clipboard.
     *
     * @param text The text to be copied to the clipboard.
     */
    private fun copyToClipboard(text: String) {
        val clip = ClipData.newPlainText("response", text)
        ClipboardHelper.copyClip(context, clip)
        val toastMessage =
                context?.resources?.getText(R.string.debug_clipboard_text_copied)
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shares the file using the File Provider.
     */
    private fun shareFile(file: File) {
        val context = requireContext()
        // The URI is built from the file provider authority given here, which lets the receiving
        // app read the file without direct file access.
        val uri = FileProvider.getUriForFile(requireContext(), "com.example.mobile.requestor.fileprovider", file)
        try {
            val shareIntent = intentFactory.shareStreamIntent(
                "text/plain",
                uri
            )
            // The activity starts only if some app can handle the share intent; otherwise nothing
            // happens and no error is shown.
            shareIntent?.resolveActivity(context.packageManager)?.let {
                context.startActivity(shareIntent)
            }
        } catch (e: Exception) {
            // When building or starting the share fails, the file is removed at once instead of
            // waiting for onResume.
            file.delete()
        }
    }

    // --- V1 Logic and Binding ---
    private fun initViewModel() {
        // The view model is scoped to this fragment, so it keeps its state across configuration
        // changes of the same fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(NetworkMetricsViewModel::class.java)
    }

    private fun observeViewModel() {
        viewModel.v1Response().observe(viewLifecycleOwner) { response ->
            handleV1Response(response)
        }
        // The progress bar follows the loading flag; handleV1Response also hides it when a
        // response arrives.
        viewModel.loadingState().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Any response, whatever its content, reveals the footer frame and its divider; the text is
     * read later by the footer listeners.
     */
    private fun handleV1Response(response: String) {
        binding.progressBar.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE
        binding.dividerBottom.visibility = View.VISIBLE
    }

    /**
     * Fills the bound text variables from the record; the time is formatted as milliseconds and,
     * like the request and response fields, is skipped when null.
     */
    private fun bindRecord(record: OKHttpRecord) {
        record.time?.let {
            binding.setDescriptionText(LocaleStringFormatter.getStringFromResources(resources, R.string.performance_time_duration_milliseconds, it.toLong()))
        }
        binding.setSecondaryLabel(record.url)

        val uri = Uri.parse(record.url)
        // The action button starts hidden and is shown only when the view model accepts the URL
        // path.
        if (viewModel.isV1Path(uri.path.toString())) {
            binding.actionButton.visibility = View.VISIBLE
        }

        record.request?.let {
            binding.setSubtitleText(it.method)
            binding.setHintText(null)
        }
        record.response?.let {
            binding.setHeaderText(it.code.toString())
            binding.setCaptionText(it.message)
        }
    }

    /**
     * The click sends the recorded response body to the view model's request for the same URL
     * path; it does nothing when the record or its response is null.
     */
    private fun setupRecordActions(record: OKHttpRecord?) {
        binding.actionButton.setOnClickListener {
            record?.response?.let {
                if (binding.description != null) {
                    binding.setLabelText("")
                    binding.progressBar.visibility = View.VISIBLE
                    val path = Uri.parse(record?.url).path.toString()
                    viewModel.sendV1Request(path, it.body)
                }
            }
        }
    }

    /**
     * The first map entry whose code list contains the status wins. For example, 404 falls in
     * 400..511 and gets the error colour on a white label, while 150 or 350 match no entry and
     * only get the negative button text colour.
     */
    private fun applyStatusColor(statusCode: Int, themeColors: ThemeColors) {
        val colorResId = statusColors.entries.firstOrNull {
            statusCode in it.key
        }?.value

        if (colorResId == null) {
            binding.primaryButton.label.setTextColor(themeColors.negativeButtonTextColor)
        } else {
            binding.primaryButton.label.setTextColor(Color.WHITE)
            binding.primaryButton.label.setBackgroundColor(colorResId)
        }
    }

    /**
     * Each frame is themed only when the theme LiveData already has a value; if it has none when
     * this runs, the frames stay unthemed.
     */
    private fun applyFrameBackgrounds() {
        themeColors.get().value?.let { TabBadgeUtils.applyTheme(binding.footerLayout, it) }
        themeColors.get().value?.let { TabBadgeUtils.applyTheme(binding.bodyLayout, it) }
        themeColors.get().value?.let { TabBadgeUtils.applyTheme(binding.headerLayout, it) }
    }

    /**
     * A screen-stack manager is used when one is found. Otherwise the JSON fragment replaces the
     * activity content, and its back-stack entry lets back return here.
     */
    private fun openJsonView(jsonString: String) {
        val destinationScreen = JsonViewFragment.destinationScreen(jsonString)
        val navigationStack = NavigationHelper.findScreenStackManager(this)
        if (navigationStack != null) {
            navigationStack.push(destinationScreen)
        } else {
            requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack("JsonViewFragment")
                    .replace(android.R.id.content, JsonViewFragment.newInstance(jsonString))
                    .commit()
        }
    }

    /**
     * onResume runs on first show and on each return, such as after a share chooser closes, so the
     * saved body files are cleaned up then.
     */
    override fun onResume() {
        super.onResume()
        tempFiles.forEach { it.delete() }
    }

    companion object {
        private const val ARG_REST_CALL_RECORD = "rest_call_details"

        /**
         * Wraps the record with Parceler under the same key that getRestCallRecord reads.
         */
        fun newInstance(restCallDetails: OKHttpRecord): NetworkMetricsDetailsFragment {
            return NetworkMetricsDetailsFragment().apply {
                safeArguments = Bundle().apply {
                    putParcelable(ARG_REST_CALL_RECORD, Parcels.wrap(restCallDetails))
                }
            }
        }

        /**
         * Builds the navigation destination for this screen with the same wrapped-record argument
         * as newInstance.
         */
        fun destinationScreen(restCallDetails: OKHttpRecord): DestinationScreen {
            val args = Bundle()
            args.putParcelable(ARG_REST_CALL_RECORD, Parcels.wrap(restCallDetails))
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.ScreenType.NETWORK_METRICS_DETAILS_SCREEN, args)
        }

        /**
         * A null bundle becomes an empty one, so the fragment always has arguments, even if they
         * hold no record.
         */
        fun newInstanceFromArgs(args: Bundle?): NetworkMetricsDetailsFragment {
            return NetworkMetricsDetailsFragment().apply {
                safeArguments = args ?: Bundle()
            }
        }
    }
}
