/*
 * Renders a workflow cell as a title plus one inflated row per workflow step in detailsLayout,
 * each row showing an icon, a label, and startView and endView. bindValues first sets the spoken
 * description built from all steps, then clears and rebuilds the rows. Each icon is tinted with a
 * theme colour chosen from its file name, and the selected flag given at construction is applied
 * to every label.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.rest.models.sgv.cells.WorkflowCell;
import com.zennetec.sdk.ui.views.NowImageView;

import java.util.List;
import java.util.stream.Collectors;

import app.binding2.GuidelineBinding2;
import app.binding2.OfflineStatusBinding;

import app.locale.LocaleStringFormatter;

import logging.Logger;

import app.model.ThemeColors;

import app.resources2.ResourceIds;

import javax.inject.Provider;

public class WorkflowCellViewHolder extends CellViewHolder<OfflineStatusBinding, WorkflowCell> {

    /**
     * Created once from the root view's context and reused for every row.
     */
    private final LayoutInflater inflater;
    private final boolean selected;

    WorkflowCellViewHolder(OfflineStatusBinding binding, Provider<ThemeColors> themeProvider, boolean selected) {
        super(binding, null, themeProvider);
        inflater = LayoutInflater.from(binding.getRoot().getContext());
        this.selected = selected;
    }

    private void addWorkflowModelRow(LinearLayout layout, WorkflowCell.WorkflowModel model, boolean isFirst,
                                     boolean isLast) {
        // attachToRoot is true, so inflating the row also appends it to layout.
        GuidelineBinding2 workFlowRow =
                DataBindingUtil.inflate(inflater, ResourceIds.workflowRow, layout, true);
        workFlowRow.setItem(themeProvider.get());
        workFlowRow.icon.setImageUrl(model.getIcon());
        workFlowRow.label.setText(model.getLabel());
        workFlowRow.label.setSelected(selected);
        // endView is hidden on the first row and startView on the last; with three steps, row 0
        // shows only startView, row 1 shows both and row 2 shows only endView, while a single step
        // shows neither.
        setVisible(workFlowRow.endView, !isFirst);
        setVisible(workFlowRow.startView, !isLast);
        applyIconTint(workFlowRow.icon, model);
    }

    private void addWorkflowModels(LinearLayout layout, List<WorkflowCell.WorkflowModel> model) {
        // Clearing first keeps a recycled holder from stacking new rows under those of a previous
        // cell.
        layout.removeAllViews();
        for (int i = 0; i < model.size(); i++) {
            WorkflowCell.WorkflowModel m = model.get(i);
            addWorkflowModelRow(layout, m, i == 0, i == model.size() - 1);
        }
    }

    private String buildAccessibilityDescription(WorkflowCell cell, Context context) {
        Integer newTextId = R.string.documents_accessibility_new_state_workflow;
        Integer oldTextId = R.string.documents_accessibility_old_state_workflow;

        return String.join(" ", cell.getWorkflowModels().stream()
                .map(workflow -> {
                    // A step with order below 1 or no status uses the string that takes the label
                    // alone; the others pass order, label and status, and the resulting strings
                    // are joined with single spaces.
                    if (workflow.getOrder() < 1 || workflow.getStatus() == null) {
                        return LocaleStringFormatter.INSTANCE
                                .getStringFromResources(context.getResources(), oldTextId, workflow.getLabel());
                    } else {
                        return LocaleStringFormatter.INSTANCE.
                                getStringFromResources(context.getResources(), newTextId, workflow.getOrder(),
                                        workflow.getLabel(), workflow.getStatus());
                    }
                })
                .collect(Collectors.toList())
        );
    }

    private int iconColor(String icon) {
        // The name lies between the last slash and the last dot, so "assets/icon-alert.png" gives
        // "icon-alert"; a path with no dot after its last slash throws
        // StringIndexOutOfBoundsException, which applyIconTint catches.
        String iconName = icon.substring(icon.lastIndexOf("/") + 1, icon.lastIndexOf("."));
        // Names not listed below keep the neutral colour.
        int color = themeProvider.get().getNeutralIconColor();
        switch (iconName) {
            case "icon-alert":
                color = themeProvider.get().getAlertIconColor();
                break;
            case "icon-clear":
            case "icon-cross-circle":
                color = themeProvider.get().getErrorIconColor();
                break;
            case "icon-empty-circle":
                color = themeProvider.get().getNeutralIconColor();
                break;
            case "icon-check-circle":
                color = themeProvider.get().getCompletedIconColor();
                break;
            case "icon-arrow-right":
                color = themeProvider.get().getActiveIconColor();
                break;
            case "icon-step-over":
                color = themeProvider.get().getSkippedIconColor();
                break;
            case "icon-ellipsis":
                color = themeProvider.get().getPendingIconColor();
                break;
        }
        return color;
    }

    private void setVisible(View view, boolean shouldShow) {
        view.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private void applyIconTint(NowImageView imageView, WorkflowCell.WorkflowModel model) {
        try {
            if (imageView == null || model == null) {
                throw new IllegalArgumentException("ImageView or WorkflowModel cannot be null");
            }
            int color = iconColor(model.getIcon());
            // SRC_IN keeps the icon's shape from its alpha and paints it in the single chosen
            // colour.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            Logger.forTag("WorkflowCellViewHolder").error(e, "Invalid color string passed to parseColor method");
        }
    }

    @Override
    protected void bindValues(WorkflowCell cell, OfflineStatusBinding binding) {
        binding.titleView.setText(cell.getTitle());
        binding.setItem(themeProvider.get());
        binding.detailsLayout.setContentDescription(
                buildAccessibilityDescription(cell, binding.getRoot().getContext()));
        addWorkflowModels(binding.detailsLayout, cell.getWorkflowModels());
    }
}
