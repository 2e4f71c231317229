/*
 * Shows a full-screen picker in which the user chooses topic categories, and writes the choice
 * back to a view model shared across the activity. The view model is fetched in onCreate, and its
 * current LiveData values fill the adapter once, in onViewCreated. A Compose footer offers two
 * actions. The secondary one refills the list with every category and an empty second list. The
 * primary one copies the adapter's selection into the view model and pops the back stack. Fragment
 * results with disable and enable keys go to the parent fragment manager when the view is created
 * and when the fragment is destroyed.
 */
package com.zennetec.nowchat.ui.topicpicker

import app.snackbar2.AccessibilityHelpers
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentTopicPickerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.WindowInsetsHelper
import com.zennetec.nowchat.ui.WithProviders
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel
import com.zennetec.nowchat.ui.themeColorsProvider
import com.zennetec.nowchat.viewmodel.ViewModelFactory
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment
import javax.inject.Inject
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.ui.color

class CategoryPickerDialogFragment : SafeArgsDaggerDialogFragment() {

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var topicPickerListAdapter: CategoryPickerListAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreate and read by configureList and the footer lambdas, so it must be set
     * before onViewCreated runs.
     */
    private lateinit var topicPickerDialogViewModel: TopicPickerDialogViewModel

    var _binding: FragmentTopicPickerBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding: FragmentTopicPickerBinding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old views while the fragment instance may still be
        // held by the back stack.
        _binding = null
    }

    private fun close() {
        // Removes the back stack entry that show adds, which takes this fragment off screen.
        parentFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTopicPickerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Paired with the disable result sent from onViewCreated; only the key carries meaning,
        // since the bundle is empty.
        parentFragmentManager.setFragmentResult("all_topics_accessibility_patch_enable", Bundle())
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search field in the shared layout has no role in this screen.
        binding.topicSearch.visibility = View.GONE
        binding.closeButton.setOnClickListener { close() }
        binding.footerCompose.setContent {
            WithProviders(themeColorsProvider(themingManager.themeColorsComposableState())) {
                // Keyed on the fragment instance, so recomposition keeps the same lambda for this
                // fragment.
                val onShowAll = remember(this@CategoryPickerDialogFragment) {
                    {
                        // The full category list replaces the filtered one, and the empty second
                        // list clears what the adapter receives as its second argument.
                        topicPickerListAdapter.submitList(
                            topicPickerDialogViewModel.topicPickerCategories,
                            emptyList()
                        )
                        // Forces a full rebind so that every row redraws.
                        topicPickerListAdapter.notifyDataSetChanged()
                    }
                }

                val onApply = remember(this@CategoryPickerDialogFragment) {
                    {
                        // toList copies the adapter's selection before the fragment is popped.
                        topicPickerDialogViewModel.updateSelectedCategories(
                            topicPickerListAdapter.selectedCategories.toList()
                        )
                        close()
                    }
                }
                FooterButtons(onShowAll, onApply)
            }
        }

        AccessibilityHelpers.apply {
            // Marks the title as a heading and moves screen-reader focus to it when the screen
            // opens.
            setHeading(binding.titleTextView, true)
            requestAccessibilityFocus(binding.titleTextView)
        }
        configureList()
        // The block runs again on each theme emission while the lifecycle is active, so the
        // colours follow theme changes.
        themingManager.collectThemeWithLifecycle(
            lifecycleScope,
            lifecycle
        ) {
            themingManager.themeBackground(binding.root)
            themingManager.themeToolbar(binding.toolbar, binding.toolbarLayout)
            themingManager.themeToolbarButtonIcon(binding.closeButton.drawable)
        }
        parentFragmentManager.setFragmentResult("all_topics_accessibility_patch_disable", Bundle())
        WindowInsetsHelper.applyInsets(binding.toolbar)
    }

    private fun configureList() {
        binding.topicCategoriesRecyclerView.adapter = topicPickerListAdapter
        // A vertical list built with the host activity as its context.
        binding.topicCategoriesRecyclerView.layoutManager = LinearLayoutManager(activity)
        val dividerItemDecoration = TopicPickerDividerItemDecoration(
            ContextCompat.getDrawable(requireContext(), R.drawable.topic_separator),
            Color.parseColor(
                themingManager.separatorColor
            )
        )
        binding.topicCategoriesRecyclerView.addItemDecoration(dividerItemDecoration)
        // Reads each LiveData value once, with a null value treated as an empty list; no observer
        // is attached, so later changes do not update this list.
        val filteredTopicPickerCategories: List<TopicPickerCategory> =
            topicPickerDialogViewModel.filteredCategoriesLiveData.value ?: emptyList()
        // Example with 5 categories in total: 5 enabled gives an empty selection, and 3 enabled
        // passes those 3. The isEmpty check only matters when there are no categories at all, and
        // it passes an empty list either way.
        val enabledTopicPickerCategories: List<TopicPickerCategory> =
            topicPickerDialogViewModel.selectedCategoriesLiveData.value ?: emptyList()
        // When every category is selected, none is shown as selected
        topicPickerListAdapter.submitList(
            filteredTopicPickerCategories,
            if (enabledTopicPickerCategories.size != topicPickerDialogViewModel.topicPickerCategories.size || enabledTopicPickerCategories.isEmpty()) enabledTopicPickerCategories else emptyList()
        )
    }

    private fun initViewModel() {
        // Uses the activity as owner, so every fragment of this activity gets the same instance.
        topicPickerDialogViewModel = requireActivity().let { activity ->
            ViewModelProvider(activity, viewModelFactory)[TopicPickerDialogViewModel::class.java]
        }
    }

    companion object {
        /**
         * Replaces the activity's content view instead of showing a separate window, and adds an
         * unnamed back stack entry so that close and the back button can remove it.
         */
        fun show(fragmentManager: FragmentManager) {
            val categoryPickerDialogFragment = CategoryPickerDialogFragment()
            fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(android.R.id.content, categoryPickerDialogFragment)
                .addToBackStack(null)
                .commit()
        }
    }

}

/**
 * Draws two buttons of equal width with an 8dp gap between them; the default no-op actions let the
 * preview call it with no arguments.
 */
@Composable
private fun FooterButtons(
    secondaryAction: () -> Unit = {},
    primaryAction: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        OutlinedButton(
            onClick = secondaryAction,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.outlinedButtonColors()
                    .copy(containerColor = color { backgroundPrimary }),
            border = BorderStroke(1.dp, color { primary })
        ) {
            Text(
                text = "Secondary action"
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Button(
            onClick = primaryAction,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors()
                    .copy(containerColor = color { primary })
        ) {
            Text(
                text = "Primary action"
            )
        }
    }
}

@Preview
@Composable
private fun PreviewFooterButtons() {
    FooterButtons()
}
