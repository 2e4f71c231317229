/*
 * Keeps an attachment item's colors in step with two LiveData sources, a theme and an enabled
 * flag, using the data binding library's dirty-flag scheme. Setters register the LiveData in
 * observable slots 0 and 1, set a dirty bit and request a rebind, and when an observed value
 * changes, onFieldChange sets the same bit. executeBindings snapshots and clears the bits, then
 * recomputes only the text colors, icon tint and background that the set bits affect. Bit 0x4
 * marks a full rebind requested by invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public class ItemInputActionAttachmentBinding extends ItemCardBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps view ids that have no binding expression to their indices in the array mapBindings fills,
   * here slots 5 to 9 of 10.
   */
  private static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(ViewIds.attachment_card, 5);
    VIEW_IDS.put(ViewIds.attachment_image, 6);
    VIEW_IDS.put(ViewIds.attachment_secondary_card, 7);
    VIEW_IDS.put(ViewIds.attachment_container, 8);
    VIEW_IDS.put(ViewIds.attachment_secondary_icon, 9);
  }

  /**
   * Bits: 0x1 theme data changed, 0x2 enabled data changed, 0x4 full rebind. Bits 0x8 and 0x10 are
   * set only on executeBindings' local copy. The initial -1 is replaced when the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout9;

  public ItemInputActionAttachmentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
  }

  private ItemInputActionAttachmentBinding(@Nullable DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Indices 5 to 9 come from VIEW_IDS. The count 2 is the number of observable slots that the
    // two setters register into.
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (NowImageView) bindings[6],
        (TextView) bindings[2], (CardView) bindings[5], (AppCompatImageView) bindings[4],
        (LinearLayout) bindings[8], (AppCompatImageView) bindings[9], (CardView) bindings[7],
        (TextView) bindings[3]);
    // Clearing the tags that mapBindings used to locate these views leaves the tags free for other
    // use.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout9 = (ConstraintLayout) bindings[1];
    this.rootLayout9.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

    /**
     * Returns false for any id other than 189 or 71, so a caller can tell that the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (189 == variableId) {
            setThemeData((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setEnabledData((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeData(@Nullable LiveData<ThemeColors> themeData) {
        // Registering in slot 0 replaces any earlier theme LiveData observation, so later value
        // changes reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, themeData);
        this.mThemeData = themeData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabledData(@Nullable LiveData<Boolean> enabledData) {
        updateLiveDataRegistration(1, enabledData);
        this.mEnabledData = enabledData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty. Any other id returns false, so no rebind is
     * scheduled.
     */
    private boolean onChangeItem(LiveData<ThemeColors> Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(LiveData<Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while bindings run sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleTextColor = 0;
        int iconTintColor = 0;
        int subtitleTextColor = 0;
        int backgroundColor = 0;
        int enabledBackgroundColor = 0;
        int disabledBackgroundColor = 0;
        boolean enabled = false;
        LiveData<ThemeColors> themeData = this.mThemeData;
        LiveData<Boolean> enabledData = this.mEnabledData;
        ThemeColors themeDataValue = null;
        Boolean enabledDataValue = null;

        // Mask 0x5 covers a theme change or a full rebind. With no LiveData or a null value, all
        // three colors stay 0.
        if ((dirtyFlags & 0x5L) != 0) {
                if (themeData != null) {
                    themeDataValue = themeData.getValue();
                }
                if (themeDataValue != null) {
                    titleTextColor = themeDataValue.getPrimaryTextColor();
                    iconTintColor = themeDataValue.getIconTintColor();
                    subtitleTextColor = themeDataValue.getSecondaryTextColor();
                }
        }
        // Mask 0x7 covers every bit set outside this method, so the enabled state is recomputed on
        // any pass. A null flag value unboxes to false.
        if ((dirtyFlags & 0x7L) != 0) {
                if (enabledData != null) {
                    enabledDataValue = enabledData.getValue();
                }
                enabled = ViewDataBinding.safeUnbox(enabledDataValue);
            // 0x10: enabled background, 0x8: disabled background
            if((dirtyFlags & 0x7L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // When only 0x2 was set, the theme value was not fetched above, so it is read here before
        // a background is picked. For example, with flags 0x2 and the flag holding true, 0x10 is
        // added, getEnabledBackgroundColor is read, and that color becomes the background.
        if ((dirtyFlags & 0x18L) != 0) {
                if (themeData != null) {
                    themeDataValue = themeData.getValue();
                }
                if ((dirtyFlags & 0x10L) != 0 && themeDataValue != null) {
                    enabledBackgroundColor = themeDataValue.getEnabledBackgroundColor();
                }
                if ((dirtyFlags & 0x8L) != 0 && themeDataValue != null) {
                    disabledBackgroundColor = themeDataValue.getDialogBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            backgroundColor = enabled ? enabledBackgroundColor : disabledBackgroundColor;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setTextColor(titleTextColor);
            this.subtitleView.setTextColor(subtitleTextColor);
            // Image tint lists need API 21, so on older builds the icon keeps its tint while the
            // text colors still update.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // rootLayout9 is the view at index 1 of the bindings array. It receives the computed
            // background on every pass, because every pass matches 0x7.
            ViewBindingAdapter.setBackground(this.rootLayout9, Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
