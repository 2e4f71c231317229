package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding base of the PDF media cell (cell_media_pdf). Variables: selected = the preview (page
 * count bar) is shown, expanded = the error (icon and message), loading = the download (file icon
 * and button), checked = the progress bar, title = the page count text, item = the theme. The cell
 * holder reads them under their meaning: setShowPreview / setShowError / setShowDownload /
 * setShowLoading / setPageCount / setTheme, and the views as cardContainer (the root card),
 * mediaContainer (the column holding the content), renderContainer (where the hidden page render is
 * measured), previewImage, progressBar, fileIcon, downloadButton and messageText.
 */
public abstract class ContentBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView index;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView renderImage;

  @NonNull
  public final ProgressBar progressFrame;

  @NonNull
  public final FrameLayout progressIndicator;

  @NonNull
  public final FrameLayout renderContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final View mediaContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected ThemeColors mItem;

  @Bindable
  protected Boolean mExpanded;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mLoading;

  protected ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView headerTitle, ImageView index, ImageView previewImage,
      ImageView renderImage, ProgressBar progressFrame, FrameLayout progressIndicator,
      FrameLayout renderContainer, TextView subtitle, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.headerTitle = headerTitle;
    this.index = index;
    this.previewImage = previewImage;
    this.renderImage = renderImage;
    this.progressFrame = progressFrame;
    this.progressIndicator = progressIndicator;
    this.renderContainer = renderContainer;
    this.subtitle = subtitle;
    this.titleView = titleView;
    this.cardContainer = progressIndicator;
    this.mediaContainer = (ViewGroup) renderContainer.getParent();
    this.progressBar = progressFrame;
    this.fileIcon = index;
    this.downloadButton = headerTitle;
    this.messageText = subtitle;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setItem(@Nullable ThemeColors item);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setTitle(@Nullable String title);

  public abstract void setLoading(@Nullable Boolean loading);

  public void setShowPreview(boolean show) {
    setSelected(show);
  }

  public void setShowError(boolean show) {
    setExpanded(show);
  }

  public void setShowDownload(boolean show) {
    setLoading(show);
  }

  public void setShowLoading(boolean show) {
    setChecked(show);
  }

  public void setPageCount(String pageCount) {
    setTitle(pageCount);
  }

  public void setTheme(ThemeColors theme) {
    setItem(theme);
  }
}
