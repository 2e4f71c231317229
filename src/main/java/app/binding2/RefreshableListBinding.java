/*
 * Abstract binding exposing a RecyclerView and a SwipeRefreshLayout from its layout; the
 * constructor lets ViewDataBinding take the context, root view and observed-field count, then
 * stores both view references as final fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding */
public abstract class RefreshableListBinding extends ViewDataBinding {
  /** View access */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout refreshLayout;

  /** Constructor */
  protected RefreshableListBinding(@Nullable Object bindingContext, @NonNull View rootView, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(bindingContext, rootView, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

}
