/*
 * Abstract holder for a list screen with a title, a progress bar, a RecyclerView and an optional
 * included toolbar, with one bindable LiveData of ThemeColors. The constructor only stores the
 * views in its parameter order; subclasses supply the views and implement setStateData.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public abstract class ProgressListBinding3 extends ViewDataBinding {

  // views
  @Nullable
  public final app.binding2.ToolbarSimpleBinding toolbarInclude;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;
  // variables
  @Bindable
  protected LiveData<ThemeColors> mStateData;

  /**
   * The included toolbar arrives as ToolbarSimple and may be null, matching the nullable field it
   * is stored in.
   */
  protected ProgressListBinding3(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
      , com.zennetec.sdk.mam.ui.views.TextView TitleText
      , android.widget.ProgressBar ProgressBar
      , androidx.recyclerview.widget.RecyclerView ItemList
      , app.binding2.ToolbarSimpleBinding ToolbarSimple
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = TitleText;
    this.progressBar = ProgressBar;
    this.itemList = ItemList;
    this.toolbarInclude = ToolbarSimple;
  }

  public abstract void setStateData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> stateData);
}
