package com.zennetec.sdk.auth;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;

import l3.RequestListener;

import v2.Option;
import v2.e_2;

/**
 * Typed wrapper over Glide's RequestBuilder. Every override only calls super and casts the result,
 * so fluent chains keep the AppRequestBuilder type instead of dropping back to the base type
 * partway through. The casts are valid because the base methods return this builder or a clone of
 * it. The clone keeps the runtime subclass, and AppRequestManager always creates builders of this
 * class. Without these overrides, callers would have to cast by hand after each call. Any base
 * method added later that returns RequestBuilder needs a matching override here.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> u0(boolean flag) {
        return (AppRequestBuilder) super.u0(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> v0(RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder) super.v0(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(l3.BaseRequestOptions<?> options) {
        return (AppRequestBuilder) super.a(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> d(Class<?> resourceClass) {
        return (AppRequestBuilder) super.d(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e(x2.a_2 diskCacheStrategy) {
        return (AppRequestBuilder) super.e(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.f(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g(Drawable drawable) {
        return (AppRequestBuilder) super.g(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> N0(RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder) super.N0(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> O0(Bitmap bitmap) {
        return (AppRequestBuilder) super.O0(bitmap);
    }

    @Override
    public AppRequestBuilder<TranscodeType> P0(Drawable drawable) {
        return (AppRequestBuilder) super.P0(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Q0(Uri uri) {
        return (AppRequestBuilder) super.Q0(uri);
    }

    @Override
    public AppRequestBuilder<TranscodeType> R0(Object model) {
        return (AppRequestBuilder) super.R0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> S0(String s) {
        return (AppRequestBuilder) super.S0(s);
    }

    @Override
    public AppRequestBuilder<TranscodeType> S() {
        return (AppRequestBuilder) super.S();
    }

    @Override
    public AppRequestBuilder<TranscodeType> U() {
        return (AppRequestBuilder) super.U();
    }

    @Override
    public AppRequestBuilder<TranscodeType> W() {
        return (AppRequestBuilder) super.W();
    }

    @Override
    public AppRequestBuilder<TranscodeType> X() {
        return (AppRequestBuilder) super.X();
    }

    /**
     * Renamed from the single-int override and applies one value to both width and height. For
     * example, 64 gives a 64 by 64 target.
     */
    public AppRequestBuilder<TranscodeType> overrideSize(int resourceSize) {
        return (AppRequestBuilder) super.a0(resourceSize);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b0(int width, int height) {
        return (AppRequestBuilder) super.b0(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c0(Drawable drawable) {
        return (AppRequestBuilder) super.c0(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d0(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.d0(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> j0(Option<Y> option, Y value) {
        return (AppRequestBuilder) super.j0(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k0(e_2 key) {
        return (AppRequestBuilder) super.k0(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l0(float sizeMultiplier) {
        return (AppRequestBuilder) super.l0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> m0(boolean flag) {
        return (AppRequestBuilder) super.m0(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> n0(Resources.Theme theme) {
        return (AppRequestBuilder) super.n0(theme);
    }

    @Override
    public AppRequestBuilder<TranscodeType> r0(v2.Transformation<Bitmap> transformation) {
        return (AppRequestBuilder) super.r0(transformation);
    }

    public AppRequestBuilder<TranscodeType> transforms(v2.Transformation<Bitmap>... transformations) {
        return (AppRequestBuilder) super.t0(transformations);
    }
}
