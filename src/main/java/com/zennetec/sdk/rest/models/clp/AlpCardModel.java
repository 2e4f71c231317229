package com.zennetec.sdk.rest.models.clp;

import android.os.Parcel;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem$$Parcelable;

import org.parceler.IdentityCollection;

/**
 * A static card of the home page body ("Cards"): cells drawn with its card section's item view
 * and the action a tap runs.
 */
public class AlpCardModel extends AlpItemModel {

    public AlpCardModel() {
        super();
    }

    public AlpCardModel(ListTemplateItem item) {
        super(item);
    }

    public static final Creator<AlpCardModel> CREATOR = new Creator<AlpCardModel>() {
        @Override
        public AlpCardModel createFromParcel(Parcel in) {
            return new AlpCardModel(ListTemplateItem$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public AlpCardModel[] newArray(int size) {
            return new AlpCardModel[size];
        }
    };
}
