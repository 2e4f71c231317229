/*
 * Turns the form's list of embedded template models into pager pages. setModels copies the list
 * and notifies the pager. Because getItemPosition reports every page as gone, the pager then drops
 * all pages and calls getItem again for each position. getItem picks the page first by model
 * class, then by template type or template class, filling it from the model's own values or from
 * the form-wide values fixed in the constructor. The header flag is read when a page is built and
 * the segment flag whenever a title is asked for.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import api.version.ApiVersionProvider;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment;
import com.zennetec.mobilesky.ui.documents.templates.cells.CellsFragment;
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmbeddedDocumentTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmptyFragment;
import com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.list.ListSegmentFragment;
import com.zennetec.mobilesky.ui.documents.templates.redirections.RedirectionListFragment;
import com.zennetec.mobilesky.ui.documents.templates.selrevan.SelreVanFragment;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.selrevan.SelreVanTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a form screen's embedded templates (its tabs or segments), one embedded fragment a
 * page: a template loaded by document id for an {@link EmbeddedDocumentTemplateModel}, the given
 * template for a {@link StaticEmbeddedTemplateModel}, by the template's type; a type no embedded
 * fragment shows gets the {@link EmptyFragment}. The form's document, parameters and contexts go to
 * every page as its parent's.
 */
public class TemplatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The form's document id, passed to every built page as the parent document.
     */
    private final String documentId;
    private final List<ParamValue<?>> documentParams;
    private final String documentContext;
    private final String requestContext;
    /**
     * Given only to activity stream, cells and selrevan pages.
     */
    private final String previousDocumentId;
    /**
     * Reaches only cells pages built for document models.
     */
    private final String masterItemId;
    private final BaseTemplateModel.TemplateListener templateListener;
    /**
     * Default cache key: document pages use it when their model has none, and static pages always
     * use it.
     */
    private final String offlineCacheKey;
    /** The form screen the pages are shown in. */
    private final Fragment host;
    private final ApiVersionProvider apiVersionProvider;

    /**
     * The adapter's own copy of the models; the count, titles and pages all read from it.
     */
    private final List<BasicEmbeddedTemplateModel> models = new ArrayList<>();
    /** The form shows a header above the pages (cells pages lay out below it). */
    private boolean headerVisible;
    /** The pages are picked through the segment list rather than titled tabs. */
    private boolean segmentsVisible;

    public TemplatePagerAdapter(FragmentManager fragmentManager, String documentId,
                                List<ParamValue<?>> documentParams, String documentContext,
                                String requestContext, String previousDocumentId, String masterItemId,
                                BaseTemplateModel.TemplateListener templateListener, String offlineCacheKey,
                                Fragment host, ApiVersionProvider apiVersionProvider) {
        // With this behaviour only the page on screen is resumed; other pages the pager keeps stay
        // at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.documentId = documentId;
        this.documentParams = documentParams;
        this.documentContext = documentContext;
        this.requestContext = requestContext;
        this.previousDocumentId = previousDocumentId;
        this.masterItemId = masterItemId;
        this.templateListener = templateListener;
        this.offlineCacheKey = offlineCacheKey;
        this.host = host;
        this.apiVersionProvider = apiVersionProvider;
    }

    /** Replaces the pages; every page is built again. */
    public void setModels(List<? extends BasicEmbeddedTemplateModel> newModels) {
        // Clearing before adding means a null argument leaves the pager with no pages, and a later
        // change to the caller's list does not affect the pages.
        models.clear();
        if (newModels != null) {
            models.addAll(newModels);
        }
        // The pager answers this by asking getItemPosition for each page, and since that returns
        // POSITION_NONE, every page is dropped and rebuilt through getItem.
        notifyDataSetChanged();
    }

    /** The model of the page, or null outside the pages. */
    @Nullable
    public BasicEmbeddedTemplateModel getModelAt(int position) {
        // Bounds check: with three models, positions 0 to 2 return a model, while -1 or 3 return
        // null.
        return position >= 0 && position < models.size() ? models.get(position) : null;
    }

    /** The embedded template shown on the page (its type decides pull to refresh). */
    @Nullable
    public BasicEmbeddedTemplateModel getTemplateModel(int position) {
        return getModelAt(position);
    }

    /**
     * Read only when a cells page is built, so a change reaches pages built afterwards, not pages
     * already shown.
     */
    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    /**
     * Read on every getPageTitle call, so titles follow it whenever the pager next asks.
     */
    public void setSegmentsVisible(boolean segmentsVisible) {
        this.segmentsVisible = segmentsVisible;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    /** Tabs carry the templates' titles; in segment mode the segment list shows them. */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        BasicEmbeddedTemplateModel model = getModelAt(position);
        return segmentsVisible || model == null ? null : model.getTitle();
    }

    /** Pages are rebuilt after setModels, as their templates may have changed. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Indexed directly, since the pager asks only for positions below getCount.
        BasicEmbeddedTemplateModel model = models.get(position);
        // Document models are checked first and static ones next; any other model type gets an
        // empty page.
        if (model instanceof EmbeddedDocumentTemplateModel) {
            return createDocumentPage((EmbeddedDocumentTemplateModel) model);
        }
        if (model instanceof StaticEmbeddedTemplateModel) {
            return createStaticPage(((StaticEmbeddedTemplateModel) model).getTemplate(), position);
        }
        return new EmptyFragment();
    }

    private Fragment createDocumentPage(EmbeddedDocumentTemplateModel model) {
        String id = model.getDestinationId();
        List<? extends ParamValue<?>> params = model.getParams();
        // The model's request context and cache key win, and when either is null the form's own is
        // used; for example, a model with no cache key gets offlineCacheKey.
        String context = model.getRequestContext() != null ? model.getRequestContext() : requestContext;
        String cacheKey = model.getCacheKey() != null ? model.getCacheKey() : offlineCacheKey;
        // LIST and MASTER_DETAILS share the list page, and any type without a case here gets an
        // empty page, so a selrevan page is built only from a static template.
        switch (model.getTemplateType()) {
            case LIST:
            case MASTER_DETAILS:
                // Unlike the static list page, this passes true and the model's ordinal where the
                // static one passes false and the page position.
                return ListSegmentFragment.newInstanceWithoutModel(id, params, context, documentId,
                        true, model.getOrdinal(), templateListener, cacheKey);
            case REDIRECTIONS:
                return RedirectionListFragment.newEmbeddedInstance(id, params, context, documentId,
                        templateListener, cacheKey);
            case ACTIVITY_STREAM:
                // The activity stream page gets both the model's parameters and the form's.
                return ActivityStreamFragment.newEmbeddedInstance(id, params, documentId, documentParams,
                        context, previousDocumentId, templateListener, cacheKey);
            case CELLS:
                // Cells pages also get the master item id and the header flag as it stands when
                // the page is built.
                return CellsFragment.newDocumentInstance(id, documentId, params, context, previousDocumentId,
                        masterItemId, headerVisible, templateListener, cacheKey);
            default:
                return new EmptyFragment();
        }
    }

    /**
     * Static pages already carry their template, so they are built from it and from the form-wide
     * parameters, document context and cache key, with no per-model override. Template classes are
     * tested in order, and any other class gets an empty page.
     */
    private Fragment createStaticPage(TemplateModel template, int position) {
        if (template instanceof ListTemplateModel) {
            // The list page takes its id from the template and its index from the page position.
            return ListSegmentFragment.newInstance(template.getId(), documentParams, documentContext, documentId,
                    false, position, templateListener, (ListTemplateModel) template, offlineCacheKey);
        }
        if (template instanceof RedirectionsTemplateModel) {
            return RedirectionListFragment.newStaticInstance((RedirectionsTemplateModel) template, documentId,
                    templateListener, offlineCacheKey);
        }
        if (template instanceof ActivityStreamTemplateModel) {
            return ActivityStreamFragment.newStaticInstance((ActivityStreamTemplateModel) template, documentId,
                    previousDocumentId, templateListener, offlineCacheKey);
        }
        if (template instanceof CellsTemplateModel) {
            return CellsFragment.newStaticInstance((CellsTemplateModel) template, documentId, documentParams,
                    documentContext, previousDocumentId, headerVisible, templateListener, offlineCacheKey);
        }
        if (template instanceof SelreVanTemplateModel) {
            return SelreVanFragment.newStaticInstance((SelreVanTemplateModel) template, documentId, documentParams,
                    documentContext, previousDocumentId, templateListener, offlineCacheKey);
        }
        return new EmptyFragment();
    }
}
