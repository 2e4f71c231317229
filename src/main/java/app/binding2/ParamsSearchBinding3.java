/*
 * Abstract holder for a screen with a RecyclerView, a root ConstraintLayout and a search view,
 * plus two bindable variables: a LiveData of ThemeColors and a multi-select view model. The
 * constructor just stores the views a subclass resolves. setList, the only abstract setter
 * declared here, takes the holder rather than its value.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import com.zennetec.mobilesky.ui.params.input.list.ParamMultiSelectViewModel;

public abstract class ParamsSearchBinding3 extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView;
  // variables
  @Bindable
  protected LiveData<ThemeColors> mList;
  @Bindable
  protected ParamMultiSelectViewModel mParamsContext;

  /**
   * Parameters follow the field declaration order, so subclasses pass the recycler, then the root
   * layout, then the search view.
   */
  protected ParamsSearchBinding3(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView RecyclerView
      , androidx.constraintlayout.widget.ConstraintLayout RootLayout
      , com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView SearchView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = RecyclerView;
    this.rootLayout = RootLayout;
    this.searchView = SearchView;
  }

  public abstract void setList(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> List);
}
