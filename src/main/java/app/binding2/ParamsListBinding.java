/*
 * Binds a parameter list screen to a LiveData of theme colors and a ParamListViewModel. The theme
 * colors the toolbar, the title, the select-all check box and the add button; the view model
 * drives the empty-message text, its visibility and the check box visibility. Setters and change
 * callbacks only set dirty bits and request a rebind, and executeBindings reads the bits once and
 * updates only the views whose inputs changed. Three observed slots feed onFieldChange: 0 is the
 * theme LiveData, 1 the view model's loading flag and 2 the view model itself.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.list.ParamListViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.ui.util.ViewBindingHelper;

public class ParamsListBinding extends ParamsSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id fill array indexes 6 to 9. Indexes 0 to 5 come from binding tags,
        // which makes up the 10 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.contentLayout, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.separator, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.paramsSearch, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.paramsList, 9);
    }

    /**
     * Bits: 0x1 theme, 0x2 loading flag, 0x4 view model replaced or fully changed, 0x8 property
     * 158, 0x10 property 157, 0x20 invalidateAll. 0x40 and 0x80 are set only inside
     * executeBindings, to record whether multi-select is off or on.
     */
    private long dirtyFlags = -1L;

    public ParamsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ParamsListBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Passes 3 as the count of observed slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (ConstraintLayout) objects[6], (ConstraintLayout) objects[0], (View) objects[7], (RecyclerView) objects[9], (TextView) objects[3], (ParamsSearchView) objects[8], (CheckBox) objects[4], (FloatingActionButton) objects[5], (TextView) objects[2], (ThemedToolbar) objects[1]
        );
        this.contentLayout.setTag(null);
        this.emptyText.setTag(null);
        this.selectAll.setTag(null);
        this.addButton.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 189 here takes a LiveData of theme colors and id 203 the view model. Other ids return
        // false, and a value of another type fails its cast.
        if (189 == variableId) {
            setThemeState((LiveData<ThemeColors>) variable);
        } else if (203 == variableId) {
            setParamsViewModel((ParamListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onResultsChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onParamsChanged((ParamListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onResultsChanged(LiveData<ThemeColors> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 means the whole object changed. 158 and 157 are the two properties this binding
     * reacts to: message visibility and message text, as the 0x2c and 0x34 masks below show.
     */
    private boolean onParamsChanged(ParamListViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }


        if (fieldId == 158) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 157) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorAddColor = 0;
        int colorSelectColor = 0;
        int colorTintColor = 0;
        LiveData<ThemeColors> results = this.themeState;
        int colorBackgroundColor = 0;
        boolean visible = false;
        String text = null;
        ThemeColors resultsModel = null;
        ParamListViewModel params = this.paramsViewModel;
        ObservableBoolean isSelectAll = null;
        boolean multiSelect = false;
        boolean multiSelect1 = false;
        boolean _speedTestEnabled = false;

        // Mask 0x21 is a theme change or a full invalidation. If the LiveData or its value is
        // null, the four colors stay 0 and bindFabTheme receives null.
        if ((dirtyFlags & 0x21L) != 0) {
            if (results != null) {
                // read results.getValue()
                resultsModel = results.getValue();
            }


            if (resultsModel != null) {
                // read results.getValue().getScreenHeaderTextColor()
                colorBackgroundColor = resultsModel.getScreenHeaderTextColor();
                // read results.getValue().getDialogTitleColor()
                colorAddColor = resultsModel.getDialogTitleColor();
                // read results.getValue().getStatusBarColor()
                colorSelectColor = resultsModel.getStatusBarColor();
                // read results.getValue().getPositiveButtonTextColor()
                colorTintColor = resultsModel.getPositiveButtonTextColor();
            }
        }
        // 0x3e is any bit from the view model side; each inner mask then selects just the inputs
        // of one view.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x26 covers the loading flag, a new view model or invalidation. The result is
            // recorded as 0x80 when multi-select is on and as 0x40 when it is off, and that bit
            // gates the read of the loading flag below.
            if ((dirtyFlags & 0x26L) != 0) {
                if (params != null) {
                    // read params.multiSelect
                    multiSelect1 = params.multiSelect;
                }

                if ((dirtyFlags & 0x26L) != 0) {
                    if (multiSelect1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                multiSelect = multiSelect1 ? true : false;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (params != null) {
                    // read params.getMessage()
                    text = params.getMessage();
                }

            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (params != null) {
                    // read params.isMessageVisible()
                    visible = params.isMessageVisible();
                }

            }
        }
        // Only in multi-select mode is the loading flag read and registered in slot 1. Its later
        // changes then set 0x2 and rerun this path, and with loading true the negated value is
        // false.
        if ((dirtyFlags & 0x80L) != 0) {
            if (params != null) {
                // read params.loading (true while the search is open)
                isSelectAll = params.loading;
            }


            updateRegistration(1, isSelectAll);

            if (isSelectAll != null) {
                // read params.loading.get()
                _speedTestEnabled = isSelectAll.get();
            }
            _speedTestEnabled = !_speedTestEnabled;
        }

        // the select-all box shows only in multi-select mode while not hidden
        if ((dirtyFlags & 0x26L) != 0) {
            // Worked case: multi-select on and loading false gives true, so the box shows. With
            // multi-select off the value stays false whatever loading holds.
            if (multiSelect) {
                multiSelect = _speedTestEnabled;
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindingHelper.setVisible(this.emptyText, visible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, text);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // setButtonTintList exists only from API 21, so older builds keep the default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.selectAll.setButtonTintList(Converters.convertColorToColorStateList(colorTintColor));
            }
            this.selectAll.setTextColor(colorAddColor);
            ThemeBindingAdapters.bindFabTheme(this.addButton, resultsModel);
            // The screen header text color drives both the title and the toolbar title, and the
            // status bar color becomes the toolbar background.
            this.title.setTextColor(colorBackgroundColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(colorSelectColor));
            this.toolbar.setTitleTextColor(colorBackgroundColor);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ViewBindingHelper.setVisible(this.selectAll, multiSelect);
        }
    }

    @Override
    public void setThemeState(@Nullable LiveData<ThemeColors> themeState) {
        // Slot 0 observes this LiveData, so a new theme value sets bit 0x1 through onFieldChange.
        updateLiveDataRegistration(0, themeState);
        this.themeState = themeState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setParamsViewModel(@Nullable ParamListViewModel paramsViewModel) {
        // Slot 2 observes the view model as an Observable, so its property notifications reach
        // onParamsChanged.
        updateRegistration(2, paramsViewModel);
        this.paramsViewModel = paramsViewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
}
