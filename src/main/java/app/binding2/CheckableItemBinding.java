/*
 * Binds a checkable row's views to three variables: a nullable Boolean checked state, an
 * AttachmentFailureMetadata state and a ThemeColors item. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock, then writes only the views whose inputs changed. Bit 0x8 marks a full
 * refresh: invalidateAll sets it, and every mask tested in executeBindings includes it, so the
 * first pass writes every bound view. setVariable routes integer variable ids to the three
 * setters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.injection.attachment.AttachmentBindings;
import app.attachments.AttachmentFailureMetadata;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class CheckableItemBinding extends CheckableItemBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These three views carry no binding expressions, so mapBindings finds them by view id and
    // stores them at slots 8, 9 and 10 of the array it returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.previewFrame, 8);
    sViewsWithIds.put(ViewIds.contentLayout, 9);
    sViewsWithIds.put(ViewIds.previewImage, 10);
  }
  // views
  private final LinearLayout container;

  public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
    // Asks for 11 slots because the highest index read in the private constructor is 10; slot 0 is
    // the root LinearLayout and slots 1 to 7 are the bound views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CheckableItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable values are watched, which is why onFieldChange
    // has no cases.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.CheckBox) bindings[2]
        , (android.view.View) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.zennetec.sdk.ui.views.NowImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        );
    // Resets the tag on each view that mapBindings located by binding tag; the three views found
    // by id are not touched.
    this.checkBox.setTag(null);
    this.divider.setTag(null);
    this.startContainer.setTag(null);
    this.actionIcon.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits; 0x8 alone still passes the 0x9, 0xa
        // and 0xc tests, so nothing is skipped.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // The ids are 99 for checked, 14 for state and 189 for item. An unknown id returns false and
      // changes nothing; a value of the wrong type throws ClassCastException at the cast.
      if (99 == variableId) {
          setChecked((Boolean) variable);
      }
      else if (14 == variableId) {
          setState((AttachmentFailureMetadata) variable);
      }
      else if (189 == variableId) {
          setItem((app.model.ThemeColors) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setState(AttachmentFailureMetadata State) {
    // The state is held in the field named summary, which executeBindings reads.
    this.summary = State;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies property observers first, then schedules executeBindings through requestRebind.
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setItem(ThemeColors Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  public void setChecked(Boolean Checked) {
    this.checked = Checked;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean checked = this.checked;
    AttachmentFailureMetadata summary = this.summary;
    app.model.ThemeColors item = this.item;

    boolean checkedJavaLangObjectNullCheckedJavaLangBooleanFalseCheckedBoolean = false;
    java.lang.String summaryOriginalFileName = null;
    long summaryFileSize = 0;
    int itemThemeColorLowerAltV = 0;
    int itemThemeColorLowerAltP = 0;
    int itemDialogBackgroundColor = 0;
    int itemDialogTitleColor = 0;
    int itemPositiveButtonTextColor = 0;
    int itemThemeColorLowerAltC = 0;

    // 0x9 is the checked bit 0x1 plus full refresh 0x8. A null checked value becomes false, so the
    // box shows unchecked.
    if ((dirtyFlags & 0x9L) != 0) {
            // read checked, null as false
            checkedJavaLangObjectNullCheckedJavaLangBooleanFalseCheckedBoolean = checked != null ? androidx.databinding.ViewDataBinding.safeUnbox(checked) : false;
    }
    // 0xa is the state bit 0x2 plus 0x8. With a null state the file name stays null and the size
    // stays 0.
    if ((dirtyFlags & 0xaL) != 0) {



        if (summary != null) {
            // read state.getOriginalFileName()
            summaryOriginalFileName = summary.getOriginalFileName();
            // read state.getFileSize()
            summaryFileSize = summary.getFileSize();
        }
    }
    // 0xc is the item bit 0x4 plus 0x8. With a null item every colour stays 0, which is a fully
    // transparent colour int, so text and backgrounds become invisible.
    if ((dirtyFlags & 0xcL) != 0) {



        if (item != null) {
            // read item.getThemeColorLowerAltV()
            itemThemeColorLowerAltV = item.getThemeColorLowerAltV();
            // read item.getThemeColorLowerAltP()
            itemThemeColorLowerAltP = item.getThemeColorLowerAltP();
            // read item.getDialogBackgroundColor()
            itemDialogBackgroundColor = item.getDialogBackgroundColor();
            // read item.getDialogTitleColor()
            itemDialogTitleColor = item.getDialogTitleColor();
            // read item.getPositiveButtonTextColor()
            itemPositiveButtonTextColor = item.getPositiveButtonTextColor();
            // read item.getThemeColorLowerAltC()
            itemThemeColorLowerAltC = item.getThemeColorLowerAltC();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Tint lists need API 21. On older builds the checkbox and action icon keep their default
        // tint, while the backgrounds and text colours below are still applied.
        if (getBuildSdkInt() >= 21) {
            this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(itemPositiveButtonTextColor));
            this.actionIcon.setImageTintList(Converters.convertColorToColorStateList(itemThemeColorLowerAltP));
        }
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(itemThemeColorLowerAltV));
        ViewBindingAdapter.setBackground(this.startContainer, Converters.convertColorToDrawable(itemDialogBackgroundColor));
        this.titleText.setTextColor(itemThemeColorLowerAltC);
        this.subtitleText.setTextColor(itemThemeColorLowerAltC);
        this.valueText.setTextColor(itemDialogTitleColor);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Example: after setChecked(null) the flags hold 0x1, 0x1 & 0x9 is non-zero, and the box
        // is set to false.
        CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedJavaLangObjectNullCheckedJavaLangBooleanFalseCheckedBoolean);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.titleText, summaryOriginalFileName);
        // The size, which is 0 when no state is set, is written to the subtitle through
        // AttachmentBindings.bindModalFileSize rather than as plain text.
        AttachmentBindings.bindModalFileSize(this.subtitleText, summaryFileSize);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): checked
      flag 1 (0x2L): state
      flag 2 (0x4L): item
      flag 3 (0x8L): null
    flag mapping end*/
}
