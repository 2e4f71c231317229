package com.zennetec.mobilesky.ui.offline;

import androidx.databinding.ObservableInt;

/**
 * The offline data download progress row (layout download_data_progress, bound by
 * DownloadProgressBinding): a progress bar between a leading and a trailing icon.
 */
public class DownloadDataProgress {

    /**
     * Visibilities (View.VISIBLE / GONE) of the row's leading icon, trailing icon and progress
     * bar; the binding observes each one.
     */
    public static class ProgressState {
        public final ObservableInt progressIconVisibility = new ObservableInt();
        public final ObservableInt trailingIconVisibility = new ObservableInt();
        public final ObservableInt progressBarVisibility = new ObservableInt();
    }
}
