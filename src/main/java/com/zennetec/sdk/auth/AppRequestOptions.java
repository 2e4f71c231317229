package com.zennetec.sdk.auth;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import l3.RequestOptions;

import v2.Option;
import v2.e_2;

/**
 * Overrides only narrow the return type so chained calls keep AppRequestOptions. Each method
 * delegates straight to RequestOptions. The casts depend on the superclass returning this object
 * or a clone of it, and a clone of a subclass keeps the subclass type. Any new chainable method
 * added to the base class needs a matching override here to keep that chaining.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions d(Class<?> resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public AppRequestOptions e(x2.a_2 diskCacheStrategy) {
        return (AppRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions f(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public AppRequestOptions g(Drawable drawable) {
        return (AppRequestOptions) super.g(drawable);
    }

    @Override
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @Override
    public AppRequestOptions W() {
        return (AppRequestOptions) super.W();
    }

    @Override
    public AppRequestOptions X() {
        return (AppRequestOptions) super.X();
    }

    @Override
    public AppRequestOptions b0(int width, int height) {
        return (AppRequestOptions) super.b0(width, height);
    }

    @Override
    public AppRequestOptions c0(Drawable drawable) {
        return (AppRequestOptions) super.c0(drawable);
    }

    @Override
    public AppRequestOptions d0(Priority priority) {
        return (AppRequestOptions) super.d0(priority);
    }

    @Override
    public <Y> AppRequestOptions j0(Option<Y> option, Y value) {
        return (AppRequestOptions) super.j0(option, value);
    }

    @Override
    public AppRequestOptions k0(e_2 key) {
        return (AppRequestOptions) super.k0(key);
    }

    @Override
    public AppRequestOptions l0(float sizeMultiplier) {
        return (AppRequestOptions) super.l0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions m0(boolean flag) {
        return (AppRequestOptions) super.m0(flag);
    }

    @Override
    public AppRequestOptions n0(Resources.Theme theme) {
        return (AppRequestOptions) super.n0(theme);
    }

    @Override
    public AppRequestOptions r0(v2.Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.r0(transformation);
    }

    @Override
    @SafeVarargs
    public final AppRequestOptions t0(v2.Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.t0(transformations);
    }

    @Override
    public AppRequestOptions u0(boolean flag) {
        return (AppRequestOptions) super.u0(flag);
    }

    @Override
    public AppRequestOptions a(l3.BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }
}
