/*
 * Binds a section header's title and subtitle views to four variables: a ThemeColors, a Boolean
 * flag, an AlpItemSectionModel and a label string. Each setter ORs in its own bit (item 0x1, flag
 * 0x2, section 0x4, label 0x8), and invalidateAll sets 0x10. executeBindings tests each group
 * against its own bit plus 0x10, so a full invalidation refreshes everything while one setter
 * refreshes only its own views. None of the variables is observed, so a change inside one needs
 * its setter called again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class LayoutAlpTitleSeeAllBinding extends AlpSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final @NonNull ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public LayoutAlpTitleSeeAllBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutAlpTitleSeeAllBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[2],
        (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x10 alone is enough, because it is part of every mask in executeBindings and
        // is the only bit that triggers setHeading.
        dirtyFlags = 0x10L;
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
    if (189 == variableId) {
      setItem((ThemeColors) variable);
    }
    else if (132 == variableId) {
      setFlag((Boolean) variable);
    }
    else if (106 == variableId) {
      setSection((AlpItemSectionModel) variable);
    }
    else if (192 == variableId) {
      setLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ThemeColors Item) {
    this.item = Item;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setFlag(@Nullable Boolean Flag) {
    this.flag = Flag;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  public void setSection(@Nullable AlpItemSectionModel Section) {
    this.section = Section;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.label = Label;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(192);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ThemeColors item = this.item;
    Boolean flag = this.flag;
    AlpItemSectionModel section = this.section;
    String label = this.label;
    boolean sectionIsSeeAllVisibleSectionGetHideHeaderNot = false;
    int itemGetDialogTitleColor;
    int itemGetPositiveButtonTextColor;
    // Colors are read only when the item or a full invalidation is pending and the item is
    // non-null. Otherwise both stay 0 and are never written, because the write below uses the same
    // 0x11 mask.
    if ((dirtyFlags & 0x11L) != 0 && item != null) {
        itemGetDialogTitleColor = item.getDialogTitleColor();
        itemGetPositiveButtonTextColor = item.getPositiveButtonTextColor();
    } else {
        itemGetPositiveButtonTextColor = 0;
        itemGetDialogTitleColor = 0;
    }
    long flagDirty = dirtyFlags & 0x12L;
    float titleAlpha;
    float subtitleAlpha;
    if (flagDirty != 0) {
        // safeUnbox turns a null flag into false.
        boolean flagBooleanValue = ViewDataBinding.safeUnbox(flag);
        if (flagDirty != 0) {
            dirtyFlags |= flagBooleanValue ? 0x140L : 0xA0L;
        }
        titleAlpha = 1.0f;
        // Example: flag true gives title alpha 0.3 and subtitle alpha 0.4, while false or null
        // gives 1.0 for both.
        subtitleAlpha = flagBooleanValue ? 0.4f : 1.0f;
        if (flagBooleanValue) {
            titleAlpha = 0.3f;
        }
    } else {
        subtitleAlpha = 0.0f;
        titleAlpha = 0.0f;
    }
    long sectionDirty = dirtyFlags & 0x14L;
    boolean sectionIsSeeAllVisible;
    boolean sectionGetHideHeaderNot;
    if (sectionDirty != 0) {
        boolean sectionGetHideHeader;
        // A null section counts as neither see-all-visible nor hidden, so the subtitle is shown
        // and the title is hidden.
        if (section != null) {
            sectionIsSeeAllVisible = section.isSeeAllVisible();
            sectionGetHideHeader = section.getHideHeader();
        } else {
            sectionIsSeeAllVisible = false;
            sectionGetHideHeader = false;
        }
        if (sectionDirty != 0) {
            dirtyFlags |= sectionIsSeeAllVisible ? 0x400L : 0x200L;
        }
        sectionGetHideHeaderNot = !sectionGetHideHeader;
    } else {
        sectionIsSeeAllVisible = false;
        sectionGetHideHeaderNot = false;
    }
    long labelDirty = dirtyFlags & 0x18L;
    long sectionBindDirty = dirtyFlags & 0x14L;
    // the "see all" view is shown only when the header is shown as well
    if (sectionBindDirty != 0 && sectionIsSeeAllVisible) {
        sectionIsSeeAllVisibleSectionGetHideHeaderNot = sectionGetHideHeaderNot;
    }
    // setAlpha needs API 11, hence the check on the build level.
    if ((dirtyFlags & 0x12L) != 0 && getBuildSdkInt() >= 11) {
        this.titleView.setAlpha(titleAlpha);
        this.subtitleView.setAlpha(subtitleAlpha);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // The title takes the positive button text color and the subtitle takes the dialog title
        // color.
        this.titleView.setTextColor(itemGetPositiveButtonTextColor);
        this.subtitleView.setTextColor(itemGetDialogTitleColor);
    }
    if (sectionBindDirty != 0) {
        // Example: see-all visible with the header not hidden shows both views. hideHeader true
        // hides both views whatever see-all says. See-all false with the header not hidden shows
        // only the subtitle.
        ViewBindingHelper.setVisible(this.titleView, sectionIsSeeAllVisibleSectionGetHideHeaderNot);
        ViewBindingHelper.setVisible(this.subtitleView, sectionGetHideHeaderNot);
    }
    if (labelDirty != 0) {
        // Only the subtitle carries the label text, and a null label is passed through unchanged.
        TextViewBindingAdapter.setText(this.subtitleView, label);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only for bit 0x10, so the subtitle is marked as a heading on the first pass and on
        // each invalidateAll, not on ordinary setter calls.
        ViewBindingHelper.setHeading(this.subtitleView, true);
    }
  }
}
