/*
 * Binds an item section: a theme, a show-all flag and an AlpItemSectionModel are pushed into a
 * title text, a list, an icon and an included title binding. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views whose masks match. The included binding gets its theme, section,
 * label and flag from here and is executed in the same pass, and lifecycle owner and invalidation
 * are forwarded to it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.lang.R;

public class AlpItemSectionBinding extends BaseSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is one include entry at layout slot 0: the included title layout fills binding
        // slot 4, and the 7 slots match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_alp_title_see_all"},
            new int[] {4},
            new int[] {LayoutIds.layout_alp_title_see_all});
        // Views known only by id get fixed slots: the list container goes to 5 and the offline
        // view to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.list_container, 5);
        sViewsWithIds.put(ViewIds.offline_cloud_view, 6);
    }
    // dirty bits: 0x1 included title, 0x2 theme, 0x4 showAll, 0x8 section, 0x10 full rebind;
    // 0x20..0x100 are derived from whether the section is empty
    private long mDirtyFlags = -1L;

    public AlpItemSectionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns one object per slot, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlpItemSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the slot onFieldChange uses for the included title
        // binding; the casts follow slots 0, 6, 3, 5, 1, 2 and 4.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (AlpSectionBinding) bindings[4]
            );
        // The tags that let mapBindings find these views are cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.listView.setTag(null);
        this.iconView.setTag(null);
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.incTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x10, which each
                // mask below contains directly or through the derived bits, so the next pass
                // recomputes every view.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, since its values are only pushed when this binding's
        // masks match.
        incTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variables are matched by id; an unlisted id returns false, and a value of the wrong type
        // fails at the cast.
        if (189 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (132 == variableId) {
            setShowAll((java.lang.Boolean) variable);
        }
        else if (106 == variableId) {
            setSection((com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        // Each setter keeps the same order: store the value, mark its bit under the lock, announce
        // the property id, then request a rebind; 0x2 selects the title color and the include's
        // theme.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setShowAll(@Nullable java.lang.Boolean ShowAll) {
        // Bit 0x4 drives the icon visibility and the include's flag, and, through the 0x1c mask,
        // the title and list visibility.
        this.mShowAll = ShowAll;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel Section) {
        // Bit 0x8 drives the title and list visibility, the list's content description and the
        // include's section and label.
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This is forwarded so the included binding shares this binding's lifecycle owner.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title binding, is handled; any other field reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((AlpSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedChanged(AlpSectionBinding Included, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the include with bit 0x1, and returning true makes the base class
            // request a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The bits are copied and reset under the lock, so a setter that runs during this pass
            // marks its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = mTheme;
        java.lang.Boolean showAll = mShowAll;
        com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel section = mSection;
        int themeSectionTitleColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowAll = false;
        boolean sectionIsEmptyBoolean = false;
        boolean sectionIsNotEmpty = false;
        boolean showAllIsOff = false;
        boolean titleViewVisible = false;
        boolean listViewVisible = false;
        java.lang.String sectionTitle = null;
        java.lang.String listViewContentDescription = null;

        // Mask 0x12 means theme or full rebind; with no theme the color stays 0 and is still
        // written.
        if ((dirtyFlags & 0x12L) != 0) {
                if (theme != null) {
                    themeSectionTitleColor = theme.getSectionTitleColor();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset showAll hides the icon.
                androidxDatabindingViewDataBindingSafeUnboxShowAll = androidx.databinding.ViewDataBinding.safeUnbox(showAll);
        }
        // Mask 0x1c means showAll, section or full rebind. A null section counts as not empty.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (section != null) {
                    sectionIsEmptyBoolean = section.isEmpty();
                }

            // Derived bits go into the local copy only: 0x40 empty or 0x20 not, then 0x100
            // non-empty or 0x80 not; one bit of each pair is set whenever this block runs.
            if((dirtyFlags & 0x1cL) != 0) {
                if(sectionIsEmptyBoolean) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            sectionIsNotEmpty = !(sectionIsEmptyBoolean);
            if((dirtyFlags & 0x1cL) != 0) {
                if(sectionIsNotEmpty) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Mask 0x18 means section or full rebind; with a null section the title handed to the
            // string resource stays null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (section != null) {
                        sectionTitle = section.getTitle();
                    }

                    listViewContentDescription = listView.getResources().getString(R.string.common_quantity_param_items, sectionTitle);
            }
        }
        // The block above always sets 0x40 or 0x100, so showAllIsOff is computed whenever
        // visibility is.
        if ((dirtyFlags & 0x140L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxShowAll = androidx.databinding.ViewDataBinding.safeUnbox(showAll);
            showAllIsOff = !(androidxDatabindingViewDataBindingSafeUnboxShowAll);
        }
        // Example: a section with items and showAll null gives sectionIsNotEmpty true, safeUnbox
        // false and showAllIsOff true, so the list is shown and the title gone; setting showAll to
        // true then hides both.
        if ((dirtyFlags & 0x1cL) != 0) {
            // the title shows only for an empty section, the list only for a filled one, both hidden while showing all
            titleViewVisible = sectionIsEmptyBoolean ? showAllIsOff : false;
            listViewVisible = sectionIsNotEmpty ? showAllIsOff : false;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The title color and the include's theme are applied together under the theme mask.
            this.titleView.setTextColor(themeSectionTitleColor);
            this.incTitle.setItem(theme);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingHelper.setVisibleOrGone(this.titleView, titleViewVisible);
            ViewBindingHelper.setVisibleOrGone(this.listView, listViewVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.listView.setContentDescription(listViewContentDescription);
            }
            // The section and its title reach the include under the same mask as the list
            // description, so header label and description always come from one section.
            this.incTitle.setSection(section);
            this.incTitle.setLabel(sectionTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The icon follows the unboxed flag, while the include receives the raw Boolean, null
            // included.
            ViewBindingHelper.setVisibleOrGone(this.iconView, androidxDatabindingViewDataBindingSafeUnboxShowAll);
            this.incTitle.setFlag(showAll);
        }
        // The include runs after its setters above, so it renders the new theme, section and flag
        // in this same pass.
        executeBindingsOn(incTitle);
    }
}
