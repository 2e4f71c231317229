package com.zennetec.sdk.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import l3.RequestOptions;

/**
 * Request manager that creates AppRequestBuilder instances and keeps stored options as
 * AppRequestOptions.
 */
public class AppRequestManager extends com.bumptech.glide.RequestManager {
    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void A(RequestOptions options) {
        // Plain options are copied into a new AppRequestOptions, so later casts to that type on
        // the stored options cannot fail.
        if (options instanceof AppRequestOptions) {
            super.A(options);
        } else {
            super.A(new AppRequestOptions().a(options));
        }
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Every load path that goes through this method produces an AppRequestBuilder, which is
        // what makes the casts below valid.
        return new AppRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public AppRequestBuilder<Bitmap> c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    public AppRequestBuilder<Drawable> j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public AppRequestBuilder<Drawable> r(Bitmap bitmap) {
        return (AppRequestBuilder) super.r(bitmap);
    }

    public AppRequestBuilder<Drawable> loadDrawable(Drawable drawable) {
        return (AppRequestBuilder) super.s(drawable);
    }

    public AppRequestBuilder<Drawable> loadUri(Uri uri) {
        return (AppRequestBuilder) super.t(uri);
    }

    public AppRequestBuilder<Drawable> loadObject(Object model) {
        return (AppRequestBuilder) super.u(model);
    }

    @Override
    public AppRequestBuilder<Drawable> v(String s) {
        return (AppRequestBuilder) super.v(s);
    }
}
