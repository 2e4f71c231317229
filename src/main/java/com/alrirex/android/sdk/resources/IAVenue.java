package com.alrirex.android.sdk.resources;

import android.os.Parcel;
import android.os.Parcelable;

import com.alrirex.android.sdk.IAGeofence;
import com.alrirex.android.sdk.IAPOI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Descriptions of a Venue. A venue is a physical structure (or a group of buildings)
 * attached to a specific geographic location. Each venue includes a set of floor plans as well as
 * optional geofence and points-of-interest information.
 * <p>
 * A venue is said to have a map if it has a floor plan associated with it.
 */
public class IAVenue implements Parcelable {

    public String name;
    public String id;
    public List<IAFloorPlan> floorPlans;
    public List<IAGeofence> geofences;
    public List<IAPOI> pois;

    public IAVenue(String name, String id, List<IAFloorPlan> floorPlans, List<IAGeofence> geofences, List<IAPOI> pois) {
        this.name = name;
        // A null list becomes an immutable empty list; a non-null list is copied, so later changes
        // to the caller's list do not reach this venue.
        this.floorPlans = (floorPlans != null) ? new ArrayList<>(floorPlans) : Collections.<IAFloorPlan>emptyList();
        this.geofences = (geofences != null) ? new ArrayList<>(geofences) : Collections.<IAGeofence>emptyList();
        this.pois = (pois != null) ? new ArrayList<>(pois) : Collections.<IAPOI>emptyList();
        this.id = id;
    }

    /**
     * @param name        building name
     * @param id          Building id
     * @param floorPlans  list of floor plans
     * @deprecated use {@link IAVenue#IAVenue(String name, String id, List<IAFloorPlan> floorPlans, List<IAGeofence> geofences, List<IAPOI> pois)}
     */
    @Deprecated
    public IAVenue(String name, String id, List<IAFloorPlan> floorPlans) {
        // Geofences and POIs are empty here, never null, so the other members can rely on non-null
        // lists.
        this(name, id, floorPlans, Collections.<IAGeofence>emptyList(), Collections.<IAPOI>emptyList());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, id, then each list as a
     * count followed by that many parcelables. Changing either side alone corrupts every later
     * field.
     */
    public IAVenue(Parcel in) {
        name = in.readString();
        id = in.readString();

        // A list that was null when written arrives with count 0, so after unparcelling it is an
        // empty mutable list, not null.
        int count = in.readInt();
        floorPlans = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            floorPlans.add((IAFloorPlan) in.readParcelable(IAFloorPlan.class.getClassLoader()));
        }

        count = in.readInt();
        geofences = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            geofences.add((IAGeofence) in.readParcelable(IAGeofence.class.getClassLoader()));
        }

        count = in.readInt();
        pois = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            pois.add((IAPOI) in.readParcelable(IAPOI.class.getClassLoader()));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Lists compare element by element in order, so [a, b] and [b, a] are not equal. A null
        // element matches only a null element at the same index.
        IAVenue iaVenue = (IAVenue) o;

        if (name != null) {
            if (!name.equals(iaVenue.name)) {
                return false;
            }

        } // unknown name
        else if (iaVenue.name != null) {
            return false;
        }
        if (id != null) {
            if (!id.equals(iaVenue.id)) {
                return false;
            }

        } // unknown id
        else if (iaVenue.id != null) {
            return false;
        }

        // This check runs only when this venue's list is non-null. A non-null list on the other
        // venue is then rejected by the null check inside the block.
        if (floorPlans != null) {
            if (iaVenue.floorPlans == null) {
                return false;
            }

            if (floorPlans.size() != iaVenue.floorPlans.size()) {
                return false;
            }

            //noinspection ForLoopReplaceableByForEach
            for (int i = 0; i < floorPlans.size(); i++) {

                if (floorPlans.get(i) != null && !floorPlans.get(i).equals(iaVenue.floorPlans.get(i))) {
                    return false;
                }

                if (floorPlans.get(i) == null && iaVenue.floorPlans.get(i) != null) {
                    return false;
                }
            }
        }
        if (geofences != null) {
            if (iaVenue.geofences == null) {
                return false;
            }

            if (geofences.size() != iaVenue.geofences.size()) {
                return false;
            }

            //noinspection ForLoopReplaceableByForEach
            for (int i = 0; i < geofences.size(); i++) {

                if (geofences.get(i) != null && !geofences.get(i).equals(iaVenue.geofences.get(i))) {
                    return false;
                }

                if (geofences.get(i) == null && iaVenue.geofences.get(i) != null) {
                    return false;
                }
            }
        }
        if (pois != null) {
            if (iaVenue.pois == null) {
                return false;
            }

            if (pois.size() != iaVenue.pois.size()) {
                return false;
            }

            //noinspection ForLoopReplaceableByForEach
            for (int i = 0; i < pois.size(); i++) {

                if (pois.get(i) != null && !pois.get(i).equals(iaVenue.pois.get(i))) {
                    return false;
                }

                if (pois.get(i) == null && iaVenue.pois.get(i) != null) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * To guarantee immutability, this method returns a copy of the internal floor
     * plan collection.
     *
     * @return A copy of the internal floor plan collection as a {@link List}
     */
    public List<IAFloorPlan> getFloorPlans() {
        // The returned copy may be changed freely. This also holds when the internal list is the
        // immutable empty list.
        return new ArrayList<>(floorPlans);
    }

    /**
     * To guarantee immutability, this method returns a copy of the internal geofence
     * collection.
     *
     * @return A copy of the internal geofence collection as a {@link List}
     */
    public List<IAGeofence> getGeofences() {
        return new ArrayList<>(geofences);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * To guarantee immutability, this method returns a copy of the internal POI
     * collection.
     *
     * @return A copy of the internal POI collection as a {@link List}
     */
    public List<IAPOI> getPOIs() {
        return new ArrayList<>(pois);
    }

    @Override
    public int hashCode() {
        // Only name, id and floor plans feed the hash. Venues that are equal still get the same
        // hash, because equal venues have equal values for these fields. Null floor plan entries
        // are skipped.
        int result = 31;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        if (floorPlans != null) {
            for (IAFloorPlan floorPlan : floorPlans) {
                if (floorPlan != null) {
                    result = 31 * result + floorPlan.hashCode();
                }
            }
        }

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(69);
        sb.append("IAVenue{ \nid='").append(id).append('\'')
                .append(", name='").append(name).append('\'')
                .append(", nGeofences='").append(geofences.size()).append('\'')
                .append(", nPOIs='").append(pois.size()).append('\'')
                .append(", FloorPlans{");

        // Each floor plan is printed followed by a single quote character. An empty list prints as
        // "FloorPlans{}".
        if (floorPlans != null) {
            for (IAFloorPlan floorPlan : floorPlans) {
                sb.append(floorPlan);
                sb.append('\'');
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor. A null list is written as
        // count 0 with no entries.
        dest.writeString(name);
        dest.writeString(id);
        if (floorPlans != null) {
            dest.writeInt(floorPlans.size());
            for (IAFloorPlan plan : floorPlans) {
                dest.writeParcelable(plan, flags);
            }
        } else {
            dest.writeInt(0);
        }

        if (geofences != null) {
            dest.writeInt(geofences.size());
            for (IAGeofence geofence : geofences) {
                dest.writeParcelable(geofence, flags);
            }
        } else {
            dest.writeInt(0);
        }

        if (pois != null) {
            dest.writeInt(pois.size());
            for (IAPOI poi : pois) {
                dest.writeParcelable(poi, flags);
            }
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Parcelable requires this static field so the platform can rebuild instances through the
     * Parcel constructor.
     */
    public static final Creator<IAVenue> CREATOR = new Creator<IAVenue>() {
        @Override
        public IAVenue createFromParcel(Parcel in) {
            return new IAVenue(in);
        }

        @Override
        public IAVenue[] newArray(int size) {
            return new IAVenue[size];
        }
    };
}
