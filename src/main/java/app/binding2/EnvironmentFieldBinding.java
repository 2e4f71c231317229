/*
 * Binds a search field row to a ThemeColors LiveData and a search string. The header LiveData is
 * observed through slot 0, so both its setter and its value changes set bit 0x1; setSearchText
 * sets 0x2 and invalidateAll sets 0x8. executeBindings clears the bits, re-themes the edit text
 * and done label under mask 0x9, and writes the search text under mask 0xa. A text change
 * therefore never repaints colors, and a theme change never rewrites the text.
 */
package app.binding2;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import app.model.ThemeColors;

public class EnvironmentFieldBinding extends SearchEditBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // With no included layouts and no id-only views, mapBindings finds all three views by
        // their layout tags.
        includedLayouts = null;
        viewIdMap = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public EnvironmentFieldBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includedLayouts, viewIdMap));
    }

    private EnvironmentFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // One observable slot, index 0, for the header LiveData; bindings[0] is the root layout,
        // which is kept in the private field below.
        super(bindingComponent, root, 1
                , (com.zennetec.mobilesky.ui.utils.ActionEditText) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        );
        this.doneText.setTag(null);
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is in both masks of executeBindings, so the first pass applies both the
            // theme and the text.
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Id 189 routes to the header LiveData, 36 to the search text and 46 to the environment;
        // any other id returns false.
        boolean variableSet = true;
        if (189 == variableId) {
            setHeaderLiveData((LiveData<ThemeColors>) variable);
        }
        else if (36 == variableId) {
            setSearchText((String) variable);
        }
        else if (46 == variableId) {
            setEnvironment((EnvironmentModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setHeaderLiveData(LiveData<ThemeColors> headerLiveData) {
        updateLiveDataRegistration(0, headerLiveData);
        this.headerLiveData = headerLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setEnvironment(EnvironmentModel environment) {
        this.environment = environment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(LiveData<ThemeColors> viewModel, int fieldId) {
        switch (fieldId) {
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
        int viewModelThemeColorLowerAltH = 0;
        androidx.lifecycle.LiveData<ThemeColors> viewModel = this.headerLiveData;
        int viewModelDialogTitleColor = 0;
        app.model.ThemeColors viewModelValue = null;
        java.lang.String searchText = this.searchText;

        // Both reads are skipped unless 0x1 or 0x8 is set. With a null LiveData or value, both
        // colors stay 0.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel
                    viewModelValue = viewModel.getValue();
                }


                if (viewModelValue != null) {
                    // read viewModel.value.themeColorLowerAltH
                    viewModelThemeColorLowerAltH = viewModelValue.getThemeColorLowerAltH();
                    // read viewModel.value.dialogTitleColor
                    viewModelDialogTitleColor = viewModelValue.getDialogTitleColor();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // setBackgroundTintList exists only from API 21, so older devices keep the default
            // background tint while the text colors below still apply.
            if (getBuildSdkInt() >= 21) {
                this.searchEdit.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelThemeColorLowerAltH));
            }
            this.searchEdit.setTextColor(viewModelDialogTitleColor);
            // Receives the theme value, which is null when the LiveData or its value is unset.
            app.ui.util.ViewBindingHelper.applyTheme(this.searchEdit, viewModelValue);
            this.doneText.setTextColor(viewModelDialogTitleColor);
        }
        // Example: setSearchText("abc") leaves only 0x2, so 0xa matches and 0x9 does not, and only
        // the text is written. TextViewBindingAdapter.setText skips the write when the content is
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, searchText);
        }
    }
}
