/*
 * Renders each map item as a card whose body is a server-driven view built from an ItemView.
 * populateItemViews stores each ItemView and maps its id to its index. getItemViewType turns an
 * item's view id into that index, and onCreateViewHolder uses it to pick the ItemView to inflate.
 * A full bind sets the item, theme colors, selection and click routing. A payload bind only
 * toggles the selection indicator that setSelectedPosition asks for.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.binding2.MapTemplateItemBinding;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.theme2.ThemeColorKey;

import com.zennetec.mobilesky.utils.ActionButtonDispatcher;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGViewFactory;

import javax.inject.Provider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cards.MobileCardsPropertyProvider;

import kotlin.Unit;

public class MapTemplateItemAdapter extends MapTemplateAdapter {
  /**
   * Maps an ItemView id to its position in the list passed to populateItemViews; a later update
   * with the same id overwrites the entry.
   */
  private final Map<String, Integer> viewTypes = new HashMap<>();
  final Provider<ThemeColors> mapProvider;
  final MobileCardsPropertyProvider shareDependency;
  private final Provider<AppseeAnalyticsTracker> analytics;

  public MapTemplateItemAdapter(Provider<ThemeColors> configMap, MobileCardsPropertyProvider shareDependency,
      Provider<AppseeAnalyticsTracker> analytics) {
    this.mapProvider = configMap;
    this.shareDependency = shareDependency;
    this.analytics = analytics;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    String viewId = items.get(position).getViewId();
    Integer viewType = viewTypes.get(viewId);
    if (viewType != null) return viewType;
    // An unmatched view id falls back to type 0, which onCreateViewHolder reads as
    // itemViews.get(0), so at least one ItemView has to have been supplied.
    return 0;
  }

  @Override
  protected void populateItemViews(List<ItemView> itemViews) {
    // A null or empty list leaves both the stored views and the type map as they were.
    if (itemViews == null || itemViews.isEmpty()) return;
    for (int i = 0; i < itemViews.size(); i++) {
      ItemView itemView = itemViews.get(i);
      this.itemViews.add(itemView);
      viewTypes.put(itemView.getId(), i);
    }
  }

  @Override
  protected void applyViewMappings(MapTemplateModel.ViewMappings mappings) {
  }

  @Override
  public void onBindViewHolder(@NonNull MapTemplateViewHolder holder, int position) {
    ListTemplateItem item = items.get(position);
    // A null item is skipped, and the holder keeps showing its previous content.
    if (item != null) {
      holder.bindItem(item);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull MapTemplateViewHolder holder, int position,
                               @NonNull List<Object> payloads) {
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      // Only the first payload is read, as the Boolean sent by setSelectedPosition: moving the
      // selection from 2 to 5 sends FALSE to position 2 and TRUE to position 5, which hides one
      // indicator and shows the other without a full rebind.
      boolean selected = (boolean) payloads.get(0);
      ((MapTemplateItemAdapter.ItemViewHolder) holder).binding.selectedIndicator.setVisibility(selected ? View.VISIBLE :
              View.GONE);
      ((MapTemplateItemAdapter.ItemViewHolder) holder).binding.itemCard.invalidate();
    }

  }

  @NonNull
  @Override
  public MapTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    MapTemplateItemBinding binding = DataBindingUtil.inflate(inflater, ResourceIds.map_template_item,
            parent, false);
    // When the device format is not honoured, times always render in 24-hour form.
    boolean is24Hour = shareDependency.shouldHonorDeviceTimeFormat() ? DateFormat.is24HourFormat(parent.getContext()) : true;
    // viewType is an index into itemViews, as produced by getItemViewType.
    SGVModel model = itemViews.get(viewType).getRootView();
    RootSGViewContainer sgvContainer = SGViewFactory.createRootViewWithLayoutType(parent.getContext(),
            model, mapProvider, shareDependency.getDateFormat(), shareDependency.getTimeFormat(), is24Hour,
            SGViewFactory.LayoutParamType.MATCH_BOTH, analytics);
    binding.contentContainer.addView(sgvContainer);
    ItemViewHolder holder = new ItemViewHolder(binding);
    // The container has to be set before bindItem runs, because bindItem decorates it and attaches
    // its click listener.
    holder.setSgvContainer(sgvContainer);
    return holder;
  }

  class ItemViewHolder extends MapTemplateViewHolder<MapTemplateItemBinding> {
    private RootSGViewContainer sgvContainer;

    ItemViewHolder(@NonNull MapTemplateItemBinding binding) {
      super(binding);
      // itemWidth stays -1 unless setItemWidthFromResource set it, so by default the layout's own
      // width is kept.
      if (itemWidth > 0) {
        binding.itemCard.getLayoutParams().width = itemWidth;
      }
    }

    @Override
    protected void bindItem(ListTemplateItem item) {
      ((MapTemplateItemBinding) binding).setItem(item);
      ((MapTemplateItemBinding) binding).setThemeColors(mapProvider.get());
      sgvContainer.applyDecoration(item, ThemeColorKey.Companion.toHexMapFromProvider(mapProvider));
      boolean selected = getAdapterPosition() == selectedPosition;
      ((MapTemplateItemBinding) binding).selectedIndicator.setVisibility(selected ? View.VISIBLE : View.GONE);
      // Actions tapped inside the server-driven view go to onActionClicked, and button sets go to
      // onButtonsSelected. The method reference reads actionListener when this bind runs, so a
      // listener has to be set before items are bound.
      sgvContainer.setOnSGVIewClickListener((view, actions)
              -> new ActionButtonDispatcher().dispatchActions(item, actions,
              (action, selected1) -> {
                getOuter().actionListener.onActionClicked(item, action);
                return Unit.INSTANCE;
              },
              getOuter().actionListener::onButtonsSelected,
              null, null));

      ((MapTemplateItemBinding) binding).itemCard.setOnClickListener(v -> {
        // Both listeners are optional; a card tap reports the position first and the item second.
        if (positionClickListener != null) {
          positionClickListener.onPositionClicked(getAdapterPosition());
        }
        if (actionListener != null) {
          actionListener.onItemClicked(item);
        }
      });
    }

    void setSgvContainer(RootSGViewContainer sgvContainer) {
      this.sgvContainer = sgvContainer;
    }

    private MapTemplateItemAdapter getOuter() {
      return MapTemplateItemAdapter.this;
    }
  }
}
