package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base binding of activity_js_metrics (the JS metrics activity, which knows it as JsMetricsBinding):
 * the container the activity puts its fragment in. It has no variables; ContainerFragmentBinding
 * implements it.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
