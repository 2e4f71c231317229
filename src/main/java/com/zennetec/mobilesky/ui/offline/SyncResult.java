package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.List;

/**
 * Class which defines the results of an offline sync operation
 */
public class SyncResult {
	/**
	 * Non-null only for results built with an alert list, as the ALERT status is.
	 */
	public List<AlertModel> alerts;
	// The status of the result
	public final Status status;
	// The error, if there was one
	Throwable throwable;

	public SyncResult(Status status) {
		this.status = status;
	}

	public SyncResult(Status status, Throwable throwable) {
		this.status = status;
		this.throwable = throwable;
	}

	public SyncResult(Status status, List<AlertModel> alertModels) {
		this.status = status;
		this.alerts = alertModels;
	}

	public enum Status {
		/**
		 * REQUEST_FAILED is the only status that keeps the offline cache in place after a sync.
		 */
		SUCCESS, ERROR, REQUEST_FAILED, ALERT
	}
}
