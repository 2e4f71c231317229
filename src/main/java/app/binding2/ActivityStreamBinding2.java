/*
 * Abstract data-binding base for an activity-stream layout: it keeps final references to the list,
 * label, cloud, content, frame, divider and footer views, plus two bindable variables, an
 * ActivityModel and a LiveData of ThemeColors. A concrete subclass builds it through the protected
 * constructor and implements the two abstract setters that store those variables and schedule a
 * rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel;

public abstract class ActivityStreamBinding2 extends ViewDataBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final CornerOfflineCloudView cloudView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView labelView;

    /**
     * Bindable activity model; only the subclass's setActivity writes it, and the binding
     * expressions read it.
     */
    @Bindable
    protected ActivityModel activity;

    /**
     * Bindable LiveData of theme colours; the subclass decides whether changes to it are observed
     * and trigger rebinding.
     */
    @Bindable
    protected LiveData<ThemeColors> liveItem;

    @NonNull
    public final LinearLayout listLayout;

    public abstract void setActivity(@NonNull ActivityModel streamModel);

    public abstract void setLiveItem(@NonNull LiveData<ThemeColors> themeColors);

    /**
     * The constructor takes views in a different order from the field declarations: the first
     * TextView becomes labelView and the last becomes footerView, so a subclass passing them in
     * the wrong order swaps the label and footer.
     */
    protected ActivityStreamBinding2(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, CornerOfflineCloudView cornerOfflineCloudView, ConstraintLayout constraintLayout, FrameLayout frameLayout, View view2, TextView textView2) {
        super(obj, view, i);
        this.listLayout = linearLayout;
        this.labelView = textView;
        this.cloudView = cornerOfflineCloudView;
        this.contentLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.dividerView = view2;
        this.footerView = textView2;

    }
}
