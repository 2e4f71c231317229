package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.Header
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.Parceler

/**
 * Represents the template model for the Parameter Template.
 *
 * @property parameterData A [ParameterData] object that holds the input values for the parameters.
 * @property header The header for the parameter page.
 * @property pages The list of [Page] objects that define the structure and inputs for each page in the template.
 * @property topIcon The top icon for the parameter dialog.
 * @property itemViews A list of [ItemView] data.
 */

@Parcelize
data class ParameterTemplateModel(
    @SerializedName("PaginationType") var paginationType: PaginationType? = null,
    @SerializedName("TrackInputUpdateTimestamps") val trackInputUpdateTimestamps: Boolean = false,
    @SerializedName("UnsavedChangesConfirmationDialog") val unsavedChangesConfirmationDialogInfo: UnsavedChangesConfirmationDialogInfo? = null,
    @SerializedName("Resume") val resume: Boolean? = null,
    @SerializedName("Active") val active: Boolean = true,
    @SerializedName("Categories") val categories: List<Categories>? = null,
    @SerializedName("Variables") val variables: List<Variable>? = null,
    @SerializedName("CancelLabel") val cancelLabel: String? = null,
    @SerializedName("PrevLabel") val prevLabel: String? = null,
    @SerializedName("SubmitLabel") val submitLabel: String? = null,
    @SerializedName("NextLabel") val nextLabel: String? = null,
    @SerializedName("ProceedWithUnfilledMandatoryInputs") val proceedWithUnfilledMandatoryInputs: Boolean = false,
    @SerializedName("UIRules") val uiRules: JsonElement? = null,
    @SerializedName(value="ParameterData") private var _parameterData: ParameterData? = null,
    @SerializedName(value="DescriptiveElementValues") val descriptiveElementValues: ParameterDataValueMap? = ParameterDataValueMap(),
    @SerializedName("Header") val header: Header? = null,
    @SerializedName("HeaderOnlyOnFirstPage") val headerOnlyOnFirstPage: Boolean? = null,
    @SerializedName("HideActionExecutionMessagesButton") val hideActionExecutionMessagesButton:Boolean? = null,
    @SerializedName("HidePageProgressMenu") val hidePageProgressMenu: Boolean? = false,
    @SerializedName("Pages") var pages: List<Page?>? = null,
    var isModified: Boolean = false,
    @SerializedName("ResetAfterSubmit") val resetAfterSubmit: Boolean = false,
    @SerializedName("TopIcon") var topIcon: ActionButtonModel? = null,
    @SerializedName("Context") var context: JsonElement? = null,
    @SerializedName("ItemViews") val itemViews: List<ItemView>? = null
    ) : BaseTemplateModel(), Parcelable {
    var parameterData : ParameterData
        get() {
            // Lazily creates an empty ParameterData on first read and stores it, so callers never
            // see null and later reads return the same instance.
            val tmp = _parameterData
            return if (tmp == null) {
                _parameterData = ParameterData()
                _parameterData as ParameterData
            } else
                tmp
        }
        set(value) {
            _parameterData = value
        }

    companion object: Parceler<ParameterTemplateModel> {
        val gson by lazy {
            RestClient.getInstance().getComponent().getGson()
        }

        /**
         * Parceling round-trips the whole model through the session's Gson as one JSON string, so
         * only fields Gson serializes survive; this read must mirror the single writeString in
         * write.
         */
        override fun create(parcel: Parcel): ParameterTemplateModel {
            return gson.fromJson(parcel.readString(), ParameterTemplateModel::class.java)
        }

        override fun ParameterTemplateModel.write(parcel: Parcel, flags: Int){
            parcel.writeString(gson.toJson(this))
        }
    }

    // Requires both fields; categories alone still falls back to the pages model.
    val hasQuebecModels: Boolean
        get() = categories != null && paginationType != null

    /**
     * Return all the inputs in every page and section, excluding any 'special' attachment inputs.
     */
    val allInputs: List<Input>
        get() {
            // When both categories and paginationType are set, inputs come only from categories
            // and pages are ignored; attachment inputs that use all sources are filtered out only
            // on the pages path.
            val allInputs = if (hasQuebecModels)
                                categories?.map { it.inputs?.filterNotNull() ?: listOf() }?.flatten()
                            else
                                pages?.flatMap { it?.sections?.map { section ->
                                    section?.inputs?.filterNotNull()?.filterNot { input -> input.attributes?.attachmentSourcesVisibility?.usesAllSources() ?: false } ?: listOf() } ?: listOf() }?.flatten()

            // A null categories or pages list yields an empty list rather than null.
            return allInputs ?: listOf()
        }

    // Map addition lets parameterData input values override descriptive element values that share
    // a key.
    val allValues: Map<String, Any?>
        get() = (descriptiveElementValues ?: emptyMap()) + (parameterData.inputValues ?: emptyMap())

    fun getPageFromInput(inputArg : Input) : Page? = pages?.filterNotNull()?.firstOrNull { page ->
        page.sections?.filterNotNull()?.firstOrNull { section ->
            section.inputs?.filterNotNull()?.firstOrNull {
                inputArg.id == it.id
            } != null
        } != null
    }

    /**
     * Determine whether an InputElement is the first input element in the page.
     * Only sections without hidden inputs are taken into account. An input element is considered the first in the page
     * if it is the first input of the section containing it and that section is the first of those sections.
     *
     * @param inputArg The InputElement to check.
     * @return `true` if the InputElement is the first input of the first section without hidden inputs in its page, otherwise `false`.
     */
    fun isFirstInputInPage(inputArg : InputElement) : Boolean {
        // Returns on the first section, in page order, that contains an input with the same name,
        // so a duplicate name on a later page is never examined.
        pages?.filterNotNull()?.forEach { page ->
            val visibleSections = page.sections?.filterNotNull()?.filter { section ->
                section.inputs?.filterNotNull()?.filter { it.hidden }?.size == 0
            } ?: return@forEach
            visibleSections.forEach { section ->
                val inputs = section.inputs?.filterNotNull()
                if (inputs != null && inputs.any { input -> input.name == inputArg.name }) {
                    // Both conditions are required: first input of its section and that section
                    // first among the visible sections of the page.
                    return inputs[0].name == inputArg.name && section == visibleSections[0]
                }
            }
        }
        // Also reached when the input sits only in sections that contain hidden inputs.
        return false
    }


    /**
     * Determines if an Input element is alone inside a section or if there are any other visible inputs within the same page.
     * @param inputArg The Input element we are checking for exclusivity.
     * @return True if the Input element is the only visible in the page, false otherwise, null if the input is not found.
     */
    fun isInputAloneInPage(inputArg : InputElement) : Boolean? {
        // Declared outside the page loop, so once set it stays set and the first page containing
        // the input ends the search.
        var inputFound = false
        pages?.filterNotNull()?.forEach { page ->

            var visibleInputCount = 0
            page.sections?.filterNotNull()?.forEach { section ->
                section.inputs?.filterNotNull()?.filter { !it.hidden }?.apply {
                    // Counts visible inputs of every section on the page, not only the section
                    // holding the input.
                    visibleInputCount += this.size
                    if (!inputFound) {
                        inputFound = this.any { inputArg.id == it.id }
                    }
                }
            }

            // Checked only after the whole page is counted, so inputs in later sections of the
            // same page are included.
            if (inputFound) return visibleInputCount == 1
        }

        // Null means no visible input with this id was found on any page.
        return null
    }

    fun isThereOnlyOneInputInPageAndSingleSection(inputElementArg: InputElement): Boolean? =
        pages?.firstOrNull { page ->
            page?.sections?.any { section ->
                section?.inputs?.any { it?.id == inputElementArg.id } == true
            } == true
        } .let {
            (isInputAloneInPage(inputElementArg) == true && it != null &&
                    it.sections?.size == 1 && it.sections?.all {
                        // Example: one section with one input element and that input visible as
                        // the page's only one gives true; two sections, or a section with two
                        // elements, give false.
                        it?.getAllInputElements()?.size == 1 } == true )}

}
