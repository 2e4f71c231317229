/*
 * Binds one row of a multi-link list, a LinearLayout root with three TextViews for context,
 * description and label. inflate creates the row and bind finds the three TextViews by id. bind
 * also stores the root as multiLinkItem. A missing TextView makes bind throw, naming that view's
 * id.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class RowMultiLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contextTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView labelTextView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout multiLinkItem;

  private RowMultiLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contextTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView labelTextView, @NonNull LinearLayout multiLinkItem) {
    this.rootView = rootView;
    this.contextTextView = contextTextView;
    this.descriptionTextView = descriptionTextView;
    this.labelTextView = labelTextView;
    this.multiLinkItem = multiLinkItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; inside a RecyclerView adapter the overload taking a parent with
    // attachToParent false keeps the parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the returned root is the row, not the parent.
    View root = inflater.inflate(R.layout.row_multi_link_item, parent, false);
    // A true attachToParent needs a non-null parent; a row for a RecyclerView is normally inflated
    // with false, since the list attaches rows itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiLinkItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run context, description, label; the first one missing is the one reported.
      id = R.id.contextTextView;
      TextView contextTextView = ViewBindings.findChildViewById(rootView, id);
      if (contextTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than reaching
      // the missing-id path.
      LinearLayout multiLinkItem = (LinearLayout) rootView;

      return new RowMultiLinkItemBinding((LinearLayout) rootView, contextTextView,
          descriptionTextView, labelTextView, multiLinkItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports names such as one ending in ":id/labelTextView" when the label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
