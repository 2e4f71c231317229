/*
 * Binds a section header from a ThemeColors style, an AlpSectionModel and a disabled flag. Each
 * setter sets its own dirty bit (0x1 style, 0x2 section model, 0x4 disabled, 0x8 everything) and
 * requests a rebind. executeBindings then adds derived bits for empty or not and disabled or not,
 * and uses them to decide what to read. titleView gets the model's title, is visible only when the
 * section has content and its header is not hidden, and is faded when disabled. subtitleView is
 * visible only for an empty section that is not disabled.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ThemeColors;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

public class SectionDetailBinding extends ChartSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // sectionList has no bound expression and is found by id into slot 3 of the 4-slot
        // bindings array.
        sViewsWithIds.put(ViewIds.sectionList, 3);
    }

    public SectionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits inside every mask tested below (0x9, 0xa, 0xc, 0xe), so the first pass
                // applies every binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 189, 163 and 132 go to setStyle, setSectionModel and setDisabled. Any other id
        // returns false.
        if (189 == variableId) {
            setStyle((ThemeColors) variable);
        }
        else if (163 == variableId) {
            setSectionModel((com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel) variable);
        }
        else if (132 == variableId) {
            setDisabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(ThemeColors Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setSectionModel(com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel SectionModel) {
        this.mSectionModel = SectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setDisabled(java.lang.Boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            // Sets bit 0x4, which affects the title alpha and the empty-state view but not the
            // title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors style = mStyle;
        AlpSectionModel sectionModel = mSectionModel;
        java.lang.Boolean disabled = mDisabled;
        boolean titleViewVisible = false;
        int styleGetTextSecondary;
        int styleGetSectionText;

        // Colors are read when the style or everything is dirty. A null style sets both text
        // colors to 0.
        if ((dirtyFlags & 0x9L) != 0L && style != null) {
            // read style.textSecondary
            styleGetTextSecondary = style.getTextSecondary();
            // read style.sectionText
            styleGetSectionText = style.getSectionText();
        } else {
            styleGetSectionText = 0;
            styleGetTextSecondary = 0;
        }
        // 0xe covers the model, disabled and everything: the empty-state view depends on both
        // emptiness and disabled, so a change to either one needs isEmpty.
        long sectionModelFlags = dirtyFlags & 0xeL;
        java.lang.String sectionModelGetTitle = null;
        boolean sectionModelIsEmpty;
        boolean sectionModelHasContent;
        if (sectionModelFlags != 0L) {
            if (sectionModel != null) {
                // read sectionModel.isEmpty()
                sectionModelIsEmpty = sectionModel.isEmpty();
            } else {
                // A null model counts as not empty. It therefore takes the content path, with a
                // null title, the header not hidden and titleView visible.
                sectionModelIsEmpty = false;
            }
            if (sectionModelFlags != 0L) {
                if (sectionModelIsEmpty) {
                    // 0x80 marks an empty section and 0x40 one with content.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            long titleFlags = dirtyFlags & 0xaL;
            if (titleFlags != 0L) {
                sectionModelHasContent = !sectionModelIsEmpty;
                if (titleFlags != 0L) {
                    if (!sectionModelIsEmpty) {
                        // 0x200 (content) enables the hideHeader check below. 0x100 marks the
                        // empty case.
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                sectionModelHasContent = false;
            }
            // The title is read only when the model or everything is dirty, so a change to
            // disabled alone leaves the text untouched.
            if ((dirtyFlags & 0xaL) != 0L && sectionModel != null) {
                // read sectionModel.getTitle()
                sectionModelGetTitle = sectionModel.getTitle();
            }
        } else {
            sectionModelIsEmpty = false;
            sectionModelHasContent = false;
        }
        long disabledFlags = dirtyFlags & 0xcL;
        float disabledAlpha;
        if (disabledFlags != 0L) {
            // read ViewDataBinding.safeUnbox(disabled)
            boolean safeUnboxDisabled = ViewDataBinding.safeUnbox(disabled);
            if (disabledFlags != 0L) {
                if (safeUnboxDisabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Disabled fades the title to 0.4 alpha, otherwise 1.0. A null disabled unboxes to
            // false and gives 1.0.
            disabledAlpha = safeUnboxDisabled ? 0.4F : 1.0F;
        } else {
            disabledAlpha = 0.0F;
        }
        // the header is shown only when the section has content and is not hidden
        boolean headerShown = (0x200L & dirtyFlags) != 0L ? !(sectionModel != null ? sectionModel.getHideHeader() : false) : false;
        boolean emptyViewVisible;
        if ((dirtyFlags & 0x80L) != 0L) {
            // disabled is unboxed again here because 0x80 can be set when only the model changed,
            // in which case the block above did not run.
            boolean safeUnboxDisabled = ViewDataBinding.safeUnbox(disabled);
            if ((dirtyFlags & 0xcL) != 0L) {
                if (safeUnboxDisabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            emptyViewVisible = !safeUnboxDisabled;
        } else {
            emptyViewVisible = false;
        }
        long emptyFlags = 0xeL & dirtyFlags;
        // Forced to false unless the section is empty and emptiness was just evaluated. For
        // example, isEmpty true with disabled FALSE shows subtitleView, and with disabled TRUE
        // hides it.
        if (emptyFlags == 0L || !sectionModelIsEmpty) {
            emptyViewVisible = false;
        }
        long contentFlags = dirtyFlags & 0xaL;
        if (contentFlags != 0L && sectionModelHasContent) {
            titleViewVisible = headerShown;
        }
        if ((0x9L & dirtyFlags) != 0L) {
            this.subtitleView.setTextColor(styleGetSectionText);
            this.titleView.setTextColor(styleGetTextSecondary);
        }
        if (emptyFlags != 0L) {
            // Updated whenever the model, disabled or everything is dirty, because its visibility
            // depends on both.
            ViewBindingHelper.setVisible(this.subtitleView, emptyViewVisible);
        }
        // View.setAlpha exists from API 11, and the check keeps the call off earlier platforms.
        if ((dirtyFlags & 0xcL) != 0L && getBuildSdkInt() >= 11) {
            this.titleView.setAlpha(disabledAlpha);
        }
        if (contentFlags != 0L) {
            // Text and visibility are set together. A model with content and hideHeader true keeps
            // its title text but hides the view.
            TextViewBindingAdapter.setText(this.titleView, sectionModelGetTitle);
            ViewBindingHelper.setVisible(this.titleView, titleViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
