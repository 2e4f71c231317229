/*
 * Parceler wrapper that writes a Tab into an Android Parcel and rebuilds it. An IdentityCollection
 * tracks instances so that an object met twice in one pass is written once and read back as the
 * same object. write and read handle the same nine values in the same order: icon name, app scope,
 * type, id, analytics id, badge count, title, uuid and badge count id. Changing one side without
 * the other shifts every later field.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tab$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.mobilesky.ui.dynamic_menu.core.Tab> {

  private com.zennetec.mobilesky.ui.dynamic_menu.core.Tab tab$$0;

  public Tab$$Parcelable(com.zennetec.mobilesky.ui.dynamic_menu.core.Tab tab$$0) {
    this.tab$$0 = tab$$0;
  }

  @Override
  public com.zennetec.mobilesky.ui.dynamic_menu.core.Tab getParcel() {
    return tab$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(tab$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.zennetec.mobilesky.ui.dynamic_menu.core.Tab Tab$$0, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
    // A tab already seen gets only its key; a new one gets a fresh key followed by its fields.
    int identity$$1 = identityCollection$$1.getKey(Tab$$0);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      identity$$1 = identityCollection$$1.put(Tab$$0);
      parcel$$1.writeInt(identity$$1);
      parcel$$1.writeString(Tab$$0.iconName);
      parcel$$1.writeParcelable(Tab$$0.appScopeInfo, flags);
      parcel$$1.writeString(Tab$$0.tabType);
      parcel$$1.writeString(Tab$$0.id);
      parcel$$1.writeString(Tab$$0.analyticsTabSysId);
      parcel$$1.writeInt(Tab$$0.currentBadgeCount);
      parcel$$1.writeString(Tab$$0.title);
      // uuid is private, so it is read by reflection.
      parcel$$1.writeInt(InjectionUtil.getField(int.class, com.zennetec.mobilesky.ui.dynamic_menu.core.Tab.class, Tab$$0, "uuid").intValue());
      parcel$$1.writeString(Tab$$0.badgeCountId);
    }
  }

  @Override
  public int describeContents() {
    // 0: no file descriptors are written.
    return 0;
  }

  public static com.zennetec.mobilesky.ui.dynamic_menu.core.Tab read(Parcel parcel$$2, IdentityCollection identityCollection$$2) {
    int identity$$2 = parcel$$2.readInt();
    if (identityCollection$$2.containsKey(identity$$2)) {
      // A key that is reserved but not yet filled means that object is still being built, so
      // reading cannot go on.
      if (identityCollection$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.zennetec.mobilesky.ui.dynamic_menu.core.Tab) identityCollection$$2.get(identity$$2);
      }
    } else {
      // The new tab is registered before its fields are read, so nested references to it resolve
      // to this same instance.
      int id$$0 = identityCollection$$2.reserve();
      com.zennetec.mobilesky.ui.dynamic_menu.core.Tab Tab$$1 = new com.zennetec.mobilesky.ui.dynamic_menu.core.Tab();
      identityCollection$$2.put(id$$0, Tab$$1);
      Tab$$1.iconName = parcel$$2.readString();
      Tab$$1.appScopeInfo = (AppScopeInfo) parcel$$2.readParcelable(Tab$$Parcelable.class.getClassLoader());
      Tab$$1.tabType = parcel$$2.readString();
      Tab$$1.id = parcel$$2.readString();
      Tab$$1.analyticsTabSysId = parcel$$2.readString();
      Tab$$1.currentBadgeCount = parcel$$2.readInt();
      Tab$$1.title = parcel$$2.readString();
      // Overwrites the random uuid the no-arg constructor gave, so a tab keeps its uuid through
      // the parcel.
      InjectionUtil.setField(com.zennetec.mobilesky.ui.dynamic_menu.core.Tab.class, Tab$$1, "uuid", parcel$$2.readInt());
      Tab$$1.badgeCountId = parcel$$2.readString();
      // Maps the key read from the parcel to the finished tab, for later references to look up.
      identityCollection$$2.put(identity$$2, Tab$$1);
      return Tab$$1;
    }
  }

  /**
   * Each parcel read starts a fresh IdentityCollection, so shared instances are kept only within
   * one parcel.
   */
  public static final Creator<Tab$$Parcelable> CREATOR = new Creator<Tab$$Parcelable>() {
    @Override
    public com.zennetec.mobilesky.ui.dynamic_menu.core.Tab$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new com.zennetec.mobilesky.ui.dynamic_menu.core.Tab$$Parcelable(com.zennetec.mobilesky.ui.dynamic_menu.core.Tab$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.zennetec.mobilesky.ui.dynamic_menu.core.Tab$$Parcelable[] newArray(int size) {
      return new com.zennetec.mobilesky.ui.dynamic_menu.core.Tab$$Parcelable[size];
    }
  };
}
