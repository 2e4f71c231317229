/*
 * Colors a bottom sheet's icon, title, action button and root background from one ThemeColors
 * object. setItem stores the colors, sets dirty bit 0x1 and requests a rebind; executeBindings
 * clears the flags and reapplies all four colors when bit 0x1 or the invalidate-all bit 0x2 is
 * set. The sources RecyclerView is only exposed, never bound here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.ui.util.ViewBindingHelper;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class SourcesBottomSheetBinding extends RecyclerListBinding4 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // sourcesList is found by its view id rather than a binding tag and placed at index 4 of the
    // bindings array, which the constructor casts to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.sourcesList, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SourcesBottomSheetBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root at 0, three views at 1 to 3 and the id-mapped list at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SourcesBottomSheetBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageButton) bindings[3]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[4]
    );
    this.iconView.setTag(null);
    // The root ConstraintLayout is not a superclass field, so this class keeps it to tint its
    // background.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots exist (local field count 0), so only setItem triggers rebinds.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int buttonTintColor = 0;
    int dialogTitleColor = 0;
    int dialogBackgroundColorAltDC = 0;
    ThemeColors item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null item leaves all three colors 0, and those zeros are still applied to all four
      // targets.
      if (item != null) {
        buttonTintColor = item.getThemeColorW();
        dialogTitleColor = item.getDialogTitleColor();
        dialogBackgroundColorAltDC = item.getDialogBackgroundColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingHelper.setTint(this.iconView, buttonTintColor);
      // The dialog title color serves both the action button tint and the title text.
      ViewBindingHelper.setTint(this.actionButton, dialogTitleColor);
      this.titleView.setTextColor(dialogTitleColor);
      // setBackgroundTintList needs API 21; below that the root background is left untinted by
      // this binding.
      if (getBuildSdkInt() >= 21) {
        this.mboundView0
            .setBackgroundTintList(Converters.convertColorToColorStateList(dialogBackgroundColorAltDC));
      }
    }
  }
}
