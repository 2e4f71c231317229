/*
 * Declares the abstract binding for the report_summary layout: one title TextView and a bindable
 * LiveData of theme colors set through an abstract setter. The inflate methods build it from
 * LayoutIds.report_summary through the data-binding runtime.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.LayoutIds;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ReportSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    /**
     * Holds the LiveData wrapper, not a ThemeColors value; how it is observed is up to the
     * setItems implementation.
     */
    @Bindable
    protected LiveData<ThemeColors> items;

    protected ReportSummaryBinding(@Nullable Object dataBindingComponent,
            @NonNull View root, int index, @NonNull TextView titleText) {
        super(dataBindingComponent, root, index);
        // FIELD INIT STARTS HERE
        this.titleText = titleText;
        // FIELD INIT ENDS HERE
    }

    public abstract void setItems(@Nullable LiveData<ThemeColors> items);

    @NonNull
    public static ReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object dataBindingComponent) {
        // The cast holds only if the binding created for this layout is this class or a subclass.
        return (ReportSummaryBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.report_summary, root, attachToRoot, dataBindingComponent);
    }
}
