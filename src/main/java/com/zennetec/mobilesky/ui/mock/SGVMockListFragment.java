/*
 * Lists the SGV mocks from the injected repository and opens one on tap. setDisplayMode is the
 * central step. It picks a plain list adapter or a card adapter, fills it with the repository's
 * current mock list, and wires tap-to-navigate, a long-press toast and analytics. It then installs
 * the adapter with a fresh divider into the RecyclerView. A menu item with id 0 flips between the
 * two modes, and the repository's LiveData keeps whichever adapter is current up to date.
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
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.SgvMockListBinding;
import app.resources2.DrawableIds;
import app.resources2.ResourceIds;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.utils.NavigationHelper;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.mock.SgvMockRepository;

import dagger.android.support.DaggerFragment;

public class SGVMockListFragment extends DaggerFragment implements MenuProvider {
    @javax.inject.Inject
    SgvMockRepository mockProvider;

    @javax.inject.Inject
    DynamicMenuViewModel navigator;

    @javax.inject.Inject
    javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;

    private SgvMockListBinding binding;
    private MockListAdapter adapter;
    /**
     * This field is null until the first view is created. From then on it matches the type of the
     * adapter in the adapter field.
     */
    private DisplayMode displayMode;

    private void setUpToolbar() {
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbarInclude.toolbar);
            binding.toolbarInclude.titleText.setText("SGV Mocks");
        }
    }

    private void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        if (mode == DisplayMode.LIST) {
            adapter = new MockListAdapter();
        } else {
            adapter = new MockCardsAdapter();
        }
        // The adapter is seeded from the repository's current list, so rows appear before the
        // LiveData observer in onViewCreated delivers anything.
        adapter.setItems(mockProvider.getMockList());
        adapter.setItemClickListener(item -> {
            // The mock's name becomes the jsonName argument that SGVMockFragment reads to load and
            // title the same mock.
            android.os.Bundle args = SGVMockFragment.createArguments(item.getName());
            navigateTo(DestinationFactory.createStaticDestination(com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen.ScreenType.SGV_MOCK, args));
        });
        // This is set before setAdapter, so the holders the RecyclerView creates afterwards
        // receive the analytics provider.
        adapter.setAnalyticsProvider(analyticsProvider);
        adapter.setItemLongClickListener(mock -> {
            Toast.makeText(this.getContext(), mock.getName(), Toast.LENGTH_SHORT).show();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The previous divider is removed before a new one is added on each mode switch.
        while (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        dividerDecoration.setDrawable(getResources().getDrawable(DrawableIds.listDivider));
        binding.recyclerView.addItemDecoration(dividerDecoration);
        binding.recyclerView.setAdapter(adapter);
    }

    private void navigateTo(com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen screen) {
        ScreenStackManager screenStackManager = NavigationHelper.getScreenStackManager(this);
        // If no ScreenStackManager is found, the tap does nothing.
        if (screenStackManager != null) {
            screenStackManager.push(screen);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        getViewLifecycleOwnerLiveData().observe(this, lifecycleOwner -> {
            if (lifecycleOwner != null && context instanceof ComponentActivity) {
                ((ComponentActivity) context).addMenuProvider(this, lifecycleOwner);
            }
        });
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // The id 0 given here is the one that onMenuItemSelected checks.
        MenuItem page = menu.add(0, 0, 0, "Switch Mode");
        page.setIcon(DrawableIds.switchModeIcon);
        page.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SgvMockListBinding.inflate(inflater, container, false);
        // This call must come after inflation because setDisplayMode writes into
        // binding.recyclerView. Each new view starts in list mode, whatever mode was active
        // before.
        setDisplayMode(DisplayMode.LIST);
        setUpToolbar();
        return binding.getRoot();
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == 0) {
            // Worked through: LIST goes to CARDS and builds a MockCardsAdapter, then a second tap
            // returns to LIST with a new MockListAdapter. Each switch replaces the adapter and
            // reloads the items.
            setDisplayMode(displayMode == DisplayMode.LIST ? DisplayMode.CARDS : DisplayMode.LIST);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The lambda reads the adapter field on each change, so after a mode switch the updates go
        // to the new adapter. Observing with the view lifecycle owner ends the subscription when
        // the view is destroyed.
        mockProvider.getMockLiveData().observe(getViewLifecycleOwner(), data -> adapter.setItems(data));
    }

    public enum DisplayMode {
        LIST,
        CARDS
    }
}
