/*
 * Binds a status row's views to a plain ThemeColors value and three strings. The four setters
 * setHeaderState, setSubtitle, setDescription and setTitle each set their own dirty bit (0x1, 0x2,
 * 0x8, 0x20) and request a rebind, and invalidateAll sets 0x40. executeBindings clears the bits
 * and runs four blocks, each guarded by one setter bit plus 0x40, so a change updates only the
 * views fed by that value. No LiveData is observed: the local field count is 0, and onFieldChange
 * always returns false.
 */
package app.binding2;

import app.model.ThemeColors;

public class StatusRowBinding extends DetailBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // There are no included layouts; headerIcon is looked up by id into slot 6 of the 7-entry
        // array.
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(app.resources2.ViewIds.headerIcon, 6);
    }

    private final androidx.appcompat.widget.LinearLayoutCompat containerLayout;

    private long dirtyFlags = -1;

    public StatusRowBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includedLayouts, viewIdMap));
    }

    private StatusRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
                             Object[] bindings) {
        // Zero observable slots, since the header state is held as a plain object rather than a
        // LiveData; bindings[1] is the container layout, kept in a private field.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0], (android.widget.ImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5], (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4], (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
        this.closeButton.setTag(null);
        this.containerLayout = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]);
        this.containerLayout.setTag(null);
        this.rootFrame.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask of executeBindings, so the first pass applies the theme and
            // all three texts.
            dirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Ids 189, 194, 108 and 202 match the ones their setters pass to notifyPropertyChanged,
        // and unknown ids return false. A null for id 31 throws NullPointerException when it is
        // unboxed to int.
        if (189 == variableId) {
            setHeaderState((ThemeColors) variable);
        }
        else if (194 == variableId) {
            setSubtitle((String) variable);
        }
        else if (31 == variableId) {
            setBadgeCount((int) variable);
        }
        else if (108 == variableId) {
            setDescription((String) variable);
        }
        else if (71 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (202 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setHeaderState(ThemeColors headerState) {
        // Nothing observes the object itself, so changes made inside it after this call reach the
        // views only when the setter is called again.
        this.headerState = headerState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every path returns false, so no observed change triggers a rebind here.
        switch (localFieldId) {
            case 0 :
                return false;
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
        int headerStateThemeColorLowerAltG = 0;
        String subtitle = this.subtitle;
        java.lang.String title = this.title;
        int headerStateThemeColorV = 0;
        int headerStateDialogTitleColor = 0;
        app.model.ThemeColors headerState = this.headerState;
        java.lang.String description = this.description;
        int headerStateNegativeButtonTextColor = 0;

        // With headerState null, all four colors stay 0 and the views below get transparent
        // colors.
        if ((dirtyFlags & 0x41L) != 0) {

                if (headerState != null) {
                    // read headerState.themeColorLowerAltG
                    headerStateThemeColorLowerAltG = headerState.getThemeColorLowerAltG();
                    // read headerState.negativeButtonTextColor
                    headerStateNegativeButtonTextColor = headerState.getNegativeButtonTextColor();
                    // read headerState.themeColorV
                    headerStateThemeColorV = headerState.getThemeColorV();
                    // read headerState.dialogTitleColor
                    headerStateDialogTitleColor = headerState.getDialogTitleColor();
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // setImageTintList exists only from API 21, so on older devices the close button keeps
            // its untinted image.
            if (getBuildSdkInt() >= 21) {
                this.closeButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(headerStateThemeColorV));
            }
            this.titleView.setTextColor(headerStateDialogTitleColor);
            this.subtitleView.setTextColor(headerStateNegativeButtonTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(headerStateThemeColorLowerAltG));
            this.descriptionView.setTextColor(headerStateDialogTitleColor);
        }
        // The subtitle value is written into titleView under mask 0x42.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        // The description value is written into subtitleView under mask 0x48.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, description);
        }
        // Example: setTitle("Done") leaves only 0x20. 0x60 matches while 0x41, 0x42 and 0x48 do
        // not, so only descriptionView's text changes, here to the title.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, title);
        }
    }
}
