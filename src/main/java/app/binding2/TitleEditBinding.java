/*
 * Binds a title and edit-text pair inside a container to a LiveData of ThemeColors. The LiveData
 * is observed in slot 0, so both setTheme and a later value change set the theme bit.
 * executeBindings then reads the current value, applies its negative-button text color to the
 * title, and hands the whole theme to ViewBindingHelper.bindTheme for the edit text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public class TitleEditBinding extends GroupedEntryBinding  {

    // Bits: 0x1 theme, 0x2 full rebind.
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIndexes = null;
    /**
     * Holds the root LinearLayout from slot 0, which the base constructor does not take.
     */
    @NonNull
    private final LinearLayout container;
    public TitleEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all three views are found by tag, in slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIndexes));
    }

    private TitleEditBinding(DataBindingComponent bindingComponent, View root,
                       Object[] bindings) {
        // The 1 reserves the single observed slot that setTheme fills.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            );

            this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, which is part of the 0x3 mask that both blocks in
                // executeBindings test.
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
        // Any other id returns false, and a value that is not a LiveData throws
        // ClassCastException.
        if (189 == variableId) {
            setTheme((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        // Moves the slot-0 observer to this LiveData, so its later value changes reach
        // onFieldChange.
        updateLiveDataRegistration(0, theme);

        this.theme = theme;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCellChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onCellChanged(LiveData<ThemeColors> Cell, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the theme dirty and returns true, so a rebind follows; other ids
            // return false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int negativeButtonTextColor = 0;
        LiveData<ThemeColors> theme = this.theme;
        ThemeColors theme2 = null;

        // The flags are copied and reset under the lock, so a setter running during a pass marks a
        // new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null LiveData or no value yet, theme2 stays null and the title color stays 0.
        if((dirtyFlags & 0x3L) != 0) {
                if (theme != null) {
                    theme2 = theme.getValue();
                }
                if (theme2 != null) {
                    negativeButtonTextColor = theme2.getNegativeButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(negativeButtonTextColor);
            // theme2 may be null here, and it is passed on as it is.
            ViewBindingHelper.bindTheme(this.editText, theme2);
        }
    }
}
