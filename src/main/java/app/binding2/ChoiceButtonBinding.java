/*
 * Binds one attachment choice to a MaterialButton. Each setter stores its value, sets a bit in
 * mDirtyFlags, notifies its property id and requests a rebind. executeBindings then reads and
 * clears the bits and updates only the affected button properties. The item's selected and
 * disabled states pick the icon, start padding, enabled state and label. Separate colors set the
 * background tint, the text and icon tint, and the stroke, and a float sets the alpha.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.choice.InlineChoiceItem.AttachmentItem;
import app.resources2.DimenIds;
import app.resources2.ResourceIdTableTwo;

import com.google.android.material.button.MaterialButton;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice;

public class ChoiceButtonBinding extends ActionButtonBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 background tint, 2 content color, 4 item, 8 stroke color, 0x10 alpha, 0x20 full
     * rebind. 0x40 and higher are set only on the local copy inside executeBindings, to record
     * which branch was taken.
     */
    private long mDirtyFlags;

    public ChoiceButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with a count of 1 returns a one-element array whose slot 0 holds the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ChoiceButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[0]);
        mDirtyFlags = -1;
        button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are swapped out under the lock. A setter that sets a bit after this point
        // causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int textColor = 0;
        boolean selectedFlag = false;
        boolean disabledFlag = false;
        boolean enabledFlag = false;
        boolean noIconFlag = false;
        Drawable buttonIcon = null;
        String buttonText = null;
        Drawable defaultIcon = null;
        float buttonPaddingStart = 0.0f;
        float alphaValue = 0.0f;
        Choice choice = null;

        final Integer backgroundTintData = this.backgroundTint;
        final Integer contentColorData = this.contentColor;
        final AttachmentItem item = this.buttonItem;
        final Integer strokeColorData = this.strokeColor;
        final Float alphaData = this.buttonAlpha;

        // A null content color unboxes to 0, which is a fully transparent color.
        if ((dirtyFlags & 0x22L) != 0) {
            textColor = safeUnbox(contentColorData);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // With a null item, selected and disabled stay false and the label stays null. The
            // button is then enabled, unselected, shows the unselected icon and has no text.
            if (item != null) {
                choice = item.getChoice();
                selectedFlag = item.isSelected();
                disabledFlag = item.isDisabled();
            }

            if ((dirtyFlags & 0x24L) != 0) {
                // 0x200 marks the selected branch and 0x100 the unselected one; 0x100 later gates
                // loading the unselected icon.
                if (selectedFlag) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x100L) != 0) {
                if (disabledFlag) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0x24L) != 0) {
                if (disabledFlag) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            if (choice != null) {
                buttonText = choice.getLabel();
            }

            enabledFlag = !disabledFlag;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            alphaValue = safeUnbox(alphaData);
        }

        // 0x2000 is set only for a disabled item, so here noIconFlag takes the inverse of
        // selection.
        if ((dirtyFlags & 0x2000L) != 0) {
            noIconFlag = !selectedFlag;
        }

        // The unselected drawable is loaded only for an enabled, unselected item, so a disabled,
        // unselected item ends up with a null icon.
        if ((dirtyFlags & 0x100L) != 0 && !disabledFlag) {
            defaultIcon = AppCompatResources.getDrawable(this.button.getContext(), ResourceIdTableTwo.iconUnselected);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // Worked case: a selected, disabled item gets the selected icon, noIconFlag false and
            // the with-icon padding. An unselected, disabled item gets a null icon and the no-icon
            // padding.
            if (selectedFlag) {
                buttonIcon = AppCompatResources.getDrawable(this.button.getContext(), ResourceIdTableTwo.iconSelected);
            } else {
                buttonIcon = defaultIcon;
            }

            // Only a disabled, unselected choice is shown without an icon
            if (!disabledFlag) {
                noIconFlag = false;
            }

            if (noIconFlag) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }

            // The start padding switches between two dimension resources in step with whether an
            // icon is shown.
            if (noIconFlag) {
                buttonPaddingStart = this.button.getResources().getDimension(DimenIds.paddingStartNoIcon);
            } else {
                buttonPaddingStart = this.button.getResources().getDimension(DimenIds.paddingStartWithIcon);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // setAlpha needs API 11. A null alpha unboxes to 0, which makes the button fully
            // transparent.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                button.setAlpha(alphaValue);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // A null tint color is unboxed to 0 for the converter; tint lists need API
                // 21.
                button.setBackgroundTintList(Converters.convertColorToColorStateList(safeUnbox(backgroundTintData)));
            }
        }
        // The enabled state, padding, label and icon are applied together whenever the item bit or
        // the full-rebind bit is dirty.
        if ((dirtyFlags & 0x24L) != 0) {
            this.button.setEnabled(enabledFlag);
            ViewBindingAdapter.setPaddingStart(this.button, buttonPaddingStart);
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setIcon(buttonIcon);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.button.setTextColor(textColor);
            // The same content color tints both the text and the icon.
            this.button.setIconTint(Converters.convertColorToColorStateList(safeUnbox(contentColorData)));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            button.setStrokeColor(Converters.convertColorToColorStateList(safeUnbox(strokeColorData)));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every top-level mask checked in executeBindings, so a full rebind
            // reapplies every button property.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setButtonItem(AttachmentItem attachment) {
        // Each setter stores the value first, then sets its bit under the lock, then notifies
        // listeners with the id that setVariable maps back to it.
        this.buttonItem = attachment;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setBackgroundTint(Integer color) {
        this.backgroundTint = color;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setStrokeColor(Integer color) {
        this.strokeColor = color;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setContentColor(Integer color) {
        this.contentColor = color;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setButtonAlpha(Float alpha) {
        this.buttonAlpha = alpha;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        // Each value is cast to its setter's type, so a value of the wrong type throws
        // ClassCastException; an unknown id returns false.
        switch (variable) {
            case 18:
                setBackgroundTint((Integer) value);
                return true;
            case 122:
                setButtonItem((AttachmentItem) value);
                return true;
            case 180:
                setStrokeColor((Integer) value);
                return true;
            case 183:
                setButtonAlpha((Float) value);
                return true;
            case 184:
                setContentColor((Integer) value);
                return true;
            default:
                return false;
        }
    }
}
