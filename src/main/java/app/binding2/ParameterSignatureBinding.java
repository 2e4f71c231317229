/*
 * Binds a signature sheet in which a ThemeColors item tints the close, icon and check images and
 * colours the header, footer, dialog background, both texts and the included footer button's
 * stroke. An Input parameter supplies the title. setItem and setParameter store their value, set
 * dirty bit 0x2 or 0x4 and request a rebind. invalidateAll sets 0x8, which counts as both.
 * executeBindings recomputes only the groups whose bits are set, then runs the pending bindings of
 * the included footer button.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("unchecked")
public class ParameterSignatureBinding extends SignatureSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen binding slots in all; slot 1, the inner ConstraintLayout, includes the
    // footer_button layout, whose binding lands in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"footer_button"}, 
            new int[] {9}, 
            new int[] {LayoutIds.footer_button});
    // The signature layout, signature view and image view are found by id and placed in slots 10,
    // 11 and 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.signatureLayout, 10);
    sViewsWithIds.put(ViewIds.signatureView, 11);
    sViewsWithIds.put(ViewIds.imageView, 12);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ParameterSignatureBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ParameterSignatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.zennetec.mobilesky.ui.params.input.image.SignatureView) bindings[11]
        , (app.binding2.FooterButtonBinding) bindings[9]
        , (TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (TextView) bindings[3]
        );
    this.closeButton.setTag(null);
    this.headerBackground.setTag(null);
    this.footerBackground.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.checkIcon.setTag(null);
    // Registers the footer button as a child binding of this one, which is why invalidateAll,
    // hasPendingBindings, setLifecycleOwner and executeBindings below all forward to it.
    setContainedBinding(this.footerButton);
    this.labelText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit: executeBindings tests 0xa (0x8|0x2) for theme colours and
        // 0xc (0x8|0x4) for the title, so one invalidation redraws both groups.
        mDirtyFlags = 0x8L;
    }
    footerButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included footer counts as pending here, even when this binding's own
    // flags are clear.
    if (footerButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only two variable ids are accepted, one for the theme item and one for the parameter; any
    // other id returns false.
    if (189 == variableId) {
      setItem((app.model.ThemeColors) variable);
    }
    else if (60 == variableId) {
      setParameter((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ThemeColors Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  @Override
  public void setParameter(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input Parameter) {
    this.parameter = Parameter;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding uses the same lifecycle owner as this sheet.
    footerButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFooterChanged((app.binding2.FooterButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFooterChanged(app.binding2.FooterButtonBinding Footer, int fieldId) {
    // Field id 0 on the footer sets bit 0x1 and reports the change as handled; other ids are
    // ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock; the bits ORed into the local copy below (0x10 to 0x80)
    // only steer this pass and are never stored back.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.model.ThemeColors item = this.item;
    com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input parameter = this.parameter;
    java.lang.String parameterDisplayLabel = null;
    java.lang.String titleTextText = null;
    int itemHeaderBackgroundColor = 0;
    int itemPositiveButtonTextColor = 0;
    int itemFooterBackgroundColor = 0;
    int itemDialogTitleColor = 0;
    int itemButtonStrokeColor = 0;
    int itemDialogBackgroundColor = 0;
    boolean parameterNotNull = false;
    boolean parameterDisplayLabelNotNull = false;
    boolean parameterHasDisplayLabel = false;

    // Theme group: a null item leaves every colour at 0, and those zeros are still applied below.
    if ((dirtyFlags & 0xaL) != 0) {

          if (item != null) {
            itemHeaderBackgroundColor = item.getHeaderBackgroundColor();
            itemFooterBackgroundColor = item.getFooterBackgroundColor();
            itemDialogBackgroundColor = item.getDialogBackgroundColor();
            itemDialogTitleColor = item.getDialogTitleColor();
            itemPositiveButtonTextColor = item.getPositiveButtonTextColor();
            itemButtonStrokeColor = item.getButtonStrokeColor();
          }
    }
    if ((dirtyFlags & 0xcL) != 0) {

          // Records which way the null test went as local bit 0x20 (non-null) or 0x10 (null); only
          // 0x20 leads to reading the display label.
          parameterNotNull = (parameter) != (null);
          if ((dirtyFlags & 0xcL) != 0) {
            if (parameterNotNull) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
          }
    }
    if ((dirtyFlags & 0x20L) != 0) {

          if (parameter != null) {
            // read parameter.getDisplayLabel()
            parameterDisplayLabel = parameter.getDisplayLabel();
          }
          // read parameter.getDisplayLabel() != null
          parameterDisplayLabelNotNull = (parameterDisplayLabel) != (null);
    }
    if ((dirtyFlags & 0xcL) != 0) {

          // True only when both the parameter and its display label are non-null; the outcome is
          // recorded as 0x80 or 0x40.
          parameterHasDisplayLabel = parameterNotNull ? parameterDisplayLabelNotNull : false;
          if ((dirtyFlags & 0xcL) != 0) {
            if (parameterHasDisplayLabel) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
          }
    }

    // On the 0x80 path the label is read again, and that value is the one the title will show.
    if ((dirtyFlags & 0x80L) != 0) {

          if (parameter != null) {
            // read parameter.getDisplayLabel()
            parameterDisplayLabel = parameter.getDisplayLabel();
          }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // the title falls back to the default signature title when there is no display label
      if (parameterHasDisplayLabel) {
        // Example: a parameter whose display label is "Approver" sets 0x20 and then 0x80, so the
        // title shows "Approver"; a null parameter or a null label sets 0x40, so the title uses
        // the parameter_screen_signature_title string.
        titleTextText = parameterDisplayLabel;
      }
      else {
        titleTextText = titleText.getResources().getString(R.string.parameter_screen_signature_title);
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // Image tint lists need API 21; on older builds the three images keep their existing tint,
      // while the backgrounds and text colours below are still set.
      if(getBuildSdkInt() >= 21) {
        this.closeButton.setImageTintList(Converters.convertColorToColorStateList(itemPositiveButtonTextColor));
        this.iconView.setImageTintList(Converters.convertColorToColorStateList(itemPositiveButtonTextColor));
        this.checkIcon.setImageTintList(Converters.convertColorToColorStateList(itemDialogTitleColor));
      }
      ViewBindingAdapter.setBackground(this.headerBackground, Converters.convertColorToDrawable(itemHeaderBackgroundColor));
      ViewBindingAdapter.setBackground(this.footerBackground, Converters.convertColorToDrawable(itemFooterBackgroundColor));
      ThemeBindingAdapters.bindImageTheme(this.iconView, item);
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemDialogBackgroundColor));
      this.footerButton.setStrokeColor(itemButtonStrokeColor);
      this.labelText.setTextColor(itemDialogTitleColor);
      this.titleText.setTextColor(itemDialogTitleColor);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        TextViewBindingAdapter.setText(this.titleText, titleTextText);
    }
    // Runs on every pass, so the footer button applies its own pending changes, such as the stroke
    // colour set above, in the same pass.
    executeBindingsOn(footerButton);
  }
}
