/*
 * Stand-in for AMap's 2D map BitmapDescriptor (AMap needs its servers, a key and a device): a marker
 * image, either a drawable resource or a ready bitmap.
 */
package com.amap.api.maps2d.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapDescriptor {
    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    /** Shows this image in the view the stand-in map draws a marker with. */
    public void applyTo(ImageView view) {
        if (bitmap != null) view.setImageBitmap(bitmap);
        else view.setImageResource(resId);
    }
}
