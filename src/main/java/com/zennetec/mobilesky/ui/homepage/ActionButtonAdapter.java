/*
 * Shows a list of action buttons in a RecyclerView, each with a title, a tinted start icon and a
 * click callback. Sizes come from resources and colors from the theme, read once in the
 * constructor. They are then handed to every view holder the adapter creates. Each holder's bind
 * picks the icon color from the button's style and its offline availability, then builds the
 * drawable. The click listener is copied into a holder when it is created, so setClickListener
 * must run before the list creates its holders to reach all of them.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.StyleName;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.utils.DrawableUtils;

import java.util.List;

import app.binding2.ActionButtonBinding5;
import app.model.ThemeColors;
import app.resources2.ResourceIdTable;
import app.resources2.ResourceIds;

import app.nass.ThemeHelper;

public class ActionButtonAdapter extends RecyclerView.Adapter<ActionButtonAdapter.ActionButtonViewHolder> {

    private final List<ActionButtonModel> actionButtons;
    private final int defaultColor;
    private final int iconSize;
    private final float cornerRadius;
    /**
     * When true, buttons whose action is not available offline are drawn in the unavailable color
     * instead of their style color.
     */
    private final boolean disableUnavailable;
    /**
     * Passed as the enabled value of every inflated binding, so the layout can follow online state
     * changes without a rebind.
     */
    private LiveData<Boolean> onlineState;
    private final ThemeColors theme;
    /**
     * May be null; then icon models are drawn exactly as the button gives them.
     */
    private final ThemeHelper iconResolver;

    ActionButtonAdapter(List<ActionButtonModel> actionButtons, boolean disableUnavailable, Context context, ThemeColors theme, LiveData<Boolean> onlineState, ThemeHelper iconResolver) {
        this.actionButtons = actionButtons;
        this.defaultColor = theme.getPositiveButtonTextColor();
        // Both dimensions are resolved to pixels here; the corner radius is kept as a float
        // because the drawable helper takes a float.
        this.iconSize = context.getResources().getDimensionPixelSize(ResourceIdTable.ACTION_ICON_SIZE);
        this.cornerRadius = context.getResources().getDimensionPixelSize(ResourceIdTable.ACTION_ICON_CORNER_RADIUS);
        this.disableUnavailable = disableUnavailable;
        this.theme = theme;
        this.onlineState = onlineState;
        this.iconResolver = iconResolver;
    }

    private QuickActionsFragment.ActionSelectedListener clickListener;

    void setClickListener(QuickActionsFragment.ActionSelectedListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ActionButtonViewHolder holder, int position) {
        // Null entries in the list are not bound.
        ActionButtonModel actionButton = this.actionButtons.get(position);

        if (actionButton != null) {
            holder.bind(actionButton);
        }
    }

    @Override
    public int getItemCount() {
        return this.actionButtons.size();
    }

    @NonNull
    @Override
    public ActionButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ActionButtonBinding5 binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                ResourceIds.ACTION_BUTTON_LAYOUT,
                parent,
                false);

        // Theme and online state are the same for every row, so they are set once per inflated
        // binding rather than on each bind.
        binding.setItem(theme);
        binding.setEnabled(onlineState);

        // The holder keeps the listener current at this moment; a later setClickListener does not
        // reach holders already created.
        return new ActionButtonViewHolder(binding, this.clickListener, this.defaultColor, this.iconSize, this.cornerRadius, this.disableUnavailable, this.defaultColor, this.theme, this.iconResolver);
    }

    public static class ActionButtonViewHolder extends RecyclerView.ViewHolder {
        private final ActionButtonBinding5 binding;
        private final QuickActionsFragment.ActionSelectedListener clickListener;
        private final int defaultColor;
        private final int iconSize;
        private final float cornerRadius;
        private final boolean disableUnavailable;
        private final int unavailableColor;
        private final ThemeColors theme;
        private final ThemeHelper iconResolver;

        public ActionButtonViewHolder(ActionButtonBinding5 binding, QuickActionsFragment.ActionSelectedListener clickListener, int defaultColor, int iconSize, float cornerRadius, boolean disableUnavailable, int unavailableColor, ThemeColors theme, ThemeHelper iconResolver) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = clickListener;
            this.defaultColor = defaultColor;
            this.iconSize = iconSize;
            this.cornerRadius = cornerRadius;
            this.disableUnavailable = disableUnavailable;
            this.unavailableColor = unavailableColor;
            this.theme = theme;
            this.iconResolver = iconResolver;
        }

        void bind(ActionButtonModel actionButton) {
            IconModel iconModel = actionButton.getIconModel();
            ActionModel actionModel = actionButton.getActionModel();

            // A button with no action model counts as not available offline.
            boolean isOfflineEnabled = actionModel != null && actionButton.getActionModel().isAvailableOffline();
            // With disableUnavailable true and an action not available offline, the button is
            // disabled; with disableUnavailable false it is never disabled.
            boolean isDisabled = this.disableUnavailable && !isOfflineEnabled;

            // Color priority: the default color, then a DESTRUCTIVE or POSITIVE style replaces it,
            // and a disabled state overrides both. For example, a disabled DESTRUCTIVE button is
            // tinted with the unavailable color; any other style keeps the default.
            int color = this.defaultColor;

            StyleName styleName = actionButton.getStyleName();
            if (styleName != null) {
                switch (styleName) {
                    case DESTRUCTIVE:
                        color = this.theme.getDestructiveColor();
                        break;
                    case POSITIVE:
                        color = this.theme.getPositiveColor();
                        break;
                }
            }

            if (isDisabled) {
                color = this.unavailableColor;
            }

            // The title is both the visible label and the container's content description, so
            // screen readers announce the same text.
            binding.setAction(actionButton);
            binding.label.setText(actionButton.getTitle());
            binding.container.setContentDescription(actionButton.getTitle());

            ActionModel action = actionButton.getActionModel();

            // Without an icon model, the drawable is cleared.
            if (iconModel != null) {
                // The resolver may return a different icon model for this action, which is then
                // drawn in place of the original.
                if (this.iconResolver != null) {
                    iconModel = this.iconResolver.resolveIcon(action, iconModel);
                }

                // The drawable is sized to iconSize, rounded by cornerRadius and tinted with the
                // chosen color. It is placed at the start side, so it follows right-to-left
                // layouts.
                final Drawable iconDrawable = DrawableUtils.createIconDrawable(itemView.getContext(), iconModel, this.iconSize, this.cornerRadius, color);
                binding.label.setCompoundDrawablesRelative(iconDrawable, null, null, null);
            } else {
                // Clearing matters because holders are recycled; otherwise a button without an
                // icon would keep the previous button's icon.
                binding.label.setCompoundDrawablesRelative(null, null, null, null);
            }

            // The listener is replaced on each bind so a click always reports the button now
            // bound; with no listener the click does nothing.
            binding.getRoot().setOnClickListener((v) -> {
                if (this.clickListener != null) {
                    this.clickListener.onActionSelected(actionButton);
                }
            });
        }

    }
}
