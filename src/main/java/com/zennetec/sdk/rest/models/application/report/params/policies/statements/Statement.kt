package com.zennetec.sdk.rest.models.application.report.params.policies.statements

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelConverter

/**
 * The condition of a UI policy: an atomic comparison or a compound of statements.
 */
sealed class Statement : Parcelable {

    abstract val statementType: StatementType

    /**
     * Writes a statement (or null) as a Parcelable, so it is read back into its own class.
     */
    class StatementParcelConverter : ParcelConverter<Statement?> {
        override fun toParcel(input: Statement?, parcel: Parcel) {
            parcel.writeParcelable(input, 0)
        }

        override fun fromParcel(parcel: Parcel): Statement? =
            parcel.readParcelable(Statement::class.java.classLoader)
    }
}
