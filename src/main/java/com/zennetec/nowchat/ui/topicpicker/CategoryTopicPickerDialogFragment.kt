/*
 * Full-screen topic picker that shows every topic from the given categories as one flat list and
 * hands the chosen topic to the interaction handler. Callers go through show or create, which
 * write the categories into the arguments bundle as JSON, and the topics property parses that JSON
 * back. onCreateView inflates the layout and gets the activity-scoped view model, and
 * onViewCreated themes the screen and fills the injected list adapter. It also posts fragment
 * results to the parent fragment manager, one when the view is created and one on destroy.
 */
package com.zennetec.nowchat.ui.topicpicker

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentTopicPickerBinding
import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowviews.safeArgs.SafeArgsDialogFragment
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel
import app.snackbar2.AccessibilityHelpers
import com.zennetec.nowchat.viewmodel.ViewModelFactory
import com.squareup.moshi.Types
import javax.inject.Inject

class CategoryTopicPickerDialogFragment : SafeArgsDialogFragment() {

    companion object {
        const val KEY_TOPIC_OPTIONS = "topic_options"
        const val KEY_MESSAGE_ID = "message_id"
        /**
         * One shared adapter for List<TopicPickerCategory> writes the categories into the
         * arguments in create and reads them back in topics.
         */
        private val moshi = NetModule.moshiBuilder.build()
        private val moshiTopicPickerAdapter = moshi.adapter<List<TopicPickerCategory>>(
            Types.newParameterizedType(List::class.java, TopicPickerCategory::class.java)
        )

        /**
         * The categories are stored as a JSON string rather than as objects in the bundle, and
         * messageId is stored as given.
         */
        fun create(messageId: String, topics: List<TopicPickerCategory>): CategoryTopicPickerDialogFragment {
            val fragment = CategoryTopicPickerDialogFragment()
            val args = Bundle().also {
                it.putString(KEY_TOPIC_OPTIONS, moshiTopicPickerAdapter.toJson(topics))
                it.putString(KEY_MESSAGE_ID, messageId)
            }
            fragment.safeArguments = args
            return fragment
        }

        /**
         * This replaces whatever is in the activity's content view and records the change on the
         * back stack, so the close button's popBackStack removes the picker again.
         */
        fun show(
            fragmentManager: FragmentManager,
            messageId: String,
            topics: List<TopicPickerCategory>,
        ) {
            val fragment = create(messageId, topics)
            val transaction = fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
            transaction.commit()
        }
    }

    var _binding: FragmentTopicPickerBinding? = null

    /**
     * This is valid only between onCreateView and onDestroyView; outside that window _binding is
     * null and the !! throws.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var themingManager: ThemingManager


    /**
     * The JSON is parsed again on every read, and a missing argument or a null parse result gives
     * an empty list.
     */
    private val topics: List<TopicPickerCategory>
        get() = safeArguments.getString(KEY_TOPIC_OPTIONS)?.let { topicsString ->
            moshiTopicPickerAdapter.fromJson(topicsString)
        } ?: emptyList()

    /**
     * A missing message id becomes an empty string.
     */
    private val messageId: String
        get() = safeArguments.getString(KEY_MESSAGE_ID).orEmpty()

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    private lateinit var topicPickerDialogViewModel: TopicPickerDialogViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory


    @Inject
    lateinit var topicPickerListAdapter: CategoryTopicPickerListAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This removes the dialog's title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTopicPickerBinding.inflate(layoutInflater, container, false)
        initViewModel()
        targetFragment
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun initViewModel() {
        // Because the view model is scoped to the activity, this instance is shared with other
        // fragments of the same activity that use the same factory.
        topicPickerDialogViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        ).get(TopicPickerDialogViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The search field is hidden, although it is still themed further down.
            topicSearch.isGone = true

            closeButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            // This marks the title as a heading and moves accessibility focus to it when the
            // picker opens.
            AccessibilityHelpers.apply {
                setHeading(titleTextView, true)
                requestAccessibilityFocus(titleTextView)
            }
            configureList()

        }
        themingManager.themeBackground(binding.root)
        themingManager.themeSearchEditText(binding.topicSearch)
        themingManager.themeToolbar(binding.toolbar)
        themingManager.themeToolbarButtonIcon(binding.closeButton.drawable)
        // The disable key is sent each time the view is created and the enable key only in
        // onDestroy, both with empty bundles, so the two stay paired only through listeners
        // registered for these keys.
        parentFragmentManager.setFragmentResult("all_topics_accessibility_patch_disable", Bundle())
    }

    override fun onDestroy() {
        parentFragmentManager.setFragmentResult("all_topics_accessibility_patch_enable", Bundle())
        super.onDestroy()
    }

    private fun configureList() {
        binding.topicCategoriesRecyclerView.apply {
            adapter = topicPickerListAdapter
            layoutManager = LinearLayoutManager(activity)
            val separatorTheme = themingManager.separatorColor
            // With no separator colour, null is passed to the decoration. A string that
            // Color.parseColor cannot read throws IllegalArgumentException.
            val separatorColor = separatorTheme?.let {
                Color.parseColor(it)
            }
            addItemDecoration(
                TopicPickerDividerItemDecoration(
                    ContextCompat.getDrawable(requireContext(), R.drawable.topic_separator),
                    separatorColor
                )
            )
        }
        val topics = topics

        topicPickerListAdapter.items = concatenate(topics)
        // On selection, the shared search state is cleared and the message id and topic go to the
        // handler. It then pops twice, which closes this picker and also the back-stack entry
        // beneath it.
        topicPickerListAdapter.topicSelectedListener = { topic ->
            topicPickerDialogViewModel.clearTopicAndCategorySearch()
            uiInteractionHandler.handle(messageId, topic)
            parentFragmentManager.popBackStack()
            parentFragmentManager.popBackStack()
        }
    }


    /**
     * This flattens the categories into one list of options in category order, skipping null
     * categories and categories whose topics is null. For example, categories with 2, null and 3
     * topics give 5 options.
     */
    private fun concatenate(vararg lists: List<TopicPickerCategory>): List<Option<String>> {
        val result = ArrayList<Option<String>>()
        for (list in lists) {
            for (category in list) {
                if (category != null) {
                    category.topics?.let { result.addAll(it) }
                }
            }
        }
        return result
    }
}
