/*
 * View-binding wrapper for a layout whose root is a CardView containing a DownloadFileView.
 * inflate builds the view tree and hands the root to bind. bind finds the child by id and either
 * returns the wrapper or throws with the resource name of the missing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;

public final class DownloadFileItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DownloadFileView downloadFileView;

  private DownloadFileItemBinding(@NonNull CardView rootView,
      @NonNull DownloadFileView downloadFileView) {
    this.rootView = rootView;
    this.downloadFileView = downloadFileView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the inflated root is what gets
    // bound rather than the parent.
    View root = inflater.inflate(LayoutIds.downloadFileItem, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFileItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the failure path one exit: break skips the return and falls through
    // to the error code, with id still holding the id that failed.
    missingId: {
      id = ResourceIds.downloadFileView;
      DownloadFileView downloadFileView = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileView == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws
      // ClassCastException.
      return new DownloadFileItemBinding((CardView) rootView, downloadFileView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
