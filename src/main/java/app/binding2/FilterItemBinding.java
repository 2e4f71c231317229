/*
 * Binds a search-suggestion row to three inputs: a LiveData of ThemeColors, an enabled flag and a
 * TermAutoCompleteItem. The theme LiveData is observed in local field slot 0, so its value changes
 * arrive through onFieldChange and set the theme bit, just as setTheme does; the other two setters
 * set their own bits. executeBindings works out the suggestion text, whether the item comes from
 * user history, and a trailing icon that is either the history icon or an enabled or disabled
 * icon. It then applies theme colors, text, visibility and the icon according to the dirty bits.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIdTableTwo;
import app.di.search.SuggestionType;
import app.di.search.TermAutoCompleteItem;
import app.ui.util.ViewBindingHelper;
import com.zennetec.sdk.DrawableRes;
import com.zennetec.sdk.mam.ui.views.TextView;

public class FilterItemBinding extends FilterItemBindingBase  {

    // Bits: 0x1 theme, 0x2 enabled, 0x4 suggestion, 0x8 full rebind.
    private long dirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIndexes = null;

    public FilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIndexes));
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root,
                       Object[] bindings) {
        // The 1 reserves one observed-field slot, which setTheme fills with the theme LiveData.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[4]
            , (AppCompatImageView) bindings[1]
            );

        this.root.setTag(null);
        this.background.setTag(null);
        this.leadingIcon.setTag(null);
        this.titleText.setTag(null);
        this.trailingIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; every mask in executeBindings includes 0x8.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException, and an unknown id returns false.
        if (172 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (105 == variableId) {
            setSuggestion((TermAutoCompleteItem) variable);
        }
        else if (189 == variableId) {
            setTheme((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        // Moves the slot-0 observer to the new LiveData, dropping the observer on any earlier one,
        // so later value changes reach onFieldChange.
        updateLiveDataRegistration(0, theme);

        this.theme = theme;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Null is allowed here; executeBindings unboxes it as false.
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setSuggestion(@Nullable TermAutoCompleteItem suggestion) {
        this.suggestion = suggestion;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and it holds the theme LiveData.
                return onCellChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onCellChanged(LiveData<ThemeColors> Cell, int fieldId) {
        // A change with field id 0 marks the theme dirty and returns true, so a rebind follows.
        // Any other id returns false.
        switch (fieldId) {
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
        int backgroundColor = 0;
        LiveData<ThemeColors> theme = this.theme;
        int rippleColor = 0;
        Boolean enabled = this.enabled;
        Drawable trailingIconDrawable = null;
        int dialogTitleColor = 0;
        TermAutoCompleteItem suggestion = this.suggestion;
        SuggestionType suggestionType = null;
        String suggestionTerm = null;
        int negativeButtonTextColor = 0;
        boolean safeUnboxEnabled = false;
        Drawable enabledStateDrawable = null;
        boolean isUserHistory = false;
        ThemeColors theme2 = null;

        // Copying and resetting under the lock keeps a setter that runs during a pass from being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 0xe means enabled, suggestion or full rebind. The history check runs for any of
        // them, but the term is read only under 0xc, because an enabled change alone does not
        // change the text.
        if((dirtyFlags & 0xeL) != 0) {
                if ((dirtyFlags & 0xcL) != 0 && suggestion != null) {
                    suggestionTerm = suggestion.getTerm();
                }
                if (suggestion != null) {
                    suggestionType = suggestion.getType();
                }
                // A null suggestion leaves suggestionType null, so the item counts as not from
                // user history.
                isUserHistory = suggestionType == SuggestionType.USER_HISTORY;
                if (isUserHistory) {
                    // Bits 0x80 and 0x40 are set only on this local copy during the pass, to
                    // choose which drawable branch runs below.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
        }
        // Mask 0x9 means theme or full rebind. A LiveData with no value yet leaves every color at
        // 0.
        if((dirtyFlags & 0x9L) != 0) {
                if (theme != null) {
                    theme2 = theme.getValue();
                }
                if (theme2 != null) {
                    backgroundColor = theme2.getBackgroundColor();
                    rippleColor = theme2.getRippleColor();
                    dialogTitleColor = theme2.getDialogTitleColor();
                    negativeButtonTextColor = theme2.getNegativeButtonTextColor();
                }
        }
        // Suggestions that are not from the user's history show an icon for the enabled state.
        if((dirtyFlags & 0x40L) != 0) {
                // A null enabled unboxes to false. For example, setEnabled(null) on a non-history
                // suggestion sets 0x2; that passes 0xe, sets 0x40, and picks the disabled icon as
                // the trailing drawable.
                safeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
                if (safeUnboxEnabled) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                enabledStateDrawable = safeUnboxEnabled
                        ? AppCompatResources.getDrawable(this.trailingIcon.getContext(), DrawableRes.enabledIcon)
                        : AppCompatResources.getDrawable(this.trailingIcon.getContext(), ResourceIdTableTwo.disabledIcon);
        }
        if((dirtyFlags & 0xeL) != 0) {
                // For history items the history icon takes the place of the enabled-state icon,
                // which is not loaded at all in that case.
                trailingIconDrawable = isUserHistory
                        ? AppCompatResources.getDrawable(this.trailingIcon.getContext(), ResourceIdTableTwo.historyIcon)
                        : enabledStateDrawable;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ThemeBindingAdapters.bindRippleForegroundColor(this.root, rippleColor);
            this.titleText.setTextColor(dialogTitleColor);
            ThemeBindingAdapters.bindRippleForegroundColor(this.leadingIcon, rippleColor);
            ViewBindingAdapter.setBackground(this.background, Converters.convertColorToDrawable(backgroundColor));
            // Image tint lists need API 21, so older builds keep their existing tints.
            if(getBuildSdkInt() >= 21) {
                this.leadingIcon.setImageTintList(Converters.convertColorToColorStateList(negativeButtonTextColor));
                this.trailingIcon.setImageTintList(Converters.convertColorToColorStateList(dialogTitleColor));
            }
        }
        // An enabled-only change skips this block, so the title and the leading icon's visibility
        // stay as last set, while the 0xe block below still updates the trailing icon.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, suggestionTerm);
            ViewBindingHelper.setVisible(this.leadingIcon, isUserHistory);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.trailingIcon, trailingIconDrawable);
        }
    }
}
