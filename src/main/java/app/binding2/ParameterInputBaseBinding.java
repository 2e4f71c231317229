/*
 * Defines an abstract data-binding class for a report row. It holds six view references, already
 * resolved from the layout, and a bindable `ReportModel`. Subclasses implement `setReport` to
 * store the report and push its values into those views.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.ui.views.IconView;

public abstract class ParameterInputBaseBinding extends ViewDataBinding {

    public final IconView iconView;
    public final CardView cardView;
    public final AppCompatImageView imageView;
    public final TextView textView;
    public final LinearLayout contentLayout;
    public final RelativeLayout rootLayout;

    @Bindable
    protected ReportModel report;

    /**
     * Passes the binding component, root and observable local-field count to `ViewDataBinding`.
     * The view arguments arrive already resolved from the inflated layout, so they are only stored
     * here.
     */
    protected ParameterInputBaseBinding(Object bindingComponent, View root, int localFieldCount, IconView iconView, CardView cardView, AppCompatImageView imageView, TextView textView, LinearLayout contentLayout, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
    }

    public abstract void setReport(ReportModel report);
}
