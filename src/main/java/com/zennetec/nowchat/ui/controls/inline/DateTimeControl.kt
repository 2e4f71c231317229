package com.zennetec.nowchat.ui.controls.inline

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.TimeSelectFragment
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration
import java.io.Serializable
import java.util.Date

/**
 * A picker control: one option ("choose a date/time") that opens the picker dialog of the control
 * ([TimeSelectFragment]); the dialog hands the pick back to [onDateSelected] / [onTimeSelected].
 * Serializable because the dialog keeps it in its arguments.
 */
abstract class DateTimeControl(
    interactionHandler: UIInteractionHandler
) : ListSelectInlineControl(interactionHandler), Serializable {

    /** The view model last shown by this control; the answer is sent for it. */
    @Transient
    lateinit var viewModel: SelectOptionViewModel

    abstract fun onDateSelected(date: Date, context: Context)

    abstract fun onTimeSelected(millisecondsFromMidnight: Long)

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): ListSelectViewHolder = ListSelectViewHolder(inlineControlContainerBinding, composeView, this)

    override fun getViewConfig(viewModel: SelectOptionViewModel): SelectionConfiguration {
        this.viewModel = viewModel
        return object : SelectionConfiguration(
            SelectionType.SINGLE,
            viewModel.message,
            viewModel.initialOptions.toMutableList(),
            R.layout.inline_control_single_select_item_cell
        ) {
            override fun itemSelected(view: View, item: Option<*>) {
                showPicker(view.context, this@DateTimeControl)
            }
        }
    }

    /** Opens the dialog picked by [control]'s type; the pick goes back to this control. */
    protected fun showPicker(context: Context, control: ListSelectInlineControl) {
        val activity = context.fragmentActivity() ?: return
        TimeSelectFragment.newInstance(viewModel, control, this)
            .show(activity.supportFragmentManager, PICKER_TAG)
    }

    private fun Context.fragmentActivity(): FragmentActivity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return context
            context = context.baseContext
        }
        return null
    }

    companion object {
        private const val PICKER_TAG = "dateTimePicker"
    }
}
