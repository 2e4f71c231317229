package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The transactions to get information about. */
data class TransactionInformationRequest(
    @SerializedName("transaction_ids") val transactionIds: List<String>,
)
