/*
 * Inflates or binds one promoted topic row and exposes the root LinearLayout twice, as rootView
 * and as promotedTopicItem, plus the selection button. bind requires only the button to be present
 * and throws naming its ID otherwise.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

public final class RowPromotedTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promotedTopicItem;

  @NonNull
  public final Button promotedTopicSelection;

  @NonNull
  public static RowPromotedTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPromotedTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_promoted_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromotedTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout promotedTopicItem = (LinearLayout) rootView;

      id = R.id.promotedTopicSelection;
      // findChildViewById searches the root's descendants; if no view has this ID, id still holds
      // it for the error below.
      Button promotedTopicSelection = ViewBindings.findChildViewById(rootView, id);
      if (promotedTopicSelection == null) {
        break missingId;
      }

      return new RowPromotedTopicItemBinding((LinearLayout) rootView, promotedTopicItem,
          promotedTopicSelection);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:id/name form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private RowPromotedTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promotedTopicItem, @NonNull Button promotedTopicSelection) {
    this.rootView = rootView;
    this.promotedTopicItem = promotedTopicItem;
    this.promotedTopicSelection = promotedTopicSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
