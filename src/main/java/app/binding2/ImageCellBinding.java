/*
 * Binds the image cell by looking up its five views by id rather than through a generated tag map.
 * inflate creates the layout, bind finds the views and fails at once if any is absent, and the
 * binding hooks do nothing because no variable is bound.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Binding of the image cell of the cells screen (layout cells6_image_cell): an optional title above
 * the image, in a frame with the offline cloud. No variables; ImageCellViewHolder fills the views.
 */
public class ImageCellBinding extends CornerCloudBinding2 {

    private ImageCellBinding(@Nullable Object bindingComponent, @NonNull View root,
                             CornerOfflineCloudView cloudView, ConstraintLayout container, NowImageView logo,
                             FrameLayout frame, TextView title) {
        super(bindingComponent, root, 0, cloudView, container, logo, frame, title);
        setRootTag(root);
    }

    @NonNull
    public static ImageCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the cell itself, not the
        // parent. Attaching is then done by hand, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cells6_image_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCellBinding bind(@NonNull View root) {
        CornerOfflineCloudView cloudView = root.findViewById(R.id.offline_cloud_view);
        ConstraintLayout container = root.findViewById(R.id.cells6_image_cell_container);
        NowImageView logo = root.findViewById(R.id.cells6_image_cell_logo);
        FrameLayout frame = root.findViewById(R.id.cells6_image_cell_frame);
        TextView title = root.findViewById(R.id.cells6_image_cell_title);
        // Every one of the five views is required. A missing id raises a NullPointerException
        // naming the layout resource, instead of a null field that would only fail later on use.
        if (cloudView == null || container == null || logo == null || frame == null || title == null) {
            throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.cells6_image_cell));
        }
        // The default data binding component is used, since bind takes no component argument.
        return new ImageCellBinding(DataBindingUtil.getDefaultComponent(), root, cloudView, container, logo, frame, title);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
