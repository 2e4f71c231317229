/*
 * Abstract binding for a section list layout: it exposes a root LinearLayout, a NestedRecyclerView
 * and a title TextView, and holds one bindable view model that a concrete subclass stores through
 * setItems. The views are fixed in the constructor, while the model can be replaced or cleared to
 * null at any time.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selrevan.SelreVanViewModel;

import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.sdk.mam.ui.views.TextView;

/** View binding */
public abstract class SectionListBinding extends ViewDataBinding {
  /** View access */
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final NestedRecyclerView recyclerView;

  @NonNull public final TextView titleView;

  /** Data */
  @Nullable @Bindable
  protected SelreVanViewModel items;

  /** Constructor */
  protected SectionListBinding(@Nullable Object bindingContext, @NonNull View rootView, int localFieldCount, LinearLayout rootLayout, NestedRecyclerView recyclerView, TextView titleView) {
    super(bindingContext, rootView, localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * Abstract so the concrete subclass can set its dirty bit and request a rebind along with
   * storing the field; storing it alone would not refresh the views.
   */
  public abstract void setItems(@Nullable SelreVanViewModel items);

}
