/*
 * Wraps the root FrameLayout of the no-reservable-items layout and checks only the root's type,
 * since the binding exposes no child view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennetec.mobilesky.R;

/**
 * View binding of the view shown when the reservation map has no reservable items (layout
 * resv6b_no_reservable_items); callers only use its root.
 */
public final class NoReservableItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NoReservableItemsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoReservableItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoReservableItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached and adds it by hand, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.resv6b_no_reservable_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoReservableItemsBinding bind(@NonNull View rootView) {
    // A root of any other type throws NullPointerException naming the root id, with the same
    // message form MoreActionItemBinding uses for a missing view.
    if (!(rootView instanceof FrameLayout)) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.resv6b_no_reservable_items_root));
    }
    return new NoReservableItemsBinding((FrameLayout) rootView);
  }
}
