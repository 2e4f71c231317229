/*
 * Moves a SearchGroup through an Android Parcel with the same identity-key scheme as the other
 * wrappers. A group already in the IdentityCollection is written as its key alone. A new one is
 * reserved and registered before its fields are read, so the instance returned is the one any
 * later reference resolves to. Fields travel in a fixed order (token, poll data, window size, last
 * flag, pagination context, id, title, items), and read and write must keep that order identical.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.google.gson.JsonElement;
import com.zennetec.sdk.rest.bodies.PollData;
import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import org.parceler.ParcelerRuntimeException;

public class SearchGroup$$Parcelable
    implements Parcelable, ParcelWrapper<SearchGroup> {

  private SearchGroup searchGroup$$0;

  public static final Parcelable.Creator<SearchGroup$$Parcelable> CREATOR = new Parcelable.Creator<SearchGroup$$Parcelable>() {
    @Override
    public SearchGroup$$Parcelable createFromParcel(Parcel parcel$$0) {
      // A new identity collection per top-level unparcel limits instance sharing to this one
      // group's tree.
      return new SearchGroup$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public SearchGroup$$Parcelable[] newArray(int size) {
      return new SearchGroup$$Parcelable[size];
    }
  };

  public SearchGroup$$Parcelable(SearchGroup searchGroup$$2) {
    searchGroup$$0 = searchGroup$$2;
  }

  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(searchGroup$$0, parcel$$1, flags, new IdentityCollection());
  }

  public int describeContents() {
    return  0;
  }

  public SearchGroup getParcel() {
    return searchGroup$$0;
  }

  public static SearchGroup read(Parcel parcel$$2, IdentityCollection parcelContext$$3) {
    int int$$0 = parcel$$2.readInt();
    // A known key returns the existing instance, unless it is still reserved, which means a loop
    // back into a group under construction, and reading stops.
    if (parcelContext$$3.containsKey(int$$0)) {
      if (parcelContext$$3.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
             "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchGroup) parcelContext$$3.get(int$$0);
    }
    int int$$1 = parcelContext$$3.reserve();
    SearchGroup searchGroup$$1 = new SearchGroup();
    parcelContext$$3.put(int$$1, searchGroup$$1);
    searchGroup$$1.nextPageToken = parcel$$2.readString();
    // Poll data is read with this wrapper's class loader and is null when null was written.
    searchGroup$$1.pollData = (PollData) parcel$$2.readParcelable(SearchGroup$$Parcelable.class.getClassLoader());
    // windowSize and items are set through InjectionUtil, by reflection on SGVGroup, so renaming
    // either field breaks parcelling at runtime.
    InjectionUtil.setField(SGVGroup.class, searchGroup$$1, "windowSize", parcel$$2.readInt());
    // Only 1 reads back as true.
    searchGroup$$1.isLast = parcel$$2.readInt() == 1;
    // The pagination context uses JsonElementParcelAdapter on both sides, fromParcel here and
    // writeElement in write, so the two must stay matched.
    searchGroup$$1.paginationContext = ((JsonElement) (new JsonElementParcelAdapter()).fromParcel(parcel$$2));
    searchGroup$$1.id = parcel$$2.readString();
    searchGroup$$1.title = parcel$$2.readString();
    // Items use SGVGroup's own ItemListConverter, the same one write uses.
    InjectionUtil.setField(SGVGroup.class, searchGroup$$1, "items", (new SGVGroup.ItemListConverter()).fromParcel(parcel$$2));
    SearchGroup searchGroup$$4 = searchGroup$$1;
    // Registering under the parcel's key makes later references to that key return this group.
    parcelContext$$3.put(int$$0, searchGroup$$4);
    return searchGroup$$4;
  }

  public static void write(SearchGroup searchGroup$$5, Parcel parcel$$4, int flags$$0, IdentityCollection parcelContext$$5) {
    // -1 means this group is new to the collection; put assigns its key, which is written before
    // the fields.
    int int$$10 = parcelContext$$5.getKey(searchGroup$$5);
    if (int$$10 != -1) {
      parcel$$4.writeInt(int$$10);
    } else {
      int$$10 = parcelContext$$5.put(searchGroup$$5);
      parcel$$4.writeInt(int$$10);
      parcel$$4.writeString(searchGroup$$5.nextPageToken);
      parcel$$4.writeParcelable(searchGroup$$5.pollData, flags$$0);
      // Written as an int so it matches the readInt that read passes back to the windowSize field.
      parcel$$4.writeInt(InjectionUtil.getField(int.class, SGVGroup.class, searchGroup$$5, "windowSize"));
      parcel$$4.writeInt(searchGroup$$5.isLast ? 1 : 0);
      (new JsonElementParcelAdapter()).writeElement(searchGroup$$5.paginationContext, parcel$$4);
      parcel$$4.writeString(searchGroup$$5.id);
      parcel$$4.writeString(searchGroup$$5.title);
      (new SGVGroup.ItemListConverter()).toParcel(searchGroup$$5.items, parcel$$4);
    }
  }
}
