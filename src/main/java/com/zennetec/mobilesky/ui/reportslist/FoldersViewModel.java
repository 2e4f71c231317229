/*
 * Turns the repository's observed application into the folder list the fragment shows, dropping
 * hidden reports and any folder left with none visible. loadFolders stores the app id and builds
 * the mapped LiveData. getFolders, getApplicationLiveData and getApplication all rely on
 * loadFolders having run, since before that folders and appId are null. isEmpty is updated inside
 * the mapping each time the repository emits a non-null application.
 */
package com.zennetec.mobilesky.ui.reportslist;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.rest.models.application.FolderModel;
import com.zennetec.sdk.rest.models.application.report.ReportModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model for the list of reports in the reports screen
 */
public class FoldersViewModel extends ViewModel
{
    private final ApplicationRepository repository;
    private LiveData<List<FolderModel>> folders;
    private String appId;
    /**
     * Starts false, so no empty state appears before the first load. A null application leaves it
     * unchanged.
     */
    public final ObservableBoolean isEmpty = new ObservableBoolean(false);

    @Inject
    FoldersViewModel(ApplicationRepository repository)
    {
        this.repository = repository;
    }

    /**
     * Builds new FolderModel copies that keep id, name and ordinal and leaves the repository's
     * folders untouched. For example, a folder with hidden A and visible B becomes a folder
     * holding only B, and a folder whose reports are all hidden is left out.
     */
    private List<FolderModel> filterVisibleReports(List<FolderModel> fs) {
        List<FolderModel> rVal = new ArrayList<>();
        for (FolderModel folder : fs) {
            List<ReportModel> rs = new ArrayList<>();
            for (ReportModel r : folder.getReportModels()) {
                if (!r.isHidden()) {
                    rs.add(r);
                }
            }
            if (!rs.isEmpty()) {
                FolderModel f = new FolderModel(folder.getId(), folder.getName(),
                        folder.getOrdinal(), rs);
                rVal.add(f);
            }
        }
        return rVal;
    }

    public void loadFolders(String appId)
    {
        this.appId = appId;
        // The mapping runs for each emission of the repository's LiveData while the result is
        // observed.
        folders = Transformations.map(repository.observeApplication(appId), application -> {
            if (application != null) {
                // isEmpty reflects the folder list after hidden reports are filtered out.
                List<FolderModel> visible = filterVisibleReports(application.getFolderModels());
                isEmpty.set(visible.isEmpty());
                return visible;
            } else {
                // A null list reaches FolderAdapter.setFolders, which clears the grid.
                return null;
            }
        });
    }

    public LiveData<List<FolderModel>> getFolders()
    {
        return folders;
    }

    public LiveData<ApplicationModel> getApplicationLiveData()
    {
        // Each call asks the repository again, using the app id stored by loadFolders.
        return repository.observeApplication(appId);
    }

    public ApplicationModel getApplication()
    {
        // A one-off read; the fragment uses it for the info dialog and for analytics.
        return repository.getApplication(appId);
    }
}
