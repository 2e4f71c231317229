/*
 * Binds a status row with an icon on each side of a title. The dialog title color from a theme
 * LiveData tints both icons and colors the title text. setTraceData sets bit 0x1, a LiveData
 * emission sets 0x1 again through onFieldChange, and invalidateAll sets 0x2. executeBindings
 * applies the one color whenever mask 0x3 matches.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

public class StatusIconBinding extends StatusIconBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * All four views are tagged, so none is looked up by id.
   */
  private static final SparseIntArray sparseIds = null;
  private long dirtyFlags = -1;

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
    // Registers the LiveData in slot 0 so its emissions reach onFieldChange.
    updateLiveDataRegistration(0, TraceData);
    this.liveTrace = TraceData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<app.model.ThemeColors> liveTrace = this.liveTrace;
    int textColor = 0;
    app.model.ThemeColors traceDataGetValue = null;

    // If the LiveData or its value is null, the color stays 0, so both icons and the title become
    // transparent rather than keeping an earlier color.
    if ((dirtyFlags & 0x3L) != 0) {

            if (liveTrace != null) {
                traceDataGetValue = liveTrace.getValue();
            }

            if (traceDataGetValue != null) {
                textColor = traceDataGetValue.getDialogTitleColor();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // setImageTintList is only available from API 21. Below that only the title color changes.
        if(getBuildSdkInt() >= 21) {
            this.leftIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textColor));
            this.rightIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textColor));
        }
            this.titleView.setTextColor(textColor);
    }
  }

  public StatusIconBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root, left icon, title and right icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sparseIds));
  }
  private StatusIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
          , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.leftIcon.setTag(null);
    this.titleView.setTag(null);
    this.rightIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with 0x2, which is inside mask 0x3, so the next pass reapplies the
      // color.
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
        return onTraceChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onTraceChanged(androidx.lifecycle.LiveData<ThemeColors> Trace, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is a LiveData value change. It sets the theme bit, and returning true schedules
      // a rebind.
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

}
