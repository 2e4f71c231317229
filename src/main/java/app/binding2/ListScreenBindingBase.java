package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract binding of the activity_debug_drawer_history layout: a list with its empty text under
 * the simple toolbar; the generated subclass colours them from the observed theme.
 */
public abstract class ListScreenBindingBase extends ViewDataBinding {

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  public final ToolbarSimpleBinding footer;

  @Bindable
  protected LiveData<ThemeColors> data;

  protected ListScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView, ToolbarSimpleBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  public abstract void setData(LiveData<ThemeColors> data);
}
