package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * Binding base of the included toolbar_save layout (the save toolbar of the custom map edit
 * location screen): themed by the host's ThemeColors, with its save action enabled or not.
 */
public abstract class MapItemState extends ViewDataBinding {
    @Nullable
    @Bindable
    protected LiveData<ThemeColors> item;

    @Bindable
    protected boolean saveEnabled;

    protected MapItemState(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable LiveData<ThemeColors> item);

    public abstract void setSaveEnabled(boolean saveEnabled);
}
