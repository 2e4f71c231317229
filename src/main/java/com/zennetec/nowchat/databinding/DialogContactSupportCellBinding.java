/*
 * Wraps one dialog_contact_support_cell view and exposes its three SDK text views: the main text,
 * the sub text and the agent name. inflate produces the view and hands it to bind. bind resolves
 * the three children in a fixed order and stops at the first absent one.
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
 * Binding of dialog_contact_support_cell: one way to contact support, with its details.
 */
public final class DialogContactSupportCellBinding implements ViewBinding {
  private final View rootView;

  public final TextView textView;

  public final TextView subTextView;

  public final TextView agentNameTextView;

  private DialogContactSupportCellBinding(View rootView, TextView textView, TextView subTextView, TextView agentNameTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.subTextView = subTextView;
    this.agentNameTextView = agentNameTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogContactSupportCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation. Attaching happens in the explicit
   * addView, which needs a non-null parent when attachToParent is true.
   */
  public static DialogContactSupportCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contact_support_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first required child that is not found is reported by its resource name.
   */
  public static DialogContactSupportCellBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run textView, then subTextView, then agentNameTextView. If subTextView and
      // agentNameTextView are both absent, id holds R.id.subTextView at the break, and the message
      // names only that one.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.agentNameTextView;
      TextView agentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentNameTextView == null) {
        break missingId;
      }

      return new DialogContactSupportCellBinding((View) rootView, textView, subTextView, agentNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
