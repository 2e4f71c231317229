/*
 * Declares the typed view handles and bindable inputs for an attachment item layout: a root
 * constraint layout, a nested header binding, an offline-cloud corner view, a download view, a
 * nested preview binding, a frame container and a divider. A concrete subclass implements the
 * three abstract setters for the theme colours, the attachment and its cell, which correspond to
 * the protected bindable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public abstract class AttachmentItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;
  public final AttachmentBinding header;
  public final CornerOfflineCloudView offlineCloud;
  public final DownloadFileView downloadFile;
  public final RelativeBinding previewContainer;
  public final FrameLayout container;
  public final View divider;

  @Bindable
  protected ThemeColors mItem;
  @Bindable
  protected Attachment mAttachment;
  @Bindable
  protected AttachmentCell mAttachmentCell;

  /**
   * Only stores the view references handed in by the subclass; the binding component, root and
   * count of locally observed fields go unchanged to ViewDataBinding.
   */
  protected AttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AttachmentBinding header, CornerOfflineCloudView offlineCloud,
      DownloadFileView downloadFile, RelativeBinding previewContainer, FrameLayout container,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.header = header;
    this.offlineCloud = offlineCloud;
    this.downloadFile = downloadFile;
    this.previewContainer = previewContainer;
    this.container = container;
    this.divider = divider;
  }

  public abstract void setItem(ThemeColors item);

  public abstract void setAttachment(Attachment attachment);

  public abstract void setAttachmentCell(AttachmentCell attachmentcell);
}
