/*
 * Wraps the inflated row root and its title view, which bind finds by id. inflate creates the view
 * without attaching it, adds it to the parent only when asked, then hands it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;

/**
 * View binding for one row of the indoor map more-actions sheet (layout indoor_more_action_item):
 * the action's title, coloured with the screen's theme.
 */
public final class MoreActionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  private MoreActionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Colours the title with the theme's primary text colour; a null theme leaves it unchanged. */
  public void setThemeColors(@Nullable ThemeColors themeColors) {
    if (themeColors != null) {
      actionText.setTextColor(themeColors.getPrimaryTextColor());
    }
  }

  @NonNull
  public static MoreActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view as the row root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.indoor_more_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreActionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing child break out to one shared error path. A found title
    // returns the binding, and the root is cast to FrameLayout without a check.
    missingId: {
      id = R.id.more_action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new MoreActionItemBinding((FrameLayout) rootView, actionText);
    }
    // getResourceName gives the full name of the missing id, in the form
    // package:id/more_action_text, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
