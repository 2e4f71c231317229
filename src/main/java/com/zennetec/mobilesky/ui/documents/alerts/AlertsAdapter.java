/*
 * Shows alerts in a sectioned RecyclerView list, with one header per alert group and one row per
 * alert. The constructor stores the theme LiveData, loads the alerts into an AlertGroups instance
 * and stores the redirection listener. Every count and bind call asks AlertGroups for its sorted
 * groups, so section positions follow group priority. Header and row holders read colors from the
 * shared theme LiveData, and a tap on a row's title forwards that alert's redirection to the
 * listener. Sections have no footers.
 */
package com.zennetec.mobilesky.ui.documents.alerts;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;

import app.binding2.AlertBinding;
import app.binding2.LabelBinding;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColors;
import app.resources2.DrawableIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsMisc;

public class AlertsAdapter extends SectionedRecyclerViewAdapter<AlertsAdapter.GroupHeaderViewHolder, AlertsAdapter.AlertItemViewHolder, AlertsAdapter.PlaceholderViewHolder> {

    public interface RedirectionListener {
        void onRedirection(Redirection redirection);
    }

    /**
     * setAlerts refills this object in place rather than replacing it, so every lookup by
     * groupPosition sees the current content.
     */
    private final AlertGroups alertGroups = new AlertGroups();
    private LiveData<ThemeColors> themeLiveData;
    private RedirectionListener redirectionListener;

    public AlertsAdapter(List<AlertModel> alerts, RedirectionListener redirectionListener, LiveData<ThemeColors> themeLiveData) {
        setThemeLiveData(themeLiveData);
        setAlerts(alerts);
        setRedirectionListener(redirectionListener);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(GroupHeaderViewHolder holder, int groupPosition) {
        // groupPosition indexes the priority-sorted list from getGroups, the same ordering used by
        // getSectionCount and getItemCountForSection.
        holder.bind(alertGroups.getGroups().get(groupPosition));
    }

    @Override
    protected AlertItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new AlertItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIds.view_list_item_alert, parent, false),
                themeLiveData);
    }

    @Override
    protected PlaceholderViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected GroupHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new GroupHeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIds.view_list_item_alert_group_header, parent, false),
                themeLiveData);
    }

    void setAlerts(List<AlertModel> alerts) {
        // Clearing first makes a new list replace the old alerts rather than add to them; alerts
        // without a body are skipped during grouping.
        alertGroups.clear();
        alertGroups.addAlerts(alerts);
        // A full refresh is needed because regrouping can change both the number of sections and
        // the rows in each.
        notifyDataSetChanged();
    }

    void setRedirectionListener(RedirectionListener redirectionListener) {
        this.redirectionListener = redirectionListener;
    }

    void setThemeLiveData(LiveData<ThemeColors> themeLiveData) {
        this.themeLiveData = themeLiveData;
    }

    @Override
    protected int getItemCountForSection(int groupPosition) {
        return alertGroups.getGroups().get(groupPosition).getAlerts().size();
    }

    @Override
    protected int getSectionCount() {
        return alertGroups.getGroups().size();
    }

    @Override
    protected boolean hasFooterInSection(int groupPosition) {
        return false;
    }

    @Override
    protected void onBindItemViewHolder(AlertItemViewHolder holder, int groupPosition, int childPosition) {
        AlertGroups.AlertGroup alertGroup = alertGroups.getGroups().get(groupPosition);
        AlertModel alert = alertGroup.getAlerts().get(childPosition);
        // For a group of three alerts at childPosition 2, isLast is true, sequence is 3 and the
        // subtitle is shown. A group of one alert gets sequence 1 with the subtitle hidden.
        boolean isLast = alertGroup.getAlerts().size() - 1 == childPosition;
        int sequence = childPosition + 1;
        boolean showAlpSequence = alertGroup.getAlerts().size() > 1;
        holder.bind(alert, isLast, redirectionListener, sequence, showAlpSequence);
    }

    @Override
    protected void onBindSectionFooterViewHolder(PlaceholderViewHolder holder, int groupPosition) {

    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        protected PlaceholderViewHolder() {
            super(null);
        }
    }

    public static class GroupHeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * The same LiveData is shared by every holder. It must hold a value at bind time, since
         * getValue() is dereferenced directly.
         */
        private final LiveData<ThemeColors> themeLiveData;
        private final LabelBinding binding;

        GroupHeaderViewHolder(LabelBinding binding, LiveData<ThemeColors> themeLiveData) {
            super(binding.getRoot());
            this.themeLiveData = themeLiveData;
            this.binding = binding;
        }

        public void bind(AlertGroups.AlertGroup alertGroup) {
            // Stays empty for any type not listed in the switch, which leaves the label without
            // text.
            String title = "";
            int count = alertGroup.getAlerts().size();
            Resources resources = itemView.getContext().getResources();
            AlertModel.AlertType type = alertGroup.getType();

            switch (type) {
                case error:
                case warning:
                    // The count is passed both as the quantity, which picks the plural form, and
                    // as the format argument shown in the text; for example, 2 picks the plural
                    // form and fills it with 2.
                    title = LocaleStringFormatter.INSTANCE.getQuantityStringSafe(resources, ResourceIdsMisc.documents_alert_type_error, count, count);
                    binding.container.setBackgroundColor(themeLiveData.getValue().getErrorBackgroundColor());
                    binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_alert_error, 0, 0, 0);
                    binding.label.setCompoundDrawableTintList(ColorStateList.valueOf(themeLiveData.getValue().getErrorColor()));
                    break;
                case success:
                case info:
                    title = LocaleStringFormatter.INSTANCE.getQuantityStringSafe(resources, ResourceIdsMisc.documents_alert_type_information, count, count);
                    binding.container.setBackgroundColor(themeLiveData.getValue().getInfoBackgroundColor());
                    binding.label.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.ic_alert_info, 0, 0, 0);
                    binding.label.setCompoundDrawableTintList(ColorStateList.valueOf(themeLiveData.getValue().getInfoColor()));
                    break;
            }
            binding.label.setText(title);
            binding.label.setTextColor(themeLiveData.getValue().getDialogTitleColor());
        }

    }

    public static class AlertItemViewHolder extends RecyclerView.ViewHolder {

        private final LiveData<ThemeColors> themeLiveData;
        private final AlertBinding binding;

        AlertItemViewHolder(AlertBinding binding, LiveData<ThemeColors> themeLiveData) {
            super(binding.getRoot());
            this.themeLiveData = themeLiveData;
            this.binding = binding;
        }

        public void bind(AlertModel alert, boolean isLast, RedirectionListener redirectionListener, int sequence, boolean showAlpSequence) {
            // The binding receives the LiveData itself, so layout expressions can read theme
            // colors from it.
            binding.setData(themeLiveData);
            binding.setAlert(alert);
            // The last row in a group hides its divider and shows a spacer instead, separating it
            // from the next section's header.
            binding.divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
            binding.spacer.setVisibility(isLast ? View.VISIBLE : View.GONE);
            binding.subtitleView.setVisibility(showAlpSequence ? View.VISIBLE : View.GONE);
            // The sequence text is set even when hidden, so rebinding a recycled holder always
            // replaces the previous number.
            binding.subtitleView.setText(LocaleStringFormatter.INSTANCE.getStringFromResources(itemView.getContext().getResources(), R.string.documents_sequence_format, sequence));
            // The listener is captured on each bind, so a recycled holder gets a new click handler
            // for its new alert. A null listener makes taps do nothing.
            binding.titleView.setOnClickListener(v -> {
                if (redirectionListener != null) {
                    redirectionListener.onRedirection(alert.getRedirection());
                }
            });
        }

    }

}
