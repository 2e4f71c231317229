/*
 * Abstract binding base that keeps final references to a chip group and the custom scroll view
 * around it, assigned once in the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.zennetec.mobilesky.ui.core.views.CustomScrollView;

public abstract class ChipGroupScrollBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;

    public final CustomScrollView scrollView;

    protected ChipGroupScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChipGroup chipGroup, CustomScrollView scrollView) {
        // The local field count is passed on unchanged to the base binding, which sizes its
        // observer table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.scrollView = scrollView;
    }
}
