/*
 * Binds five values onto a card with a container and two text views: theme colors, a title, a
 * count, a subtitle and a selected flag. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock and asks for a rebind. executeBindings later snapshots and clears those
 * bits and updates only the views whose masks match. invalidateAll sets a separate bit that every
 * mask includes, so one pass after construction writes all views. No observable fields are
 * watched, so changes reach the views only through the setters or setVariable.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CardTextBinding extends CardBinding5 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = null;

    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves the root's views into a four-slot array. Both the include table and the id map
        // are null, so all four slots are filled from the layout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is registered. Slots 0 to 3
        // become card, container, titleView and subtitleView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        // Clears each mapped view's tag once the binding holds the view reference.
        this.card.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind finds every view already stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone is enough. Every mask in
                // executeBindings includes it, so every view gets rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the invalidate-all bit. The check
            // runs under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observed fields, so no field
        // change can arrive.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter. An id not listed returns false, so the
        // caller learns this binding has no such variable. A value of the wrong type makes the
        // cast throw ClassCastException.
        if (189 == variableId) {
            setItem((app.model.ThemeColors) variable);
        }
        else if (32 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (192 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(app.model.ThemeColors item) {
        // The value is stored before the dirty bit is set under the lock, so a pass that sees the
        // bit also reads the new value. The other four setters follow the same pattern, each with
        // its own bit.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with this variable's id before the rebind is requested.
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setCount(java.lang.Integer count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setSelected(java.lang.Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass
            // therefore sets its bit afresh and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so the whole pass works from one consistent set.
        app.model.ThemeColors item = this.item;
        java.lang.String title = this.title;
        java.lang.Integer count = this.count;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean selected = this.selected;
        int stateNegativeButtonTextColor = 0;
        boolean selectedBoolean = false;
        int stateDialogTitleColor = 0;
        float selectedViewsAlpha = 0;

        // Mask 0x21 means item or invalidate-all. With a null item both colors stay 0, and
        // setTextColor then applies fully transparent text.
        if ((dirtyFlags & 0x21L) != 0) {
                    if (item != null) {
                        stateNegativeButtonTextColor = item.getNegativeButtonTextColor();
                        stateDialogTitleColor = item.getDialogTitleColor();
                    }
        }
        // Mask 0x30 means selected or invalidate-all, and a null selected counts as false.
        // Example: setSelected(true) leaves dirtyFlags at 0x10. Since 0x10 & 0x30 is nonzero,
        // alpha becomes 0.4. Since 0x10 & 0x21 is zero, the text colors are left unchanged.
        if ((dirtyFlags & 0x30L) != 0) {
                    // read selected
                    selectedBoolean = selected != null ? selected.booleanValue() : false;
            if ((dirtyFlags & 0x30L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(selectedBoolean) {
                    selectedViewsAlpha = 0.4F;
            }
            else {
                    selectedViewsAlpha = 1.0F;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // View.setAlpha exists from API 11, so on older builds the dimming is not applied.
            if (getBuildSdkInt() >= 11) {
                this.container.setAlpha(selectedViewsAlpha);
                this.titleView.setAlpha(selectedViewsAlpha);
                this.subtitleView.setAlpha(selectedViewsAlpha);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null count unboxes to 0, a transparent background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(count)));
        }
        // Title, subtitle and count each have their own bit, so changing one of them does not
        // rewrite the others.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Both text views take their colors from the same item read, so they always change
        // together.
        if ((dirtyFlags & 0x21L) != 0) {
            this.titleView.setTextColor(stateDialogTitleColor);
            this.subtitleView.setTextColor(stateNegativeButtonTextColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): title
        flag 2 (0x4L): count
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): selected
        flag 5 (0x20L): null
        flag 6 (0x40L): selected ? 0.4F : 1.0F
        flag 7 (0x80L): selected ? 0.4F : 1.0F
    flag mapping end*/
}
