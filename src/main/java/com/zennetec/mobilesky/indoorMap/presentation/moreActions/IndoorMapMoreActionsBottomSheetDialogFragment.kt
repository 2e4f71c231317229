/*
 * Lists more-action items in a bottom sheet and reports the tapped one back to the caller through
 * the activity's fragment result API. show() builds the fragment, stores the items as a parcelable
 * ArrayList in its arguments, shows it, and registers a result listener on the activity's
 * supportFragmentManager. A tap publishes the item under the request key. The listener then
 * unpacks it, calls onItemSelected, removes itself and dismisses the sheet. themeColors is
 * injected in onAttach, before the lazily built adapter first reads it.
 */
package com.zennetec.mobilesky.indoorMap.presentation.moreActions

import app.di.membersinjectors.MoreActionsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.nowviews.safeArgs.SafeArgsBottomSheetDialogFragment
import app.binding2.ListItemBinding
import javax.inject.Inject
import app.model.ThemeColors

class IndoorMapMoreActionsBottomSheetDialogFragment : SafeArgsBottomSheetDialogFragment() {

    private var binding: ListItemBinding? = null
    private fun getBinding() = binding!!

    /**
     * Throws when the arguments lack the item list, which happens if the fragment is created
     * without show().
     */
    private fun getMoreActions() = safeArguments.getParcelableArrayList<MoreActionType>(
        KEY_BUNDLE_MORE_ACTIONS
    )
        ?: throw IllegalStateException("Cannot init this screen without attribution items. Did you create this Fragment using the show() call?")

    private fun onItemClick(item: SelectableMoreActionItem) {
        // The result goes to the activity's manager, where show() registered the listener. The
        // sheet does not dismiss itself here; the listener does.
        requireActivity().supportFragmentManager.setFragmentResult(
            REQUEST_KEY_MAP_ATTRIBUTION,
            bundleOf(KEY_BUNDLE_SELECTED_ITEM to item)
        )
    }

    @Inject
    lateinit var themeColors: ThemeColors

    /**
     * The adapter is lazy because createAdapter reads themeColors, which is set only by injection
     * in onAttach. The one instance is kept across view recreations.
     */
    private val adapter: MoreActionsAdapter by lazy { createAdapter(this) }

    private fun setUpViews() = with(getBinding().recyclerView) {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Inside this with block, a bare adapter would mean the RecyclerView's property, so the
        // fragment's adapter is qualified explicitly.
        this@IndoorMapMoreActionsBottomSheetDialogFragment.adapter.submitList(getMoreActions())
        adapter = this@IndoorMapMoreActionsBottomSheetDialogFragment.adapter
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as SkyNowApp).getAppComponent().injectIndoorMapMoreActionsSheet(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after the activity was recreated, the sheet has lost the listener show()
        // registered, so an item tapped would reach no one: it closes instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding.inflate(inflater, container, false)
        setUpViews()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy. After this, getBinding
        // throws until the next onCreateView.
        binding = null
    }

    companion object {
        private const val KEY_BUNDLE_MORE_ACTIONS = "bundle_key_more_actions"
        private const val KEY_BUNDLE_SELECTED_ITEM = "bundle_key_selected_item"
        private const val REQUEST_KEY_MAP_ATTRIBUTION = "request_key_map_attribution"

        private fun createAdapter(fragment: IndoorMapMoreActionsBottomSheetDialogFragment) =
            MoreActionsAdapter(fragment.themeColors) { fragment.onItemClick(it) }

        private fun onFragmentResult(
            onItemSelected: (SelectableMoreActionItem?) -> Unit,
            activity: FragmentActivity,
            fragment: IndoorMapMoreActionsBottomSheetDialogFragment,
            key: String,
            bundle: Bundle
        ) {
            // Only the request key is handled, and any other key is ignored.
            when (key) {
                REQUEST_KEY_MAP_ATTRIBUTION -> {
                    // getParcelable returns null if the bundle lacks the item, and the callback
                    // accepts that null.
                    val item = bundle.getParcelable<SelectableMoreActionItem>(KEY_BUNDLE_SELECTED_ITEM)
                    onItemSelected(item)
                    // Removing the listener means this registration fires at most once.
                    activity.supportFragmentManager.clearFragmentResultListener(REQUEST_KEY_MAP_ATTRIBUTION)
                    // This dismisses the exact instance shown by show(), which the listener lambda
                    // captured.
                    fragment.dismiss()
                }
            }
        }

        fun show(
            activity: FragmentActivity,
            items: List<MoreActionType>,
            onItemSelected: (SelectableMoreActionItem?) -> Unit
        ) {
            // Arguments are set on the fragment before it is shown. The listener is registered
            // right after show(), on the same manager that onItemClick posts to.
            IndoorMapMoreActionsBottomSheetDialogFragment().apply {
                // Arguments are set before show() so they are present when the view is created.
                // Copied into an ArrayList, the only list getParcelableArrayList reads back.
                safeArguments = bundleOf(KEY_BUNDLE_MORE_ACTIONS to ArrayList(items))
                show(activity.supportFragmentManager, "IndoorMapMoreActionsBottomSheetDialogFragment")
                // With the activity as lifecycle owner, results are delivered only while it is at
                // least STARTED. Registering again for the same key replaces any earlier listener.
                activity.supportFragmentManager.setFragmentResultListener(
                    REQUEST_KEY_MAP_ATTRIBUTION, activity
                ) { key, bundle ->
                    onFragmentResult(onItemSelected, activity, this, key, bundle)
                }
            }
        }
    }

}
