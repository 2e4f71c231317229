/*
 * Recolors a header-plus-list layout from a LiveData of ThemeColors whenever that LiveData is
 * replaced or emits a new value. The setters and the LiveData observer only set bits in dirtyFlags
 * under the instance lock and then request a rebind. executeBindings later takes and clears those
 * bits and applies the colors to the title, footer, both dividers and the root background. Bit 0x1
 * marks a new or re-emitted color source and bit 0x4 marks a full invalidation, and either bit
 * starts the color pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class ActivityItemBinding2 extends ActivityStreamBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The views in slots 5, 6 and 7 of the bindings array are found by layout id; slots 0 to 4 hold
   * the views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(ViewIds.container_activity_header, 5);
      sViewsWithIds.put(ViewIds.container_activities, 6);
      sViewsWithIds.put(ViewIds.rv_list, 7);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows the value to 0x4.
   */
  private long dirtyFlags = -1L;

  public ActivityItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 covers the single observable, the LiveData that setItemLiveData
    // registers at index 0.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[6]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[5]
        , (RecyclerView) bindings[7]
        , (View) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (View) bindings[4]
        );
    // Once the views are resolved into fields, their tags are cleared, and setRootTag then ties
    // this binding to root.
    this.titleView.setTag(null);
    this.divider.setTag(null);
    this.rootLayout.setTag(null);
    this.footerView.setTag(null);
    this.footerDivider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs; 0x4 lies inside the 0x5 mask in executeBindings, so the
        // next pass reapplies every color.
        dirtyFlags = 0x4L;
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
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setItemLiveData((LiveData<ThemeColors>) variable);
    }
    else if (2 == variableId) {
      setActivity((ActivityModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemLiveData(@Nullable LiveData<ThemeColors> item) {
    // Registering at index 0 moves the observer from the old LiveData to the new one, so later
    // emissions reach onFieldChange with localFieldId 0.
    updateLiveDataRegistration(0, item);
    this.itemLiveData = item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable ActivityModel activity) {
    this.activity = activity;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onValueChanged((LiveData<ThemeColors>) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onValueChanged(LiveData<ThemeColors> item, int fieldId) {
    // field id 0 stands for a change of the whole observed value
    if (fieldId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The copy and the clear happen under one lock, so a change that arrives while views are
        // updating sets fresh bits and causes another pass rather than being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    LiveData<ThemeColors> item = this.itemLiveData;
    long itemDirty = dirtyFlags & 0x5L;
    int itemValueGetDividerColor;
    int itemValueGetDialogBackgroundColor;
    int itemValueGetDialogTitleColor;

    if (itemDirty != 0) {
        // A null LiveData and a LiveData with no value yet both give 0, which is fully
        // transparent, for every color.
        ThemeColors itemValue = (item != null) ? item.getValue() : null;
        if (itemValue != null) {
            itemValueGetDividerColor = itemValue.getDividerColor();
            itemValueGetDialogBackgroundColor = itemValue.getDialogBackgroundColor();
            itemValueGetDialogTitleColor = itemValue.getDialogTitleColor();
        } else {
            itemValueGetDividerColor = 0;
            itemValueGetDialogTitleColor = 0;
            itemValueGetDialogBackgroundColor = 0;
        }
    } else {
        itemValueGetDividerColor = 0;
        itemValueGetDialogTitleColor = 0;
        itemValueGetDialogBackgroundColor = 0;
    }
    // This uses the same mask as the computation, so the zero defaults from the clean branch are
    // never written. Example: after invalidateAll the flags are 0x4, 0x4 & 0x5 is nonzero, and
    // both text views get the dialog title color while both dividers share the divider color.
    if (itemDirty != 0) {
        this.titleView.setTextColor(itemValueGetDialogTitleColor);
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(itemValueGetDividerColor));
        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(itemValueGetDialogBackgroundColor));
        this.footerView.setTextColor(itemValueGetDialogTitleColor);
        ViewBindingAdapter.setBackground(this.footerDivider, Converters.convertColorToDrawable(itemValueGetDividerColor));
    }
  }
}
