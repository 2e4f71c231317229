/*
 * Wraps a view tree inflated from the inline_control_topic_selection_message layout and exposes
 * its all topics button. Either inflate overload produces the tree and hands it to bind, and bind
 * can also be applied to a tree inflated elsewhere.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;

/**
 * Binding of inline_control_topic_selection_message: the button that shows all topics.
 */
public final class InlineControlTopicSelectionMessageBinding implements ViewBinding {
  private final View rootView;

  public final Button allTopicsButton;

  private InlineControlTopicSelectionMessageBinding(View rootView, Button allTopicsButton) {
    this.rootView = rootView;
    this.allTopicsButton = allTopicsButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InlineControlTopicSelectionMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InlineControlTopicSelectionMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When parent is null and attachToParent is false, as the one-argument overload passes, the
    // root gets no layout params from a parent and is returned unattached.
    View root = inflater.inflate(R.layout.inline_control_topic_selection_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static InlineControlTopicSelectionMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.allTopicsButton;
      Button allTopicsButton = ViewBindings.findChildViewById(rootView, id);
      if (allTopicsButton == null) {
        break missingId;
      }

      return new InlineControlTopicSelectionMessageBinding((View) rootView, allTopicsButton);
    }
    // getResourceName turns the failing id into text such as package:id/allTopicsButton for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
