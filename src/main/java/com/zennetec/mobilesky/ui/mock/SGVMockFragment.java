/*
 * Renders one SGV mock on its own screen. The mock's name travels in the fragment arguments under
 * the key jsonName. It is read back through getSafeArguments, used as the toolbar title, and
 * passed to the injected SgvMockRepository to load the data. onCreateView builds a root SG view
 * from that data, decorates it and makes it the only child of the binding's container. Injection
 * must finish before onCreateView, since that method uses both mockProvider and analyticsProvider.
 */
package com.zennetec.mobilesky.ui.mock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;

import app.binding2.SimpleToolbarBindingBase;
import app.model.ThemeColorsReader;
import app.model.ThemeColors;
import app.resources2.ResourceIds;

import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.mock.SgvMockData;
import com.zennetec.sdk.mock.SgvMockRepository;
import com.zennetec.sdk.ui.sgv.views.RootSGViewContainer;
import com.zennetec.sdk.ui.sgv.views.SGViewFactory;

public class SGVMockFragment extends SafeArgsDaggerFragment implements MenuProvider {
    @javax.inject.Inject
    SgvMockRepository mockProvider;

    @javax.inject.Inject
    javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;

    SimpleToolbarBindingBase binding;

    /**
     * Helper method to create Bundle for navigation
     */
    public static android.os.Bundle createArguments(String jsonName) {
        // The key written here is the same one getJsonName reads back.
        android.os.Bundle args = new android.os.Bundle();
        args.putString("jsonName", jsonName);
        return args;
    }

    private String getJsonName() {
        android.os.Bundle args = getSafeArguments();
        // Without arguments the name is null, and that null goes on to both the toolbar title and
        // loadMock.
        if (args == null) {
            return null;
        }
        return args.getString("jsonName");
    }

    private void setUpToolbar() {
        // The toolbar is installed only when the host is an AppCompatActivity. Any other host gets
        // no title and no up arrow.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbarInclude.toolbar);
            binding.toolbarInclude.toolbar.setTitle(getJsonName());
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration waits for a view lifecycle owner and is tied to it. The provider is
        // therefore dropped when the view is destroyed and added again once for each new view.
        getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner -> {
            if (lifecycleOwner != null && context instanceof ComponentActivity) {
                ((ComponentActivity) context).addMenuProvider(this, lifecycleOwner);
            }
        });
    }

    /**
     * No items are added here. The provider is registered so that onMenuItemSelected receives the
     * home item.
     */
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.fragmentSgvMock, container, false);
        setUpToolbar();
        SgvMockData data = mockProvider.loadMock(getJsonName());
        // Colors are read through requireContext on each get(), which throws if the fragment is
        // detached at that moment.
        javax.inject.Provider<ThemeColors> sgvContextProvider = () -> new ThemeColorsReader(requireContext()).read();
        RootSGViewContainer container1 = SGViewFactory.createRootViewWithLayoutType(getContext(), data.getRootView(), sgvContextProvider, false, true, false,
                SGViewFactory.LayoutParamType.MATCH_WIDTH, analyticsProvider);
        container1.applyDecoration(data, null);
        binding.container.removeAllViews();
        binding.container.addView(container1);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and clearing the reference lets the old view tree be released while the
        // fragment object lives on.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Only the up arrow is handled, by routing it to the activity's back dispatcher. Every
        // other item returns false so that another provider may handle it.
        if (menuItem.getItemId() == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
        }
        return false;
    }
}
