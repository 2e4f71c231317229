/*
 * Models a layout element that lays its children out along one axis. Orientation, alignment and
 * distribution are kept as the raw JSON strings and turned into enums only when read through the
 * getters. Each parse method matches names ignoring case and falls back to a default, so an
 * unknown or missing value never yields null. The type reported is always LINEAR_LAYOUT, whatever
 * the type string holds.
 */
package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/*
* An SGV element for arranging its children in a horizontal or vertical 1-dimensional layout.
 */

@Parcel
public class LinearLayoutSGVModel extends SGVModel implements LayoutSGV, CellSGV {

    /**
     * Each constant carries an int, HORIZONTAL 0 and VERTICAL 1, which getValue returns.
     */
    public enum Orientation {
        HORIZONTAL(0), VERTICAL(1);

        private int value;

        Orientation(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Matches by name ignoring case: "horizontal" gives HORIZONTAL, while "diagonal" or null
         * gives VERTICAL, since equalsIgnoreCase returns false for null.
         */
        public static Orientation parse(String orientation) {
            for (Orientation orientation1 : Orientation.values()) {
                if (orientation1.name().equalsIgnoreCase(orientation)) {
                    return orientation1;
                }
            }
            return Orientation.VERTICAL;
        }
    }

    public enum Alignment {
        CENTER, STRETCH, BOTTOM, TOP, LEFT, RIGHT, DEFAULT;

        /**
         * Same matching as Orientation.parse. Anything unmatched, null included, gives DEFAULT
         * rather than null.
         */
        public static Alignment parse(String alignment) {
            for (Alignment alignment1 : Alignment.values()) {
                if (alignment1.name().equalsIgnoreCase(alignment)) {
                    return alignment1;
                }
            }
            return Alignment.DEFAULT;
        }
    }

    public enum Distribution {
        EQUAL, AUTO, DEFAULT;

        /**
         * Unmatched or null input gives DEFAULT.
         */
        public static Distribution parse(String distribution) {
            for (Distribution distribution1 : Distribution.values()) {
                if (distribution1.name().equalsIgnoreCase(distribution)) {
                    return distribution1;
                }
            }
            return Distribution.DEFAULT;
        }
    }

    @SerializedName("Orientation")
    String orientation;

    @SerializedName("Alignment")
    String alignment;

    @SerializedName("Distribution")
    String distribution;

    @SerializedName("CellId")
    String cellId;

    /**
     * Stays null when the JSON has no Children key, and hasChildren treats null and empty alike.
     */
    @SerializedName("Children")
    List<SGVModel> children;

    @SerializedName("Background")
    SGVModel background;

    public LinearLayoutSGVModel() {
        super();
    }

    public Alignment getAlignment() {
        return Alignment.parse(this.alignment);
    }

    public SGVModel getBackground() {
        return this.background;
    }

    @Override
    public String getCellId() {
        return this.cellId;
    }

    @Override
    public List<SGVModel> getChildren() {
        return this.children;
    }

    public Distribution getDistribution() {
        return Distribution.parse(this.distribution);
    }

    public Orientation getOrientation() {
        return Orientation.parse(this.orientation);
    }

    @Override
    public SGVType getType() {
        return SGVType.LINEAR_LAYOUT;
    }

    @Override
    public boolean hasChildren() {
        boolean emptyOrNull = this.children == null || this.children.isEmpty();
        return !emptyOrNull;
    }

    /**
     * getAlignment never returns null, so a missing or unknown alignment simply gives false here.
     */
    public boolean isStretchLayout() {
        return getAlignment().equals(Alignment.STRETCH);
    }

    /**
     * Equality covers the base fields plus orientation, alignment, distribution, background and
     * children. The strings are compared raw, so "horizontal" and "HORIZONTAL" differ even though
     * both parse to HORIZONTAL.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        LinearLayoutSGVModel that = (LinearLayoutSGVModel) o;
        return Objects.equals(orientation, that.orientation) && Objects.equals(alignment, that.alignment) && Objects.equals(background, that.background) && Objects.equals(distribution, that.distribution) && Objects.equals(children, that.children);
    }

    /**
     * Hashes the same fields that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), orientation, alignment, distribution, background, children);
    }
}
