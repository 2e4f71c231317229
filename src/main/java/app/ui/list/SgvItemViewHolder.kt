/*
 * Base RecyclerView holder that renders one SGVItem through a RootSGViewContainer and a set of
 * views supplied by the subclass, adding swipe buttons, click routing and TalkBack support.
 * Adapters call bind each time the holder is used or reused: it resets backgrounds and stops early
 * for restricted items. Otherwise it wires the swipe buttons through bindSwipeActions and
 * bindButtons, the row click, the inner SGV click listener, the zombie or default background and
 * the decoration, then reports traces. When TalkBack is on, postAnnouncement builds the row's
 * spoken description and custom actions, recording their IDs in accessibilityActionIds so each
 * rebuild first removes the old ones.
 */
package app.ui.list

import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.zennetec.lang.R as LangR
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment
import com.zennetec.mobilesky.ui.search.SearchAttachmentsBottomSheetFragment
import com.zennetec.mobilesky.utils.ActionButtonDispatcher
import com.zennetec.mobilesky.utils.PickerThemeHelper as RippleBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItemType
import com.zennetec.sdk.rest.models.application.report.documents.templates.OnSGVIewClickListener
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.views.ButtonSGVModel
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.ui.sgv.views.SGVBaseView
import com.zennetec.sdk.ui.sgv.views.ButtonSGVView2
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.ViewUtils
import app.ui.list.SgvListAdapter.ItemActionListener
import app.analytics.EventFactory
import app.analytics.PerformanceTrace2 as PerformanceTrace
import app.analytics.RenderFavoriteListScreenContentTrace
import app.analytics.ScreenLoadTrace
import app.activitystream.callbacks.SourcesListener
import talronor.PerformanceTraceReporter
import javax.inject.Provider
import app.homepage.CardListener
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.resources2.DimenIds as Dimens
import app.resources2.DrawableIds as Drawables
import app.snackbar2.IntegerRes as Integers
import app.theme2.ThemeColorKey
import app.ui.util.ColorUtils2 as ColorUtils
import java.util.Locale

/**
 * [RecyclerView.ViewHolder] wrapping an [ViewDataBinding] that hosts a [RootSGViewContainer]
 * for rendering an [SGVItem]. Handles click listeners, swipe actions, and accessibility.
 */
abstract class SgvItemViewHolder<T : ViewDataBinding>(
    val binding: T,
    val rootContainer: RootSGViewContainer,
    val themeColors: Provider<ThemeColors>,
    private val performanceTraceRepository: PerformanceTraceReporter?,
    private val sourceListener: SourcesListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resources of the item view's context, read once at construction; only spanTextSize uses this
     * field.
     */
    private val resources = itemView.context.resources
    /**
     * Pixel size for the three-dot overflow label, applied as an AbsoluteSizeSpan in bindButtons.
     */
    private val spanTextSize: Int = resources.getDimensionPixelSize(Dimens.swipeActionDotsTextSize)
    /**
     * Per-button maximum width in pixels. 0 means not yet computed; after the first computation
     * applyMaxWidth reuses this cached value for every later bind of this holder.
     */
    private var maxActionWidth: Int = 0
    /**
     * Lazily captures the frame's background the first time bind reads it, which happens before
     * bind assigns any zombie tint, so it holds the layout's own drawable for restoring non-zombie
     * items.
     */
    private val defaultContentBackground by lazy { contentFrame.background }
    /**
     * IDs returned by ViewCompat.addAccessibilityAction for clickableView, kept so
     * clearAccessibilityActions can remove exactly the actions this holder added.
     */
    private val accessibilityActionIds = mutableListOf<Int>()

    /**
     * Views supplied by the concrete binding. Each swipe side has outer, middle and inner buttons;
     * which of them receives the first action depends on layout direction (see bindSwipeActions).
     */
    abstract val contentContainer: View
    abstract val leftOuterButton: TextView
    abstract val rightOuterButton: TextView
    abstract val backgroundView: View?
    abstract val leftActionContainer: FrameLayout
    abstract val rightActionContainer: FrameLayout
    abstract val restrictedView: View
    abstract val clickableView: View
    abstract val leftMiddleButton: TextView
    abstract val rightMiddleButton: TextView
    abstract val contentFrame: FrameLayout
    abstract val swipeLayout: SwipeLayout
    abstract val leftInnerButton: TextView
    abstract val rightInnerButton: TextView

    /**
     * Builds a RippleDrawable background. Its content is a solid color: the theme's destructive or
     * positive color for those styles, otherwise the slot's defaultColor. The ripple uses the
     * theme's rippleColor, and the opaque white mask spreads the ripple over the button's full
     * bounds.
     */
    private fun applyButtonStyle(view: TextView, btn: ActionButtonModel, defaultColor: Int) {
        var btnColor = defaultColor
        when (btn.styleName) {
            StyleName.DESTRUCTIVE -> btnColor = themeColors.get().destructiveActionColor
            StyleName.POSITIVE -> btnColor = themeColors.get().positiveActionColor
            else -> {}
        }
        val contentColor = themeColors.get().rippleColor
        val colorStateList = ColorStateList.valueOf(contentColor)
        val rippleState = ColorDrawable(btnColor)
        val themeColor = ColorDrawable(Color.WHITE)
        val mask = RippleDrawable(colorStateList, rippleState, themeColor)
        view.background = mask
    }

    /**
     * Installs a fresh AccessibilityDelegate on the binding root, replacing the one from any
     * previous bind; restricted items clear it to null instead.
     */
    private fun setTalkbackDelegate(talkbackIndex: String, clickable: Boolean) {
        ViewCompat.setAccessibilityDelegate(binding.root, AccessibilityDelegate(
            clickable = clickable,
            talkbackIndex = talkbackIndex,
            holder = this@SgvItemViewHolder))
    }

    /**
     * Caps each of the three buttons at one third of 90% (portrait) or 60% (any other orientation)
     * of the display width, with integer division truncating at each step. Requires btnL's context
     * to be an Activity, since it is cast to reach the window manager.
     */
    @Suppress("MagicNumber")
    private fun applyMaxWidth(btnL: TextView, btnM: TextView, btnR: TextView) {
        if (maxActionWidth == 0) {
            val metrics = DisplayMetrics()
            (btnL.context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            val viewportWidthScale =
                    if (btnL.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 90 else 60
            // Portrait, 1080 px wide: 1080*90/100/3 = 324 px. Landscape, 2400 px wide:
            // 2400*60/100/3 = 480 px.
            maxActionWidth = metrics.widthPixels * viewportWidthScale / 100 / 3
        }

        btnL.maxWidth = maxActionWidth
        btnM.maxWidth = maxActionWidth
        btnR.maxWidth = maxActionWidth
    }

    /**
     * Enables swiping and shows both action containers only when the adapter supports swipe
     * actions and the item is not a zombie; otherwise swiping is off and both containers are GONE.
     */
    private fun bindSwipeActions(
        item: SGVItem,
        isSupportSwipeActions: Boolean,
        listener: ItemActionListener<SGVItem>,
        actionModelListener: CardListener?
    ) {
        if (isSupportSwipeActions && !item.isZombie) {
            swipeLayout.isSwipeEnabled = true
            leftActionContainer.visibility = View.VISIBLE
            rightActionContainer.visibility = View.VISIBLE
            // Direction comes from the default Locale, not from the view. In LTR, leading buttons
            // fill the left side starting at the outer button. In RTL the lists are mirrored:
            // leading buttons go to the right side and trailing buttons to the left, each starting
            // at the inner button and tagged with the side they appear on.
            val isRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                View.LAYOUT_DIRECTION_RTL
            if (!isRTL) {
                bindButtons(item, item.visibleLeadingButtons,
                    listener, actionModelListener, SwipeSide.LEFT, leftOuterButton,
                    leftMiddleButton, leftInnerButton)
                bindButtons(item, item.visibleTrailingButtons,
                    listener, actionModelListener, SwipeSide.RIGHT, rightOuterButton,
                    rightMiddleButton, rightInnerButton)
            } else {
                bindButtons(item, item.visibleLeadingButtons,
                    listener, actionModelListener, SwipeSide.RIGHT, rightInnerButton,
                    rightMiddleButton, rightOuterButton)
                bindButtons(item, item.visibleTrailingButtons,
                    listener, actionModelListener, SwipeSide.LEFT, leftInnerButton,
                    leftMiddleButton, leftOuterButton)
            }
        } else {
            swipeLayout.isSwipeEnabled = false
            leftActionContainer.visibility = View.GONE
            rightActionContainer.visibility = View.GONE
        }
    }

    /**
     * Sets the typeface by family name and a pixel text size from the dimension resource; called
     * for every slot that has an action, before its style is applied.
     */
    private fun applyButtonText(textView: TextView) {
        // use roboto_medium
        textView.typeface = Typeface.create("roboto_medium", Typeface.NORMAL)
        // set text size from the dimension resource
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            textView.context.resources.getDimension(Dimens.swipeActionTextSize))
    }

    /**
     * Side label passed as swipeText to CardListener.onActionClicked; toString returns the same
     * label.
     */
    enum class SwipeSide(val stringValue: String) {
        LEFT("Left"),
        RIGHT("Right");

        override fun toString(): String = stringValue
    }

    /**
     * Flattens the descriptions under viewGroup into one string, each followed by ", ". For
     * example, labels A and B give "A, B, ", and a group with no labels gives an empty string.
     */
    fun getContentDescriptionText(viewGroup: ViewGroup): String {
        val stringBuilder = java.lang.StringBuilder()
        collectContentDescriptions(viewGroup, stringBuilder)
        return stringBuilder.toString()
    }

    /**
     * Adds a custom action labelled documents_announce_full_text that speaks the full, untruncated
     * text; its ID is recorded so the next clear removes it.
     */
    private fun addAnnounceAction(textToAnnounce: String) {
        val accessibilityAction =
                itemView.resources.getString(R.string.documents_announce_full_text)
        accessibilityActionIds += ViewCompat.addAccessibilityAction(
                clickableView,
                accessibilityAction,
                { _: View, _: AccessibilityViewCommand.CommandArguments? ->
                    copyToClipboard(textToAnnounce)
                })
    }

    /**
     * Removes every recorded action from clickableView and empties the list. Runs at the start of
     * each announcement rebuild and for restricted items, so recycled rows do not accumulate
     * actions.
     */
    private fun clearAccessibilityActions() {
        accessibilityActionIds.forEach { ViewCompat.removeAccessibilityAction(clickableView, it) }
        accessibilityActionIds.clear()
    }

    /**
     * Announces the text through AccessibilityUtils and returns true, so the accessibility action
     * reports that it was handled.
     */
    private fun copyToClipboard(text: String): Boolean {
        val context = clickableView.context
        AccessibilityUtils.announceText(context, text)
        return true
    }

    /**
     * Depth-first walk in child order. Nested ViewGroups are always descended into; only leaf
     * views are filtered, by visibility, importance for accessibility and a non-empty
     * contentDescription.
     */
    private fun collectContentDescriptions(viewGroup: ViewGroup, stringBuilder: StringBuilder) {
        for (index in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(index)
            if (view is ViewGroup) {
                collectContentDescriptions(view, stringBuilder)
            } else if (view != null && view.isImportantForAccessibility && view.visibility == View.VISIBLE) {
                view.contentDescription?.takeIf { it.isNotEmpty() }?.let {
                    stringBuilder.append(it).append(", ")
                }
            }
        }
    }

    /**
     * Handler for a tap on the whole row, set by bind on rootContainer; it opens the item through
     * onItemOpened.
     */
    private fun notifyItemClicked(listener: ItemActionListener<SGVItem>, item: SGVItem, view: View) {
        listener.onItemOpened(item)
    }

    /**
     * Registers the SGV-level click listener on rootContainer. It receives the clicked SGVBaseView
     * and its action buttons, separately from the plain row click set in bind. Each call creates a
     * new SgvClickListener that captures the current item and callbacks.
     */
    fun <T : SGVItem> setItemClickListener(
        sgvItem: T,
        listener: ItemActionListener<T>,
        quickActionsListener: QuickActionsFragment.ActionsCallback?,
        searchMenuListener: SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback?
    ) {
        this.rootContainer.setOnSGVIewClickListener(
            SgvClickListener(
                sgvItem, quickActionsListener, searchMenuListener, this, listener
            )

        )
    }

    /**
     * Reports the same six traces on every bind that is not restricted; nothing happens when the
     * reporter is null.
     */
    protected fun reportTraces() {
        // Report any performance traces
        performanceTraceRepository?.apply {
            reportPerformanceTrace(PerformanceTrace.LoadListTrace)
            reportPerformanceTrace(PerformanceTrace.RenderListTrace)
            reportPerformanceTrace(PerformanceTrace.CreateSingleItemViewTrace)
            reportPerformanceTrace(RenderFavoriteListScreenContentTrace)
            reportPerformanceTrace(PerformanceTrace.TelemScreenLoadTrace)
            reportPerformanceTrace(ScreenLoadTrace.ListScreenLoadTrace)
        }
    }

    /**
     * Runs each time the holder is used or reused. Every view property touched here is reset
     * explicitly because holders are recycled between items. The restricted branch returns before
     * the click listeners, background, decoration, traces and TalkBack setup.
     */
    open fun bind(
        position: Int,
        sgvItem: SGVItem,
        listener: ItemActionListener<SGVItem>,
        actionModelListener: CardListener?,
        quickActionsListener: QuickActionsFragment.ActionsCallback?,
        searchMenuListener: SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback?,
        isSupportSwipeActions: Boolean,
        talkbackIndex: String
    ) {
        val tracerReporter = performanceTraceRepository
        // Only the item at adapter position 1 emits the single-item-view metadata event, and only
        // when a reporter exists.
        if (position == 1 && tracerReporter != null) {
            tracerReporter.reportTraceMetadataBundle(
                EventFactory.createSingleItemViewEvent(
                    sgvItem.id))
        }
        // clear the item background color
        itemView.setBackgroundColor(Color.TRANSPARENT)

        // backgroundView is optional in subclasses; when present it is hidden on every bind.
        backgroundView?.visibility = View.GONE

        val hasRestrictedAccess = sgvItem.isRestrictedAccess
        // Restricted items show only restrictedView: content hidden, swiping and row clicks off,
        // delegate and custom accessibility actions removed, then an early return so none of the
        // later setup applies.
        if (hasRestrictedAccess) {
            restrictedView.visibility = View.VISIBLE
            contentFrame.visibility = View.GONE
            swipeLayout.isSwipeEnabled = false
            rootContainer.setOnClickListener(null)
            rootContainer.isClickable = false
            ViewCompat.setAccessibilityDelegate(binding.root, null)
            clearAccessibilityActions()
            return
        } else {
            restrictedView.visibility = View.GONE
            contentFrame.visibility = View.VISIBLE
            // Swipe buttons are bound only on this non-restricted path.
            bindSwipeActions(sgvItem, isSupportSwipeActions, listener, actionModelListener)
        }

        // If item is a list templates, we will gate click listener by whether the listener signals
        // that it should handle clicks for list template items.
        val clickable = when (sgvItem) {
            is ListTemplateItem -> listener.shouldHandleItem(sgvItem)
            else -> true
        }

        // The row tap and the accessibility delegate follow the same clickable flag, so TalkBack
        // offers an open action only when a tap does something.
        if (clickable) {
            rootContainer.setOnClickListener { view -> notifyItemClicked(listener, sgvItem, view) }
            rootContainer.isClickable = true
        } else {
            rootContainer.setOnClickListener(null)
            rootContainer.isClickable = false
        }

        setTalkbackDelegate(talkbackIndex, clickable)
        setItemClickListener(sgvItem, listener, quickActionsListener, searchMenuListener)

        // Set background based on item status.
        val defaultBackground = defaultContentBackground
        // Zombie items get zombieItemBackground tinted with the theme's zombie color. Others get
        // the captured default back, so a recycled row never keeps a previous item's zombie tint.
        if (sgvItem.isZombie) {
            contentFrame.background = ColorUtils.tintedDrawable(rootContainer.context,
                Drawables.zombieItemBackground, themeColors.get().zombieBackgroundColor)
        } else {
            contentFrame.background = defaultBackground
        }
        // The decoration receives the theme colors as a hex map built from the provider; the
        // ripple foreground is applied after it.
        rootContainer.applyDecoration(sgvItem, ThemeColorKey.toHexMapFromProvider(themeColors))
        RippleBinder.RippleHelper.applyRippleForeground(rootContainer, themeColors.get())

        reportTraces()

        val context = itemView.context
        // The description text and custom actions are rebuilt only while TalkBack is enabled.
        if (AccessibilityUtils.isTalkBackEnabled(context)) {
            postAnnouncement(sgvItem, isSupportSwipeActions, listener, actionModelListener)
        }
    }

    /**
     * Does its work inside the block handed to ViewUtils.postAction on clickableView, so the
     * descriptions are collected when that block runs. contentContainer must be a ViewGroup, since
     * it is cast without a check.
     */
    fun postAnnouncement(
            item: SGVItem,
            isSupportSwipeActions: Boolean,
            listener: ItemActionListener<SGVItem>,
            actionModelListener: CardListener?) {
        ViewUtils.postAction(clickableView) {
            // Clearing first means a rebound or recycled row replaces its custom actions rather
            // than adding to them.
            clearAccessibilityActions()
            val listItemString = itemView.resources.getString(LangR.string.common_item)

            val announcement = getContentDescriptionText(contentContainer as ViewGroup)

            // Long text is truncated for the spoken description. If maxAnnouncementLength were 100
            // and the collected text 250 characters, the first 100 go into the abbreviated string
            // resource, and the full 250 become available through the extra announce action.
            val maxLen = itemView.resources.getInteger(Integers.maxAnnouncementLength)
            if (announcement.length > maxLen) {
                val trunImportantStr = announcement.substring(0, maxLen)
                val abbreviatedAnnouncement = LocaleStringFormatter.getStringFromResources(
                        itemView.resources,
                        R.string.documents_abbreviated_content_description_announcement,
                        trunImportantStr)
                AccessibilityUtils.setContentDescription(
                        clickableView, listItemString, abbreviatedAnnouncement)
                addAnnounceAction(announcement)
            } else {
                AccessibilityUtils.setContentDescription(
                        clickableView, listItemString, announcement)
            }

            // ACTION cells are additionally marked actionable on clickableView.
            if (item.type === CellsItemType.ACTION) {
                AccessibilityUtils.markAsActionable(clickableView)
            }
            // Handle swipe actions accessibility
            if (isSupportSwipeActions) {
                // Each visible leading and trailing button with a valid action becomes a custom
                // action named by its title. This includes buttons that the swipe UI groups behind
                // the three-dot slot. Choosing one notifies the listeners as a swipe button would
                // and returns true.
                val handleActionAccessBility =
                        { action: ActionButtonModel, swipeText: String ->
                            if (action.hasValidAction()) {
                                accessibilityActionIds += ViewCompat.addAccessibilityAction(
                                        clickableView, action.title.toString()) { _: View, _: AccessibilityViewCommand.CommandArguments? ->
                                    notifyActionSelected(item, action.actionModel, swipeText, listener, actionModelListener)
                                    true
                                }
                            }
                        }
                for (leadingItem in item.visibleLeadingButtons) {
                    handleActionAccessBility(leadingItem, SwipeSide.LEFT.stringValue)
                }
                for (trailingItem in item.visibleTrailingButtons) {
                    handleActionAccessBility(trailingItem, SwipeSide.RIGHT.stringValue)
                }
            }
        }
    }

    /**
     * Shared by the swipe buttons and the accessibility actions. The ItemActionListener gets the
     * flag true, where SgvClickListener passes false. The optional CardListener then gets the
     * action with the side label and a null third argument.
     */
    private fun notifyActionSelected(
        sgvItem: SGVItem,
        actionModel: ActionModel?,
        swipeText: String,
        listener: ItemActionListener<SGVItem>,
        actionModelListener: CardListener?
    ) {
        listener.onActionSelected(sgvItem, actionModel, true)
        actionModelListener?.onActionClicked(actionModel, swipeText, null)
    }

    /**
     * Handles clicks inside the rendered SGV content, using the item and callbacks captured when
     * setItemClickListener ran.
     */
    class SgvClickListener<T : SGVItem>(
        private val sgvItem: T,
        private val quickActionsListener: QuickActionsFragment.ActionsCallback?,
        private val searchMenuListener: SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback?,
        private val holder: SgvItemViewHolder<*>,
        private val listener: ItemActionListener<T>
    ) : OnSGVIewClickListener<SGVBaseView> {
        /**
         * A ButtonSGVView2 click with no action buttons is handled as a sources tap: the item's
         * sources, if any, go to the holder's optional SourcesListener, and nothing is dispatched.
         */
        override fun onItemClicked(item: SGVBaseView, actionButtons: List<ActionButtonModel>) {
            /*
             * clicking on sources is handled locally
             */
            if (actionButtons.isEmpty() && item is ButtonSGVView2) {
                sgvItem.sources?.let {
                    holder.sourceListener?.onSourcesLoaded(it)
                }
                return
            }

            // All other clicks go through a new ActionButtonDispatcher. Its callback forwards to
            // onActionSelected with the flag false only when its second argument is non-null. The
            // context menu presentation is passed only when the clicked view's model is a
            // ButtonSGVModel, else null.
            ActionButtonDispatcher().dispatchActions(sgvItem, actionButtons, { actionModel, item ->
                item?.let {
                    listener.onActionSelected(
                        sgvItem,
                        actionModel,
                        false)
                }
            },
            quickActionsListener, (item.model as? ButtonSGVModel)?.contextMenu?.presentation,
            searchMenuListener)
        }
    }

    /**
     * Custom accessibility for [RootSGViewContainer] that conditionally advertises it as having
     * clickable item
     *
     * @param clickable whether or not this item is clickable.
     * @param talkbackIndex text set on the node for talkback when it is not empty
     */
    class AccessibilityDelegate(
        private val clickable: Boolean,
        private val talkbackIndex: String,
        private val holder: SgvItemViewHolder<*>
    ) : AccessibilityDelegateCompat() {
        /**
         * Clickable rows keep the standard click action ID but labelled with common_alert_open;
         * non-clickable rows drop the click action entirely. A non-empty talkbackIndex overrides
         * the node's text.
         */
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (clickable) {
                val accessibilityAction = AccessibilityActionCompat(
                        AccessibilityActionCompat.ACTION_CLICK.getId(),
                        host.context.getString(LangR.string.common_alert_open)
                )
                info.addAction(accessibilityAction)
            } else {
                info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
            }

            if (talkbackIndex.isNotEmpty()) {
                info.text = talkbackIndex
            }
        }

        /**
         * Accessibility clicks go to rootContainer.performClick, so they reach the same listener
         * that bind set; other actions get the default handling.
         */
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (action == AccessibilityActionCompat.ACTION_CLICK.getId()) {
                holder.rootContainer.performClick()
                return true
            }
            return super.performAccessibilityAction(host, action, args)
        }
    }

    /**
     * Fills one side's three slots from buttons by index 0, 1 and 2, in the view order the caller
     * passes. Slots without an action are left GONE.
     */
    private fun bindButtons(
        sgvItem: SGVItem,
        buttons: List<ActionButtonModel>,
        listener: ItemActionListener<SGVItem>,
        actionModelListener: CardListener?,
        swipe: SwipeSide,
        btnL: TextView,
        btnM: TextView,
        btnR: TextView) {

        // Action items
        val actionL = buttons.getOrNull(0)
        val actionM = buttons.getOrNull(1)
        // With more than three buttons, the third slot becomes an overflow holding a copy of items
        // 2 to the end. For example, five buttons give direct slots for items 0 and 1 plus an
        // overflow with items 2, 3 and 4. The copy into a new ArrayList keeps it from being a view
        // onto buttons.
        val actionR = buttons.getOrNull(2)

        // Sub items for actionR, if provided.
        val subItems: List<ActionButtonModel>? =
                if (buttons.size > 3) ArrayList<ActionButtonModel>(buttons.subList(2, buttons.size)) else null

        // Colors follow action order, not the view: in RTL the first slot is the inner button
        // view, yet it still takes outerActionColor.
        val buttonSlots = listOf(
                ButtonSlot(btnL, View.GONE,
                        themeColors.get().outerActionColor, actionL, null),
                ButtonSlot(btnM, View.GONE,
                        themeColors.get().middleActionColor, actionM, null),
                ButtonSlot(btnR, View.GONE,
                        themeColors.get().innerActionColor, actionR, subItems)
        )

        buttonSlots.forEach { slot ->
            val action = slot.action
            if (action != null) {
                applyButtonText(slot.textView)
                applyButtonStyle(slot.textView, action, slot.color)
                // Visibility is staged on the slot and applied to the views only after the widths
                // are capped at the end.
                slot.visibility = View.VISIBLE
                if (slot.subItems != null) {
                    val dotsStr = SpannableString("•••")
                    // The span covers all three dot characters.
                    dotsStr.setSpan(AbsoluteSizeSpan(spanTextSize), 0, 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    slot.textView.text = dotsStr
                    slot.textView.alpha = 1.0f
                    slot.textView.setOnClickListener { popupView -> onSwipeButtonClicked(listener, sgvItem, slot, popupView) }
                } else {
                    slot.textView.text = action.title
                    // Buttons without a valid action show their title at half opacity with no
                    // click listener.
                    if (action.hasValidAction()) {
                        slot.textView.alpha = 1.0f
                        slot.textView.setOnClickListener(View.OnClickListener { v ->
                            onButtonClicked(listener, sgvItem, action, swipe, actionModelListener, v)
                        })
                    } else {
                        slot.textView.alpha = 0.5f
                        slot.textView.setOnClickListener(null)
                    }
                }
            }
        }

        applyMaxWidth(btnL, btnM, btnR)
        buttonSlots.forEach { slot -> slot.textView.visibility = slot.visibility }

    }

    /**
     * Closes the swipe row, then asks the listener to show the overflow actions held by the slot.
     */
    private fun onSwipeButtonClicked(listener: ItemActionListener<SGVItem>?, sgvItem: SGVItem, slot: ButtonSlot, view: View) {
        swipeLayout.close()
        listener?.onShowActions(sgvItem, slot.subItems)
    }


    /**
     * Closes the swipe row, then notifies the listeners with this side's label; nothing is
     * notified when listener is null.
     */
    private fun onButtonClicked(listener: ItemActionListener<SGVItem>?, sgvItem: SGVItem, action: ActionButtonModel,
                                swipe: SwipeSide, actionModelListener: CardListener?, view: View) {
        swipeLayout.close()
        listener?.let {
            notifyActionSelected(sgvItem, action.actionModel, swipe.stringValue, it,
                    actionModelListener)
        }

    }

    companion object
}
