package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

/**
 * A card of the map screen's carousel: holds the card's binding and binds an item to it.
 */
public abstract class MapTemplateViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final B binding;

    protected MapTemplateViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    protected abstract void bindItem(ListTemplateItem item);
}
