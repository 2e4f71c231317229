/*
 * Abstract holder for a filter list screen's views (an apply button, an empty label, a recycler
 * list and an included search header binding) and for two bindable inputs whose setters subclasses
 * must implement.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.documents.templates.filters.FilterValueViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class FilterListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ParamsSearchBinding filterHeader;

  @Bindable
  protected FilterValueViewModel filter;

  @Bindable
  protected LiveData<ThemeColors> traceData;

  /**
   * Subclasses pass views that are already mapped, and _localFieldCount tells ViewDataBinding how
   * many observable slots to reserve.
   */
  protected FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton applyButton, TextView emptyLabel, RecyclerView filterList,
      ParamsSearchBinding filterHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.emptyLabel = emptyLabel;
    this.filterList = filterList;
    this.filterHeader = filterHeader;
  }

  public abstract void setFilter(@Nullable FilterValueViewModel filter);

  public abstract void setTraceData(@Nullable LiveData<ThemeColors> traceData);
}
