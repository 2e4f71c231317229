/*
 * Defines the serializable navigation models: a sealed base carrying an id and a fixed type tag,
 * with location, node, polygon and vortex subclasses. Each model decodes raw references, such as
 * node, polygon, category and map ids, into internal underscore-prefixed properties under their
 * JSON key names. The matching public object properties are @Transient, so decoding leaves them
 * empty or null, and only code in this module can assign them. Vortex types travel as lowercase
 * strings.
 */
package com.dalrorix.sdk.models

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
sealed class MPINavigatable {
    @Serializable(with = MPIVortexTypeSerializer::class)
    enum class MPIVortexType {
        STAIRS,
        ELEVATOR,
        ESCALATOR,
        DOOR,
        SLIDE,
        PORTAL,
        RAMP,
        OTHER
    }
    /**
     * Decoding uppercases the input, so "Ramp" or "ramp" both give RAMP. Any exception, such as
     * from an unknown name like "lift", yields OTHER instead of failing the whole model.
     */
    internal object MPIVortexTypeSerializer : KSerializer<MPIVortexType> {
        override fun deserialize(decoder: Decoder): MPIVortexType {
            return try {
                MPIVortexType.valueOf(decoder.decodeString().uppercase(Locale.ROOT))
            } catch (e: Exception) {
                MPIVortexType.OTHER
            }
        }
        override fun serialize(encoder: Encoder, value: MPIVortexType) {
            // Writes the lowercase name, so ELEVATOR becomes "elevator", which decodes back to
            // ELEVATOR. Locale.ROOT keeps case mapping independent of the device locale.
            encoder.encodeString(value.name.lowercase(Locale.ROOT))
        }
        override val descriptor: SerialDescriptor
            get() = PrimitiveSerialDescriptor("vortex", PrimitiveKind.STRING)
    }

    abstract val id: String
    internal abstract val navigatableType: String


    @Serializable
    data class MPILocation(
        override val id: String,
        val name: String? = null,
        val type: String? = null,
        val description: String? = null,
        val sortOrder: Double? = null,
        val logo: MPIImage? = null,
        val phone: MPIPhone? = null,
        val social: MPISocial? = null,
        val shortName: String? = null,
        val detailsUrl: String? = null,
        val parent: String? = null,
        val tags: List<String>? = null,
        val externalId: String? = null,
        val picture: MPIPicture? = null,
        val states: List<MPILocationState>? = null,
        val operationalHours: List<MPIOpeningHours>? = null,
        val siblingGroups: List<MPISiblingGroup>? = null,
        val gallery: List<MPIGalleryImage>? = null,
        val extra: String? = null
    ) : MPINavigatable() {
        @Transient override val navigatableType: String = "Location"

        /**
         * Each entry pairs a node id with a map id as given under the JSON "nodes" key. The typed
         * nodes list below is a separate property that decoding does not fill.
         */
        @SerialName("nodes") internal var _nodes: List<MPITinyNode> = emptyList()
        @SerialName("polygons") internal var _polygons: List<MPITinyObject> = emptyList()
        @SerialName("categories") internal var _categories: List<String> = emptyList()
        /**
         * Although the default is an empty list, an explicit JSON null makes this and
         * _nodeInstances null.
         */
        @SerialName("polygonInstances") internal var _polygonInstances: List<MPILocationInstance>? = emptyList()
        @SerialName("nodeInstances") internal var _nodeInstances: List<MPILocationInstance>? = emptyList()

        /**
         * Like the lists below, this starts empty after decoding and is only assignable inside the
         * module.
         */
        @Transient var instances: List<MPILocation> = emptyList()
            internal set
        @Transient var nodes: List<MPINode> = emptyList()
            internal set
        @Transient var polygons: List<MPIPolygon> = emptyList()
            internal set
        @Transient var categories: List<MPICategory> = emptyList()
            internal set

        @Serializable
        internal data class MPITinyNode(val node: String, val map: String)
    }

    /**
     * Describes one placement of a location, keyed by nodeOrPolygonId, with optional per-instance
     * hours, groups and references.
     */
    @Serializable
    internal data class MPILocationInstance(
        val type: String,
        val mapId: String? = null,
        val nodeOrPolygonId: String,
        val description: String? = null,
        val externalId: String? = null,
        val polygons: List<MPITinyObject>? = null,
        val nodes: List<MPILocation.MPITinyNode>? = null,
        val operationalHours: List<MPIOpeningHours>? = null,
        val siblingGroups: List<MPISiblingGroup>? = null,
        val extra: String? = null
    )

    @Serializable
    data class MPINode(
        override val id: String,
        val x: Double? = null,
        val y: Double? = null,
        val externalId: String? = null,
        val accessible: Boolean? = null,
        val paths: List<MPIPathNode>? = null,
        val extra: String? = null
    ) : MPINavigatable() {
        @Transient override val navigatableType: String = "Node"
        /**
         * Holds the map id from the JSON "map" key. The private setter leaves decoding as the only
         * way it gets a value, while the transient map object stays null until assigned in-module.
         */
        @SerialName("map") internal var _map: String? = null
            private set

        @Transient var map: MPIMap? = null
            internal set
    }

    // Not actually a MPINavigatable
    @Serializable
    data class MPIPath(
        val id: String,
        val nodes: List<MPINode>? = null
    )

    @Serializable
    data class MPIPolygon(
        override val id: String,
        val layer: String? = null,
        val layerId: String? = null,
        val externalId: String? = null,
        val name: String? = null
    ) : MPINavigatable() {
        @Transient override val navigatableType: String = "Polygon"
        /**
         * Raw entrance references as decoded. They stay null when the key is absent, unlike the
         * empty-list default of the typed entrances list.
         */
        @SerialName("entrances") internal var _entrances: List<MPITinyObject>? = null
            private set
        @SerialName("map") internal var _map: String? = null
            private set

        @Transient var entrances: List<MPINode> = emptyList()
            internal set
        @Transient var map: MPIMap? = null
            internal set
        @Transient var locations: List<MPILocation> = emptyList()
            internal set
        /**
         * Not serialized and null by default.
         */
        @Transient var rank: MPIPolygonRanking? = null
            internal set
    }

    /**
     * Type is null when the key is missing, and OTHER when the value is present but unrecognized.
     */
    @Serializable
    data class MPIVortex(
        override val id: String,
        val name: String? = null,
        var type: MPIVortexType? = null
    ) : MPINavigatable() {
        @Transient override val navigatableType: String = "Vortex"
    }
}
