/*
 * Declares the abstract data binding for an activity stream layout. It holds final references to
 * the layout's views and two bindable variables, an activity model and a live source of theme
 * colours. A concrete subclass implements both setters and pushes these variables into the views.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;
import app.model.ThemeColors;

public abstract class ActivityStreamBinding extends ViewDataBinding {
    public final View divider;

    public final View footerDivider;

    public final FrameLayout frame;

    public final TextView footerView;

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    @Bindable
    protected LiveData<ThemeColors> itemLiveData;

    public abstract void setActivity(ActivityModel activity);

    /**
     * The view arguments arrive in layout order, not field order. Each one is stored here exactly
     * once, including rootLayout, which is declared further down but is still a final field
     * assigned by this constructor.
     */
    protected ActivityStreamBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, RecyclerView recyclerView, View view2, ConstraintLayout constraintLayout, TextView textView2, View view3) {
        super(obj, view, i);
        this.container = linearLayout;
        this.titleView = textView;
        this.frame = frameLayout;
        this.recyclerView = recyclerView;
        this.divider = view2;
        this.rootLayout = constraintLayout;
        this.footerView = textView2;
        this.footerDivider = view3;
    }

    public abstract void setItemLiveData(LiveData<ThemeColors> liveData);

    public final ConstraintLayout rootLayout;

    @Bindable
    protected ActivityModel activity;
}
