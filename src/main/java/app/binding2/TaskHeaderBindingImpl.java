/*
 * Applies theme colors from a LiveData of ThemeColors to a header. setNavViewModel registers the
 * LiveData as observed slot 0, stores it in mNavViewModel, marks bit 0x1 and requests a rebind,
 * and setVariable with id 189 leads to the same setter. A change reported by that LiveData sets
 * the same bit through onFieldChange and onLiveDataChanged. executeBindings snapshots and clears
 * the bits, reads four colors from the current value, and sets them on six text views and the
 * container background.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public class TaskHeaderBindingImpl extends HeaderLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.headerStaticLabel, 7);
        viewIdMap.put(ViewIds.headerStaticText, 8);
    }

    public TaskHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots, and viewIdMap places the two static header views in slots
        // 7 and 8 by view ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private TaskHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        // Replaced by invalidateAll below, whose bit 0x2 lies in the 0x3 mask and so forces the
        // first full bind.
        this.dirtyFlags = -1L;
        detailText.setTag(null);
        accentText.setTag(null);
        container.setTag(null);
        statusText.setTag(null);
        subtitleText.setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }


    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setNavViewModel((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavViewModel(LiveData<ThemeColors> State) {
        // Moves observation to the new LiveData, so one set earlier stops marking this binding
        // dirty.
        updateLiveDataRegistration(0, State);

        this.mNavViewModel = State;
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
                // Only local field 0 exists; any other id falls through to false.
                return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(
        LiveData<ThemeColors> object, int fieldId) {
        switch (fieldId) {
            // Field id 0 flags the binding, and returning true reports that a rebind is needed;
            // other ids return false.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<ThemeColors> State = this.mNavViewModel;
        int stateAccentTextColor = 0;
        ThemeColors stateIfNotNull = null;
        int stateHeaderBackgroundColor = 0;
        int stateNegativeButtonTextColor = 0;
        int stateDialogTitleColor = 0;

        // A null LiveData or a null value keeps all four colors at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (State != null) {
                    // read State.value
                    stateIfNotNull = State.getValue();
                }


                if (stateIfNotNull != null) {
                    // read State.value.accentTextColor
                    stateAccentTextColor = stateIfNotNull.getAccentTextColor();
                    // read State.value.headerBackgroundColor
                    stateHeaderBackgroundColor = stateIfNotNull.getHeaderBackgroundColor();
                    // read State.value.negativeButtonTextColor
                    stateNegativeButtonTextColor = stateIfNotNull.getNegativeButtonTextColor();
                    // read State.value.dialogTitleColor
                    stateDialogTitleColor = stateIfNotNull.getDialogTitleColor();
                }
        }
        // Four colors feed seven targets: the negative-button color goes to detail and subtitle
        // text, the dialog-title color to status, title and value text, the accent color to accent
        // text, and the header background becomes the container's background drawable. With no
        // value, color 0 goes to every target.
        if ((dirtyFlags & 0x3L) != 0) {

            this.detailText.setTextColor(stateNegativeButtonTextColor);
            this.accentText.setTextColor(stateAccentTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(stateHeaderBackgroundColor));
            this.statusText.setTextColor(stateDialogTitleColor);
            this.subtitleText.setTextColor(stateNegativeButtonTextColor);
            this.titleText.setTextColor(stateDialogTitleColor);
            this.valueText.setTextColor(stateDialogTitleColor);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
