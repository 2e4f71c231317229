/*
 * View binding for a layout whose root is a ConstraintLayout holding one ProgressView. inflate
 * builds the view tree from the layout resource and hands it to bind. bind looks up the child by
 * id and throws a NullPointerException naming the id when the child is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowviews.ProgressView;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressView progressView;

  private ProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds.progressViewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and falls through to the error path
    // below.
    missingId: {
      id = ViewIds.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast directly, so a root of any other type throws ClassCastException.
      return new ProgressViewBinding((ConstraintLayout) rootView, progressView);
    }
    // The resource name of the missing id goes into the exception message to identify which view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
