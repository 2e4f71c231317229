/*
 * Models a map position as either outdoor or indoor, where the indoor form also carries a floor.
 * It converts from Coordinates and IndoorLocation, picking the variant by whether indoorMapFloor
 * is null. toCoordinates goes the other way, turning the floor back with toIndoorMapFloor.
 */
package app.map.model

import agnostic.Coordinates
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.Floor
import com.zennetec.mobilesky.indoorMap.domain.model.building.toFloor
import com.zennetec.mobilesky.indoorMap.domain.model.building.toIndoorMapFloor
import indoor.IndoorLocation

public sealed class Coordinate {
  public data class OutdoorCoordinate(
    public override val latitude: Double,
    public override val longitude: Double,
  ) : Coordinate()

  public data class IndoorCoordinate(
    public val floor: Floor,
    public override val latitude: Double,
    public override val longitude: Double,
  ) : Coordinate()

  public abstract val latitude: Double

  public abstract val longitude: Double

  public companion object {
    public fun from(coordinates: Coordinates): Coordinate = coordinates.toCoordinate()

    /**
     * A non-null floor selects IndoorCoordinate; with no floor, the same latitude and longitude
     * become an OutdoorCoordinate.
     */
    public fun Coordinates.toCoordinate(): Coordinate {
      val floor = indoorMapFloor
      return if (floor != null) {
        IndoorCoordinate(
          floor = floor.toFloor(),
          latitude = latitude,
          longitude = longitude,
        )
      } else {
        OutdoorCoordinate(
          latitude = latitude,
          longitude = longitude,
        )
      }
    }

    /**
     * Uses the same floor rule as the Coordinates version above.
     */
    public fun IndoorLocation.toCoordinate(): Coordinate {
      val floor = indoorMapFloor
      return if (floor != null) {
        IndoorCoordinate(
          floor = floor.toFloor(),
          latitude = latitude,
          longitude = longitude,
        )
      } else {
        OutdoorCoordinate(
          latitude = latitude,
          longitude = longitude,
        )
      }
    }

    /**
     * The when covers every subclass of the sealed class, so a new subclass needs a new branch
     * here; outdoor points get a null floor.
     */
    public fun Coordinate.toCoordinates(): Coordinates {
      return when (this) {
        is IndoorCoordinate ->
          Coordinates(
            latitude = latitude,
            longitude = longitude,
            indoorMapFloor = floor.toIndoorMapFloor(),
          )
        is OutdoorCoordinate ->
          Coordinates(
            latitude = latitude,
            longitude = longitude,
            indoorMapFloor = null,
          )
      }
    }
  }
}
