/*
 * Binds a header layout, an included toolbar binding and two included footer button bindings to
 * one LiveData of ThemeColors. setHeaderLiveData registers that LiveData as observed local field
 * 0; a new value reaches onFieldChange, which sets dirty bit 1. executeBindings then reads the
 * theme and pushes colors into its own views and the three contained bindings. onFieldChange maps
 * local ids 1 to 3 to bits 2, 4 and 8, and bit 16 is the invalidate-all bit. A LifecycleOwner is
 * needed for the LiveData to be observed, and setLifecycleOwner passes it on to each child.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public class FooterToolbarBinding extends DetailHeaderBinding {

    /**
     * Includes table for 8 slots: the view in slot 1 hosts the toolbar layout bound into slot 5,
     * and the view in slot 4 hosts two footer_button layouts bound into slots 6 and 7.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * There are no extra id-only views, so mapBindings gets null here.
     */
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        includes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"activity_appsee_toolbar"}, new int[]{5}, new int[]{com.zennetec.mobilesky.R.layout.activity_appsee_toolbar});
        includes.setIncludes(4, new String[]{"footer_button", "footer_button"}, new int[]{6, 7}, new int[]{com.zennetec.mobilesky.R.layout.footer_button, com.zennetec.mobilesky.R.layout.footer_button});
    }

    public FooterToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private FooterToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the ids 0 to 3 handled by onFieldChange; the slots cast to
        // child bindings are the ones filled from the includes table.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[4], (FooterButtonBinding) bindings[7], (FooterButtonBinding) bindings[6], (AppseeToolbarBinding2) bindings[5]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.headerLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // setContainedBinding links each child to this binding, so a rebind requested by a child
        // is routed through this binding's pass.
        setContainedBinding(this.leftButton);
        setContainedBinding(this.rightButton);
        setContainedBinding(this.closeButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the children are then asked one by
        // one, so pending work in any included layout also counts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.closeButton.hasPendingBindings()) {
            return true;
        }
        if (this.rightButton.hasPendingBindings()) {
            return true;
        }
        return this.leftButton.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the invalidate-all bit; the children are invalidated too because each keeps
            // its own separate flags.
            this.dirtyFlags = 16L;
        }
        this.closeButton.invalidateAll();
        this.rightButton.invalidateAll();
        this.leftButton.invalidateAll();
        requestRebind();
    }

    private boolean onDataChanged(LiveData<ThemeColors> obj, int fieldId) {
        // Only fieldId 0, the whole-object change notification, marks the theme dirty; this is how
        // a LiveData registration reports a new value.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onToolbarChanged(AppseeToolbarBinding2 obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onFooterButtonChanged(FooterButtonBinding obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onSecondFooterButtonChanged(FooterButtonBinding obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The local field id selects the source: 0 is the header LiveData, 1 the toolbar binding,
        // and 2 and 3 the two footer button bindings; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onDataChanged((LiveData) obj, fieldId);
            case 1:
                return onToolbarChanged((AppseeToolbarBinding2) obj, fieldId);
            case 2:
                return onFooterButtonChanged((FooterButtonBinding) obj, fieldId);
            case 3:
                return onSecondFooterButtonChanged((FooterButtonBinding) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setHeaderLiveData(LiveData<ThemeColors> headerLiveData) {
        // Registration comes first: it stops observing any previous LiveData and observes the new
        // one, so values from the old source stop arriving.
        updateLiveDataRegistration(0, headerLiveData);
        this.mHeaderLiveData = headerLiveData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        int colorOnPrimary;
        int colorBackground;
        int colorHeaderTitle;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> liveData = this.mHeaderLiveData;
        // 17 is bit 1 (theme data) plus bit 16 (all), and either one forces the colors to be read
        // again.
        if ((dirtyFlags2 & 17) != 0) {
            // A null LiveData, or a LiveData with no value yet, leaves all three colors at 0,
            // which is transparent ARGB, instead of failing.
            ThemeColors themeColors = liveData != null ? liveData.getValue() : null;
            if (themeColors != null) {
                colorHeaderTitle = themeColors.getDialogBackgroundColor();
                colorBackground = themeColors.getDialogTitleColor();
                colorOnPrimary = themeColors.getPositiveButtonTextColor();
            } else {
                colorHeaderTitle = 0;
                colorBackground = 0;
                colorOnPrimary = 0;
            }
        } else {
            colorHeaderTitle = 0;
            colorBackground = 0;
            colorOnPrimary = 0;
        }
        if ((dirtyFlags2 & 17) != 0) {
            // Color roles: the positive-button text color goes to the title text and to both
            // buttons' text and stroke. The dialog title color goes to the subtitle. The dialog
            // background color goes to the header, root and button backgrounds. The toolbar child
            // receives the LiveData itself through setTheme.
            this.titleView.setTextColor(colorOnPrimary);
            this.subtitleView.setTextColor(colorBackground);
            this.headerLayout.setBackgroundColor(colorHeaderTitle);
            this.rootLayout.setBackgroundColor(colorHeaderTitle);
            this.leftButton.setBackgroundColor(colorHeaderTitle);
            this.leftButton.setTextColor(colorOnPrimary);
            this.leftButton.setStrokeColor(colorOnPrimary);
            this.rightButton.setBackgroundColor(colorHeaderTitle);
            this.rightButton.setTextColor(colorOnPrimary);
            this.rightButton.setStrokeColor(colorOnPrimary);
            this.closeButton.setTheme(liveData);
        }
        // Runs each child's pending bindings now, after the variables above were set, so the whole
        // header updates in one pass.
        executeBindingsOn(this.closeButton);
        executeBindingsOn(this.rightButton);
        executeBindingsOn(this.leftButton);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner, so each child gets the same owner to
        // observe its own LiveData.
        this.closeButton.setLifecycleOwner(lifecycleOwner);
        this.rightButton.setLifecycleOwner(lifecycleOwner);
        this.leftButton.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, Object variable) {
        // 189 is the only variable id accepted, and it is the id notified by setHeaderLiveData; a
        // value that is not a LiveData throws at the cast.
        if (189 != variableId) {
            return false;
        }
        setHeaderLiveData((LiveData) variable);
        return true;
    }
}
