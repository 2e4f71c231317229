/*
 * Declares the views and bindable inputs of an attachment list item: nine view references, two of
 * them nested bindings for the footer and the thumbnail, plus an AttachmentCell, a ThemeColors and
 * an Attachment. The views are fixed once in the constructor. The three abstract setters leave
 * storing the inputs and refreshing the views to a subclass, which reads the protected fields when
 * it binds.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.ui.views.NowImageView;
import app.model.ThemeColors;

public abstract class AttachmentItemBinding3 extends ViewDataBinding {
  public final AttachmentBinding footer;

  public final CornerOfflineCloudView offlineCloud;

  public final TextView nameText;

  public final TextView sizeText;

  public final RelativeBinding thumbnail;

  public final NowImageView imageView;

  public final FrameLayout container;

  public final View divider;

  public final ConstraintLayout rootLayout;

  @Bindable
  protected AttachmentCell mAttachmentCell;

  @Bindable
  protected ThemeColors mItem;

  @Bindable
  protected Attachment mAttachment;

  protected AttachmentItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AttachmentBinding footer, CornerOfflineCloudView offlineCloud,
      TextView nameText, TextView sizeText, RelativeBinding thumbnail, NowImageView imageView,
      FrameLayout container, View divider) {
    // The local field count tells the base class how many observable objects a subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.footer = footer;
    this.offlineCloud = offlineCloud;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.thumbnail = thumbnail;
    this.imageView = imageView;
    this.container = container;
    this.divider = divider;
  }

  public abstract void setAttachmentCell(AttachmentCell attachmentCell);

  public abstract void setItem(ThemeColors item);

  public abstract void setAttachment(Attachment attachment);
}
