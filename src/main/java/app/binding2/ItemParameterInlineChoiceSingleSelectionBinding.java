/*
 * Drives one MaterialButton for an inline single-choice item from five plain variables: progress,
 * badge count, text size, list item and color resource. None of them is observable, so each setter
 * stores its value, sets its own dirty bit and requests a rebind, and onFieldChange never reports
 * a change. executeBindings snapshots the bits and updates only the button properties whose inputs
 * changed. Bit 0x20, set by invalidateAll, forces all of them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.choice.InlineChoiceItem.ChoiceItem;
import com.google.android.material.button.MaterialButton;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice;

public class ItemParameterInlineChoiceSingleSelectionBinding extends MaterialButtonBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_IDS = null;

  /**
   * Bits: 0x1 progress, 0x2 badgeCount, 0x4 textSize, 0x8 listItem, 0x10 colorRes, 0x20 full
   * rebind.
   */
  private long dirtyFlags = -1;

  public ItemParameterInlineChoiceSingleSelectionBinding(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has one bound view, the root button, so mapBindings fills a one-slot array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
  }

  private ItemParameterInlineChoiceSingleSelectionBinding(
      @Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 0 reserves no observable slots, since none of the variables is LiveData.
    super(bindingComponent, root, 0, (MaterialButton) bindings[0]);
    this.button.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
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
     * Ids 183, 18, 184, 175 and 180 route to the five setters. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (183 == variableId) {
            setProgress((Float) variable);
        }
        else if (18 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (184 == variableId) {
            setTextSize((Integer) variable);
        }
        else if (175 == variableId) {
            setListItem((ChoiceItem) variable);
        }
        else if (180 == variableId) {
            setColorRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable Float progress) {
        this.progress = progress;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTextSize(@Nullable Integer textSize) {
        this.textSize = textSize;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setListItem(@Nullable ChoiceItem listItem) {
        this.listItem = listItem;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setColorRes(@Nullable Integer colorRes) {
        this.colorRes = colorRes;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Float progress = this.progress;
        Integer badgeCount = this.badgeCount;
        Integer textSize = this.textSize;
        ChoiceItem listItem = this.listItem;
        Integer colorRes = this.colorRes;
        float alpha = 0.0F;
        int textColor = 0;
        boolean enabled = false;
        String label = null;

        if ((dirtyFlags & 0x21L) != 0) {
            // A null progress unboxes to 0, which makes the button fully transparent.
            alpha = ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The unboxed textSize, which is 0 when null, is the value setTextColor receives
            // below.
            textColor = ViewDataBinding.safeUnbox(textSize);
        }
        // With listItem null, enabled stays false until the negation turns it true, and label
        // stays null, so the button is enabled with no text. An item whose isDisabled returns true
        // gives enabled false.
        if ((dirtyFlags & 0x28L) != 0) {
                Choice choice = null;
                if (listItem != null) {
                    enabled = listItem.isDisabled();
                    choice = listItem.getChoice();
                }
                enabled = !enabled;
                if (choice != null) {
                    label = choice.getLabel();
                }
        }
        // The API checks gate setAlpha at 11 and tint lists at 21. On older builds those
        // properties are left as they were.
        if ((dirtyFlags & 0x21L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.button.setAlpha(alpha);
        }
        if ((dirtyFlags & 0x22L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            // A null badgeCount unboxes to 0, which gives a transparent tint.
            this.button.setBackgroundTintList(Converters.convertColorToColorStateList(ViewDataBinding.safeUnbox(badgeCount)));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.button.setEnabled(enabled);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.button, label);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.button.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null colorRes unboxes to 0, which gives a transparent stroke.
            this.button.setStrokeColor(Converters.convertColorToColorStateList(ViewDataBinding.safeUnbox(colorRes)));
        }
    }
}
