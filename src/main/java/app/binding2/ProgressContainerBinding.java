/*
 * Abstract binding for a ConstraintLayout root holding a ProgressView, with both exposed as final
 * fields and one bindable LiveData of ThemeColors set through the abstract setData.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.nowviews.ProgressView;

public abstract class ProgressContainerBinding extends ViewDataBinding {
    /**
     * A separate field from the _root argument handed to the superclass, though a concrete binding
     * may pass the same view for both.
     */
    public final ConstraintLayout root;
    public final ProgressView progress;

    @Bindable
    protected LiveData<ThemeColors> mData;

    protected ProgressContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ProgressView progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.progress = progress;
    }

    /**
     * Sets the theme data
     * @param data    The theme data to set
     */
    public abstract void setData(LiveData<ThemeColors> data);
}
