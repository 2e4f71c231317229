/*
 * Applies a ThemeColors palette to an action card's root, buttons, card, title, footer and icons.
 * The constructor maps the view tree into twelve slots, passes them to DetailPanelBinding, and
 * then requests a first full rebind. Pending work is tracked in a bit mask: setItem sets 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the mask, reads five colors from
 * the item, and pushes them onto the views. setVariable routes variable id 189 to setItem.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ActionCardBinding extends DetailPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps four layout ids to slots 8 to 11 of the bindings array, so mapBindings places those views
   * by id. Slots 0 to 7 are the views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.action_top_row, 8);
    sViewsWithIds.put(ViewIds.action_bottom_row, 9);
    sViewsWithIds.put(ViewIds.action_middle_row, 10);
    sViewsWithIds.put(ViewIds.action_container, 11);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array length: the highest slot used (11) plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActionCardBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is registered, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[2]
      , (AppCompatButton) bindings[7]
      , (AppCompatButton) bindings[6]
      , (CardView) bindings[0]
      , (TextView) bindings[3]
      , (LinearLayoutCompat) bindings[11]
      , (LinearLayoutCompat) bindings[8]
      , (LinearLayoutCompat) bindings[10]
      , (LinearLayoutCompat) bindings[9]
      , (ConstraintLayout) bindings[1]
      , (AppCompatImageView) bindings[5]
      , (AppCompatImageView) bindings[4]
      );
    // Clears the tag on each captured view, so none keeps a tag after binding.
    this.rootLayout.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.footerLayout.setTag(null);
    this.rightIcon.setTag(null);
    this.leftIcon.setTag(null);

    // Attaches this binding to the root view so the binding can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit. executeBindings masks with 0x3, so this bit alone forces
      // every color to be reapplied even when no item has been set.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 189 is accepted; any other id returns false. A value that is not a ThemeColors
    // throws ClassCastException at the cast.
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
    // The field is written before the dirty bit is raised, so the rebind it schedules reads the
    // new item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the mask in one locked step, so a setter that runs during the rebind sets
    // fresh bits for the next pass instead of having them erased.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemButtonTextColor = 0;
    int itemGetDialogBackgroundColor = 0;
    int itemGetDialogTitleColor = 0;
    ThemeColors item = mItem;
    int itemGetPositiveButtonTextColor = 0;
    int itemShadowColor = 0;

    // Either bit triggers the reads. With a null item all five colors stay 0, so the views are
    // given fully transparent colors.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.buttonTextColor
          itemButtonTextColor = item.getButtonTextColor();
          // read item.dialogBackgroundColor
          itemGetDialogBackgroundColor = item.getDialogBackgroundColor();
          // read item.dialogTitleColor
          itemGetDialogTitleColor = item.getDialogTitleColor();
          // read item.positiveButtonTextColor
          itemGetPositiveButtonTextColor = item.getPositiveButtonTextColor();
          // read item.shadowColor
          itemShadowColor = item.getShadowColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetDialogBackgroundColor));
      // The secondary button is drawn on the dialog background color with the positive text color.
      // The primary button instead takes the positive text color as its first color and the button
      // text color as its second.
      app.adapters.ThemeBindingAdapters.bindDrawableTint(this.secondaryButton, itemGetPositiveButtonTextColor);
      app.adapters.ThemeBindingAdapters.bindButtonColors(this.secondaryButton, itemGetDialogBackgroundColor, itemGetPositiveButtonTextColor, itemGetPositiveButtonTextColor, 0, 0, 0);
      app.adapters.ThemeBindingAdapters.bindButtonColors(this.primaryButton, itemGetPositiveButtonTextColor, itemButtonTextColor, 0, 0, 0, 0);
      this.cardView.setCardBackgroundColor(itemGetDialogBackgroundColor);
      this.titleView.setTextColor(itemGetDialogTitleColor);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetDialogBackgroundColor));
      // setOutlineAmbientShadowColor exists only from API 28, so older devices skip the shadow
      // color.
      if(getBuildSdkInt() >= 28) {
        this.cardView.setOutlineAmbientShadowColor(itemShadowColor);
      }
      // Both icons are tinted with the positive button text color through a single-color
      // ColorStateList.
      if(getBuildSdkInt() >= 21) {
        this.rightIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemGetPositiveButtonTextColor));
        this.leftIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemGetPositiveButtonTextColor));
      }
    }
  }
}
