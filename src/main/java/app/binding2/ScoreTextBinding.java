/*
 * Binds a score row from a ThemeColors object and a ScoreReportModel: on error the primary text is
 * shown in the error color and the score text is hidden; otherwise only the score text is shown.
 * Neither input is observed, so views update only when a setter runs or the binding is
 * invalidated. Dirty bits 0x1 (theme), 0x2 (report) and 0x4 (full invalidation) drive the masks.
 * executeBindings adds 0x8 for the normal branch or 0x10 for the error branch, so the score label
 * reads only the color that branch needs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class ScoreTextBinding extends ScoreTextBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout has no field in the base class, so it is kept here for its tag to
     * be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ScoreTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScoreTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: both inputs are plain objects, so onFieldChange never has anything to
        // report.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.primaryText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreText.setTag(null);
        this.scoreLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every input mask in executeBindings (0x5, 0x6 and 0x7), so a full
                // invalidation rebinds all views.
                mDirtyFlags = 0x4L;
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
        // Id 189 sets the theme and 174 the score report; any other id returns false.
        if (189 == variableId) {
            setThemeColors((ThemeColors) variable);
        }
        else if (174 == variableId) {
            setScoreReport((com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColors(ThemeColors ThemeColors) {
        this.themeColors = ThemeColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setScoreReport(com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel ScoreReport) {
        this.mScoreReport = ScoreReport;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors themeColors = this.themeColors;
        com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel scoreReport = this.mScoreReport;
        int colorsDialogTitleColor = 0;
        boolean viewModelIsError = false;
        java.lang.String viewModelScoreText = null;
        boolean scoreTextVisible = false;
        int colorsErrorTextColor = 0;

        // 0x5 covers a theme change or a full invalidation; the error color is needed for the
        // primary text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (themeColors != null) {
                    // read themeColors.errorTextColor
                    colorsErrorTextColor = themeColors.getErrorTextColor();
                }
        }
        // 0x7 covers any input change. The label color depends on both the theme and the error
        // state, so a theme-only change also reads isError here.
        if ((dirtyFlags & 0x7L) != 0) {

                // The score text is read only when the report changed or everything was
                // invalidated, not on a theme-only change.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (scoreReport != null) {
                        // read scoreReport.scoreText
                        viewModelScoreText = scoreReport.getScoreText();
                    }
                }

                if (scoreReport != null) {
                    // read scoreReport.isError
                    viewModelIsError = scoreReport.isError();
                }
            // 0x10 marks the error branch and 0x8 the normal one; a null report counts as not in
            // error.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if ((dirtyFlags & 0x6L) != 0) {
                    // read scoreReport.isError ? false : true
                    scoreTextVisible = !viewModelIsError;
                }
        }
        // Only the color for the chosen branch is read: dialogTitleColor under 0x8 and
        // errorTextColor under 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

                if((dirtyFlags & 0x8L) != 0) {
                    if (themeColors != null) {
                        // read themeColors.dialogTitleColor
                        colorsDialogTitleColor = themeColors.getDialogTitleColor();
                    }
                }

                if((dirtyFlags & 0x10L) != 0) {
                    if (themeColors != null) {
                        // read themeColors.errorTextColor
                        colorsErrorTextColor = themeColors.getErrorTextColor();
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.primaryText.setTextColor(colorsErrorTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isError true gives the label errorTextColor, false gives dialogTitleColor,
            // and a null theme gives 0 either way.
            this.scoreLabel.setTextColor(viewModelIsError ? colorsErrorTextColor : colorsDialogTitleColor);
        }
        // 0x6 covers a report change or a full invalidation; setVisible gets opposite booleans, so
        // the primary text shows only on error and the score text only without error.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingHelper.setVisible(this.primaryText, viewModelIsError);
            ViewBindingHelper.setVisible(this.scoreText, scoreTextVisible);
            // A null report leaves the score visible with null text, since isError defaults to
            // false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, viewModelScoreText);
        }
    }
}
