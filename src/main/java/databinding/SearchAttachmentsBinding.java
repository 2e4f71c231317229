/*
 * Binds the attachments sheet's title, close button and action list, and applies a ThemeColors
 * value to them. bind looks up each child through find, which fails with the missing id's resource
 * name. setItem stores the colours and paints the sheet background, the title text and the close
 * icon. unbind later drops the stored value.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of the search attachments sheet (layout search_attachments_sheet): a title with a
 * close button above the list of attachment actions, coloured from the theme colours (item).
 */
public final class SearchAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView list;

  @Nullable
  private ThemeColors item;

  private SearchAttachmentsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.closeButton = closeButton;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public ThemeColors getItem() {
    return item;
  }

  /** Sets the theme colours and applies them to the sheet, its title and the close button. */
  public void setItem(@Nullable ThemeColors item) {
    this.item = item;
    // Null is stored but nothing is repainted, so the sheet keeps its last colours.
    if (item == null) {
      return;
    }
    rootView.setBackgroundColor(item.getDialogBackgroundColor());
    titleView.setTextColor(item.getDialogTitleColor());
    // The close icon is tinted with the same colour as the title, so both read alike on the dialog
    // background.
    closeButton.setColorFilter(item.getDialogTitleColor());
  }

  /** Drops the theme colours held by this binding. */
  public void unbind() {
    // Only the reference is cleared; the colours already painted on the views stay.
    item = null;
  }

  @NonNull
  public static SearchAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_attachments_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAttachmentsBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. Children are looked up in order, and the
    // first missing one aborts with an exception.
    return new SearchAttachmentsBinding((LinearLayout) rootView,
        find(rootView, R.id.search_attachments_title),
        find(rootView, R.id.search_attachments_close),
        find(rootView, R.id.search_attachments_list));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
