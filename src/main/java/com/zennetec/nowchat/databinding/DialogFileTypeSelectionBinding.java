/*
 * Inflates or binds the file type selection dialog layout and exposes its three text views and its
 * root ConstraintLayout as typed fields. Both inflate overloads go through bind. bind looks up
 * each required child by ID and throws if any is absent, so a constructed binding never holds a
 * null view.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class DialogFileTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachFile;

  @NonNull
  public final TextView openCamera;

  @NonNull
  public final TextView openLibrary;

  @NonNull
  public final ConstraintLayout selectionParent;

  @NonNull
  public static DialogFileTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so bind receives the layout root
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_file_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view for
    // the error message.
    missingId: {
      id = R.id.attachFile;
      TextView attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.id.openCamera;
      TextView openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.id.openLibrary;
      TextView openLibrary = ViewBindings.findChildViewById(rootView, id);
      if (openLibrary == null) {
        break missingId;
      }

      // selectionParent is the root itself, not a looked-up child, so it needs no check.
      ConstraintLayout selectionParent = (ConstraintLayout) rootView;

      return new DialogFileTypeSelectionBinding((ConstraintLayout) rootView, attachFile,
          openCamera, openLibrary, selectionParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogFileTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachFile, @NonNull TextView openCamera, @NonNull TextView openLibrary,
      @NonNull ConstraintLayout selectionParent) {
    this.rootView = rootView;
    this.attachFile = attachFile;
    this.openCamera = openCamera;
    this.openLibrary = openLibrary;
    this.selectionParent = selectionParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
