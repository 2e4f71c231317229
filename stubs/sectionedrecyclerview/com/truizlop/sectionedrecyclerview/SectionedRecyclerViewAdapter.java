// Stand-in for the SectionedRecyclerView library (com.truizlop.sectionedrecyclerview), which the
// registry does not serve. Written from this project's callers: a RecyclerView adapter that lays
// out sections as header, items and an optional footer, and maps flat positions to them.
package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /** For each flat position: the section index, the item index in it (-1 for header/footer). */
    private int[] sectionForPosition = new int[0];
    private int[] positionWithinSection = new int[0];
    private boolean[] isHeader = new boolean[0];
    private boolean[] isFooter = new boolean[0];
    private int count;

    public SectionedRecyclerViewAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setupIndices();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                setupIndices();
            }
        });
    }

    /** Recounted on every call, so the layout follows the subclass's data even without a notify. */
    @Override
    public int getItemCount() {
        setupIndices();
        return count;
    }

    private void setupIndices() {
        int total = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            total += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        count = total;
        sectionForPosition = new int[total];
        positionWithinSection = new int[total];
        isHeader = new boolean[total];
        isFooter = new boolean[total];
        int index = 0;
        for (int s = 0; s < sections; s++) {
            set(index++, true, false, s, 0);
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                set(index++, false, false, s, i);
            }
            if (hasFooterInSection(s)) {
                set(index++, false, true, s, 0);
            }
        }
    }

    private void set(int index, boolean header, boolean footer, int section, int position) {
        isHeader[index] = header;
        isFooter[index] = footer;
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int section = sectionForPosition[position];
        if (isHeader[position]) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isFooter[position]) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The library routes this through overridable per-section view-type methods, but this stub
        // has none, so every header, every footer and every item gets one fixed type.
        if (isSectionHeaderPosition(position)) {
            return TYPE_SECTION_HEADER;
        } else if (isSectionFooterPosition(position)) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    public boolean isSectionHeaderPosition(int position) {
        if (isHeader.length != count) {
            setupIndices();
        }
        // A position outside 0..count-1 gives false here, while the library indexes its array
        // directly, so such a position throws there.
        return position >= 0 && position < count && isHeader[position];
    }

    public boolean isSectionFooterPosition(int position) {
        if (isFooter.length != count) {
            setupIndices();
        }
        return position >= 0 && position < count && isFooter[position];
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
