/*
 * Shows a screen inflated from fragment_unavailable_offline, with a toolbar title taken from its
 * arguments and theme colours bound from injected LiveData. Which of its child views are shown
 * depends on the offline mode state, read once when the view is created. The binding lives only
 * between onCreateView and onDestroyView.
 */
package com.zennetec.mobilesky.ui.offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.binding2.BannerMessageBinding2;
import app.model.ThemeColors;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.ui.utils.ViewUtils;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;

import javax.inject.Inject;

public class UnavailableOfflineFragment extends SafeArgsDaggerFragment {

    @Inject LiveData<ThemeColors> themeColorsLiveData;

    @Inject
    OfflineModeManager offlineModeManager;

    private BannerMessageBinding2 binding;

    /**
     * A null title leaves the key out of the bundle, and the toolbar then gets a null title.
     */
    public static Fragment newInstance(String title) {
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putString("key_title", title);
        }
        UnavailableOfflineFragment fragment = new UnavailableOfflineFragment();
        fragment.setSafeArguments(bundle);
        return fragment;
    }

    private String getTitleArgument() {
        // Returns null when there are no arguments or no title key, as after newInstance(null).
        return getSafeArguments() == null ? null : getSafeArguments().getString("key_title");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragment_unavailable_offline, container, false);
        // Not in offline mode: show the progress view instead of the icon and text
        if (!offlineModeManager.isOffline()) {
            binding.progressView.setProgress(0);
            binding.progressView.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
            binding.textView.setVisibility(View.GONE);
        }
        binding.actionBinding.toolbar.setTitle(getTitleArgument());
        // The binding receives the LiveData object itself rather than its current value.
        binding.setItems(themeColorsLiveData);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released and cleared so the fragment holds no views between onDestroyView
        // and a later onCreateView; the null check covers a destroy that had no binding.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }
}
