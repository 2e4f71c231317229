/*
 * Wraps a cell_topic view and exposes its single title text view, typed as the SDK TextView rather
 * than the platform one. inflate builds the view and passes it to bind, which fails when the title
 * child cannot be found.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of cell_topic: one topic of the topic list.
 */
public final class CellTopicBinding implements ViewBinding {
  private final View rootView;

  public final TextView topicTitleTextView;

  private CellTopicBinding(View rootView, TextView topicTitleTextView) {
    this.rootView = rootView;
    this.topicTitleTextView = topicTitleTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CellTopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView separately still applies the parent's layout
   * parameters. As a result, attachToParent true with a null parent throws at addView.
   */
  public static CellTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static CellTopicBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.topic_title_textView;
      TextView topicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleTextView == null) {
        break missingId;
      }

      return new CellTopicBinding((View) rootView, topicTitleTextView);
    }
    // Only reached through the break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
