package app.referencelist

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.mobilesky.utils.SgvItemMapper
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.ParameterReferenceSource
import com.zennetec.sdk.TitleBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rules.UiRulesProcessor
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * DataSource factory to provide ReferenceListPagingSource when called
 *
 * @param searchQueryString User input to search for
 * @param attributes Parameter's attributes
 * @param compositeDisposable Composite disposable
 * @param errorLiveData Error live data
 * @param apiVersion Api version
 * @param currentValue Current value of parameter
 * @param mobileUIRulesRepositoryProvider UI rules repository provider
 * @param filterValues Filter values of parameter
 * @param previousDocumentId Previous document id
 * @param selectedGroupId Selected group id
 * @param referenceListDocumentFactory ReferenceListDocument factory
 * @param referenceListItemFactory ReferenceListItem factory
 * @param isLoadingLiveData Live data to observe loading state
 */
class ReferenceListDataSourceFactory(
    private val searchQueryString: String?,
    private val attributes: Attributes?,
    private val dependentValue: String?,
    private val compositeDisposable: CompositeDisposable,
    private val errorLiveData: MutableLiveData<Throwable>,
    private val uiRuleErrorLiveData: MutableLiveData<UIRulesScriptExecutionException>,
    private val context: String?,
    private val parameterScreenData: ParameterData?,
    private val buttonId: String?,
    private val apiVersion: ApiVersion,
    private val currentValue: String?,
    private val mobileUIRulesRepositoryProvider: javax.inject.Provider<UiRulesProcessor>,
    private val filterValues: List<ParamValue<*>>?,
    private val previousDocumentId: String?,
    private val selectedGroupId: String?,
    private val referenceListDocumentFactory: javax.inject.Provider<ParameterReferenceSource>,
    private val referenceListItemFactory: SgvItemMapper,
    private val isLoadingLiveData: MutableLiveData<Boolean>
) : DataSource.Factory<TitleBinder, AttachmentListItem>() {

    /**
     * Method to create the ReferenceListPagingSource
     *
     */
    override fun create(): DataSource<TitleBinder, AttachmentListItem> =
        ReferenceListPagingSource(
            searchQueryString,
            referenceListDocumentFactory.get(),
            attributes,
            dependentValue,
            compositeDisposable,
            errorLiveData,
            uiRuleErrorLiveData,
            context,
            parameterScreenData,
            buttonId,
            apiVersion,
            currentValue,
            mobileUIRulesRepositoryProvider,
            filterValues,
            previousDocumentId,
            selectedGroupId,
            referenceListItemFactory,
            isLoadingLiveData
        )
}
