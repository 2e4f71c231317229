/*
 * Binds a signature input layout to three variables: a ThemeColors set, a LiveData<Boolean>
 * enabled flag and an Input. Each setter stores its value, sets one dirty bit (0x1 enabled, 0x2
 * colors, 0x4 input; 0x8 means everything) and requests a rebind. executeBindings copies the bits,
 * then derives extra bits from the enabled flag (0x10 to 0x80) and from the input's read-only flag
 * (0x100, 0x200), so it reads only the colors and placeholder it will use. Each group of views is
 * updated only when the bits that feed it are set. The enabled LiveData is observed as local field
 * 0, so its value changes also set 0x1.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class SignatureInputBinding extends BaseInputBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 8 to 11 come from these ids. Slots 0 to 7 are the tagged views, and the constructor
    // clears each of their tags.
    sViewsWithIds.put(ViewIds.signatureContainer, 8);
    sViewsWithIds.put(ViewIds.signaturePanel, 9);
    sViewsWithIds.put(ViewIds.signatureView, 10);
    sViewsWithIds.put(ViewIds.signatureImage, 11);
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SignatureInputBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SignatureInputBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (AppCompatImageView) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (ImageView) bindings[2]
        , (AppCompatImageView) bindings[11]
        , (SignatureView) bindings[10]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[8]
        );
    this.title.setTag(null);
    this.icon.setTag(null);
    this.footer.setTag(null);
    this.divider.setTag(null);
    this.closeButton.setTag(null);
    this.preview.setTag(null);
    // The root ConstraintLayout is kept because its background follows the colors and the enabled
    // state.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // These ids are the same ones each setter passes to notifyPropertyChanged.
    if (189 == variableId) {
        setViewModel((ThemeColors) variable);
    }
    else if (71 == variableId) {
        setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
    }
    else if (60 == variableId) {
        setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData value changes arrive with fieldId 0. Setting 0x1 and returning true makes the base
   * class request a rebind, while any other fieldId returns false and triggers nothing.
   */
  private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setInput(Input Input) {
    this.input = Input;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setLoading(LiveData<Boolean> Enabled) {
    // Registering under local field 0 stops observing any previous LiveData and observes the new
    // one, so its updates reach onFieldChange.
    updateLiveDataRegistration(0, (LiveData<Boolean>) Enabled);
    this.loading = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setViewModel(ThemeColors Status) {
    this.viewModel = Status;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ThemeColors status = this.viewModel;
    LiveData<Boolean> enabled = this.loading;
    Input input = this.input;
    int iconTint = 0;
    int fieldBackgroundColor;
    int titleColor;

    // Mask 0xa means the colors changed or everything did. With no colors set, both values stay 0.
    if ((dirtyFlags & 0xaL) != 0 && status != null) {
        // read Status.fieldBackgroundColor
        fieldBackgroundColor = status.getFieldBackgroundColor();
        // read Status.dialogTitleColor
        titleColor = status.getDialogTitleColor();
    } else {
        fieldBackgroundColor = 0;
        titleColor = 0;
    }

    boolean isEnabled;
    // Mask 0xb adds the enabled bit. A null LiveData or a null value unboxes to false, which takes
    // the disabled branch. Enabled sets 0x80 and 0x20, so the accent color is used for the
    // background and icon. Disabled sets 0x40 and 0x10, so the title color goes to the icon and
    // the dialog background to the root.
    if ((dirtyFlags & 0xbL) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(Enabled.getValue())
        isEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
        // mark which enabled-state colors have to be read below
        if (isEnabled) {
                dirtyFlags |= 0xa0L;
        }
        else {
                dirtyFlags |= 0x50L;
        }
    } else {
        isEnabled = false;
    }

    boolean readOnly;
    boolean hasCategory;
    boolean mandatory;
    String category;
    String displayLabel;
    // Mask 0xc means the input changed or everything did. A null input counts as neither read-only
    // nor mandatory and has null texts. Read-only sets 0x200, otherwise 0x100 is set, and 0x100
    // gates the placeholder read.
    if ((dirtyFlags & 0xcL) != 0) {
        if (input != null) {
            // read Input.category
            category = input.getCategory();
            // read Input.displayLabel
            displayLabel = input.getDisplayLabel();
            // read Input.readOnly
            readOnly = input.getReadOnly();
            // read Input.mandatory
            mandatory = input.getMandatory();
        } else {
            readOnly = false;
            mandatory = false;
            category = null;
            displayLabel = null;
        }
        if (readOnly) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
        // TextUtils.isEmpty treats null and empty the same way, so a missing category hides the
        // title.
        hasCategory = !TextUtils.isEmpty(category);
    } else {
        mandatory = false;
        hasCategory = false;
        readOnly = false;
        category = null;
        displayLabel = null;
    }

    int accentColor;
    int disabledBackgroundColor;
    if ((dirtyFlags & 0xf0L) != 0) {
        // read Status.accentColor
        accentColor = (dirtyFlags & 0xa0L) != 0 && status != null ? status.getAccentColor() : 0;
        // read Status.dialogBackgroundColor
        disabledBackgroundColor = (dirtyFlags & 0x10L) != 0 && status != null ? status.getDialogBackgroundColor() : 0;
        // The title color is reread when disabled because an enabled-only change skips the 0xa
        // branch above, yet the icon tint still needs it. Example: flags 0x1 with the flag false
        // become 0x51, so titleColor goes from 0 to dialogTitleColor and iconTint takes that
        // value.
        if ((dirtyFlags & 0x40L) != 0 && status != null) {
            // read Status.dialogTitleColor
            titleColor = status.getDialogTitleColor();
        }
    } else {
        accentColor = 0;
        disabledBackgroundColor = 0;
    }

    // read Input.placeholder
    String placeholder = (dirtyFlags & 0x100L) != 0 && input != null ? input.getPlaceholder() : null;

    int rootBackgroundColor;
    if ((dirtyFlags & 0xbL) != 0) {
        // Example: when enabled, the background and the icon tint are both accentColor. When
        // disabled, the background is dialogBackgroundColor and the icon tint is dialogTitleColor.
        rootBackgroundColor = isEnabled ? accentColor : disabledBackgroundColor;
        iconTint = !isEnabled ? titleColor : accentColor;
    } else {
        rootBackgroundColor = 0;
    }
    // read Input.readOnly ? "" : Input.placeholder
    String hint = (dirtyFlags & 0xcL) != 0 ? (readOnly ? "" : placeholder) : null;

    // These views are driven by the input: the category title, the footer hint, the preview image
    // (shown only for mandatory inputs) and the label text.
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.title, category);
        ViewBindingHelper.setVisible(this.title, hasCategory);
        this.footer.setHint(hint);
        ViewBindingHelper.setVisible(this.preview, mandatory);
        TextViewBindingAdapter.setText(this.label, displayLabel);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // setImageTintList needs API 21, so older devices keep the icon's tint while the root
        // background still updates.
        if (getBuildSdkInt() >= 21) {

            this.icon.setImageTintList(Converters.convertColorToColorStateList(iconTint));
        }
        ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
    }
    // Views driven by the colors update only when the colors or everything changed, not on a
    // change to the enabled flag alone.
    if ((dirtyFlags & 0xaL) != 0) {
        this.footer.setTextColor(titleColor);
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(fieldBackgroundColor));
        ThemeBindingAdapters.bindImageTheme(this.closeButton, status);
        this.label.setTextColor(titleColor);
    }
  }
}
