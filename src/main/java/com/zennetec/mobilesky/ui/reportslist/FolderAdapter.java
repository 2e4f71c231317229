/*
 * Feeds folders to a RecyclerView: each folder is a section header showing its name, and its
 * reports are item rows beneath it. The sectioned base class asks for section and item counts and
 * calls the create and bind hooks, and each hook finds its folder by section index in the
 * adapter's own list. setFolders replaces that list and redraws everything. The click listener is
 * handed to each report row when it is bound, so a listener set later reaches rows as they are
 * rebound. Report rows are dimmed while offline when the report does not support offline use.
 */
package com.zennetec.mobilesky.ui.reportslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;
import com.zennetec.sdk.rest.models.general.IconModel;

import java.util.ArrayList;
import java.util.List;

import com.zennetec.mobilesky.R;
import app.resources2.OfflineModeManager;

import app.binding2.ParameterInputBaseBinding;
import app.binding2.TextViewBaseBinding;

import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

/**
 * Adapter used to show a list of reports in a recycler view.
 */
public class FolderAdapter
        extends SectionedRecyclerViewAdapter<FolderAdapter.FolderViewHolder, FolderAdapter.ReportViewHolder, FolderAdapter.EmptyViewHolder>
{
    /**
     * Callbacks for the two tap targets of a report row: the info image and the row as a whole.
     */
    public interface OnReportClickListener
    {
        void onReportInfoClicked(ReportModel reportModel);
        void onReportClicked(ReportModel reportModel);
    }

    /**
     * Owned by the adapter; setFolders copies the caller's elements into it, so adding to or
     * removing from the caller's list later does not change this one.
     */
    private final List<FolderModel> folders = new ArrayList<>();
    /**
     * May be null, and then taps on a row do nothing, because each click handler checks for null
     * before calling it.
     */
    private OnReportClickListener listener;
    /**
     * Passed to every report row so each row can check offline state when it is bound.
     */
    private final OfflineModeManager offlineManager;

    public static class ReportViewHolder extends RecyclerView.ViewHolder
    {
        private final ParameterInputBaseBinding binding;
        private final OfflineModeManager offlineManager;

        ReportViewHolder(ParameterInputBaseBinding binding, OfflineModeManager offlineManager)
        {
            super(binding.getRoot());
            this.binding = binding;
            this.offlineManager = offlineManager;
        }

        /**
         * Called for recycled rows too, so it resets every piece of row state: the report on the
         * binding, the icon, both click handlers and the alpha. Nothing from the row's previous
         * report survives.
         */
        public void bind(ReportModel reportModel, OnReportClickListener listener)
        {
            binding.setReport(reportModel);
            IconModel iconModel = reportModel.getIconModel();
            // A report with no icon model gets the default icon, so a recycled row never keeps the
            // icon of the report it showed before.
            if (iconModel != null) {
                binding.iconView.setIcon(iconModel.colorfulIcon());
            } else {
                binding.iconView.setIcon(IconModel.legacyDefaultIcon());
            }
            // The lambda captures this report and listener, so a tap always refers to the report
            // most recently bound to this row.
            binding.imageView.setOnClickListener(view -> {
                if(listener != null) {
                    listener.onReportInfoClicked(reportModel);
                }
            });
            itemView.setOnClickListener(view -> {
                if(listener != null) {
                    listener.onReportClicked(reportModel);
                }
            });
            // Half opacity only when the device is offline and the report lacks offline support;
            // an offline report that supports offline use, or any report while online, stays at
            // 1.0. The row stays clickable, and FoldersFragment.onReportClicked shows the offline
            // message on tap.
            itemView.setAlpha(offlineManager.isOffline() && !reportModel.isOfflineSupported() ?
                    0.5f : 1.0f);
        }
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        private final TextViewBaseBinding binding;

        FolderViewHolder(TextViewBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(FolderModel folder) {
            binding.titleView.setText(folder.getName());
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    FolderAdapter(OfflineModeManager offlineManager)
    {
        this.offlineManager = offlineManager;
    }

    /**
     * Passing null leaves the list empty and the grid blank. notifyDataSetChanged is used because
     * the number of sections and rows can change completely.
     */
    public void setFolders(List<FolderModel> folders) {
        this.folders.clear();
        if(folders != null) {
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    public void setReportClickListener(OnReportClickListener listener) {
        this.listener = listener;
    }

    // Number of folders.
    @Override
    protected int getSectionCount() {
        // Each folder in the list becomes one section. FoldersViewModel has already dropped
        // folders with no visible reports, so empty sections are not expected here.
        return folders.size();
    }

    // Number of reports in the given folder.
    @Override
    protected int getItemCountForSection(int groupIndex) {
        // Assumes getReportModels returns a non-null list; a null list would throw here.
        FolderModel folder = folders.get(groupIndex);
        return folder.getReportModels().size();
    }

    // No folder gets a trailing empty view.
    @Override
    protected boolean hasFooterInSection(int groupIndex) {
        return false;
    }

    // Creates the folder title holder.
    @Override
    protected FolderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        TextViewBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_folder, parent, false);
        return new FolderViewHolder(binding);
    }

    // Creates the report holder.
    @Override
    protected ReportViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ParameterInputBaseBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.folder_report_row, parent, false);
        // Each report holder gets the shared offline manager so bind can compute the row's alpha.
        return new ReportViewHolder(binding, offlineManager);
    }

    // Creates the trailing empty holder.
    @Override
    protected EmptyViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return new EmptyViewHolder(null);
    }

    // Binds the folder title.
    @Override
    protected void onBindSectionHeaderViewHolder(FolderViewHolder viewHolder, int groupIndex) {
        FolderModel folder = folders.get(groupIndex);
        viewHolder.bind(folder);
    }

    // Binds a report of a folder.
    @Override
    protected void onBindItemViewHolder(ReportViewHolder viewHolder, int groupIndex, int childIndex) {
        // groupIndex picks the folder and childIndex indexes that folder's own report list, not a
        // position across the whole grid.
        FolderModel folder = folders.get(groupIndex);
        ReportModel report = folder.getReportModels().get(childIndex);
        viewHolder.bind(report, listener);
    }

    @Override
    protected void onBindSectionFooterViewHolder(EmptyViewHolder ignored, int groupIndex) {
        // No op
    }

}
