package com.zennetec.sdk.rest.models.clp;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem$$Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * An item shown by an item or content section of the home page: a list item, read from the
 * section's item feed ("Items") or built from a list document's item. It parcels as its list
 * item, and is its own Parceler wrapper, so Parcels.unwrap of a read item gives the item.
 */
public class AlpItemModel extends ListTemplateItem implements Parcelable, ParcelWrapper<AlpItemModel> {

    public AlpItemModel() {
        super();
    }

    /** A home page item with the content of a list item. */
    public AlpItemModel(ListTemplateItem item) {
        super();
        copyFields(item, this);
    }

    /** Items drawn greyed out: deleted offline, waiting to be synchronized. */
    public boolean isZombifiedOffline() {
        return isZombie();
    }

    @Override
    public AlpItemModel getParcel() {
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ListTemplateItem$$Parcelable.write(this, dest, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Copies every instance field the list item classes declare from source to target. */
    static void copyFields(ListTemplateItem source, ListTemplateItem target) {
        if (source == null) {
            return;
        }
        for (Class<?> type = ListTemplateItem.class; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, field.get(source));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot copy " + field, e);
                }
            }
        }
    }

    public static final Creator<AlpItemModel> CREATOR = new Creator<AlpItemModel>() {
        @Override
        public AlpItemModel createFromParcel(Parcel in) {
            return new AlpItemModel(ListTemplateItem$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public AlpItemModel[] newArray(int size) {
            return new AlpItemModel[size];
        }
    };
}
