/*
 * Binds one environment row. Five setters each store a value, mark a dirty bit under the object
 * lock (listItem 0x1, enabled 0x2, loading 0x4, environment 0x8, selected 0x10) and request a
 * rebind, and setVariable routes values to them by numeric id. executeBindings later takes and
 * clears the bits, derives extra bits from branch outcomes, and updates only the views whose
 * inputs changed. The ThemeColors item supplies every color, environment and selection pick the
 * close-icon drawable and its tint, and enabled together with loading decides whether the start
 * icon is shown. Bit 0x20, set by invalidateAll, is in every base mask, so it forces a full pass.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ItemRowBindingImpl extends EnvironmentSelectionBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;

    static {
        includedLayouts = null;
        // No included layouts; four views are found by their view ID and stored in binding slots
        // 12 to 15.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.environmentDetailsLayout, 12);
        viewIdMap.put(ViewIds.environmentLabelsLayout, 13);
        viewIdMap.put(ViewIds.environmentContentLayout, 14);
        viewIdMap.put(ViewIds.environmentSeparator, 15);
    }

    public ItemRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array from the root, which the private constructor then
        // casts slot by slot for the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private ItemRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets 0 local fields because nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // The -1 start is replaced by invalidateAll below with the 0x20 bit alone, which is enough
        // because every base mask in executeBindings includes it.
        this.dirtyFlags = -1L;
        // Clearing the tags drops the markers mapBindings used to locate these views.
        this.divider.setTag(null);
        this.actionPanel.setTag(null);
        this.bodyPanel.setTag(null);
        this.separator.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.iconClose.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call until executeBindings takes and zeroes the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since the single 0x20 bit already covers every view.
            dirtyFlags = 32L;
        }
        requestRebind();
    }



    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (189 == variableId) {
            setListItem((ThemeColors) variable);
        }
        else if (62 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (121 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (46 == variableId) {
            setEnvironment((EnvironmentType) variable);
        }
        else if (87 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(ThemeColors ListItem) {
        // All five setters follow this order: the field is written before its bit is set under the
        // lock, so a pass that sees the bit reads the new value.
        this.listItem = ListItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setEnvironment(EnvironmentType Environment) {
        this.environment = Environment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the superclass was given no local fields and so nothing observed
        // reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and zeroed under the lock, so a setter called during this pass marks a
        // fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors ListItem = this.listItem;
        Boolean Enabled = this.enabled;
        Boolean Loading = this.loading;
        EnvironmentType Environment = this.environment;
        Boolean Selected = this.selected;
        int listItemDividerColor = 0;
        int listItemIconTintColor = 0;
        int listItemHighlightColor = 0;
        int listItemHighlightBackgroundColor = 0;
        int listItemPrimaryTextColor = 0;
        int listItemSecondaryIconColor = 0;
        int listItemDialogTitleColor = 0;
        boolean enabledValue = false;
        boolean loadingValue = false;
        boolean environmentPredefined = false;
        boolean selectedValue = false;
        boolean iconStartVisible = false;
        Drawable predefinedCloseDrawable = null;
        Drawable otherCloseDrawable = null;
        Drawable iconCloseDrawable = null;
        int valueTextColor = 0;
        int iconCloseTint = 0;

        // Runs when the item changed or everything was invalidated. A null item leaves all these
        // colors at 0, and the block further down still applies those zeros.
        if ((dirtyFlags & 0x21L) != 0 && ListItem != null) {
            // read listItem colors
            listItemDividerColor = ListItem.getDividerColor();
            listItemIconTintColor = ListItem.getIconTintColor();
            listItemHighlightColor = ListItem.getHighlightColor();
            listItemHighlightBackgroundColor = ListItem.getHighlightBackgroundColor();
            listItemPrimaryTextColor = ListItem.getPrimaryTextColor();
            listItemSecondaryIconColor = ListItem.getSecondaryIconColor();
        }
        // Mask 0x26 covers enabled, loading or all. The outcome is kept as bit 0x800 (true) or
        // 0x400 (false), and safeUnbox turns null into false.
        if ((dirtyFlags & 0x26L) != 0) {
            enabledValue = ViewDataBinding.safeUnbox(Enabled);
            if (enabledValue) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            loadingValue = ViewDataBinding.safeUnbox(Loading);
        }
        // Mask 0x38 covers environment, selected or all. A null environment counts as not
        // predefined; bit 0x80 marks predefined and 0x40 any other kind.
        if ((dirtyFlags & 0x38L) != 0) {
            environmentPredefined = Environment == EnvironmentType.PREDEFINED;
            if (environmentPredefined) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        // Mask 0x31 covers item, selected or all. Bits 0x2200 (selected) or 0x1100 (not selected)
        // decide which item colors are fetched further down, and 0x8000/0x4000 or 0x20000/0x10000
        // pair the selection with the environment kind.
        if ((dirtyFlags & 0x31L) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(Selected);
            if (selectedValue) {
                dirtyFlags |= 0x2200L;
            }
            else {
                dirtyFlags |= 0x1100L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // Needed when only enabled changed. With bits 0x2 the loading block (mask 0x24) was
        // skipped, yet the start icon needs loading once enabled is true.
        if ((dirtyFlags & 0x800L) != 0) {
            loadingValue = ViewDataBinding.safeUnbox(Loading);
        }
        // One of these bits is set whenever the environment block ran. Selection is re-read
        // because with only environment changed (0x8) the 0x31 block was skipped and selectedValue
        // would still be false.
        if ((dirtyFlags & 0xc0L) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(Selected);
            if ((dirtyFlags & 0x31L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x2200L;
                }
                else {
                    dirtyFlags |= 0x1100L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // Only the drawable for the flagged environment kind is loaded. For example,
                // PREDEFINED with selected true gives the predefined selected drawable.
                predefinedCloseDrawable = AppCompatResources.getDrawable(this.iconClose.getContext(), selectedValue ? DrawableIds.predefinedEnvironmentSelected : DrawableIds.predefinedEnvironmentUnselected);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                otherCloseDrawable = AppCompatResources.getDrawable(this.iconClose.getContext(), selectedValue ? DrawableIds.environmentSelected : DrawableIds.environmentUnselected);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            iconCloseDrawable = environmentPredefined ? predefinedCloseDrawable : otherCloseDrawable;
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // the start icon is shown only while enabled and loading
            iconStartVisible = enabledValue ? loadingValue : false;
        }
        // These re-reads exist because the item colors at the top are fetched only under mask
        // 0x21. Trace setSelected(true) alone: bits 0x10 skip that block and set 0x2200, so the
        // dialog title and highlight colors are read here for valueText and the close-icon tint.
        if ((dirtyFlags & 0x3300L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0 && ListItem != null) {
                listItemDialogTitleColor = ListItem.getDialogTitleColor();
            }
            if ((dirtyFlags & 0x200L) != 0 && ListItem != null) {
                listItemHighlightColor = ListItem.getHighlightColor();
            }
            if ((dirtyFlags & 0x1100L) != 0 && ListItem != null) {
                listItemPrimaryTextColor = ListItem.getPrimaryTextColor();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Example: with selected false, both the value text and the close-icon tint use the
            // primary text color.
            valueTextColor = selectedValue ? listItemDialogTitleColor : listItemPrimaryTextColor;
            iconCloseTint = selectedValue ? listItemHighlightColor : listItemPrimaryTextColor;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(listItemDividerColor));
            ThemeBindingAdapters.bindImageTheme(this.iconStart, ListItem);
            ViewBindingHelper.setTint(this.iconEnd, listItemSecondaryIconColor);
            this.titleText.setTextColor(listItemPrimaryTextColor);
            this.subtitleText.setTextColor(listItemPrimaryTextColor);
            this.hintText.setTextColor(listItemHighlightColor);
            // Tint lists are applied only when built for API 21 or higher; below that, the icon,
            // progress bar and hint keep their existing tints.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconStart.setImageTintList(Converters.convertColorToColorStateList(listItemIconTintColor));
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(listItemIconTintColor));
                this.hintText.setBackgroundTintList(Converters.convertColorToColorStateList(listItemHighlightBackgroundColor));
            }
        }
        // bodyPanel follows loading, where a null value counts as false.
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingHelper.setVisible(this.bodyPanel, loadingValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingHelper.setVisible(this.separator, selectedValue);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            ViewBindingHelper.setVisible(this.iconStart, iconStartVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconClose, iconCloseDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingHelper.setTint(this.iconClose, iconCloseTint);
            this.valueText.setTextColor(valueTextColor);
        }
    }
}
