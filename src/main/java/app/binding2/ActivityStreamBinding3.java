/*
 * Defines a binding for a layout whose one exposed child is the activity stream layout. That child
 * is held in a public final field set once by the constructor, and the class declares no bindable
 * variables.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout;

public abstract class ActivityStreamBinding3 extends ViewDataBinding {
    @NonNull
    public final ActivityStreamLayout streamLayout;

    protected ActivityStreamBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ActivityStreamLayout streamLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.streamLayout = streamLayout;
    }
}
