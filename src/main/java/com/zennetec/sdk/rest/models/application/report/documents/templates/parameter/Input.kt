/*
 * Models one input parameter of a screen as Gson reads it from JSON, with derived helpers for the
 * label to show, the choices in display order and whether full screen rendering applies. It also
 * implements Parcelable by hand so an instance can travel in a Bundle or Intent. writeToParcel
 * emits every field in declaration order, with a 0/1 presence flag before each nullable value and
 * a size before each list or map, and Creator.createFromParcel reads that same sequence back. The
 * two methods share no state but must stay in lockstep: adding, removing or reordering a field in
 * one and not the other shifts every later read. equals, hashCode and toString override the data
 * class defaults.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Represents an input parameter on a screen.
 *
 * @property id Unique identifier for the parameter
 * @property name Name of the parameter
 * @property label optional label for the parameter
 * @property description optional description for the parameter
 * @property placeholder optional placeholder for the parameter value
 * @property category optional category for grouping parameters
 * @property type type of the parameter representing input data
 * @property mandatory true if the parameter is required. The default is false.
 * @property readOnly true if the parameter is in read only mode, meaning it cannot be updated.
 * The default is false.
 * @property order optional order/position of the parameter in the list of parameters
 * @property choices optional list of choices
 * @property choiceLists optional map of choice lists
 * @property attributes optional additional attributes/metadata for the parameter
 * @property hidden true if the parameter should be hidden from the screen
 * @property isLoading true while the parameter is loading; false otherwise
 * @property oneExtendType optional OneExtend type of the parameter
 * @property parameterActions optional list of parameter actions
 * @property descriptiveElements optional list of descriptive elements
 * @property attachments optional list of attachments
 */
data class Input(
    @SerializedName("Id")
    override val id: String? = null,
    @SerializedName("Name")
    override val name: String? = null,
    @SerializedName("Label")
    override val label: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Placeholder")
    val placeholder: String? = null,
    @SerializedName("Category")
    val category: String? = null,
    @SerializedName("Type")
    override val type: InputType? = null,
    @SerializedName("Mandatory")
    val mandatory: Boolean = false,
    @SerializedName("ReadOnly")
    var readOnly: Boolean = false,
    @SerializedName("Order")
    override val order: Int? = null,
    @SerializedName(
        value = "Choices",
        alternate = ["choices"],
    )
    val choices: List<Choice?>? = null,
    @SerializedName(
        value = "ChoiceLists",
        alternate = ["choicelists"],
    )
    val choiceLists: Map<String, List<Choice?>?>? = null,
    @SerializedName("Attributes")
    override val attributes: Attributes? = null,
    @SerializedName("IsHidden")
    override val hidden: Boolean = false,
    @SerializedName("IsLoading")
    override val isLoading: Boolean = false,
    @SerializedName("OneExtendType")
    val oneExtendType: String? = null,
    @SerializedName("ParameterActions")
    var parameterActions: List<ParameterAction?>? = null,
    @SerializedName("DescriptiveElements")
    val descriptiveElements: List<DescriptiveElement>? = null,
    @SerializedName("Attachments")
    val attachments: List<InputAttachment>? = null,
) : InputElement, Parcelable {
    /**
     * Returns the read only alternative label when the parameter is read only and such a label is set,
     * otherwise the regular label.
     */
    val displayLabel get() =
        if (readOnly &&
                attributes != null &&
                attributes.readOnlyModeAlternativeLabel?.isNotBlank() == true
        ) {
            // The null check on attributes inside the condition lets this branch use it without a
            // safe call. For example, readOnly true with the alternative label "View only" yields
            // "View only", while a blank or null alternative falls back to label.
            attributes.readOnlyModeAlternativeLabel
        } else {
            label
        }

    // Drops null entries and sorts the rest by order. sortedBy is stable, so choices that share an
    // order keep their JSON order. A null choices list gives an empty list rather than null.
    fun getOrderedChoices(): List<Choice> =
        choices?.filterNotNull()?.sortedBy { it.order } ?: emptyList()

    /**
     * Checks whether the input parameter can be rendered in full screen based on its [InputType].
     * Choice parameters qualify only when rendered as images and not marked as inline.
     *
     * @return `true` if full screen rendering is supported, `false` otherwise.
     */
    fun isFullScreenSupported(): Boolean =
        when (type) {
            // These five types qualify whatever the attributes say.
            InputType.CUSTOM_MAP,
            InputType.BARCODE,
            InputType.RANKING,
            InputType.REFERENCE,
            InputType.SCREEN -> true
            // The first comparison is false when attributes is null, and that short circuit is
            // also what lets the second operand read attributes directly. inline allows full
            // screen when it is true or unset, and only an explicit false excludes it. For
            // example, renderType IMAGE with inline null returns true.
            InputType.CHOICE ->
                attributes?.renderType == RenderType.IMAGE && attributes.inline != false
            // A null type, and every type not listed above, falls through to false.
            null -> false
            else -> false
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has no javaClass, so it fails this check just as any object of another
        // class does.
        if (other?.javaClass != javaClass) return false

        // The cast cannot fail because the class check above has already matched.
        other as Input

        if (id != other.id) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (description != other.description) return false
        if (placeholder != other.placeholder) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (mandatory != other.mandatory) return false
        if (readOnly != other.readOnly) return false
        if (order != other.order) return false
        if (choices != other.choices) return false
        if (choiceLists != other.choiceLists) return false
        if (attributes != other.attributes) return false
        if (hidden != other.hidden) return false
        if (isLoading != other.isLoading) return false
        if (oneExtendType != other.oneExtendType) return false
        // descriptiveElements and attachments are not compared, so two inputs that differ only in
        // those lists are equal. hashCode leaves out the same two fields to stay consistent with
        // this.
        if (parameterActions != other.parameterActions) return false

        return true
    }

    // Combines the same seventeen fields that equals compares. At each step the running result is
    // multiplied by 31 before the next field's hash is added, and a null field adds 0. readOnly
    // and parameterActions are vars, so assigning either one changes the hash of an instance that
    // already sits in a hash-based collection.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        // Boolean hash codes are 1231 for true and 1237 for false, so a flag still contributes a
        // value when it is false.
        result = 31 * result + mandatory.hashCode()
        result = 31 * result + readOnly.hashCode()
        // order adds its own value, so order 5 contributes 5 and null contributes 0. Null and 0
        // therefore hash alike, although equals still tells them apart.
        result = 31 * result + (order ?: 0)
        result = 31 * result + (choices?.hashCode() ?: 0)
        result = 31 * result + (choiceLists?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + hidden.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + (oneExtendType?.hashCode() ?: 0)
        result = 31 * result + (parameterActions?.hashCode() ?: 0)
        return result
    }

    // Unlike equals and hashCode, the text also includes descriptiveElements and attachments.
    // Nested values print through their own toString.
    override fun toString(): String =
        "Input(" +
            "id=$id, " +
            "name=$name, " +
            "label=$label, " +
            "description=$description, " +
            "placeholder=$placeholder, " +
            "category=$category, " +
            "type=$type, " +
            "mandatory=$mandatory, " +
            "readOnly=$readOnly, " +
            "order=$order, " +
            "choices=$choices, " +
            "choiceLists=$choiceLists, " +
            "attributes=$attributes, " +
            "hidden=$hidden, " +
            "isLoading=$isLoading, " +
            "oneExtendType=$oneExtendType, " +
            "parameterActions=$parameterActions, " +
            "descriptiveElements=$descriptiveElements, " +
            "attachments=$attachments)"

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // The field order here is the wire format that Creator.createFromParcel reads back. The
    // mutable readOnly and parameterActions are written from their current values, so changes made
    // after parsing survive the round trip.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(description)
        dest.writeString(placeholder)
        dest.writeString(category)
        // type travels as its enum constant name behind a presence flag. The reader rebuilds it
        // with InputType.valueOf, which throws if the name matches no constant.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        // Booleans are stored as the ints 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (mandatory) 1 else 0)
        dest.writeInt(if (readOnly) 1 else 0)
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        // The layout is a flag, then the size, then for each element a flag followed, when it is
        // 1, by the element itself. For example, choices [a, null] writes 1, 2, 1, a's fields, 0.
        if (choices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(choices.size)
            for (choice in choices) {
                if (choice == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    choice.writeToParcel(dest, flags)
                }
            }
        }
        // Each map entry is written as its key string followed by the same flagged list layout
        // used for choices. A key mapped to null is therefore kept with a null value rather than
        // dropped.
        if (choiceLists == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(choiceLists.size)
            for ((key, value) in choiceLists) {
                dest.writeString(key)
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(value.size)
                    for (choice in value) {
                        if (choice == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            choice.writeToParcel(dest, flags)
                        }
                    }
                }
            }
        }
        // Attributes writes its own fields, and the reader must use the matching Attributes
        // creator to consume exactly those bytes.
        if (attributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attributes.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hidden) 1 else 0)
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeString(oneExtendType)
        // parameterActions is a var, so copying it into a local lets the compiler smart cast it.
        // It also guarantees that the size written matches the elements iterated.
        val parameterActions = parameterActions
        if (parameterActions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parameterActions.size)
            for (i in parameterActions) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        // The elements of descriptiveElements and attachments are non-null, so unlike the lists
        // above they carry no per-element flag, and the reader must not expect one.
        if (descriptiveElements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(descriptiveElements.size)
            for (i in descriptiveElements) {
                i.writeToParcel(dest, flags)
            }
        }
        if (attachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachments.size)
            for (i in attachments) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    // Kotlin evaluates named arguments in the order they are written at the call site. The parcel
    // reads below therefore run top to bottom, in the order writeToParcel wrote them, and moving
    // an argument line changes the read order.
    class Creator : Parcelable.Creator<Input> {
        @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
        override fun createFromParcel(parcel: Parcel): Input =
            Input(
                id = parcel.readString(),
                name = parcel.readString(),
                label = parcel.readString(),
                description = parcel.readString(),
                placeholder = parcel.readString(),
                category = parcel.readString(),
                type = if (parcel.readInt() == 0) null else InputType.valueOf(parcel.readString()!!),
                mandatory = parcel.readInt() != 0,
                readOnly = parcel.readInt() != 0,
                order = if (parcel.readInt() == 0) null else parcel.readInt(),
                choices =
                    if (parcel.readInt() != 0) {
                        // The size is read before the list is built, and it presizes the ArrayList
                        // to the written count.
                        val choicesSize = parcel.readInt()
                        ArrayList<Choice?>(choicesSize).apply {
                            repeat(choicesSize) {
                                // One flag int per element decides between reading a Choice
                                // through its parcelize creator and inserting null, so null
                                // entries keep their positions.
                                add(if (parcel.readInt() != 0) parcelableCreator<Choice>().createFromParcel(parcel) else null)
                            }
                        }
                    } else {
                        null
                    },
                choiceLists =
                    if (parcel.readInt() != 0) {
                        val choiceListsSize = parcel.readInt()
                        // LinkedHashMap keeps entries in the order they were written, which is the
                        // iteration order of the source map.
                        LinkedHashMap<String, List<Choice?>?>(choiceListsSize).apply {
                            repeat(choiceListsSize) {
                                // Keys were written from a map with non-null String keys, so the
                                // non-null assertion holds for parcels produced by writeToParcel.
                                val key = parcel.readString()!!
                                val choiceListValue =
                                    if (parcel.readInt() != 0) {
                                        val choiceListValueSize = parcel.readInt()
                                        ArrayList<Choice?>(choiceListValueSize).apply {
                                            repeat(choiceListValueSize) {
                                                add(
                                                    if (parcel.readInt() != 0) {
                                                        parcelableCreator<Choice>().createFromParcel(parcel)
                                                    } else {
                                                        null
                                                    },
                                                )
                                            }
                                        }
                                    } else {
                                        null
                                    }
                                put(key, choiceListValue)
                            }
                        }
                    } else {
                        null
                    },
                attributes =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The creator is called only when the flag is nonzero, mirroring the 0 or
                        // 1 written before attributes.
                        parcelableCreator<Attributes>().createFromParcel(parcel)
                    },
                hidden = parcel.readInt() != 0,
                isLoading = parcel.readInt() != 0,
                oneExtendType = parcel.readString(),
                parameterActions =
                    if (parcel.readInt() != 0) {
                        val parameterActionsSize = parcel.readInt()
                        ArrayList<ParameterAction?>(parameterActionsSize).apply {
                            repeat(parameterActionsSize) {
                                // ParameterAction is read through its own CREATOR field, the
                                // counterpart of the writeToParcel call made on each non-null
                                // action.
                                add(if (parcel.readInt() != 0) ParameterAction.CREATOR.createFromParcel(parcel) else null)
                            }
                        }
                    } else {
                        null
                    },
                descriptiveElements =
                    if (parcel.readInt() != 0) {
                        val descriptiveElementsSize = parcel.readInt()
                        ArrayList<DescriptiveElement>(descriptiveElementsSize).apply {
                            repeat(descriptiveElementsSize) {
                                // No flag is read per element here, matching the unflagged layout
                                // written for descriptiveElements, and the same holds for
                                // attachments below.
                                add(parcelableCreator<DescriptiveElement>().createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    },
                attachments =
                    if (parcel.readInt() != 0) {
                        val attachmentsSize = parcel.readInt()
                        ArrayList<InputAttachment>(attachmentsSize).apply {
                            repeat(attachmentsSize) {
                                add(parcelableCreator<InputAttachment>().createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    },
            )

        /**
         * Supplies a typed array of nulls when the framework unparcels arrays of Input.
         */
        override fun newArray(size: Int): Array<Input?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks it up
         * by reflection when it reads an Input.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Input> = Creator()
    }
}
