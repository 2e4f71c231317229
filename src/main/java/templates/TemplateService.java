package templates;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import paging.PageResult;

/**
 * Loads the content of a list template screen: a full reload, or the items of one group (the
 * offline prefetch of ListTemplateViewModel). The group pages themselves are kept by the
 * repository, so a completed load starts again from the first page.
 */
public class TemplateService {
  private final DocumentRepository documentRepository;

  @Inject
  public TemplateService(DocumentRepository documentRepository) {
    this.documentRepository = documentRepository;
  }

  /** Runs the screen's reload (on the subscribing thread) and reports the first-page state. */
  public Single<PageResult> reload(Function0<Unit> reloadTemplate) {
    return Single.fromCallable(() -> {
      reloadTemplate.invoke();
      return PageResult.LAST;
    });
  }

  /** Refreshes the items of one group of the document; selectedIndex and message are the caller's tapped item and update message. */
  public Single<PageResult> load(String groupId, String documentId, List<? extends ParamValue<?>> params,
      ParameterData parameterData, List<ServerParamValue<?>> serverParams, String selectedFilter,
      List<? extends ParamValue<?>> paramValues, int selectedIndex, String message) {
    return documentRepository.refreshSgvGroup(groupId, documentId, params, parameterData, serverParams,
        selectedFilter, paramValues, false, null)
        .andThen(Single.just(PageResult.LAST));
  }
}
