/*
 * Binds a section to a card whose title shows the section label and whose card and list share one
 * background color. Three variables are bound: the section, a ThemeColors LiveData and a Boolean
 * toggle LiveData. Each setter sets a bit in mDirtyFlags and requests a rebind, and both LiveData
 * are registered so that value changes dirty the binding through onFieldChange. executeBindings
 * picks the style's enabled or disabled background color by the toggle value, and colors the title
 * with the style's secondary text color.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

public class SectionCardBinding extends SectionBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 state, 2 toggle, 4 section, 8 full rebind. 0x10 and 0x20 are set only on the local
     * copy in executeBindings, to mark the toggle branch.
     */
    private long mDirtyFlags;

    public SectionCardBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 4 gives slot 0 the root layout, slot 1 the title, slot 2 the card and slot 3
        // the recycler, as the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SectionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (CardView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[0]);
        mDirtyFlags = -1;
        cardView.setTag(null);
        recyclerView.setTag(null);
        titleView.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Locals
        Section localSection = this.section;
        LiveData<ThemeColors> localState = this.state;
        LiveData<Boolean> localToggle = this.toggle;
        Boolean toggleValueBoxed = null;
        boolean toggleActive = false;
        String sectionLabel = null;
        ThemeColors style = null;
        int emptyTextColor = 0;
        int cardDefaultColor = 0;
        int cardActiveColor = 0;

        // Section label
        if ((dirtyFlags & 0xcL) != 0) {
            // A null section leaves the title text null.
            if (localSection != null) {
                sectionLabel = localSection.getLabel();
            }
        }

        // Title text color
        if ((dirtyFlags & 0x9L) != 0) {
            // A null LiveData or a null style leaves the title color at 0.
            if (localState != null) {
                style = localState.getValue();
            }
            if (style != null) {
                emptyTextColor = style.getSecondaryTextColor();
            }
        }

        // Toggle + card color
        if ((dirtyFlags & 0xbL) != 0) {
            if (localToggle != null) {
                toggleValueBoxed = localToggle.getValue();
            }
            // safeUnbox turns a null toggle value into false, so a missing toggle selects the
            // disabled background color.
            toggleActive = safeUnbox(toggleValueBoxed);

            if ((dirtyFlags & 0xbL) != 0) {
                if (toggleActive) {
                    dirtyFlags |= 0x20L; // active
                } else {
                    dirtyFlags |= 0x10L; // default
                }
            }
        }

        // Background colors from the style
        if ((dirtyFlags & 0x30L) != 0) {
            // The style is re-read because this branch also runs after a toggle-only change, when
            // the title-color block above skipped loading it.
            if (localState != null) {
                style = localState.getValue();
            }
            if (((dirtyFlags & 0x20L) != 0) && (style != null)) {
                cardActiveColor = style.getEnabledBackgroundColor();
            }
            if (((dirtyFlags & 0x10L) != 0) && (style != null)) {
                cardDefaultColor = style.getDisabledBackgroundColor();
            }
        }

        // Example: a true toggle with a non-null style gives cardBackground the value of
        // getEnabledBackgroundColor(); with a null style, cardBackground stays 0.
        int cardBackground = 0;
        if ((dirtyFlags & 0xbL) != 0) {
            if (toggleActive) {
                cardBackground = cardActiveColor;
            } else {
                cardBackground = cardDefaultColor;
            }
        }

        // Apply UI
        if ((dirtyFlags & 0xbL) != 0) {
            // The card and its RecyclerView receive drawables of the same color, so both show one
            // background.
            ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(cardBackground));
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(cardBackground));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, sectionLabel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleView.setTextColor(emptyTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in masks 0xc, 0x9 and 0xb, so a full rebind refreshes the label, the title
            // color and both backgrounds.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the ThemeColors LiveData from setState, and id 1 is the Boolean LiveData from
        // setToggle.
        switch (localFieldId) {
            case 0:
                return this.onValueChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return this.onBooleanChanged((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onValueChanged(LiveData<ThemeColors> liveData, int fieldId) {
        synchronized (this) {
            // Only fieldId 0, a whole-object change, marks the binding dirty.
            if (fieldId != 0) {
                return false;
            }
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onBooleanChanged(LiveData<Boolean> liveData, int fieldId) {
        synchronized (this) {
            if (fieldId != 0) {
                return false;
            }
            mDirtyFlags |= 2;
        }
        return true;
    }

    // Setters
    @Override
    public void setSection(Section section) {
        this.section = section;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setToggle(LiveData<Boolean> toggle) {
        // Registration comes first, so the previous LiveData stops dirtying this binding and the
        // new one starts.
        updateLiveDataRegistration(1, toggle);
        this.toggle = toggle;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setState(LiveData<ThemeColors> state) {
        updateLiveDataRegistration(0, state);
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        // The ids mirror the notifyPropertyChanged ids of the setters; an unknown id returns
        // false.
        switch (variable) {
            case 162:
                setSection((Section) value);
                return true;
            case 71:
                setToggle((LiveData<Boolean>) value);
                return true;
            case 189:
                setState((LiveData<ThemeColors>) value);
                return true;
            default:
                return false;
        }
    }
}
