/*
 * Shows a table result inline, with an optional see-all link that opens the full table in a bottom
 * sheet. bind sets the title and, when rows exist, fills the inline table and builds a new dialog.
 * The model's dialogIsShowing flag records whether the sheet is open, so a rebound holder shows it
 * again. theme must run before bind, because themingManager is lateinit and bind and
 * configureDialog read it.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleStringFormatter
import app.ui.util.DialogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.BottomSheetVaTableBinding
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlTableOutputBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.TableOutputViewModel
import com.zennetec.nowchat.utilities.DisplayUtils
import javax.inject.Inject

/**
 * Creates ViewHolder to handle TableOutputViewModel
 */
class TableOutputControl @Inject constructor(
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): TableOutputViewHolder {
        return TableOutputViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class TableOutputViewHolder(
        val inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) :InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_table_output,
        composeView
    ) {
        private val binding: InlineControlTableOutputBinding = InlineControlTableOutputBinding.bind(holderView)
        lateinit var themingManager: ThemingManager

        private fun configureDialog(viewModel: TableOutputViewModel, rows: List<List<String>>)
        {
            val dialog = BottomSheetDialog(itemView.context)
            // The sheet first opens at three quarters of the screen height; for example, a 2000 px
            // screen gives a peek height of 1500 px.
            dialog.behavior.peekHeight = (DisplayUtils.getScreenHeight() * 0.75).toInt()

            // The view is inflated against the container root for its layout parameters but not
            // attached, because setContentView attaches it.
            val binding = BottomSheetVaTableBinding.inflate(
                LayoutInflater.from(itemView.context),
                inlineControlContainerBinding.root,
                false
            )
            dialog.setContentView(binding.root)

            themingManager.themeTableToolbar(binding.toolbar)

            val tableRows = mutableListOf<List<String>>()

            // Column names, when present, go ahead of the data rows, and the same hasColumnNames
            // result is passed to addRows.
            if (viewModel.hasColumnNames())
                tableRows.add(viewModel.columnNames!!)

            rows.forEach {
                tableRows.add(it)
            }

            binding.table.addRows(viewModel.hasColumnNames(), tableRows, false)

            binding.toolbar.title = viewModel.title
            binding.toolbar.navigationIcon?.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)

            binding.toolbar.setNavigationOnClickListener {
                dialog.dismiss()
                viewModel.dialogIsShowing = false
            }

            // The flag is cleared however the sheet is closed, not only through the toolbar's back
            // icon.
            dialog.setOnDismissListener {

                viewModel.dialogIsShowing = false
            }

            // If the model says the sheet was open, it is shown again on this bind, so an open
            // sheet comes back after the holder is rebound.
            if (viewModel.dialogIsShowing)
            {
                DialogUtils.show(dialog)

                viewModel.dialogIsShowing = true
            }

            // this.binding is the holder's inline binding, not the sheet binding declared above
            // that hides it.
            this.binding.seeAllTextview.setOnClickListener {

                DialogUtils.show(dialog)
                viewModel.dialogIsShowing = true
            }
        }

        private fun configureTable(viewModel: TableOutputViewModel, rows: List<List<String>>)
        {
            val tableRows = mutableListOf<List<String>>()

            if (viewModel.hasColumnNames())
            tableRows.add(viewModel.columnNames!!)

            rows.forEach {
                tableRows.add(it)
            }

            binding.outputTable.addRows(viewModel.hasColumnNames(), tableRows.asIterable())
        }

        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // This is a hard cast, so a null model or a model of another type throws here.
            val viewModel = inlineViewModel as TableOutputViewModel
            binding.tableNameTextview.text = viewModel.title

            val rows = viewModel.rows

            // With null rows, neither the table nor the dialog is set up, and the see-all link
            // keeps its earlier visibility.
            if (rows != null) {
                // Eight or more rows show the link with the row count; for example, 12 rows
                // formats the see_all_table string with 12.
                if (rows.size > 7) {
                    binding.seeAllTextview.visibility = View.VISIBLE
                    binding.seeAllTextview.text = LocaleStringFormatter.getStringFromContext(
                        itemView.context,
                        R.string.snowchat_see_all_table,
                        rows.size
                    )
                    themingManager.themeTextViewAsButton(binding.seeAllTextview)
                }
                else {
                    binding.seeAllTextview.visibility = View.GONE
                }

                configureTable(viewModel, rows)

                configureDialog(viewModel, rows)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
