package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;

/**
 * Base of the banner list bindings (BannerListBindingImpl for fragment_parameter_attachment_modal,
 * BannerListBinding2): a banner, a list and the included modal toolbar. The names the attachment
 * modal uses (header, attachmentList, theme) and AttachmentFailureCenterFragment uses (paramItemBinding,
 * setThemeColors) are the same include, list and theme variable.
 */
public abstract class BannerListBindingBase extends ViewDataBinding {
    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ParamItemBindingBase2 toolbar;
    @NonNull
    public final ParamItemBindingBase2 toolbarInclude;
    @NonNull
    public final ParamItemBindingBase2 header;
    @NonNull
    public final ParamItemBindingBase2 paramItemBinding;
    @NonNull
    public final RecyclerView attachmentList;

    /** The theme variable (id 189), stored by the subclass's setter under its name. */
    @Bindable
    protected LiveData<ThemeColors> mListData;
    @Bindable
    protected LiveData<ThemeColors> mBannerData;
    protected long mDirtyFlags = -1;

    protected BannerListBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    BannerMessageView banner, RecyclerView recyclerView,
                                    LinearLayout rootLayout, ParamItemBindingBase2 toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.toolbarInclude = toolbar;
        this.header = toolbar;
        this.paramItemBinding = toolbar;
        this.attachmentList = recyclerView;
    }

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return mListData != null ? mListData : mBannerData;
    }

    /** Sets the theme variable through the subclass's setter of id 189. */
    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        setVariable(189, theme);
    }

    /** Same as setTheme (the name AttachmentFailureCenterFragment uses). */
    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        setTheme(themeColors);
    }

    /** The theme variable under BannerListBinding2's name (id 189). */
    public void setBannerData(@Nullable LiveData<ThemeColors> bannerData) {
        setVariable(189, bannerData);
    }

    @NonNull
    public static BannerListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds.fragment_parameter_attachment_modal, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
