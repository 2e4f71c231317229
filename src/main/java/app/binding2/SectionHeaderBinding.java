/*
 * Binds a collapsible section header. Theme colors style the two texts, the section decides
 * between showing its list or the title view and supplies the header text, and the expanded flag
 * toggles the icon, the subtitle alpha and list visibility. Setters mark 0x1 (colors), 0x2
 * (section) and 0x4 (expanded), and invalidateAll marks 0x8. executeBindings derives conditions in
 * a fixed order and records each outcome as a branch bit that later steps test: headerVisible
 * reads 0x200, and listVisible reads 0x80 or 0x800, which are set earlier in the same pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.lang.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

import app.model.ThemeColors;
import app.ui.util.BindingAdapters;

public class SectionHeaderBinding extends AlpSectionBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Low bits mark changed variables, higher bits record which branch of each condition was taken
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SectionHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.title.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.list.setTag(null);
        this.subtitle.setTag(null);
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
        ThemeColors colors = mColors;
        AlpSectionModel section = mSection;
        Boolean expanded = mExpanded;

        int colorsTextColor;
        int colorsSubtextColor;
        // Colors are read on 0x1 or 0x8; when colors is null nothing is applied further down, so
        // the texts keep their previous colors.
        if ((dirtyFlags & 0x9L) != 0 && colors != null) {
            colorsTextColor = colors.getTextColor();
            colorsSubtextColor = colors.getSubtextColor();
        } else {
            colorsSubtextColor = 0;
            colorsTextColor = 0;
        }

        long sectionFlags = dirtyFlags & 0xeL;
        String itemTitle = null;
        boolean sectionEmpty;
        boolean sectionNotEmpty;
        String stringFormatItemTitle;
        // Section-dependent steps run for section, expanded or full-invalidate changes; a null
        // section counts as non-empty.
        if (sectionFlags != 0) {
            if (section != null) {
                sectionEmpty = section.isEmpty();
            } else {
                sectionEmpty = false;
            }
            if (sectionFlags != 0) {
                // 0x80 marks an empty section and 0x40 a non-empty one.
                dirtyFlags |= sectionEmpty ? 0x80L : 0x40L;
            }
            sectionNotEmpty = !sectionEmpty;
            // For title-related changes (0xa), 0x200 marks a non-empty section and enables the
            // hide-header check below, while 0x100 marks an empty one.
            if ((dirtyFlags & 0xaL) != 0) {
                if (!sectionEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // 0x800 (non-empty) or 0x400 (empty) is recorded for every section-dependent
                // change, and 0x800 feeds the list-visibility step.
                dirtyFlags |= !sectionEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (section != null) {
                    itemTitle = section.getTitle();
                }
                // The list's content description is the common_quantity_param_items string
                // formatted with the section title.
                stringFormatItemTitle = this.list.getResources().getString(R.string.common_quantity_param_items, itemTitle);
            } else {
                stringFormatItemTitle = null;
                itemTitle = null;
            }
        } else {
            stringFormatItemTitle = null;
            itemTitle = null;
            sectionNotEmpty = false;
            sectionEmpty = false;
        }

        long expandedFlags = dirtyFlags & 0xcL;
        boolean expandedValue;
        float subtitleAlpha;
        if (expandedFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset expanded state behaves as
            // collapsed.
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            if (expandedFlags != 0) {
                if (expandedValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Collapsed keeps the subtitle fully opaque, and expanded dims it to 0.4.
            subtitleAlpha = expandedValue ? 0.4f : 1.0f;
        } else {
            subtitleAlpha = 0.0f;
            expandedValue = false;
        }

        // The header counts as visible only for a non-empty section whose getHideHeader is false;
        // a null section that reached bit 0x200 counts as not hidden.
        boolean headerVisible = (dirtyFlags & 0x200L) != 0 ? !(section != null ? section.getHideHeader() : false) : false;

        boolean listVisible;
        // listVisible starts as "not expanded" whenever either emptiness branch bit (0x80 or
        // 0x800) was set in this pass.
        if ((dirtyFlags & 0x880L) != 0) {
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0xcL) != 0) {
                if (expandedValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            listVisible = !expandedValue;
        } else {
            listVisible = false;
        }

        long visibilityFlags = dirtyFlags & 0xeL;
        boolean emptyTextVisible;
        if (visibilityFlags != 0) {
            // Emptiness splits the collapsed state: an empty section shows the title view and
            // hides the list, a non-empty one shows the list and hides the title view, and
            // expanded hides both.
            emptyTextVisible = sectionEmpty ? listVisible : false;
            if (!sectionNotEmpty) {
                listVisible = false;
            }
        } else {
            listVisible = false;
            emptyTextVisible = false;
        }

        long titleFlags = dirtyFlags & 0xaL;
        // The subtitle is shown only for a non-empty section with a visible header.
        boolean subtitleVisible = titleFlags != 0 ? sectionNotEmpty ? headerVisible : false : false;

        // For example, after invalidateAll with a non-empty section, a null expanded value and
        // hideHeader false, bits 0x40, 0x200, 0x800 and 0x10 are added: the list and subtitle are
        // visible, the title view and icon are hidden, and the subtitle alpha is 1.0.
        if ((dirtyFlags & 0x9L) != 0 && colors != null) {
            this.title.setTextColor(colorsSubtextColor);
            this.subtitle.setTextColor(colorsTextColor);
        }
        if (visibilityFlags != 0) {
            BindingAdapters.setVisible(this.title, emptyTextVisible);
            BindingAdapters.setVisible(this.list, listVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setVisible(this.icon, expandedValue);
            // Alpha is set only from API 11 and the content description only from API 4; older
            // devices skip these calls.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.subtitle.setAlpha(subtitleAlpha);
            }
        }
        if (titleFlags != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.list.setContentDescription(stringFormatItemTitle);
            }
            TextViewBindingAdapter.setText(this.subtitle, itemTitle);
            BindingAdapters.setVisible(this.subtitle, subtitleVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full invalidate, so it is applied once per invalidateAll rather
            // than on each variable change.
            BindingAdapters.setTextFlag(this.subtitle, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 189 routes to setColors, 163 to setSection and 132 to setExpanded; any other id returns
        // false.
        if (189 == variableId) {
            setColors((ThemeColors) variable);
        } else if (163 == variableId) {
            setSection((AlpSectionModel) variable);
        } else if (132 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setColors(@Nullable ThemeColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setSection(@Nullable AlpSectionModel Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
}
