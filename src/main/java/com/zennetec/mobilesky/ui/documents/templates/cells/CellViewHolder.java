/*
 * Base RecyclerView holder for document cells. bind() refreshes the offline-modified indicator,
 * wires click and long-click forwarding to a CellClickListener, then hands the cell and its data
 * binding to the subclass's bindValues. It also turns a cell's action type into a themed icon and
 * a matching content-description string for subclasses that show the action.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.repository.DocumentRepository;
import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.utils.PickerThemeHelper;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;

public abstract class CellViewHolder<B extends ViewDataBinding, C extends Cell> extends RecyclerView.ViewHolder {

    private final B binding;
    /**
     * Looked up once in the constructor; either may be null when the layout lacks that id, which
     * turns the offline indicator off.
     */
    private final CornerOfflineCloudView offlineCloudView;
    private final View accentView;

    /**
     * Null when the three-argument constructor is used.
     */
    protected final DocumentRepository repository;
    protected final CellClickListener listener;
    protected final javax.inject.Provider<ThemeColors> themeProvider;


    CellViewHolder(B binding, DocumentRepository repository, CellClickListener listener,
                   javax.inject.Provider<ThemeColors> themeProvider) {
        super(binding.getRoot());
        this.binding = binding;
        this.repository = repository;
        this.listener = listener;
        offlineCloudView = binding.getRoot().findViewById(ViewIds.offline_cloud_view);
        accentView = binding.getRoot().findViewById(ViewIds.accent_view);
        this.themeProvider = themeProvider;
    }

    CellViewHolder(B binding, CellClickListener listener,
                   javax.inject.Provider<ThemeColors> themeProvider) {
        this(binding, null, listener, themeProvider);
    }

    /**
     * bindValues runs last, so any listener or view state a subclass sets there overrides what the
     * two earlier steps set.
     */
    public void bind(C cell) {
        updateOfflineIndicator(cell.isModifiedOffline());
        setupClickListeners(binding.getRoot(), listener, cell);
        bindValues(cell, binding);
    }

    protected abstract void bindValues(C cell, B binding);

    /**
     * Requires a non-null action; any action type not listed yields 0, which callers treat as
     * having no description.
     */
    @StringRes
    protected int getActionIconRes(Cell cell) {
        switch (cell.getAction().getType()) {
            case LOCATION: return R.string.documents_form_location_icon;
            case EMAIL: return R.string.documents_form_email_icon;
            case LINK: return R.string.documents_form_link_icon;
            case PHONE: return R.string.documents_form_phone_icon;
            case REDIRECTION: return R.string.documents_form_arrow_icon;
            default: return 0;
        }
    }

    @Nullable
    protected Drawable createActionIcon(Cell cell) {
        @DrawableRes int icon;
        switch (cell.getAction().getType()) {
            case LOCATION: icon = R.drawable.location_icon; break;
            case EMAIL: icon = R.drawable.cells6_ic_email; break;
            case LINK: icon = R.drawable.cells6_ic_link; break;
            case PHONE: icon = R.drawable.cells6_ic_phone; break;
            case REDIRECTION: return ContextCompat.getDrawable(itemView.getContext(), R.drawable.chevron_icon);
            default: return null;
        }
        
        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), icon);
        if (drawable == null) return null;
        
        // Apply tint from theme
        drawable.setColorFilter(themeProvider.get().getPositiveButtonTextColor(), PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Does nothing when listener is null, leaving the view's existing handlers in place. A cell
     * with a valid action gets the theme ripple and a click handler, otherwise clicks are removed
     * and the view made non-clickable. The long-click handler returns true, so a long press is
     * consumed and no click follows.
     */
    public void setupClickListeners(View view, CellClickListener listener, C cell) {
        if (listener != null) {
            if (cell.hasValidAction()) {
                PickerThemeHelper.RippleHelper.applyRippleBackground(view, themeProvider.get());
                view.setOnClickListener(v -> listener.onCellLongClick(cell));
            } else {
                view.setOnClickListener(null);
                view.setClickable(false);
            }
            view.setOnLongClickListener(v -> {
                listener.onCellClick(cell, v);
                return true;
            });
        }
    }

    /**
     * Both branches set visibility and background explicitly, so a recycled holder never keeps the
     * indicator of a cell it showed before.
     */
    void updateOfflineIndicator(boolean isOfflineModifiedCell) {
        if (offlineCloudView == null || accentView == null) {
            return;
        }

        offlineCloudView.setVisibility(isOfflineModifiedCell ? View.VISIBLE : View.GONE);

        if (isOfflineModifiedCell) {
            accentView.setBackgroundResource(DrawableIds.modifiedOfflineForeground);
        } else {
            accentView.setBackground(null);
        }
    }

    /**
     * Attaches click forwarding to any given view without checking the cell's action; does nothing
     * when listener is null.
     */
    public void setCellClickListener(View view, C cell) {
        if (listener != null) {
            view.setOnClickListener(v -> listener.onCellLongClick(cell));
        }
    }

}
