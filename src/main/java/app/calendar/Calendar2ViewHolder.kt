/*
 * Binds one calendar event row in a list of server-driven items, built on the shared
 * SgvItemViewHolder base. Most members only hand the base class views from the
 * CalendarItemBaseBinding: content, action containers, the restricted-access overlay, the click
 * target, swipe layout and the six swipe buttons. bind lets the base class do its work first, then
 * pushes the item and the current theme into the binding. setItemAccessibility and
 * updateDebugDates are separate calls the adapter makes per row, and each one overwrites what the
 * previous call set on this reused holder.
 */
package app.calendar

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.binding2.CalendarItemBaseBinding
import app.calendar.list.CalendarListItem
import talronor.PerformanceTraceReporter
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import app.ui.list.SgvItemViewHolder
import app.ui.list.SgvListAdapter
import com.daimajia.swipe.SwipeLayout
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment
import com.zennetec.mobilesky.ui.search.SearchAttachmentsBottomSheetFragment
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.getRecurrenceForDate
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.totalRecurrence
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer
import com.zennetec.sdk.utils.gone as hide
import com.zennetec.sdk.utils.visible as show
import app.homepage.CardListener
import javax.inject.Provider
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class Calendar2ViewHolder(
    binding: CalendarItemBaseBinding,
    rootSGViewContainer: RootSGViewContainer,
    themeColors: Provider<ThemeColors>,
    performanceTraceRepository: PerformanceTraceReporter?,
) : SgvItemViewHolder<CalendarItemBaseBinding>(binding, rootSGViewContainer, themeColors, performanceTraceRepository) {
    /**
     * The overrides below hand the base class the views it works on. The base class, not this
     * holder, decides how they are laid out, shown or wired to listeners.
     */
    override val contentContainer: View get() {
        return binding.contentContainer
    }

    /**
     * This holder supplies no background view, so it returns null.
     */
    override val backgroundView: View? get() {
        return null
    }

    override val leftActionContainer: FrameLayout get() {
        return binding.masterDetailsTemplateFrameLayout
    }

    override val rightActionContainer: FrameLayout get() {
        return binding.masterDetailsTemplateTrailingButtonsFrameLayout
    }

    override val restrictedView: View get() {
        return binding.restrictedAccessControlView
    }

    override val clickableView: View get() {
        return binding.root
    }

    override val contentFrame: FrameLayout get() {
        return binding.sgvContainer
    }

    override val swipeLayout: SwipeLayout get() {
        return binding.swipeLayout
    }

    /**
     * Installs a new delegate on rootLayout that captures this item. A recycled holder keeps
     * describing the previous item until this is called again for the new one.
     */
    fun setItemAccessibility(sgViewItem: CalendarListItem.EventItem) {
        ViewCompat.setAccessibilityDelegate(
            binding.rootLayout,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    // The super call fills the node first, so each branch below only replaces its
                    // text.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    when (sgViewItem.eventType) {
                        // Regular events keep whatever text the default node info already carries.
                        EventType.REGULAR -> {
                        }

                        EventType.MULTI_DAY -> {
                            // The format arguments are the event's recurrence value for this row's
                            // date and the event's total recurrence count.
                            info.text = LocaleStringFormatter.getStringFromResources(
                                host.resources,
                                R.string.calendar_screen_multi_day_event_description,
                                sgViewItem.event.getRecurrenceForDate(sgViewItem.date),
                                sgViewItem.event.totalRecurrence,
                            )
                        }

                        EventType.ALL_DAY -> {
                            info.text = host.resources.getString(R.string.documents_all_day_event)
                        }
                    }
                }
            },
        )
    }

    /**
     * Shows or hides a debug label with the event's start and end. It must be called on every bind
     * so that a recycled row does not keep an earlier event's text.
     */
    fun updateDebugDates(startDateTime: ZonedDateTime, endDateTime: ZonedDateTime, showEventsTime: Boolean) {
        if (showEventsTime) {
            // The pattern puts day-month-year on one line and 24-hour time on the next. The
            // builder runs again on each call.
            val dateFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy\nHH:mm:ss")
            val startDateAsString = startDateTime.format(dateFormatter)
            val endDateAsString = endDateTime.format(dateFormatter)
            // The label reads "Start", its two date lines, a blank line, then "End" and its two
            // lines.
            binding.tvDebugDateAsString.setText("Start\n$startDateAsString\n\nEnd\n$endDateAsString")
            binding.tvDebugDateAsString.show()
        } else {
            binding.tvDebugDateAsString.hide()
        }
    }

    /**
     * Outer, middle and inner buttons map to the first, second and third leading or trailing
     * action views.
     */
    override val leftOuterButton: TextView get() {
        return binding.tvFirstLeadingAction
    }

    override val rightOuterButton: TextView get() {
        return binding.tvFirstTrailingAction
    }

    override val leftMiddleButton: TextView get() {
        return binding.tvSecondLeadingAction
    }

    override val rightMiddleButton: TextView get() {
        return binding.tvSecondTrailingAction
    }

    override val leftInnerButton: TextView get() {
        return binding.tvThirdLeadingAction
    }

    override val rightInnerButton: TextView get() {
        return binding.tvThirdTrailingAction
    }

    override fun bind(
        position: Int,
        sgvItem: SGVItem,
        listener: SgvListAdapter.ItemActionListener<SGVItem>,
        actionModelListener: CardListener?,
        quickActionsListener: QuickActionsFragment.ActionsCallback?,
        searchMenuListener: SearchAttachmentsBottomSheetFragment.AdditionalActionsCallback?,
        isSupportSwipeActions: Boolean,
        talkbackIndex: String,
    ) {
        // The base binding runs before the cast, so shared setup happens even for an item of
        // another type.
        super.bind(
            position,
            sgvItem,
            listener,
            actionModelListener,
            quickActionsListener,
            searchMenuListener,
            isSupportSwipeActions,
            "",
        )
        // Throws ClassCastException if the adapter routes any SGVItem other than a
        // Calendar2ListItem to this holder.
        val item = sgvItem as Calendar2ListItem
        binding.setItem(item)
        // The theme is read from the provider on every bind rather than stored, so rebound rows
        // pick up the current colors.
        binding.setTheme(themeColors.get())
    }
}
