/*
 * Backs a RecyclerView of environments, each paired with the state whose model URL matches its
 * own. updateEnvironments rebuilds the rows in a fixed order: predefined environments, then a
 * placeholder row shown as a themed header, then custom environments. It diffs the new rows
 * against the old ones by URL and dispatches only the changes. Environment rows use
 * EnvironmentViewHolder, which sets selection, badge, status texts and an accessibility
 * description on each bind. The listener passed to setListener is handed to each row when it
 * binds, so rows already on screen keep the old one until they rebind.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BaseLayoutBinding
import app.binding2.EnvironmentSelectionBinding
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.DimenIds
import app.resources2.LayoutIds
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.utils.FontScale
import com.zennetec.mobilesky.utils.UrlUtils2
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.utils.setAccessibilityTraversalBeforeAfter
import environment.EnvironmentState
import environment.EnvironmentState.LoggedIn
import javax.inject.Inject
import javax.inject.Provider
import logging.Logger

class EnvironmentListAdapter @Inject constructor(
    private val themeColors: Provider<ThemeColors>,
    private val resources: Resources,
    private val bravoTecEnabledFlagProvider: Provider<Boolean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row data in adapter order. The second value is null when no state in the last update had
     * this model's URL.
     */
    private val instances = mutableListOf<Pair<EnvironmentModel, EnvironmentState?>>()
    /**
     * Read only in onBindViewHolder, so a new listener reaches a row only when that row next
     * binds.
     */
    private var listener: EnvironmentActionListener? = null

    /**
     * Rebinds the first row whose model URL equals the given one. A null URL, or a URL with no
     * matching row, does nothing.
     */
    fun notifyEnvironmentChanged(environmentUrl: String?) {
        Logger.log("#onLogoutComplete =  " + environmentUrl)
        if (environmentUrl == null) return
        instances.forEachIndexed { index, (model, _) ->
            if (TextUtils.equals(environmentUrl, model.url)) {
                notifyItemChanged(index)
                // This is a non-local return from the lambda, so it ends the method after the
                // first match; a later row with the same URL is not notified.
                return
            }
        }
    }

    fun setListener(listener: EnvironmentActionListener?) {
        this.listener = listener
    }

    /**
     * Example: predefined [A, B] and custom [C] give rows [A, B, placeholder, C] with view types
     * 1, 1, 2, 1. With no predefined environments, no placeholder is added and the rows are just
     * the custom ones.
     */
    fun updateEnvironments(environmentsWrapper: EnvironmentGroups, environmentStatus: List<EnvironmentState>) {
        val newInstances = mutableListOf<EnvironmentModel>()
        if (environmentsWrapper.predefinedEnvironments.isNotEmpty()) {
            newInstances.addAll(environmentsWrapper.predefinedEnvironments)
            newInstances.add(AddEnvironmentItem())
        }
        newInstances.addAll(environmentsWrapper.customEnvironments)
        val newItems = newInstances.map { model ->
            Pair(model, environmentStatus.find { it.environmentModel.url == model.url })
        }
        // The callback holds a reference to instances, and calculateDiff runs at once. So the diff
        // must be computed here, before instances is cleared; otherwise the old list would read as
        // empty.
        val diffResult = DiffUtil.calculateDiff(EnvironmentDiffCallback(instances, newItems))
        instances.clear()
        instances.addAll(newItems)
        // Dispatched after instances holds the new rows, because the rebinds it triggers read from
        // instances.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return instances.size
    }

    /**
     * Returns 2 for any model equal to the placeholder and 1 for everything else.
     * onCreateViewHolder relies on the same two values.
     */
    override fun getItemViewType(position: Int): Int {
        val (item, _) = instances[position]
        return if (item == AddEnvironmentItem()) 2 else 1
    }

    /**
     * Header rows are skipped here: ThemedHeaderViewHolder sets its color once, when it is
     * created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EnvironmentViewHolder) {
            (instances[position]).let {
                holder.bind(it.first, it.second, listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            val binding: BaseLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), LayoutIds.ENVIRONMENT_HEADER, parent, false
            )
            ThemedHeaderViewHolder(binding, themeColors)
        } else {
            val binding: EnvironmentSelectionBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), LayoutIds.ENVIRONMENT_SELECTION, parent, false
            )
            // The flag is read once per created holder, so a change to it reaches only holders
            // created afterwards.
            EnvironmentViewHolder(binding, themeColors, resources, bravoTecEnabledFlagProvider.get())
        }
    }

    /**
     * Rows count as the same item when their URLs match, so the placeholder's null URL still
     * matches itself across updates. Contents compare the whole pair, so a new state for the same
     * URL yields a change, not a remove and insert.
     */
    class EnvironmentDiffCallback(
        private val oldInstanceList: List<Pair<EnvironmentModel, EnvironmentState?>>,
        private val newInstanceList: List<Pair<EnvironmentModel, EnvironmentState?>>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldInstanceList.size

        override fun getNewListSize(): Int = newInstanceList.size

        /**
         * TextUtils.equals treats two null URLs as equal and a null and a non-null URL as
         * different.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val (oldModel, _) = oldInstanceList[oldItemPosition]
            val (newModel, _) = newInstanceList[newItemPosition]
            return TextUtils.equals(oldModel.url, newModel.url)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldInstanceList[oldItemPosition] == newInstanceList[newItemPosition]
        }
    }

    // Placeholder item placed between the predefined and the custom environments: an empty model,
    // equal to every other one (data class equality), so the row type can be told by equality.
    @Suppress("FunctionName")
    private fun AddEnvironmentItem() =
        EnvironmentModel(null, null, null, null, null, false, null, null, false, false, null)

    class EnvironmentViewHolder(
        private val binding: EnvironmentSelectionBinding,
        private val themeColors: Provider<ThemeColors>,
        private val resources: Resources,
        private val bravoTecEnabledFlagProvider: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        // The three drawables are built once per holder and swapped in on each bind, not
        // recreated.
        private val accountBackground = GradientDrawable()
        private val selectedBackground = GradientDrawable()
        private val unselectedBackground = GradientDrawable()
        private val smallPadding = binding.root.resources.getDimension(DimenIds.xxs_space).toInt()
        private val badgePadding = binding.root.resources.getDimension(DimenIds.l_space).toInt()
        private val largePadding = binding.root.resources.getDimension(DimenIds.m_space).toInt()
        // Captured at construction, before any bind replaces it, so logged-out rows can restore
        // the original separator.
        private val defaultSeparatorBackground = binding.separator.background

        init {
            applyBackgrounds()
        }

        private fun onEnvironmentClicked(listener: EnvironmentActionListener?, model: EnvironmentModel, view: View) {
            listener?.onSwitchRequested(model)
        }

        private fun onStatusClicked(
            listener: EnvironmentActionListener?, model: EnvironmentModel, status: EnvironmentState?, view: View
        ) {
            listener?.showActions(model, status is LoggedIn)
        }

        private fun applyBackgrounds() {
            accountBackground.shape = GradientDrawable.RECTANGLE
            // GradientDrawable reads eight values as x/y radius pairs for the top-left, top-right,
            // bottom-right and bottom-left corners. Here only the two top corners are rounded, by
            // 5 pixels.
            accountBackground.cornerRadii = floatArrayOf(5f, 5f, 5f, 5f, 0f, 0f, 0f, 0f)
            accountBackground.setColor(themeColors.get().indicatorColor)

            selectedBackground.shape = GradientDrawable.RECTANGLE
            selectedBackground.cornerRadii = floatArrayOf(16f, 16f, 16f, 16f, 0f, 0f, 0f, 0f)
            selectedBackground.setColor(themeColors.get().selectedCardColor)
            // The border is 1 pixel wide, the same for selected and unselected cards.
            selectedBackground.setStroke(1, themeColors.get().cardBorderColor)

            unselectedBackground.shape = GradientDrawable.RECTANGLE
            unselectedBackground.cornerRadii = floatArrayOf(16f, 16f, 16f, 16f, 0f, 0f, 0f, 0f)
            unselectedBackground.setColor(themeColors.get().cardColor)
            unselectedBackground.setStroke(1, themeColors.get().cardBorderColor)
        }

        // Reads the texts already set in subtitleText and hintText, so it must run after those are
        // set; bind calls it last.
        private fun updateContentDescription(environmentModel: EnvironmentModel, environmentStatus: EnvironmentState?) {
            val descriptionBuilder = StringBuilder()
            val isLoggedIn = environmentStatus is LoggedIn

            if (isLoggedIn && (environmentStatus as LoggedIn).isActiveEnvironment) {
                descriptionBuilder
                    .append(LocaleStringFormatter.getStringFromResources(
                        resources,
                        R.string.indoor_maps_selected_instance,
                        environmentModel.name
                    ))
            } else {
                descriptionBuilder
                    .append(
                        LocaleStringFormatter.getStringFromResources(
                            resources, R.string.environments_change_instance, environmentModel.name
                        )
                    )
            }
            // The subtitle is appended straight after the first phrase, with no separator added
            // here.
            descriptionBuilder.append(binding.subtitleText.text)

            if (isLoggedIn) {
                (environmentStatus as LoggedIn).notificationCount?.let {
                    // The unread phrase is added only for a count above zero. It quotes the badge
                    // text, so a count of 150 is read out as 99+.
                    if (it > 0) {
                        descriptionBuilder
                            .append(
                                LocaleStringFormatter.getStringFromResources(
                                    resources, R.string.environments_unread_notification,
                                    binding.hintText.text
                                )
                            )
                    }
                }
            }
            binding.contentPanel.contentDescription = descriptionBuilder
            binding.contentPanel.setAccessibilityTraversalBeforeAfter()
        }

        // A LoggedIn state marks the row selected and enables it only for the active environment.
        // Any other state, including null, resets every view the logged-in path touches, because
        // recycled holders would otherwise keep a previous row's look.
        private fun bindNotificationState(environmentStatus: EnvironmentState?) {
            if (environmentStatus is LoggedIn) {
                binding.setSelected(true)
                binding.setEnabled(environmentStatus.isActiveEnvironment)
                binding.detailPanel.background = selectedBackground
                binding.separator.background = accountBackground

                if (!environmentStatus.isActiveEnvironment) {
                    // On inactive environments the spinner shows while the notification call runs.
                    // Once it ends, the badge shows only for a count above zero.
                    binding.progressBar.isVisible = environmentStatus.isNotificationAPICallInProgress
                    binding.hintText.isVisible = !environmentStatus.isNotificationAPICallInProgress &&
                            (environmentStatus.notificationCount ?: 0) > 0

                    environmentStatus.notificationCount?.let {
                        binding.hintText.text = when {
                            // Worked values: a count of 150 shows 99+ with the l_space padding. A
                            // count of 5 shows 5, with the m_space padding when the font scale is
                            // at least FontScale.Large and the xxs_space padding otherwise.
                            it > 99 -> {
                                binding.hintText.setPadding(badgePadding, 0, badgePadding, 0)
                                "99+"
                            }

                            binding.root.context.applicationContext.resources.configuration.fontScale >= FontScale.Large.value -> {
                                binding.hintText.setPadding(largePadding, 0, largePadding, 0)
                                it.toString()
                            }

                            else -> {
                                binding.hintText.setPadding(smallPadding, 0, smallPadding, 0)
                                it.toString()
                            }
                        }
                    }
                } else {
                    binding.progressBar.isVisible = false
                    binding.hintText.isVisible = false
                    // The badge is hidden for the active environment, but its text is still
                    // updated. updateContentDescription quotes it, so it must stay current.
                    environmentStatus.notificationCount?.let {
                        binding.hintText.text = if (it > 99) "99+" else it.toString()
                    }
                }
            } else {
                binding.setSelected(false)
                binding.setEnabled(false)
                binding.detailPanel.background = unselectedBackground
                binding.separator.background = defaultSeparatorBackground
                binding.hintText.isVisible = false
                binding.progressBar.isVisible = false
            }
        }

        // The click lambdas capture this bind's model and status; a later bind replaces them, so a
        // recycled row never reports an earlier environment.
        fun bind(
            environmentModel: EnvironmentModel, environmentStatus: EnvironmentState?,
            environmentListener: EnvironmentActionListener?
        ) {
            binding.setListItem(themeColors.get())
            binding.setEnvironment(environmentModel.type)
            binding.setLoading(bravoTecEnabledFlagProvider)

            bindNotificationState(environmentStatus)

            // The status line is shown only for mobile-hop environments, though its text is set
            // every time.
            binding.titleText.isVisible = environmentModel.isMobileHop
            binding.titleText.text = UrlUtils2.buildStatusText(
                environmentModel.isMobileHop,
                environmentModel.isReadWriteMode,
                environmentModel.hopTaskNumber,
                resources
            )
            binding.valueText.text = environmentModel.name
            binding.actionPanel.setOnClickListener {
                onEnvironmentClicked(environmentListener, environmentModel, it)
            }
            binding.iconEnd.setOnClickListener {
                onStatusClicked(environmentListener, environmentModel, environmentStatus, it)
            }

            // A LoggedIn state whose user has a display name gives a fixed logged-in text for DEMO
            // environments, or that name formatted into a logged-in text otherwise. A null state,
            // any other state, a missing user or a missing name all fall back to the logged-out
            // text.
            binding.subtitleText.text =
                environmentStatus?.let { status ->
                    status as? LoggedIn
                }?.loggedInUser?.displayName?.let { name: String ->
                    if (environmentModel.type == EnvironmentType.DEMO) {
                        resources.getString(
                            R.string.instance_screen_logged_in
                        )
                    } else {
                        LocaleStringFormatter.getStringFromResources(
                            resources,
                            R.string.instance_screen_instance_status_logged_in,
                            name
                        )
                    }
                } ?: resources.getString(
                    com.zennetec.lang.R.string.common_instance_status_logged_out
                )

            updateContentDescription(environmentModel, environmentStatus)
        }
    }

    /**
     * Has no bind step: the divider color is applied once, when the holder is created.
     */
    class ThemedHeaderViewHolder(
        binding: BaseLayoutBinding,
        themeColors: Provider<ThemeColors>,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rootLayout.setBackgroundColor(themeColors.get().dividerColor)
        }
    }

    companion object
}
