/*
 * Colors a card item from a plain ThemeColors object: it tints the icon, close button and avatar,
 * colors the title and subtitle text, and sets the root layout's background tint and shadow. The
 * colors object is not observed, so only setItem (bit 0x1) and invalidateAll (bit 0x2) mark the
 * binding dirty. executeBindings applies everything under the 0x3 mask. Changes inside the same
 * ThemeColors instance show only after setItem or invalidateAll runs again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class ItemCardBinding2 extends ItemListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      // The barrier and the list, in slots 6 and 7, are the two views located by id; the
      // constructor clears the tags of the rest.
      sViewsWithIds.put(ViewIds.container_avatar, 6);
      sViewsWithIds.put(ViewIds.header_gap, 7);
  }

  /**
   * Kept here because the base constructor receives no root view; slot 0 is cast and assigned
   * after super returns.
   */
  private final @NonNull ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ItemCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed, which is also why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageButton) bindings[5]
        , (Barrier) bindings[6]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.iconView.setTag(null);
    this.closeButton.setTag(null);
    this.avatarView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setItem((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ThemeColors Item) {
    this.item = Item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ThemeColors Item = item;
    long itemDirty = dirtyFlags & 0x3L;
    int itemGetIconColor;
    int itemGetDialogBackgroundColor;
    int itemGetDialogTitleColor;
    int itemGetPositiveButtonTextColor;
    int itemGetShadowColor;

    // One test covers both a clean pass and a null item, and either case leaves all five colors at
    // 0; the views are touched only when itemDirty is set.
    if (itemDirty != 0 && Item != null) {
        itemGetIconColor = Item.getIconColor();
        itemGetDialogBackgroundColor = Item.getDialogBackgroundColor();
        itemGetDialogTitleColor = Item.getDialogTitleColor();
        itemGetPositiveButtonTextColor = Item.getPositiveButtonTextColor();
        itemGetShadowColor = Item.getShadowColor();
    } else {
        itemGetIconColor = 0;
        itemGetDialogBackgroundColor = 0;
        itemGetDialogTitleColor = 0;
        itemGetShadowColor = 0;
        itemGetPositiveButtonTextColor = 0;
    }
    if (itemDirty != 0) {
        // Example: setItem(null) sets bit 0x1, so this block runs and passes 0 for every tint and
        // text color.
        ViewBindingHelper.setTint(this.iconView, itemGetIconColor);
        ViewBindingHelper.setTint(this.closeButton, itemGetDialogTitleColor);
        ViewBindingHelper.setTint(this.avatarView, itemGetPositiveButtonTextColor);
        this.titleView.setTextColor(itemGetDialogTitleColor);
        this.subtitleView.setTextColor(itemGetPositiveButtonTextColor);
        // Ambient shadow color exists only from API 28 and background tint lists only from API 21,
        // so the build level guards each call.
        if (getBuildSdkInt() >= 28) {
            this.rootLayout.setOutlineAmbientShadowColor(itemGetShadowColor);
        }
        if (getBuildSdkInt() >= 21) {
            this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(itemGetDialogBackgroundColor));
        }
    }
  }
}
