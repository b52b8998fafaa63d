/*
 * Stand-in for MVVMLight's image ViewBindingAdapter (not served): loads an image URL into an
 * ImageView with Glide, round or as it is, showing a placeholder resource while loading and when
 * there is no URL or it fails.
 */
package com.kelin.mvvmlight.bindingadapter.image;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /**
     * 加载网络图片，circle为true时裁成圆形
     */
    @BindingAdapter(value = {"uri", "placeholderImageRes", "circle"}, requireAll = false)
    public static void setCircleImageUrlWithHolders(final ImageView imageView, String uri, int placeholderImageRes, boolean circle) {
        if (TextUtils.isEmpty(uri)) {
            Glide.clear(imageView);
            imageView.setImageResource(placeholderImageRes);
            return;
        }
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(imageView.getContext()).load(uri).asBitmap()
                .placeholder(placeholderImageRes).error(placeholderImageRes);
        if (!circle) {
            request.into(imageView);
            return;
        }
        request.into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }
}
