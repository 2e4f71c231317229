package com.zennetec.sdk.rest.models.application.report.documents.templates.url_template;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

/**
 * Template of a document that shows a web page ("Template-Browser"): the page's URL.
 */
public class UrlTemplateModel extends BaseTemplateModel {

    @SerializedName("URL")
    UrlModel urlModel;

    public UrlModel getUrlModel() {
        return urlModel;
    }

    /**
     * A URL template without a URL has nothing to show.
     */
    @Override
    public boolean isEmpty() {
        return urlModel == null || urlModel.getRedirectURL() == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UrlTemplateModel that = (UrlTemplateModel) o;
        return Objects.equals(urlModel, that.urlModel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), urlModel);
    }
}
