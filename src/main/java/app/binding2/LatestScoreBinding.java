/*
 * Concrete binding for a latest-score card that shows either the score views or an error view,
 * depending on the model's error flag, and colours them from ThemeColors. setScore and
 * setViewModel store plain values, set a dirty bit and request a rebind; nothing is observed, so
 * changes inside a model appear only after a setter or invalidateAll runs again. executeBindings
 * derives an error or ok scratch bit and applies visibility, theme colours and the delta colour in
 * separate masked groups.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.ui.util.ViewBindingHelper;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel;

public class LatestScoreBinding extends ScoreBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The score label and caption have no binding tags and are found by id into slots 8 and 9 of
     * the ten-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.ViewIds.scoreLabelView, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.scoreCaptionView, 9);
    }

    // views
    private final ConstraintLayout rootLayout;

    private final LinearLayout scoreLayout;

    private final TableLayout tableLayout;

    /**
     * Bit 1 is the score, 2 the colours and 4 a full rebind; 8 means no error and 0x10 means
     * error, both set during executeBindings.
     */
    private long dirtyFlags = -1L;

    public LatestScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LatestScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // The local field count is 0 because there are no observable variables, so onFieldChange
        // never has a field to report.
        super(bindingComponent, root, 0,
                (TextView) bindingViews[8],
                (TextView) bindingViews[1],
                (TextView) bindingViews[3],
                (TextView) bindingViews[7],
                (TextView) bindingViews[9],
                (TextView) bindingViews[2],
                (TextView) bindingViews[4]);

        this.errorView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);

        this.scoreLayout = (LinearLayout) bindingViews[5];
        this.scoreLayout.setTag(null);

        this.tableLayout = (TableLayout) bindingViews[6];
        this.tableLayout.setTag(null);

        this.valueView.setTag(null);
        this.deltaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int tableBackgroundColor = 0;
        int titleTextColor = 0;
        boolean error = false;
        boolean ok = false;
        LatestScoreModel model = this.score;
        int errorTextColor = 0;
        int textColor = 0;
        ThemeColors colors = this.viewModel;

        // Mask 7 covers every input, so the error flag is recomputed on any change; a null model
        // counts as not in error.
        if ((dirty & 7L) != 0L) {
            error = model != null ? model.isError() : false;

            if ((dirty & 7L) != 0L) {
                if (error) {
                    dirty |= 0x10L;
                } else {
                    dirty |= 8L;
                }
            }

            // Mask 5 (score or full rebind) is needed here because only the visibility group uses
            // ok.
            if ((dirty & 5L) != 0L) {
                ok = !error;
            }
        }

        // Mask 6 covers colours and full rebind; a null colors object leaves every colour at 0.
        if ((dirty & 6L) != 0L && colors != null) {
            tableBackgroundColor = colors.getDialogBackgroundColor();
            titleTextColor = colors.getDialogTitleColor();
            errorTextColor = colors.getAccentColor();
        }

        // When only the score changed (dirty 1 plus 8 or 0x10), the block above is skipped, so
        // this reads just the colour the delta needs, for example the accent colour for an error.
        if ((dirty & 0x18L) != 0L) {
            if ((dirty & 8L) != 0L && colors != null) {
                titleTextColor = colors.getDialogTitleColor();
            }

            if ((dirty & 0x10L) != 0L && colors != null) {
                errorTextColor = colors.getAccentColor();
            }
        }

        // The delta is drawn in the accent colour on error and in the dialog title colour
        // otherwise.
        if ((dirty & 7L) != 0L) {
            textColor = error ? errorTextColor : titleTextColor;
        }

        // Error and ok are opposites, so exactly one of the error view and the score views is
        // visible.
        if ((dirty & 5L) != 0L) {
            ViewBindingHelper.setVisibility(titleView, ok);
            ViewBindingHelper.setVisibility(errorView, error);
            ViewBindingHelper.setVisibility(scoreLayout, ok);
            ViewBindingHelper.setVisibility(valueView, ok);
        }

        if ((dirty & 6L) != 0L) {
            errorView.setTextColor(errorTextColor);
            titleView.setTextColor(titleTextColor);
            subtitleView.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.tableLayout, Converters.convertColorToDrawable(tableBackgroundColor));
            valueView.setTextColor(titleTextColor);
        }

        if ((dirty & 7L) != 0L) {
            this.deltaView.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside masks 5, 6 and 7, so it rebinds all groups.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    /**
     * No observables are registered, so there is never a field change to act on.
     */
    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldChangeId) {
        return false;
    }

    @Override
    public void setScore(LatestScoreModel score) {
        this.score = score;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ThemeColors colors) {
        this.viewModel = colors;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Handles the score and colour variable ids; any other id returns false.
        if (135 == variableId) {
            this.setScore((LatestScoreModel) value);
            return true;
        } else if (189 == variableId) {
            this.setViewModel((ThemeColors) value);
            return true;
        }

        return false;
    }
}
