package com.zennetec.mobilesky.ui.mock;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import binding.SgvMockCardBinding;
import app.resources2.ResourceIds;

import com.zennetec.sdk.ui.sgv.views.SGViewFactory;

/**
 * Follows the same data bind pattern as the list adapter however
 * it will inflate different resource ids.
 */
public class MockCardsAdapter extends MockListAdapter {
    /**
     * Card holders get no analytics provider, unlike list rows, and they fill both width and
     * height.
     */
    @Override
    public MockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SgvMockCardBinding binding = SgvMockCardBinding.inflate(inflater, parent, false);
        return new MockViewHolder(binding.getRoot(), binding.container, SGViewFactory.LayoutParamType.MATCH_BOTH, null);
    }
}
