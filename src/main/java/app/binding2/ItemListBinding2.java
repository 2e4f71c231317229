/*
 * Abstract holder for a list layout: a container, an empty-state view, a RecyclerView and a title
 * text, all passed in by a subclass constructor. It also holds a bindable colors value, but this
 * class declares no setter for it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemListBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  /**
   * This class declares no setter, so any subclass that uses this value must write the field
   * itself.
   */
  @Bindable
  protected ThemeColors mColors;

  /**
   * The constructor only stores the views; _localFieldCount goes to the base for observable-field
   * bookkeeping.
   */
  protected ItemListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout listContainer, View emptyView, RecyclerView list, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.emptyView = emptyView;
    this.list = list;
    this.titleText = titleText;
  }
}
