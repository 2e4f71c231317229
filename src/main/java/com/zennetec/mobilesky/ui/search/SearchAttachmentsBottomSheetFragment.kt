/*
 * Shows a bottom sheet listing the attachment actions passed in as parcelable
 * AdditionalActionsModel items, with a count-based title and a close button. newInstance stores
 * the actions and an optional theme in safe arguments, and onAttach injects the theme colours and
 * link handler from the application component. onCreateView reads the arguments back and fills the
 * title and an ActionButtonAdapter, then onViewCreated opens the sheet fully. Clicking an action's
 * link opens its URL externally through the link handler, and the view binding is released in
 * onDestroyView.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener
import com.zennetec.mobilesky.ui.utils.NavigationHelper
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.nowviews.safeArgs.SafeArgsBottomSheetDialogFragment
import com.zennetec.sdk.rest.models.general.Link
import com.zennetec.sdk.rest.models.sgv.AdditionalActionsModel
import com.zennetec.sdk.rest.models.sgv.SGVTheme
import databinding.SearchAttachmentsBinding
import javax.inject.Inject
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.ResourceIdsMisc
import java.util.ArrayList

class SearchAttachmentsBottomSheetFragment : SafeArgsBottomSheetDialogFragment(), TabsChangeListener,
    ActionButtonAdapter.ActionClickListener {
    private var binding: SearchAttachmentsBinding? = null

    @Inject
    internal lateinit var themeColors: ThemeColors

    @Inject
    internal lateinit var linkManager: DeepLinkHandler

    override fun onTabsSelectionChanged() {
        binding?.titleView?.requestFocus()
    }

    /**
     * The application context must be SkyNowApp. Injection has to happen here, before onCreateView
     * reads themeColors.
     */
    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        (ctx.applicationContext as SkyNowApp)
            .getAppComponent()
            .injectSearchAttachmentsSheet(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SearchAttachmentsBinding.inflate(inflater, container, false).apply {
            this.item = themeColors
        }

        // If no action list was stored, the whole block is skipped, which leaves the title unset
        // and the list without an adapter.
        getSafeArguments().getParcelableArrayList<AdditionalActionsModel>(KEY_ADDITIONAL_ACTIONS)?.run {
            val additionalActionsTheme = getSafeArguments().getParcelable<SGVTheme>(KEY_ADDITIONAL_ACTIONS_THEME)
            // Counts the actions of the first ATTACHMENTS entry, or 0 if there is none. With three
            // actions, the plural title is chosen for 3 and formatted with 3, which is why the
            // count is passed twice.
            val attachmentsCount = find { it.type == AdditionalActionsModel.AdditionalActionsType.ATTACHMENTS }
                ?.actions?.size ?: 0
            binding?.titleView?.setText(
                LocaleStringFormatter.getQuantityStringSafe(resources, ResourceIdsMisc.attachmentsTitle, attachmentsCount, attachmentsCount)
            )

            // This fragment is the adapter's click listener, so link clicks come back to
            // onLinkClicked.
            val adapter = ActionButtonAdapter(themeColors, additionalActionsTheme, this@SearchAttachmentsBottomSheetFragment)
            binding?.list?.adapter = adapter
            binding?.list?.layoutManager = LinearLayoutManager(context)
            adapter.submitList(find { it.type == AdditionalActionsModel.AdditionalActionsType.ATTACHMENTS }?.actions)
        }

        binding?.closeButton?.setOnClickListener { dismiss() }

        // binding was assigned a few lines above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet's container is the parent of this view. Forcing STATE_EXPANDED opens the sheet
        // fully instead of at its peek height.
        val behavior = BottomSheetBehavior.from((view.parent as View))
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        onTabsRefreshed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing the field drops the view references the fragment would otherwise
        // keep after its view is gone.
        binding?.unbind()
        binding = null
    }

    override fun onLinkClicked(link: Link) {
        context?.let { linkManager.openExternally(it, link.url.fullUrl) }
    }

    override fun onTabsRefreshed() {
        NavigationHelper.update(this)
    }

    interface AdditionalActionsCallback {
        fun onAdditionalActionsSelected(additionalActions: List<AdditionalActionsModel>, additionalActionTheme: SGVTheme?)
    }

    companion object {
        private const val KEY_ADDITIONAL_ACTIONS = "KEY_ADDITIONAL_ACTIONS"
        private const val KEY_ADDITIONAL_ACTIONS_THEME = "KEY_ADDITIONAL_ACTIONS_THEME"

        fun newInstance(additionalActions: List<AdditionalActionsModel>, additionalActionTheme: SGVTheme?): SearchAttachmentsBottomSheetFragment {
            return SearchAttachmentsBottomSheetFragment().apply {
                setSafeArguments(Bundle().apply {
                    // Copied into an ArrayList because the Bundle method takes that type. The
                    // theme is stored only when non-null, so onCreateView reads null when none was
                    // given.
                    putParcelableArrayList(KEY_ADDITIONAL_ACTIONS, ArrayList(additionalActions))
                    additionalActionTheme?.let {
                        putParcelable(KEY_ADDITIONAL_ACTIONS_THEME, additionalActionTheme)
                    }
                })
            }
        }
    }
}
