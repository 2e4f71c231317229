/*
 * Binds a title string and theme colours to one text view. Both setters store their value, set the
 * single dirty bit and ask for a rebind. executeBindings then clears the bit and writes the text,
 * plus the text colour when colours are present.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/** A form page's title (title_item): the title in the theme's primary text colour. */
public class TitleBindingImpl extends TitleBinding {
    /**
     * Nonzero from the start; the constructor's invalidateAll then sets it to the one bit in use.
     */
    private long mDirtyFlags = -1L;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views into an array; slot 1 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        root.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers both variables, since any change rewrites the whole view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set only through setTitle and setItem; any id passed here is refused with
        // false.
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        titleText.setText(title);
        // With null colours, the text keeps whatever colour it had.
        if (item != null) titleText.setTextColor(item.getPrimaryTextColor());
    }
}
