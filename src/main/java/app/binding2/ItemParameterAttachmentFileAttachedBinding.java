/*
 * Binds an attached-file row: theme colors tint the divider, texts and delete icon, the attachment
 * and file store feed the file, thumbnail, name and size views, and a click on the icon hands the
 * attachment to the info view model. Setters store a variable, set its dirty bit and request a
 * rebind; executeBindings takes and clears the bits and only touches views whose inputs changed.
 * Nothing is observed, so every change must come through a setter.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile;
import com.zennetec.sdk.ui.views.NowImageView;
import com.zennetec.storage.FileStore;

import app.injection.attachment.AttachmentBindings;
import app.injection.attachment.AttachmentViewModel2;
import app.ui.util.ViewBindingHelper;
import callback.BindingClickListener;
import app.model.ThemeColors;

public class ItemParameterAttachmentFileAttachedBinding extends AttachmentBinding4 implements BindingClickListener.ClickListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  /**
   * Built once with source id 1 and put on imageView only in the invalidate-all pass; clicks
   * arrive in onClick.
   */
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public ItemParameterAttachmentFileAttachedBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemParameterAttachmentFileAttachedBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Local field count 0 means no observable slots, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[3]
        , (AppCompatImageView) bindings[5]
        , (NowImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
    );
    this.divider.setTag(null);
    this.contentLayout.setTag(null);
    this.container.setTag(null);
    this.imageView.setTag(null);
    this.thumbnail.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit map: 0x1 item, 0x2 storageRef, 0x4 info, 0x8 attachment, 0x10 invalidate-all; 0x20 to
      // 0x100 are scratch bits set only inside executeBindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (189 == variableId) {
      setItem((ThemeColors) variable);
    } else if (53 == variableId) {
      setStorageRef((FileStore) variable);
    } else if (204 == variableId) {
      // Info sets bit 0x4, which no binding step tests, since the view model is read only when the
      // icon is clicked.
      setInfo((AttachmentViewModel2) variable);
    } else if (11 == variableId) {
      setAttachment((AttachedFile) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ThemeColors Item) {
    this.item = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setStorageRef(@Nullable FileStore storageRef) {
    this.storageRef = storageRef;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void setInfo(@Nullable AttachmentViewModel2 Info) {
    this.info = Info;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(204);
    super.requestRebind();
  }

  @Override
  public void setAttachment(@Nullable AttachedFile attachment) {
    this.attachment = attachment;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors item = this.item;
    FileStore storageRef = this.storageRef;
    AttachedFile attachment = this.attachment;
    boolean deleteIconVisible = false;
    int themeColorLCAltV;
    int dialogTitleColor;
    int negativeButtonTextColor;
    int themeColorICAltP;

    // With a null item all four colors stay 0 and are still applied when 0x11 is dirty.
    if ((dirtyFlags & 0x11L) != 0 && item != null) {
      themeColorLCAltV = item.getThemeColorLowerAltV();
      dialogTitleColor = item.getDialogTitleColor();
      negativeButtonTextColor = item.getNegativeButtonTextColor();
      themeColorICAltP = item.getThemeColorLowerAltP();
    } else {
      themeColorICAltP = 0;
      themeColorLCAltV = 0;
      dialogTitleColor = 0;
      negativeButtonTextColor = 0;
    }

    String attachmentFileName = null;
    long attachmentFileSize;
    boolean attachmentUploaded;
    long attachmentFlags;
    // 0x1a contains 0x18, so the test reduces to attachment or invalidate-all being dirty; a
    // storageRef-only change leaves name, size and upload state at their defaults, which are then
    // not applied.
    if ((dirtyFlags & 0x1aL) != 0 && (attachmentFlags = dirtyFlags & 0x18L) != 0) {
      if (attachment != null) {
        attachmentFileName = attachment.getFileName();
        attachmentUploaded = attachment.isUploaded();
        attachmentFileSize = attachment.getFileSize();
      } else {
        attachmentFileSize = 0;
        attachmentUploaded = false;
      }
      // Records which branch the upload state chose: 0x100 for uploaded, 0x80 otherwise.
      if (attachmentFlags != 0) {
        if (attachmentUploaded) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
    } else {
      attachmentFileSize = 0;
      attachmentUploaded = false;
      attachmentFileName = null;
    }

    boolean isDeleteAllowed;
    // isDeleteAllowed is asked only of an uploaded attachment, because 0x100 is set only on that
    // branch.
    if ((dirtyFlags & 0x100L) != 0 && attachment != null) {
      isDeleteAllowed = attachment.isDeleteAllowed();
    } else {
      isDeleteAllowed = false;
    }

    long uploadFlags = dirtyFlags & 0x18L;
    if (uploadFlags != 0) {
      // deleting is only possible once the file has been uploaded
      if (!attachmentUploaded) {
        isDeleteAllowed = false;
      }
      if (uploadFlags != 0) {
        if (isDeleteAllowed) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
    } else {
      isDeleteAllowed = false;
    }

    // Icon visibility example: uploaded and delete allowed sets 0x40, so visible; uploaded but not
    // allowed sets 0x20 with notUploaded false, so hidden; not uploaded forces isDeleteAllowed
    // false, sets 0x20 with notUploaded true, so visible.
    boolean notUploaded = (dirtyFlags & 0x20L) != 0 ? !attachmentUploaded : false;
    long visibilityFlags = dirtyFlags & 0x18L;
    if (visibilityFlags != 0) {
      deleteIconVisible = isDeleteAllowed ? true : notUploaded;
    }

    if ((dirtyFlags & 0x11L) != 0) {
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeColorLCAltV));
      this.titleView.setTextColor(dialogTitleColor);
      this.subtitleView.setTextColor(negativeButtonTextColor);
      // setImageTintList needs API 21, so on older devices this binding applies no tint to the
      // icon.
      if (getBuildSdkInt() >= 21) {
        this.imageView.setImageTintList(Converters.convertColorToColorStateList(themeColorICAltP));
      }
    }
    // File and thumbnail binding also depend on storageRef, so they rerun for 0x1a: storageRef,
    // attachment or invalidate-all.
    if ((dirtyFlags & 0x1aL) != 0) {
      AttachmentBindings.bindModalFile(this.container, attachment, storageRef);
      AttachmentBindings.bindModalAttachment(this.thumbnail, attachment, storageRef);
    }
    // The listener never changes, so it is installed only on the invalidate-all pass.
    if ((dirtyFlags & 0x10L) != 0) {
      this.imageView.setOnClickListener(mCallback1);
    }
    // Name and size are set even for a null attachment, as a null text and a size of 0.
    if (visibilityFlags != 0) {
      ViewBindingHelper.setVisible(this.imageView, deleteIconVisible);
      TextViewBindingAdapter.setText(this.titleView, attachmentFileName);
      AttachmentBindings.bindModalFileSize(this.subtitleView, attachmentFileSize);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    AttachedFile attachment = this.attachment;
    AttachmentViewModel2 info = this.info;
    boolean infoJavaLangObjectNull = false;

    // A null info turns the click into a no-op; the current attachment is passed as-is and may be
    // null.
    infoJavaLangObjectNull = (info) != (null);
    if (infoJavaLangObjectNull) {
      info.addFile(attachment);
    }
  }
}
