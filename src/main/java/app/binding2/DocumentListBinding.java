/*
 * Holds a LinearLayout, a nested recycler list and an empty-state text view from its layout. It
 * also holds two bindable inputs, a LiveData of ThemeColors and a CellsViewModel, which a concrete
 * subclass applies to those views through the two abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellsViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class DocumentListBinding extends ViewDataBinding {
  public final LinearLayout root;

  public final NestedRecyclerView list;

  public final TextView emptyText;

  @Bindable
  protected LiveData<ThemeColors> mViewState;

  @Bindable
  protected CellsViewModel mItem;

  /**
   * Views arrive already located in the inflated tree; the superclass keeps the root view, the
   * component and the count of observable slots.
   */
  protected DocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, NestedRecyclerView list, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
    this.emptyText = emptyText;
  }

  public abstract void setViewState(LiveData<ThemeColors> viewState);

  public abstract void setItem(CellsViewModel item);
}
