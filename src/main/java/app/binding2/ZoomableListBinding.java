/*
 * Abstract binding for a zoomable list layout. It exposes an action MaterialButton, a
 * ZoomableRecyclerView, an empty-state text and an included ToolbarSimpleBinding as footer. It
 * also declares a bindable LiveData of ThemeColors, whose setter a concrete subclass implements.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.zennetec.mobilesky.ui.core.views.ZoomableRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ZoomableListBinding extends ViewDataBinding {
  public final com.google.android.material.button.MaterialButton actionButton;
  public final ZoomableRecyclerView recyclerView;
  /**
   * A nested binding for an included layout rather than a view, so that layout's own setters are
   * reached through this field.
   */
  public final ToolbarSimpleBinding footer;
  public final TextView emptyText;

  @Bindable
  protected LiveData<ThemeColors> mData;

  protected ZoomableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ZoomableRecyclerView recyclerView,
      ToolbarSimpleBinding footer, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.emptyText = emptyText;
  }

  public abstract void setData(LiveData<ThemeColors> data);
}
