/*
 * Binds a title bar made of a background strip, two icons and a title, all colored from a theme
 * LiveData. The background uses themeColorLowerAltV, and the left icon and the title use
 * dialogTitleColor. The right icon uses the positive button text color. setTraceData sets bit 0x1,
 * LiveData emissions set it again through onFieldChange, and invalidateAll sets 0x2.
 * executeBindings updates all four views whenever mask 0x3 matches.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.BindingAdapters;

public class TraceTitleStatusBinding extends TraceTitleStatusBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sparseIds = null;
  /**
   * The root layout is kept in this class and has no expression. The constructor only clears its
   * tag.
   */
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1;
  public TraceTitleStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 the left icon, 2 the title, 3 the right icon and 4 the
    // background view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sparseIds));
  }
  private TraceTitleStatusBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
    this.backgroundView.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces any pending bits with 0x2, which mask 0x3 includes, so every view is
            // recolored on the next pass.
            dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Only slot 0 is registered, and that is the theme LiveData.
            return onTraceChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onTraceChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> Trace, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is a LiveData value change. It re-marks the theme bit, and returning true asks
      // for a rebind.
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (189 == variableId) {
            setTraceData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setTraceData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> TraceData) {
    // Registers the LiveData in slot 0 before storing it, so its later emissions set bit 0x1
    // through onFieldChange.
    updateLiveDataRegistration(0, TraceData);
    this.traceData = TraceData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared together under the lock, so a setter racing this pass keeps
    // its bit for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.model.ThemeColors> traceData = this.traceData;
    int textColor = 0;
    app.model.ThemeColors traceDataGetValue = null;
    int traceDataGetButtonTextColor = 0;
    int traceDataGetThemeColorLowerAltV = 0;

    if ((dirtyFlags & 0x3L) != 0) {

            if (traceData != null) {
                traceDataGetValue = traceData.getValue();
            }

            // Without a LiveData value all three colors stay 0, so the strip, icons and title turn
            // transparent.
            if (traceDataGetValue != null) {
                traceDataGetButtonTextColor = traceDataGetValue.getPositiveButtonTextColor();
                textColor = traceDataGetValue.getDialogTitleColor();
                traceDataGetThemeColorLowerAltV = traceDataGetValue.getThemeColorLowerAltV();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(traceDataGetThemeColorLowerAltV));
            // The tint goes through BindingAdapters.setIconTint, so unlike StatusIconBinding there
            // is no API level check here.
            BindingAdapters.setIconTint(this.leftIcon, textColor);
            BindingAdapters.setIconTint(this.rightIcon, traceDataGetButtonTextColor);
            this.titleView.setTextColor(textColor);
    }
  }
}
