/*
 * Narrows Glide's RequestBuilder so that every chained option and load call here returns
 * AppRequestBuilder instead of the base type, keeping a fluent chain typed as the app's builder.
 * Each method calls the superclass method of the same name and casts the result. The casts work
 * only while the superclass hands back this builder or a copy with the same runtime class.
 * AppRequestManager.as creates these builders, so every builder that manager makes is of this
 * type.
 */
package com.zennetec.sdk.auth;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Key;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so code outside this package gets builders only through a request manager
     * such as AppRequestManager.as, which passes its own Glide instance, itself and its context.
     */
    AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Returns a copy that can be configured further without touching this builder; the cast
        // holds only while the superclass copy keeps the runtime class AppRequestBuilder.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (AppRequestBuilder) super.error(drawable);
    }

    /**
     * Unlike addListener, which adds to the listeners already set, this replaces any listeners set
     * before it.
     */
    @Override
    public AppRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        // Entry for any model type, whichever overload a caller does not match; the model is
        // handed to Glide as given, and Glide picks a loader for its class.
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String s) {
        return (AppRequestBuilder) super.load(s);
    }

    @Override
    public AppRequestBuilder<TranscodeType> lock() {
        // Freezes the options; in Glide, later option calls on a locked builder throw unless
        // autoClone was set, so lock belongs after the last option call.
        return (AppRequestBuilder) super.lock();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Not an override: it has its own name and routes to the one-argument override, which sets a
     * square target, so overrideSize(200) asks for 200 by 200 pixels.
     */
    public AppRequestBuilder<TranscodeType> overrideSize(int resourceSize) {
        return (AppRequestBuilder) super.override(resourceSize);
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Target size in pixels for decoding, for example 300 and 150 for a 300 by 150 image, in
        // place of the size of the view the result is loaded into.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (AppRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // Stores a typed loading option; the type parameter Y ties the value to the option, so a
        // value of the wrong type fails to compile.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size by the factor: a 400 by 200 target with 0.5 decodes toward 200 by
        // 100. Glide rejects a factor outside 0 to 1.
        return (AppRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    public AppRequestBuilder<TranscodeType> transforms(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        // Applies the given bitmap transformations in the order passed, for example a crop
        // followed by a rounded-corner step, as one combined transformation.
        return (AppRequestBuilder) super.transforms(transformations);
    }
}
