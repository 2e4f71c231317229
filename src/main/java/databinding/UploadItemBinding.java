/*
 * Binds one upload row: inflate produces the view tree, and bind fetches its eleven child views by
 * id and hands them to the private constructor. Besides the views, it keeps a LiveData of theme
 * colours and the UploadFileState shown, both set and read by the caller. Neither setter touches a
 * view, so any drawing from them is done elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.model.ThemeColors;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.utils.UploadFileState;

/**
 * Binding of one upload manager row (layout upload_item): thumbnail, file name, type badge, size,
 * status with progress, business rules, breadcrumbs and the cancel / more-options button.
 */
public final class UploadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout fileInfoContainer;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvUploadStatus;

  @NonNull
  public final ProgressBar pbUploadProgress;

  @NonNull
  public final RecyclerView rvBusinessRules;

  @NonNull
  public final ComposeView breadcrumbs;

  @NonNull
  public final FrameLayout flCloseOrMoreOptionsContainer;

  @NonNull
  public final ImageView cancelUploadOrMoreOptionsBtn;

  @Nullable
  private LiveData<ThemeColors> item;

  @Nullable
  private UploadFileState uploadFile;

  private UploadItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout fileInfoContainer, @NonNull TextView tvFileName,
      @NonNull TextView tvFileType, @NonNull TextView tvFileSize, @NonNull TextView tvUploadStatus,
      @NonNull ProgressBar pbUploadProgress, @NonNull RecyclerView rvBusinessRules,
      @NonNull ComposeView breadcrumbs, @NonNull FrameLayout flCloseOrMoreOptionsContainer,
      @NonNull ImageView cancelUploadOrMoreOptionsBtn) {
    this.rootView = rootView;
    // itemContainer is the root itself under a second name, not a separate child.
    this.itemContainer = rootView;
    this.ivThumbnail = ivThumbnail;
    this.fileInfoContainer = fileInfoContainer;
    this.tvFileName = tvFileName;
    this.tvFileType = tvFileType;
    this.tvFileSize = tvFileSize;
    this.tvUploadStatus = tvUploadStatus;
    this.pbUploadProgress = pbUploadProgress;
    this.rvBusinessRules = rvBusinessRules;
    this.breadcrumbs = breadcrumbs;
    this.flCloseOrMoreOptionsContainer = flCloseOrMoreOptionsContainer;
    this.cancelUploadOrMoreOptionsBtn = cancelUploadOrMoreOptionsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The theme colors of the row; the adapter colours the views itself from the same LiveData. */
  public void setItem(@Nullable LiveData<ThemeColors> item) {
    // Only stores the reference. Nothing observes it here, so a change in the LiveData's value
    // does not recolour the row by itself.
    this.item = item;
  }

  @Nullable
  public LiveData<ThemeColors> getItem() {
    return item;
  }

  /** The file the row shows. */
  public void setUploadFile(@Nullable UploadFileState uploadFile) {
    // Stored only; the row's texts and progress are not filled in from it here.
    this.uploadFile = uploadFile;
  }

  @Nullable
  public UploadFileState getUploadFile() {
    return uploadFile;
  }

  @NonNull
  public static UploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's width and height attributes are not turned into layout
    // params. Use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the row root that bind requires. When
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each child by id; the first one missing is named in the exception. */
  @NonNull
  public static UploadItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the child that was missing.
    int id;
    // The labeled block holds every lookup. Any null breaks out past the return to the throw
    // below, so the constructor runs only when all eleven views exist.
    missingId: {
      id = R.id.iv_thumbnail;
      // ViewBindings.findChildViewById searches the children of the root, not the root itself.
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }
      id = R.id.file_info_container;
      LinearLayout fileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileInfoContainer == null) {
        break missingId;
      }
      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }
      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }
      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }
      id = R.id.tv_upload_status;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }
      id = R.id.pb_upload_progress;
      ProgressBar pbUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadProgress == null) {
        break missingId;
      }
      id = R.id.rv_business_rules;
      RecyclerView rvBusinessRules = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessRules == null) {
        break missingId;
      }
      id = R.id.breadcrumbs;
      ComposeView breadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbs == null) {
        break missingId;
      }
      id = R.id.fl_close_or_more_options_container;
      FrameLayout flCloseOrMoreOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCloseOrMoreOptionsContainer == null) {
        break missingId;
      }
      id = R.id.cancel_upload_or_more_options_btn;
      ImageView cancelUploadOrMoreOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelUploadOrMoreOptionsBtn == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; another root type throws ClassCastException even though
      // all children were found.
      return new UploadItemBinding((LinearLayout) rootView, ivThumbnail, fileInfoContainer,
          tvFileName, tvFileType, tvFileSize, tvUploadStatus, pbUploadProgress, rvBusinessRules,
          breadcrumbs, flCloseOrMoreOptionsContainer, cancelUploadOrMoreOptionsBtn);
    }
    // Reached only through a break. For example, if tv_file_size is absent, id was last set to
    // R.id.tv_file_size and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
