/*
 * Binds the upload manager screen's header, title, action button, progress bar, placeholder image
 * and file list, and holds the colours applied to them. bind fetches all six children by id inside
 * a labeled block that ends in an exception naming the first missing id. The LiveData setter
 * colours the root once, from the value present at that moment. Each of the three int setters
 * stores a colour and pushes it straight to one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.model.ThemeColors;
import com.zennetec.mobilesky.R;

/**
 * Binding of the upload manager screen (layout upload_manager_screen): a header with the status
 * title and the Cancel / Done button, a progress bar, the placeholder shown while files are being
 * prepared, and the list of files. The three colours are applied to the header background, the
 * button text and the title text.
 */
public final class UploadManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView preparationPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  private LiveData<ThemeColors> screenData;

  /**
   * The three colour fields default to 0, and their getters return 0 until the matching setter
   * runs. They are kept so the getters can report the last value applied.
   */
  private int headerColor;

  private int contentColor;

  private int statusColor;

  private UploadManagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull TextView titleView, @NonNull Button actionButton, @NonNull ProgressBar progressBar,
      @NonNull ImageView preparationPlaceholder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.preparationPlaceholder = preparationPlaceholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<ThemeColors> getScreenData() {
    return screenData;
  }

  /** The screen's theme colours; the background follows the dialog background colour. */
  public void setScreenData(@Nullable LiveData<ThemeColors> screenData) {
    this.screenData = screenData;
    // The value is read once and not observed, so later changes to the LiveData do not repaint the
    // background. A null LiveData or a null value leaves the current background as it is.
    ThemeColors colors = screenData != null ? screenData.getValue() : null;
    if (colors != null) {
      rootView.setBackgroundColor(colors.getDialogBackgroundColor());
    }
  }

  public int getHeaderColor() {
    return headerColor;
  }

  public void setHeaderColor(int headerColor) {
    this.headerColor = headerColor;
    // Storing and applying happen together, so the getter matches what this setter last painted on
    // the header.
    header.setBackgroundColor(headerColor);
  }

  public int getContentColor() {
    return contentColor;
  }

  public void setContentColor(int contentColor) {
    this.contentColor = contentColor;
    actionButton.setTextColor(contentColor);
  }

  public int getStatusColor() {
    return statusColor;
  }

  public void setStatusColor(int statusColor) {
    this.statusColor = statusColor;
    titleView.setTextColor(statusColor);
  }

  @NonNull
  public static UploadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller places the returned root itself. The
    // XML root's size attributes are not turned into layout params.
    return bind(inflater.inflate(R.layout.upload_manager_screen, null, false));
  }

  /** Finds each child by id; the first one missing is named in the exception. */
  @NonNull
  public static UploadManagerBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up. A break leaves it on the missing child for the message
    // below, for example upload_manager_action when the button is absent.
    int id;
    missingId: {
      id = R.id.upload_manager_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.upload_manager_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.upload_manager_action;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.upload_manager_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.upload_manager_placeholder;
      ImageView preparationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (preparationPlaceholder == null) {
        break missingId;
      }
      id = R.id.upload_manager_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Only reached when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new UploadManagerBinding((LinearLayout) rootView, header, titleView, actionButton,
          progressBar, preparationPlaceholder, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
