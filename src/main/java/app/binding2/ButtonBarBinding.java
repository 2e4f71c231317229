/*
 * Binds a ThemeColors item to a button bar. setItem stores the item and sets dirty bit 0, and
 * invalidateAll asks for a full rebind; both then request a rebind, and executeBindings reads the
 * item's accent and surface colours. It sets both buttons' text colour to the accent colour and
 * the root background to the surface colour. The item is a plain object that is not observed, so a
 * change inside it shows only after setItem or invalidateAll is called again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class ButtonBarBinding extends DialogButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the buttons_container id to slot 3 of the bindings array, so mapBindings can place that
     * view by its id rather than by a binding tag.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    // bit 0: item, bit 1: full rebind
    private long dirtyFlags = -1;

    static {


        viewsWithIds.put(ViewIds.buttons_container, 3);

    }

    public ButtonBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the view tree: slot 0 the root layout, slots 1
        // and 2 the buttons, slot 3 the container, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (Button) bindings[1]

        , (Button) bindings[2]

        , (LinearLayout) bindings[3]
        );
        // Clearing the tags after mapping removes the markers the lookup used; setRootTag then
        // tags the root so this binding can be found from its root view.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first full bind, so the views get colours even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, because executeBindings tests mask 0x3, which covers it.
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
            // 188 is the variable id for the item. Any other id returns false and changes nothing,
            // which tells the caller that this layout has no such variable.
            if (188 == variableId) {
            setItem((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 nothing observable is registered, so no
        // field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setItem that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors item = this.mItem;
        int itemAccentColor = 0;
        int itemSurfaceColor = 0;

        // Mask 0x3 means the item changed or a full rebind is due. With a null item both colours
        // stay 0, so the views are repainted with colour 0 rather than left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                if(item != null) {
                    // read item.getAccentColor()
                    itemAccentColor = item.getAccentColor();
                    // read item.getSurfaceColor()
                    itemSurfaceColor = item.getSurfaceColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.primaryButton.setTextColor(itemAccentColor);
                this.secondaryButton.setTextColor(itemAccentColor);
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(itemSurfaceColor));
        }
    }
}
