/*
 * Describes one report parameter field as read from JSON by Gson under the SerializedName keys and
 * passed between Android components through Parceler. A field carries display hints, an input with
 * an optional default, validation rules, dependencies on other fields, an optional choice list,
 * and grouped child fields that nest the same type recursively. The no-argument and three-argument
 * constructors inject a Gson through RestClient, which getDefaultValue needs to turn the input's
 * default into a ParamValue. ParamType maps the type string to the ServerParamValue classes used
 * for its values.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueConverter;
import com.zennetec.sdk.rest.models.application.report.params.values.server.BooleanServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.DateServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.DecimalServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.GroupedServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.IntegerServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyBooleanServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyDateServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyDecimalServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyImageServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyIntegerServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyListServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyLocationServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LegacyStringServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ListFilterServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ListServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.LocationServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.MultiEntryServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.RelativeUrlServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.StringServerParamValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import org.parceler.Parcel;

import javax.inject.Inject;

@Parcel
public class ParamFieldModel {
    /**
     * The same JSON key as the type field's SerializedName.
     */
    public static final String TYPE_KEY = "Type";

    /**
     * transient keeps Gson from serializing it, and the Parcelable wrapper does not write it
     * either, so it comes only from injection.
     */
    @Inject
    transient Gson gson;

    @SerializedName("Id")
    String id;
    @SerializedName("Name")
    String name;
    @SerializedName("Type")
    String type;
    @SerializedName("Visualization")
    Visualization visualization;
    @SerializedName("Ordinal")
    int ordinal;
    @SerializedName("Input")
    Input input;
    @SerializedName("IsMandatory")
    boolean isMandatory;
    /**
     * The initializer is kept when Gson builds the object through the public no-argument
     * constructor, so a missing IsVisible reads as visible.
     */
    @SerializedName("IsVisible")
    boolean isVisible = true;
    @SerializedName("ValidationRules")
    List<ValidationRule> validationRules;
    @SerializedName("ListId")
    String listId;
    @SerializedName("Dependencies")
    List<FieldDependency> dependencies;
    @SerializedName("List")
    ParamList paramList;
    @SerializedName("Message")
    String message;
    @SerializedName("SearchParameterName")
    String searchParamName;
    @SerializedName("IsMultiEntry")
    boolean isMultiEntry;
    /**
     * Zero or a negative value means unlimited, as getMaxEntries shows.
     */
    @SerializedName("MaxEntries")
    int maxEntries;
    @SerializedName("GroupedFields")
    List<ParamFieldModel> groupedFields;
    @SerializedName("EncryptionTable")
    String encryptionTable;
    @SerializedName("EncryptionField")
    String encryptionField;
    @SerializedName("EncryptionContext")
    JsonElement encryptionContext;

    /**
     * Requires RestClient to be initialized, since every instance built this way is injected at
     * once.
     */
    public ParamFieldModel() {
        RestClient.getInstance().getComponent().inject(this);
    }

    /**
     * Chains to this() so gson is injected before the fields are set.
     */
    public ParamFieldModel(String id, String type, String name) {
        this();
        this.id = id;
        this.type = type;
        this.name = name;
    }

    /**
     * Does not call this(), so gson stays null on instances built here and through the
     * two-argument constructor.
     */
    public ParamFieldModel(String id) {
        this.id = id;
    }

    public ParamFieldModel(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Builds through the no-argument constructor, so the copy gets its own injected gson. Only
     * paramList and groupedFields are copied deeply, the latter recursively; visualization, input,
     * validationRules, dependencies and encryptionContext are shared with the original, so
     * changing one of those lists through the clone also changes it in the original.
     */
    @Override
    public ParamFieldModel clone() {
        ParamFieldModel clone = new ParamFieldModel();
        clone.id = id;
        clone.name = name;
        clone.type = type;
        clone.visualization = visualization;
        clone.ordinal = ordinal;
        clone.input = input;
        clone.isMandatory = isMandatory;
        clone.isVisible = isVisible;
        clone.validationRules = validationRules;
        clone.listId = listId;
        clone.dependencies = dependencies;
        clone.paramList = paramList != null ? paramList.clone() : null;
        clone.message = message;
        clone.searchParamName = searchParamName;
        clone.isMultiEntry = isMultiEntry;
        clone.maxEntries = maxEntries;
        clone.encryptionTable = encryptionTable;
        clone.encryptionField = encryptionField;
        clone.encryptionContext = encryptionContext;

        // A null groupedFields stays null on the copy rather than becoming an empty list.
        if (groupedFields != null) {
            List<ParamFieldModel> newGroupedFields = new ArrayList<>();
            for (ParamFieldModel groupedField : groupedFields) {
                newGroupedFields.add(groupedField.clone());
            }

            clone.groupedFields = newGroupedFields;
        }

        return clone;
    }

    /**
     * Compares every serialized field but not gson; groupedFields compare element by element,
     * recursing through this method.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ParamFieldModel that = (ParamFieldModel) o;

        return ordinal == that.ordinal &&
                isMandatory == that.isMandatory &&
                isVisible == that.isVisible &&
                isMultiEntry == that.isMultiEntry &&
                maxEntries == that.maxEntries &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(type, that.type) &&
                Objects.equals(visualization, that.visualization) &&
                Objects.equals(input, that.input) &&
                Objects.equals(validationRules, that.validationRules) &&
                Objects.equals(listId, that.listId) &&
                Objects.equals(dependencies, that.dependencies) &&
                Objects.equals(message, that.message) &&
                Objects.equals(paramList, that.paramList) &&
                Objects.equals(searchParamName, that.searchParamName) &&
                Objects.equals(groupedFields, that.groupedFields) &&
                Objects.equals(encryptionTable, that.encryptionTable) &&
                Objects.equals(encryptionField, that.encryptionField) &&
                Objects.equals(encryptionContext, that.encryptionContext);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal models give equal hashes.
        return Objects.hash(
                id,
                name,
                type,
                visualization,
                ordinal,
                input,
                isMandatory,
                isVisible,
                isMultiEntry,
                maxEntries,
                validationRules,
                listId,
                dependencies,
                message,
                paramList,
                searchParamName,
                groupedFields,
                encryptionTable,
                encryptionField,
                encryptionContext);
    }

    /**
     * Wraps the default as {"Id": id, "Value": default} and hands it, with this field, to
     * ParamValueConverter; returns null when there is no default or it is JSON null. input must
     * not be null, and gson must have been injected.
     */
    public ParamValue getDefaultValue(){
        if (input.getDefaultValue() != null && !input.getDefaultValue().isJsonNull()){
            JsonObject paramValue = new JsonObject();
            paramValue.addProperty("Id", id);
            paramValue.add("Value", input.getDefaultValue());

            return ParamValueConverter.fromJsonElement(gson, paramValue, this);
        }

        return null;
    }

    public JsonElement getEncryptionContext() {
        return encryptionContext;
    }

    public String getEncryptionField() {
        return encryptionField;
    }

    public String getEncryptionTable() {
        return encryptionTable;
    }

    public List<ParamFieldModel> getGroupedFields() {
        return groupedFields;
    }

    public String getId() {
        return id;
    }

    public Input getInput() {
        return input;
    }

    public String getListId() {
        return listId;
    }

    public int getMaxEntries() {
        // For example, 0 or -3 gives Integer.MAX_VALUE, and 5 gives 5.
        return (maxEntries <= 0) ? Integer.MAX_VALUE : maxEntries;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public ParamList getParamList() {
        return paramList;
    }

    public ParamType getParamType() {
        // A null or unknown type yields UNSUPPORTED.
        return ParamType.parse(type);
    }

    public String getSearchParamName() {
        return searchParamName;
    }

    public String getType() {
        return type;
    }

    public Visualization getVisualization() {
        return visualization;
    }

    /**
     * True even for an empty list, while hasNoList is also true then, so the two are not
     * opposites.
     */
    public boolean hasList() {
        return paramList != null;
    }

    public boolean hasNoList() {
        return paramList == null || paramList.isEmpty();
    }

    /**
     * A null or empty id, or no dependencies, gives false; otherwise any dependency with an equal
     * id gives true.
     */
    public boolean isDependentTo(String id) {
        if (!TextUtils.isEmpty(id) && dependencies != null) {
            for (FieldDependency dependency : dependencies) {
                if (TextUtils.equals(dependency.id, id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only the first rule of type "maxcount" (matched case-sensitively) decides: value "1" gives
     * false, "3" gives true, and a non-numeric value is logged and gives true. With no such rule
     * the list counts as multi-select.
     */
    public boolean isListMultiselect() {
        if (validationRules != null) {
            for (ValidationRule validationRule: validationRules) {
                if (TextUtils.equals(validationRule.getType(), "maxcount")) {

                    int count = 0;
                    try {
                        count = Integer.parseInt(validationRule.getValue());
                    } catch (NumberFormatException exception) {
                        Logger.error(exception);

                        return true;
                    }

                    return count != 1;
                }
            }
        }

        return true; // All lists are multi-select
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isMultiEntry() {
        return isMultiEntry;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * A null or empty item list clears paramList, so hasList becomes false; otherwise a new list
     * is built under this field's listId.
     */
    public void setList(List<ParamListItem> items) {
        if (items != null && !items.isEmpty()) {
            paramList = new ParamList();
            paramList.setId(listId);
            paramList.setItems(items);
        } else {
            paramList = null;
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMultiEntry(boolean multiEntry) {
        isMultiEntry = multiEntry;
    }

    /**
     * Each constant pairs the string used in the type field with the value class and the legacy
     * value class for that type.
     */
    public enum ParamType {
        UNSUPPORTED         ("", ServerParamValue.class, ServerParamValue.class),
        TEXT                ("Text", StringServerParamValue.class, LegacyStringServerParamValue.class),
        DECIMAL             ("Decimal", DecimalServerParamValue.class, LegacyDecimalServerParamValue.class),
        NUMERIC             ("Numeric", IntegerServerParamValue.class, LegacyIntegerServerParamValue.class),
        LIST                ("List", ListServerParamValue.class, LegacyListServerParamValue.class),
        SEARCH_LIST         ("SearchList", StringServerParamValue.class, LegacyStringServerParamValue.class),
        BOOLEAN             ("Boolean", BooleanServerParamValue.class, LegacyBooleanServerParamValue.class),
        DATE                ("Date", DateServerParamValue.class, LegacyDateServerParamValue.class),
        IMAGE               ("Image", ImageServerParamValue.class, LegacyImageServerParamValue.class),
        LOCATION            ("Location", LocationServerParamValue.class, LegacyLocationServerParamValue.class),
        RELATIVE_URL        ("InstanceRelativeURL", RelativeUrlServerParamValue.class, RelativeUrlServerParamValue.class),
        GROUPED             ("Grouped", GroupedServerParamValue.class, GroupedServerParamValue.class),
        MULTI_ENTRY         ("MultiEntry", MultiEntryServerParamValue.class, MultiEntryServerParamValue.class),
        /**
         * Both "Filter" and "FilterCriteriaType" parse to this constant, because parse also
         * accepts the constant name.
         */
        FilterCriteriaType  ("Filter", ListFilterServerParamValue.class, ListFilterServerParamValue.class);

        private String value;
        private Class<? extends ServerParamValue> classOf;
        private Class<? extends ServerParamValue> legacyClassOf;

        ParamType(String value, Class<? extends ServerParamValue> classOf, Class<? extends ServerParamValue> legacyClassOf) {
            this.value = value;
            this.classOf = classOf;
            this.legacyClassOf = legacyClassOf;
        }

        /**
         * Checks constants in declaration order and returns the first whose string or name
         * matches, so "Numeric" and "NUMERIC" both give NUMERIC. Anything else, null included,
         * gives UNSUPPORTED.
         */
        public static ParamType parse(String value) {
            for (ParamType type : ParamType.values()) {
                if (type.value.equals(value) || type.name().equals(value)) {
                    return type;
                }
            }

            return ParamType.UNSUPPORTED;
        }

        public Class<? extends ServerParamValue> getClassOf() {
            return classOf;
        }

        public String getValue() {
            return value;
        }
    }
}
